/*
 * Spring's DigestUtils hashes the UTF-8 bytes of the text, so a null argument throws
 * NullPointerException before any hashing.
 */
package com.template.common.utils;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class CommonUtil {
    /**
     * MD5 签名（小写十六进制）
     */
    public static String MD5(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}

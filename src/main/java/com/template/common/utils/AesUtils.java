/*
 * Callers must treat null as an unreadable header, because every exception from AesTestOne.decrypt
 * is swallowed, including the one a null input causes.
 */
package com.template.common.utils;

/**
 * 登录用户信息（userhead）解密
 */
public class AesUtils {
    //userhead 密钥（16位）
    public static final String KEY = "smartAccessUser1";

    /**
     * 解密 userhead，得到用户id；无法解密时返回 null
     */
    public static String decrypt(String userhead) {
        try {
            return AesTestOne.decrypt(userhead, KEY);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Converts text to and from Base64 ciphertext with a single AES transformation. Each call builds a
 * fresh Cipher, so no cipher state is shared between calls or threads.
 */
package com.template.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（AES/ECB/PKCS5Padding，Base64 文本）
 */
public class AesTestOne {

    /**
     * The key's UTF-8 bytes become the AES key directly, so there must be 16, 24 or 32 of them;
     * otherwise init throws InvalidKeyException.
     */
    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    public static String encrypt(String plain, String key) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static String decrypt(String encrypted, String key) throws Exception {
        byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(encrypted));
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

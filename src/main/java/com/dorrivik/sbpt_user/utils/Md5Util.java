/*
 * Both entry points share encode, which creates a fresh MessageDigest on each call and turns the
 * digest into hex text one byte at a time; a null input throws from getBytes.
 */
package com.dorrivik.sbpt_user.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具：返回 UTF-8 字节的 32 位小写十六进制摘要。
 * md5Encode 用于密码，encode 用于短信签名，两者结果相同。
 */
public class Md5Util {

    public static String md5Encode(String str) {
        return encode(str);
    }

    public static String encode(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255 instead of a
                // sign-extended negative int.
                int v = b & 0xff;
                // toHexString drops leading zeros, so a byte of 10 would give "a"; the padded '0'
                // keeps every byte at two digits and the total at 32 characters.
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java 平台都必须提供 MD5
            throw new IllegalStateException(e);
        }
    }
}

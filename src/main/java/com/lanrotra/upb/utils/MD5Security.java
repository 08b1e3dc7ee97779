/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns 32 lowercase hex characters.
 */
package com.lanrotra.upb.utils;

import java.security.MessageDigest;

/**
 * MD5 摘要（UTF-8，小写十六进制）
 */
public class MD5Security {
    public static String EncoderByMd5(String str) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff widens the byte as unsigned, so negative bytes still format as two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

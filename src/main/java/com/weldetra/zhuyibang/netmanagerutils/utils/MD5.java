/*
 * Hashes text with MessageDigest and writes the digest as two lower-case hex digits per byte; both
 * public methods go through one helper that reads a null text as empty.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex digests of UTF-8 text.
 */
public class MD5 {

    public static String getMD5String(String text) {
        return digest("MD5", text);
    }

    public static String getSha1S(String text) {
        return digest("SHA-1", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm)
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0 to 255, so a byte of -1 prints as
                // ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

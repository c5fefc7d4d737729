/*
 * Turns text into a fixed-length lowercase hex digest, two digits per byte, so every result is 40
 * characters.
 */
package com.talvolix.app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

    /** SHA-1 of the UTF-8 text, as hex. */
    public static String shaEncrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // %02x keeps the leading zero, so byte 0x0a becomes "0a".
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Hashes a string or byte array with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters. The String overload encodes to UTF-8 first and then delegates to the byte-array
 * overload.
 */
package com.lanvera.robot.tcplibrary.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * md5 of the UTF-8 bytes, 32 lowercase hex characters
     */
    public static String getMD5String(String str) {
        return getMD5String(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String getMD5String(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a negative byte such as -1 into 255, so it prints as ff, and %02x
                // pads 10 to 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

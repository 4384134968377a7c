/*
 * Converts between an int and four little-endian bytes, and counts a string's bytes in the
 * platform default charset.
 */
package com.lanvera.robot.tcplibrary.tools;

import java.io.ByteArrayInputStream;

public class TransitionUtil {

    public static int byte_to_int(byte[] b) {
        return (b[0] & 0xff) + ((b[1] << 8) & 0xff00)
                + ((b[2] << 16) & 0xff0000) + ((b[3] << 24) & 0xffffffff);
    }

    public static int string_to_head_int(String string) {
        return new ByteArrayInputStream(string.getBytes()).available();
    }

    public static byte[] int_to_byte(int i) {
        byte[] b = new byte[4];
        // For a non-negative i, e.g. 258 gives {2, 1, 0, 0}.
        b[0] = (byte) (i % 256);
        b[1] = (byte) ((i = i / 256) % 256);
        b[2] = (byte) ((i = i / 256) % 256);
        b[3] = (byte) (i / 256);
        return b;
    }


}

/*
 * Parses laser data: a comma-separated header into doubles, and a Base64 body into signed 16-bit
 * little-endian readings that getDealData divides by 1000.
 */
package com.lanvera.robot.tcplibrary.tools;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LaserJsonUtil {

    public static List<Double> getHead(String laser) {
        List<Double> data_double = new ArrayList<>();
        try {
            List<String> tokens = Arrays.asList(laser.split(","));
            for (int i = 0; i < tokens.size(); i++) {
                data_double.add(Double.valueOf(tokens.get(i)));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            // Returning from finally discards any exception, so a bad token yields the values
            // parsed before it, e.g. "1.5,2,x,4" gives [1.5, 2.0], and a null input gives an empty
            // list.
            return data_double;
        }
    }


    public static List<Integer> getData(String data) {
        List<Integer> dataAll = new ArrayList<Integer>();
        int TWOBYTELENGTHINBASE64 = 2;
        //开始进行解码
        byte[] dataBytesAfterDecode = Base64.decode(data, Base64.DEFAULT);
        int index = 0;
        // An odd trailing byte is ignored by the integer division.
        for (int i = 0; i < dataBytesAfterDecode.length / TWOBYTELENGTHINBASE64; i++) {
            int value = bytesToInt3(dataBytesAfterDecode, index);
            index = index + TWOBYTELENGTHINBASE64;
            dataAll.add(value);
        }
        return dataAll;
    }

    // 小端序两字节转有符号short
    public static int bytesToInt3(byte[] src, int offset) {
        // E.g. bytes 0x18, 0xFC form 0xFC18, which the short cast makes -1000; getDealData then
        // gives -1.0.
        return (short) ((src[offset] & 0xFF) | ((src[offset + 1] & 0xFF) << 8));
    }

    public static List<Double> getDealData(List<Integer> data) {
        List<Double> list = new ArrayList<Double>();
        for (int i = 0; i < data.size(); i++) {
            list.add((double) data.get(i) / 1000);
        }
        return list;
    }
}

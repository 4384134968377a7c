/*
 * Static helpers for reading the device's network identity on Android. getMac reads the wlan0 MAC
 * address through a shell command and falls back to reading the eth0 address file through
 * loadFileAsString, which hands its reader to loadReaderAsString. getWIFILocalIpAdress gets the
 * Wi-Fi IPv4 address from WifiManager and turns the packed int into dotted text with
 * formatIpAddress. Errors in getMac are printed and swallowed rather than thrown.
 */
package com.lanvera.robot.tcplibrary.tcp.entity.send_entity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;

public class AndroidMacAddressUtil {


    /**
     * Reads the MAC address of wlan0, falling back to eth0; returns an empty string if neither can be read.
     */
    public static final String getMac() {
        // Starts empty; stays empty if the command fails or prints nothing, and that empty value
        // is what triggers the eth0 fallback.
        String macSerial = "";
        String str = "";

        try {
            // Runs cat in a child process and reads the MAC address from its standard output
            // instead of opening the file directly.
            Process pp = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address ");

            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // Starts with str as an empty string so the loop runs at least once; it stops at the
            // first line read, or when readLine returns null at end of output.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The wlan0 result keeps its original case, while the eth0 fallback below is upper-cased.
        if (macSerial == null || "".equals(macSerial)) {
            try {

                // Keeps the first 17 characters, the length of a colon-separated address such as
                // aa:bb:cc:dd:ee:ff, which drops a trailing newline; shorter content throws, is
                // caught, and the empty macSerial is returned.
                return loadFileAsString("/sys/class/net/eth0/address")

                        .toUpperCase().substring(0, 17);

            } catch (Exception e) {
                e.printStackTrace();

            }

        }

        return macSerial;
    }


    /**
     * Reads the whole file as text; the reader is closed only after loadReaderAsString returns
     * normally.
     */
    public static String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);


        reader.close();
        return text;
    }

    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        // Reads in chunks of up to 4096 characters until read returns -1; a read of 0 characters
        // appends nothing and the loop continues.
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

    /**
     * 获取当前ip地址
     */
    public static String getWIFILocalIpAdress(Context context) {

        // Turns Wi-Fi on as a side effect if it is off, then reads the current connection's IPv4
        // address as a packed int.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // 判断wifi是否开启

        if (!wifiManager.isWifiEnabled()) {

            wifiManager.setWifiEnabled(true);

        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // A zero value formats as 0.0.0.0.
        int ipAddress = wifiInfo.getIpAddress();

        return formatIpAddress(ipAddress);

    }


    private static String formatIpAddress(int ipAddress) {

        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF)

                + "." + (ipAddress >> 24 & 0xFF);

    }


}

/*
 * Run flag and port number shared with the UDP listener loop.
 */
package com.lanvera.robot.tcplibrary.udp.process;

public class UDP_config {
    public static boolean exeUDP;
    static int lanvera_port = 6789;
}

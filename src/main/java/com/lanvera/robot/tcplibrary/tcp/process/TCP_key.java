/*
 * Shares one NIO selector, socket channel and selection key as static fields, each null until
 * assigned.
 */
package com.lanvera.robot.tcplibrary.tcp.process;

import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

public class TCP_key {
    public static Selector selector ;
    public static SocketChannel channel ;
    public static SelectionKey key ;
}

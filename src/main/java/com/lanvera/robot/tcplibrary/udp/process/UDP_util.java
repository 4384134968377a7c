/*
 * Listens for discovery datagrams on the configured UDP port and turns each one into a five-item
 * UDPList posted on the default EventBus. getUDPs blocks its calling thread and loops while
 * UDP_config.exeUDP is true; since receive blocks, the flag is checked only after a packet
 * arrives. Any socket error ends the loop, and the socket is closed on every exit. One shared
 * instance comes from getSingleton.
 */
package com.lanvera.robot.tcplibrary.udp.process;

import android.util.Log;

import com.lanvera.robot.tcplibrary.udp.entity.UDPList;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UDP_util {
    public void getUDPs() {
        DatagramSocket ds = null;
        DatagramPacket dp;
        try {
            ds = new DatagramSocket(null);
            // The reuse option is set before bind because its effect on an already bound socket is
            // undefined, which is why the socket is created unbound with a null address.
            ds.setReuseAddress(true);
            ds.bind(new InetSocketAddress(UDP_config.lanvera_port));
            // Datagrams longer than 1024 bytes are truncated.
            byte[] buf = new byte[1024];
            String str_list[];
            dp = new DatagramPacket(buf, buf.length);
            String name = null;
            String isAuth = null;
            String model = null;
            String identifier = null;
            while (UDP_config.exeUDP) {
                ds.receive(dp);
                String str_total = new String(dp.getData(), dp.getOffset(), dp.getLength());
                // The ":AUTH_ON" suffix is removed first so it does not add a part to the split
                // below.
                str_total = str_total.replace(":" + "AUTH_ON", "");
                Log.d("str_total", str_total + "  ip=" + dp.getAddress().getHostAddress());
                // Payloads without a colon are skipped and post nothing.
                if (str_total.contains(":")) {
                    str_list = str_total.split(":");
                    // "a:payload" counts as not authenticated and gets the default model and
                    // identifier.
                    if (str_list.length == 2) {
                        name = str_list[1];
                        isAuth = "false";
                        model = "#default";
                        identifier = "0";
                    } else if (str_list.length == 3) {
                        name = str_list[2];
                        isAuth = "true";
                        String str_list2[];
                        str_list2 = str_list[1].split(",#(?!.*,#)");  //只在最后一个",#"处分开:型号(带#标签)与MAC
                        if (str_list2.length == 2) {
                            model = str_list2[0];
                            identifier = str_list2[1];
                        } else {
                            model = str_list2[0];
                            identifier = "0";
                        }
                    }
                    // The IP comes from the packet's sender, not from the payload.
                    String item_ip = dp.getAddress().getHostAddress();
                    List<String> item_list = new ArrayList<>();
                    item_list.add(name);
                    item_list.add(item_ip);
                    item_list.add(isAuth);
                    item_list.add(model);
                    item_list.add(identifier);
                    EventBus.getDefault().post(new UDPList(item_list));
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ds != null) {
                ds.close();
            }
        }
    }


    //单例
    private static volatile UDP_util singleton;

    public static UDP_util getSingleton() {
        if (singleton == null) {
            synchronized (UDP_util.class) {
                if (singleton == null)
                    singleton = new UDP_util();
            }
        }
        return singleton;
    }

    private UDP_util() {
    }
}

/*
 * Client side of the link. connect() first closes any previous link, then on a new thread creates
 * an RFCOMM socket for the fixed service UUID, registers it against the current attempt number,
 * connects, and hands the socket to the inherited read loop. A null device reports DISCONNECTED at
 * once, and a failed connect reports it unless close() caused the failure.
 */
package com.lanvera.robot.spray.bluetooth.client;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.lanvera.robot.spray.bluetooth.base.BaseBluetooth;

import java.io.IOException;
import java.util.UUID;

/**
 * 蓝牙客户端: 以 SPP 串口协议连接机器人, 收发 JSON 文本 (如 {"getInfo":0})。
 * 构造时不需要 Context。
 */
public class BluetoothClient extends BaseBluetooth {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public BluetoothClient(BTListener listener) {
        super(listener);
    }

    /**
     * 异步连接; 成功回调 1, 失败回调 0; 连接途中 close() 或再次 connect() 会取消它
     */
    @SuppressLint("MissingPermission")
    public void connect(final BluetoothDevice device) {
        // Closing first also bumps the attempt number, which cancels a connect still running from
        // an earlier call.
        close();
        if (device == null) {
            notifyUI(DISCONNECTED, null);
            return;
        }
        // Read after close(), so this is the number this connect owns; any later close() or
        // connect() makes it stale.
        final int attempt = attempt();
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket socket = null;
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        // Android advises cancelling discovery before connecting, since an ongoing
                        // scan slows the connect.
                        adapter.cancelDiscovery();
                    }
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    // If close() ran between attempt() and here, the socket is dropped unconnected
                    // and nothing is reported.
                    if (!register(socket, attempt)) {
                        closeSocket(socket);
                        return;
                    }
                    socket.connect();
                } catch (IOException | SecurityException e) {
                    e.printStackTrace();
                    closeSocket(socket);
                    // close() 取消的连接不回调断开
                    if (attempt == attempt()) {
                        notifyUI(DISCONNECTED, null);
                    }
                    return;
                }
                loopRead(socket);
            }
        }, "BluetoothClient").start();
    }
}

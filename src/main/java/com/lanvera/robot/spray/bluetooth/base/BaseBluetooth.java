/*
 * Shared core of an RFCOMM link. A connecting thread registers its socket under an attempt number,
 * then hands the connected socket to loopRead. loopRead publishes the output stream, reports
 * CONNECTED with the remote device and blocks reading UTF-8 text that it reports as MSG. close()
 * clears the socket and stream and bumps the attempt counter under the object lock, so a connect
 * still in progress finds its number stale and a read loop that ends afterwards stays silent
 * instead of reporting DISCONNECTED. Listener callbacks run on whichever thread calls notifyUI,
 * mostly the reader thread.
 */
package com.lanvera.robot.spray.bluetooth.base;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 经典蓝牙 (RFCOMM) 连接的公共部分: 持有 socket, 读线程把收到的文本回调给 BTListener,
 * 发送文本, 关闭连接。状态: 0 断开 (或连接失败), 1 已连接, 3 收到消息 (obj 为文本)。
 * 回调在工作线程上执行。
 */
public abstract class BaseBluetooth {

    public static final int DISCONNECTED = 0;
    public static final int CONNECTED = 1;
    public static final int MSG = 3;

    public interface BTListener {
        void socketNotify(int state, Object obj);
    }

    protected BTListener mListener;
    private BluetoothSocket mSocket;
    /**
     * Published only once loopRead owns the live socket; while null, sendMsg drops every message.
     */
    private OutputStream mOutputStream;
    /** close() 每次加一, 连接途中的尝试由此得知已被取消 */
    private int mAttempt;

    protected BaseBluetooth(BTListener listener) {
        mListener = listener;
    }

    protected void notifyUI(int state, Object obj) {
        if (mListener != null) {
            mListener.socketNotify(state, obj);
        }
    }

    /**
     * Callers read this before starting a connect and pass it to register later.
     */
    protected synchronized int attempt() {
        return mAttempt;
    }

    /**
     * 连接前登记 socket, close() 才能关掉正在连接的它; 这次尝试已被 close() 取消时返回 false
     */
    protected synchronized boolean register(BluetoothSocket socket, int attempt) {
        // A mismatch means close() ran after the caller read attempt(): for example attempt() gave
        // 4, close() made it 5, so 4 != 5, the socket is not stored and the caller must close it.
        if (attempt != mAttempt) {
            return false;
        }
        mSocket = socket;
        return true;
    }

    /**
     * 已连上的 socket 交给这里: 回调已连接, 然后在当前线程循环读取, 直到连接断开
     */
    protected void loopRead(BluetoothSocket socket) {
        // Same lock as close(), so the check cannot interleave with it; if close() already cleared
        // or replaced mSocket, this socket is closed here and CONNECTED is never reported.
        synchronized (this) {
            // 连接途中已被 close() 关掉
            if (mSocket != socket) {
                closeSocket(socket);
                return;
            }
        }
        try {
            InputStream in = socket.getInputStream();
            synchronized (this) {
                // The stream is set under the lock so sendMsg and close() see either the old or
                // the new value.
                mOutputStream = socket.getOutputStream();
            }
            notifyUI(CONNECTED, socket.getRemoteDevice());
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Zero-length reads are skipped so no empty MSG is sent.
                if (len > 0) {
                    // Each read chunk is reported on its own, so one text longer than 1024 bytes,
                    // or split by the stream, arrives as several MSG callbacks.
                    notifyUI(MSG, new String(buffer, 0, len, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // close() 主动关闭时 mSocket 已清空, 不再回调断开
        boolean closedByUser;
        synchronized (this) {
            // Read before closing: after close() mSocket no longer refers to this socket.
            closedByUser = mSocket != socket;
        }
        closeSocket(socket);
        if (!closedByUser) {
            synchronized (this) {
                // Cleared before reporting the drop, so isConnected and sendMsg already treat the
                // link as gone inside the callback.
                mSocket = null;
                mOutputStream = null;
            }
            notifyUI(DISCONNECTED, null);
        }
    }

    public void sendMsg(String msg) {
        OutputStream out;
        synchronized (this) {
            out = mOutputStream;
        }
        // Nothing is sent before loopRead publishes the stream or after close(); a null message is
        // ignored too.
        if (out == null || msg == null) {
            return;
        }
        try {
            out.write(msg.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否已连接; device 为 null 时判断是否连着任意设备
     */
    public synchronized boolean isConnected(BluetoothDevice device) {
        // A socket that is registered but still connecting counts as not connected.
        if (mSocket == null || !mSocket.isConnected()) {
            return false;
        }
        // Devices are matched by address string, not by object identity.
        return device == null || device.getAddress().equals(mSocket.getRemoteDevice().getAddress());
    }

    public void close() {
        BluetoothSocket socket;
        synchronized (this) {
            socket = mSocket;
            mSocket = null;
            mOutputStream = null;
            // Invalidates any connect attempt that read the previous number.
            mAttempt++;
        }
        // Closed outside the lock; closing the socket also makes a blocked connect or read in
        // another thread fail, which ends that thread.
        closeSocket(socket);
    }

    protected static void closeSocket(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

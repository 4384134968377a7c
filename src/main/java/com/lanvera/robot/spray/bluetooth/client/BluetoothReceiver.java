/*
 * Relays three Bluetooth broadcasts to one listener: each device found, the end of a discovery
 * scan, and the adapter's new on/off state. The constructor stores the listener and registers the
 * receiver, so broadcasts can arrive as soon as it returns. onReceive then dispatches each
 * broadcast by its action.
 */
package com.lanvera.robot.spray.bluetooth.client;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 蓝牙广播接收: 构造时即注册到传入的 Context (调用方用 unregisterReceiver 注销),
 * 转发发现设备、扫描结束、蓝牙开关状态。
 */
public class BluetoothReceiver extends BroadcastReceiver {

    public interface OnBluetoothReceiverListener {
        void onDeviceFound(BluetoothDevice device);

        void onScanFinish();

        void onStateChanged(int state);
    }

    private final OnBluetoothReceiverListener mListener;

    public BluetoothReceiver(Context context, OnBluetoothReceiverListener listener) {
        mListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null listener or an intent without an action is dropped without calling anything.
        if (mListener == null || action == null) {
            return;
        }
        switch (action) {
            case BluetoothDevice.ACTION_FOUND:
                // A found broadcast without a device extra is dropped rather than passed on as
                // null.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    mListener.onDeviceFound(device);
                }
                break;
            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                mListener.onScanFinish();
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // If the state extra is missing, the listener receives BluetoothAdapter.ERROR
                // instead of a real adapter state.
                mListener.onStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
                break;
        }
    }
}

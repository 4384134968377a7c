package com.lanvera.robot.hosts;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the robot's Bluetooth end, on Robolectric's Bluetooth shadows (not the robot).
 * Powered on, it shows up in the phone's discovery under its Bluetooth name, accepts the app's
 * RFCOMM connection and answers what the app writes there: the network settings (ssid, password,
 * mode 1 Wi-Fi / 0 4G / 2 hotspot, gsmStatus) with {"errorCode":n}, and each {"getInfo":0} with
 * its status report (mac, name, status, gsmStatus) computed from the settings it holds, the Wi-Fi
 * networks in its reach and whether it has a 4G modem. Tests install its shadows of the phone's
 * radio: @Config(shadows = {BluetoothRobot.Air.class, BluetoothRobot.Link.class}).
 */
public class BluetoothRobot {

    /** network status: connected (the app takes any code but 2003 and 3001-3005 as that), unavailable */
    public static final int CONNECTED = 2000;
    public static final int UNAVAILABLE = 3001;
    /** errorCode of settings it can't apply: 4G (or a hotspot, which shares 4G) without a modem */
    public static final int REFUSED = 1;

    private static final List<BluetoothRobot> ON = new CopyOnWriteArrayList<>();

    public final String name;
    public final String mac;
    /** Wi-Fi networks in its reach: ssid -> password */
    public final Map<String, String> networks = new ConcurrentHashMap<>();
    public volatile boolean modem = true;
    // the settings it holds
    public volatile int mode = -1;
    public volatile String ssid;
    public volatile String password;
    public volatile boolean gsm;

    private BluetoothRobot(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    /** Powers a robot on: from now on a discovery finds it under its Bluetooth name. */
    public static BluetoothRobot start(String name, String mac) {
        BluetoothRobot robot = new BluetoothRobot(name, mac);
        ON.add(robot);
        return robot;
    }

    /** Powers it off: it drops its link and no discovery finds it. */
    public void stop() {
        ON.remove(this);
    }

    private void serve(BluetoothSocket socket) {
        ShadowBluetoothSocket link = Shadow.extract(socket);
        InputStream in = link.getOutputStreamSink();
        OutputStream out = link.getInputStreamFeeder();
        boolean connected = false;
        try {
            // until the app closes the link or the robot is off
            while (ON.contains(this) && (socket.isConnected() || !connected)) {
                connected |= socket.isConnected();
                if (in.available() == 0) {
                    Thread.sleep(20);
                    continue;
                }
                byte[] b = new byte[in.available()];
                JsonReader messages = new JsonReader(new StringReader(new String(b, 0, in.read(b), StandardCharsets.UTF_8)));
                messages.setLenient(true);
                while (messages.peek() != JsonToken.END_DOCUMENT) {
                    out.write(answer(JsonParser.parseReader(messages).getAsJsonObject()).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    // the app reads one message per read: the next answer waits until it has this one
                    while (socket.isConnected() && socket.getInputStream().available() > 0) {
                        Thread.sleep(5);
                    }
                }
            }
            out.close();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    private String answer(JsonObject message) {
        JsonObject reply = new JsonObject();
        if (message.has("getInfo")) {
            reply.addProperty("mac", mac);
            reply.addProperty("name", name);
            // mode 2: its own hotspot is up; mode 1: joined if the network is in reach and the password right
            boolean joined = mode == 2 || mode == 1 && password.equals(networks.get(ssid));
            reply.addProperty("status", joined ? CONNECTED : UNAVAILABLE);
            reply.addProperty("gsmStatus", gsm ? CONNECTED : UNAVAILABLE);
        } else if (message.get("gsmStatus").getAsBoolean() && !modem) {
            reply.addProperty("errorCode", REFUSED);
        } else {
            ssid = message.get("ssid").getAsString();
            password = message.get("password").getAsString();
            gsm = message.get("gsmStatus").getAsBoolean();
            mode = message.get("mode").getAsInt();
            reply.addProperty("errorCode", 0);
        }
        return reply.toString();
    }

    /** The phone's radio: a discovery finds the robots powered on, then ends. */
    @Implements(BluetoothAdapter.class)
    public static class Air extends ShadowBluetoothAdapter {
        @Implementation
        protected boolean startDiscovery() {
            super.startDiscovery();
            Context context = RuntimeEnvironment.getApplication();
            for (BluetoothRobot robot : ON) {
                BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(robot.mac);
                Shadow.<ShadowBluetoothDevice>extract(device).setName(robot.name);
                context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            }
            context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            return true;
        }
    }

    /** The phone's RFCOMM link: a connection to a robot powered on is one it accepts. */
    @Implements(BluetoothDevice.class)
    public static class Link extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice device;

        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            BluetoothSocket socket = ReflectionHelpers.callStaticMethod(ShadowBluetoothSocket.class, "create",
                    ClassParameter.from(BluetoothDevice.class, device));
            for (BluetoothRobot robot : ON) {
                if (robot.mac.equals(device.getAddress())) {
                    Thread t = new Thread(() -> robot.serve(socket), "BluetoothRobot");
                    t.setDaemon(true);
                    t.start();
                }
            }
            return socket;
        }
    }
}

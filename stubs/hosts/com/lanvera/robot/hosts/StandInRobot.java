// Stand-in for the robot's navigation server, not the robot: JDK only, on 127.0.0.1. It serves the
// library's TCP session (port 6789, frames of a 4-byte little-endian length + UTF-8 JSON) from what
// it holds in memory, records every message it receives, pushes messages on demand and sends the
// UDP announcement the library's discovery parses. Run main() to try the app or the library by hand.
package com.lanvera.robot.hosts;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInRobot implements Closeable {

    public static final int PORT = 6789;

    // what it holds
    public volatile String user = "admin";
    public volatile String password = "123456";
    public volatile String salt = "lanvera";
    public volatile String name = "robot1";
    public volatile String model = "ST-180C#ds";
    public volatile String mac = "02fc00000001";
    public volatile String mapName = "office";
    public volatile String mapUuid = "5f1c2a90";
    public volatile double resolution = 0.05;
    /** the current map's files (curDoc names) */
    public final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<>());
    public volatile byte[] thumbnail = {(byte) 0x89, 'P', 'N', 'G', 't', 'h', 'u', 'm', 'b'};
    public volatile byte[] slamPak = "slam pack of office".getBytes(StandardCharsets.UTF_8);
    public volatile byte[] config = "max_vel: 0.6\n".getBytes(StandardCharsets.UTF_8);

    /** every message received, in order */
    private final List<String> received = new ArrayList<>();
    private final ServerSocket server;
    private volatile Socket client;
    private final Object writeLock = new Object();

    public StandInRobot(int port) throws IOException {
        files.put("map.png", new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 13});
        files.put("poi.json", "{\"poi\":[{\"name\":\"door\",\"x\":1.5,\"y\":-2.0}]}".getBytes(StandardCharsets.UTF_8));
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", port));
        Thread t = new Thread(this::acceptLoop, "StandInRobot");
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                client = s;
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    byte[] head = new byte[4];
                    in.readFully(head);
                    int n = (head[0] & 0xff) | (head[1] & 0xff) << 8 | (head[2] & 0xff) << 16 | (head[3] & 0xff) << 24;
                    byte[] body = new byte[n];
                    in.readFully(body);
                    handle(new String(body, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // client gone or server closed: wait for the next client
            }
        }
    }

    private void handle(String json) throws IOException {
        synchronized (received) {
            received.add(json);
            received.notifyAll();
        }
        String type = field(json, "message_type");
        switch (type) {
            case "register_client":
                boolean ok = user.equals(field(json, "user_name")) && md5((password + salt).getBytes(StandardCharsets.UTF_8)).equals(field(json, "password"));
                push("{\"message_type\":\"register_status\",\"user_type\":\"" + (ok ? "admin" : "") + "\",\"auth_result\":\"" + (ok ? "agree" : "disagree") + "\"}");
                break;
            case "get_all_file_info":
                StringBuilder list = new StringBuilder();
                synchronized (files) {
                    for (Map.Entry<String, byte[]> f : files.entrySet()) {
                        list.append(list.length() == 0 ? "" : ",").append("{\"file_name\":\"").append(f.getKey()).append("\",\"file_size\":")
                                .append(f.getValue().length).append(",\"md5\":\"").append(md5(f.getValue())).append("\"}");
                    }
                }
                push("{\"message_type\":\"all_file_info\",\"map_info\":{\"resolution\":" + resolution + "},\"all_file_info\":[" + list + "]}");
                break;
            case "get_file":
                String file = field(json, "file_name");
                String map = field(json, "map_name");
                if (file.equals("thumbnail.png") && map.equals(mapName)) {
                    push(fileReply(file, thumbnail, ",\"map_name\":\"" + mapName + "\""));
                } else if (file.equals("slam.pak") && (map.isEmpty() || map.equals(mapName))) {
                    push(fileReply(file, slamPak, ",\"map_name\":\"" + mapName + "\",\"map_uuid\":\"" + mapUuid + "\""));
                } else if (files.containsKey(file)) {
                    push(fileReply(file, files.get(file), ""));
                }
                break;
            case "update_file":
                files.put(field(json, "file_name"), Base64.getDecoder().decode(field(json, "content")));
                break;
            case "get_all_robot_info":
                push("{\"message_type\":\"all_robot_info\",\"server_version\":\"1.0\",\"server_ip_address\":[\"127.0.0.1\"],\"all_robot_info\":[{\"id\":1,\"name\":\""
                        + name + "\",\"mac_address\":\"" + mac + "\",\"ip_address\":\"127.0.0.1\",\"charge_status\":0,"
                        + "\"status\":{\"basic_status\":{\"odom\":0,\"base\":0,\"uwb\":0,\"laser\":0},\"loc_status\":0,\"move_status\":1}}]}");
                break;
            case "get_all_map_info":
                push("{\"message_type\":\"all_map_info\",\"all_map_info\":[{\"name\":\"" + mapName + "\",\"uuid\":\"" + mapUuid + "\"}]}");
                break;
            case "get_ros_config":
                push("{\"message_type\":\"report_ros_config\",\"robot_mac_address\":\"" + mac + "\",\"file_name\":\"config.dat\",\"file_size\":"
                        + config.length + ",\"md5\":\"" + md5(config) + "\",\"content\":\"" + Base64.getEncoder().encodeToString(config) + "\"}");
                break;
            case "set_ros_config":
                config = Base64.getDecoder().decode(field(json, "content"));
                break;
            case "change_my_password":
                boolean changed = password.equals(field(json, "oldPassword"));
                if (changed) {
                    password = field(json, "newPassword");
                    salt = field(json, "salt");
                }
                push("{\"message_type\":\"report_change_password_result\",\"result\":\"" + (changed ? "success" : "failure") + "\"}");
                break;
            default:
                break;
        }
    }

    private static String fileReply(String file, byte[] bytes, String more) {
        return "{\"message_type\":\"update_file\",\"file_name\":\"" + file + "\"" + more + ",\"file_size\":" + bytes.length
                + ",\"md5\":\"" + md5(bytes) + "\",\"content\":\"" + Base64.getEncoder().encodeToString(bytes) + "\"}";
    }

    /** a string field of a flat JSON message, unescaped (Gson escapes "=" in base64); "" when absent */
    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) return "";
        StringBuilder out = new StringBuilder();
        String v = m.group(1);
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c != '\\') {
                out.append(c);
            } else if (v.charAt(++i) == 'u') {
                out.append((char) Integer.parseInt(v.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                char e = v.charAt(i);
                out.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e);
            }
        }
        return out.toString();
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** one frame: 4-byte little-endian length + UTF-8 JSON */
    public static byte[] frame(String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n = body.length;
        out.write(n);
        out.write(n >> 8);
        out.write(n >> 16);
        out.write(n >> 24);
        out.write(body, 0, n);
        return out.toByteArray();
    }

    /** sends a message to the connected client */
    public void push(String json) throws IOException {
        try {
            send(0, frame(json));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** writes raw bytes to the connected client, pausing between the parts as a slow link would */
    public void send(long pauseMillis, byte[]... parts) throws IOException, InterruptedException {
        synchronized (writeLock) {
            Socket s = client;
            if (s == null) throw new IOException("no client");
            OutputStream out = s.getOutputStream();
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) Thread.sleep(pauseMillis);
                out.write(parts[i]);
                out.flush();
            }
        }
    }

    /** drops the connected client with a reset, as a robot that goes away */
    public void drop() throws IOException {
        Socket s = client;
        if (s != null && !s.isClosed()) {
            try {
                s.setSoLinger(true, 0);
            } catch (SocketException closed) {
                return; // the client closed it meanwhile
            }
            s.close();
        }
    }

    /** waits for the count-th message of a type (1 = first); null on timeout */
    public String await(String type, int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        synchronized (received) {
            while (true) {
                int seen = 0;
                for (String m : received) {
                    if (type.equals(field(m, "message_type")) && ++seen == count) return m;
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                received.wait(left);
            }
        }
    }

    /** sends one discovery datagram, "LANVERA:<model>,#<mac>:<name>", to 127.0.0.1 */
    public void announce(int port) throws IOException {
        byte[] data = ("LANVERA:" + model + ",#" + mac + ":" + name).getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket ds = new DatagramSocket()) {
            ds.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        drop();
    }

    public static void main(String[] args) throws Exception {
        StandInRobot robot = new StandInRobot(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("stand-in robot on 127.0.0.1:" + robot.server.getLocalPort() + ", user " + robot.user + "/" + robot.password + " salt " + robot.salt);
        int printed = 0;
        while (true) {
            robot.announce(PORT);
            Thread.sleep(2000);
            synchronized (robot.received) {
                for (; printed < robot.received.size(); printed++) System.out.println("<- " + robot.received.get(printed));
            }
        }
    }
}

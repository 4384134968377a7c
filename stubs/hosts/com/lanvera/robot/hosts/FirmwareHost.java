package com.lanvera.robot.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plain stand-in for the firmware catalogue (Constants.FIRMWARE_SERVER_URL, port 7600), on
 * 127.0.0.1: the firmware list (seeded from Seeds.firmware()) filtered by the query, and each
 * package's bytes for download. A package starts with "device_model=", "version=" and "build="
 * lines, which the robot stand-in reads when the app uploads it.
 */
public class FirmwareHost extends StandInHost {

    private static final String CATALOGUE = "/oem/custom_models/firmwares/";
    private static final Pattern DOWNLOAD = Pattern.compile("/firmware/firmwares/(\\d+)/download/");
    private static final int PACKAGE_SIZE = 4096;

    /** firmware id -> package bytes */
    private final Map<String, byte[]> packages = new HashMap<>();

    protected FirmwareHost() {
        super(Seeds.firmware());
        for (JsonElement e : store.get(CATALOGUE).getAsJsonArray("firmwares")) {
            JsonObject f = e.getAsJsonObject();
            byte[] bytes = pack(f.get("device_model").getAsString(), f.get("version").getAsString(), f.get("build").getAsInt());
            packages.put(f.get("firmware").getAsString(), bytes);
            f.addProperty("file_size", size(bytes.length));
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static FirmwareHost start(int port) {
        FirmwareHost host = new FirmwareHost();
        host.listen(port);
        return host;
    }

    static byte[] pack(String model, String version, int build) {
        byte[] head = ("device_model=" + model + "\nversion=" + version + "\nbuild=" + build + "\n\n")
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes = new byte[PACKAGE_SIZE];
        System.arraycopy(head, 0, bytes, 0, head.length);
        for (int i = head.length; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 % 251);
        }
        return bytes;
    }

    @Override
    protected Reply handle(Request r) {
        Matcher m = DOWNLOAD.matcher(r.path);
        if (m.matches()) {
            byte[] bytes = packages.get(m.group(1));
            if (bytes == null) {
                return notFound();
            }
            return bytes("application/octet-stream", fileName(m.group(1)), bytes);
        }
        if (!r.method.equals("GET")) {
            return generic(r);
        }
        switch (r.path) {
            case CATALOGUE:
                return catalogue(r, r.param("release_status"));
            case "/firmware_info/":
                return catalogue(r, "1");
            case "/beta_firmware_info/":
                return catalogue(r, "2");
            case "/develop_firmware_info/":
                return catalogue(r, "3");
            default:
                return generic(r);
        }
    }

    private String fileName(String firmwareId) {
        for (JsonElement e : store.get(CATALOGUE).getAsJsonArray("firmwares")) {
            if (e.getAsJsonObject().get("firmware").getAsString().equals(firmwareId)) {
                return e.getAsJsonObject().get("file_name").getAsString();
            }
        }
        return null;
    }

    /** The entries matching each non-empty filter given (original_model against device_model). */
    private Reply catalogue(Request r, String releaseStatus) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.get(CATALOGUE).getAsJsonArray("firmwares")) {
            JsonObject f = e.getAsJsonObject();
            if (matches(f, "factory_code", r.param("factory_code"))
                    && matches(f, "series_code", r.param("series_code"))
                    && matches(f, "release_status", releaseStatus)
                    && matches(f, "device_model", r.param("original_model"))) {
                out.add(f.deepCopy());
            }
        }
        JsonObject body = new JsonObject();
        body.add("firmwares", out);
        return json(body);
    }

    private static boolean matches(JsonObject entry, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || entry.get(key).getAsString().equals(wanted);
    }
}

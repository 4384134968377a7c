package com.lanvera.robot.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Plumbing shared by the plain HTTP stand-ins (robot API, cloud account server, firmware
 * catalogue); not a host itself. One JDK HttpServer on 127.0.0.1, a record of every request, and a
 * path-keyed store of JSON records: a GET returns what is stored under its path, a POST/PUT/PATCH
 * merges its fields into it, a DELETE removes it. Replies carry "code": 2000 on success and a
 * "detail" text, as the app's BaseResultEntity reads them.
 */
abstract class StandInHost {

    static final int OK = 2000;

    private static final Pattern INTEGER = Pattern.compile("-?(0|[1-9]\\d{0,17})");
    private static final Pattern DECIMAL = Pattern.compile("-?(0|[1-9]\\d*)\\.\\d+");

    /** path -> stored record; guarded by this host's monitor, as every request is handled under it. */
    protected final Map<String, JsonObject> store = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;

    protected StandInHost(Map<String, String> seeds) {
        for (Map.Entry<String, String> seed : seeds.entrySet()) {
            store.put(seed.getKey(), JsonParser.parseString(seed.getValue()).getAsJsonObject());
        }
    }

    /** Binds 127.0.0.1:port (0 = a free port) and starts answering. */
    protected final void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** "http://127.0.0.1:<port>", no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Every request so far, in order, as "METHOD path?query body" (query and fields decoded). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Replaces the record stored under path (e.g. a test setting the robot's state). */
    public synchronized void put(String path, String json) {
        store.put(path, JsonParser.parseString(json).getAsJsonObject());
    }

    /** The reply to one request; called under this host's monitor. */
    protected abstract Reply handle(Request request);

    private void exchange(HttpExchange exchange) {
        try {
            Request request = Request.read(exchange);
            requests.add(request.toString());
            Reply reply;
            synchronized (this) {
                reply = handle(request);
            }
            reply.send(exchange);
        } catch (Exception e) {
            try {
                error(500, 5000, String.valueOf(e)).send(exchange);
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            exchange.close();
        }
    }

    // ---- the generic store

    /** GET returns the stored record, POST/PUT/PATCH merges the fields into it, DELETE removes it. */
    protected Reply generic(Request r) {
        switch (r.method) {
            case "GET":
                JsonObject record = store.get(r.path);
                return record == null ? notFound() : json(record);
            case "POST":
            case "PUT":
            case "PATCH":
                merge(store.computeIfAbsent(r.path, k -> new JsonObject()), r.form, false);
                return ok("Saved.");
            case "DELETE":
                store.remove(r.path);
                return ok("Deleted.");
            default:
                return error(405, 4005, "Method not allowed.");
        }
    }

    /**
     * Sets each field where the record already has that key, at the top or inside one of its
     * objects; other fields are added at the top, or skipped when onlyExisting.
     */
    static void merge(JsonObject record, Map<String, String> fields, boolean onlyExisting) {
        for (Map.Entry<String, String> field : fields.entrySet()) {
            JsonElement value = value(field.getValue());
            JsonObject holder = holderOf(record, field.getKey());
            if (holder != null) {
                holder.add(field.getKey(), value);
            } else if (!onlyExisting) {
                record.add(field.getKey(), value);
            }
        }
    }

    static JsonObject holderOf(JsonObject record, String key) {
        if (record.has(key)) {
            return record;
        }
        for (Map.Entry<String, JsonElement> child : record.entrySet()) {
            if (child.getValue().isJsonObject() && child.getValue().getAsJsonObject().has(key)) {
                return child.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    /** A form value as JSON: whole and decimal numbers as numbers, JSON lists/objects parsed, else text. */
    static JsonElement value(String text) {
        if (text == null) {
            return JsonNull.INSTANCE;
        }
        if (INTEGER.matcher(text).matches()) {
            return new JsonPrimitive(Long.parseLong(text));
        }
        if (DECIMAL.matcher(text).matches()) {
            return new JsonPrimitive(Double.parseDouble(text));
        }
        if (text.startsWith("[") || text.startsWith("{")) {
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException notJson) {
                // plain text that starts with a bracket
            }
        }
        return new JsonPrimitive(text);
    }

    /** A JSON list of numbers or of numeric texts ("[3,7]" or ["3","7"]) as ints. */
    static List<Integer> ints(String jsonList) {
        List<Integer> out = new ArrayList<>();
        if (jsonList == null || jsonList.isEmpty()) {
            return out;
        }
        for (JsonElement e : JsonParser.parseString(jsonList).getAsJsonArray()) {
            out.add(Integer.parseInt(e.getAsString().trim()));
        }
        return out;
    }

    static JsonArray array(List<?> values) {
        JsonArray out = new JsonArray();
        for (Object v : values) {
            if (v instanceof Number) {
                out.add((Number) v);
            } else if (v instanceof JsonElement) {
                out.add((JsonElement) v);
            } else {
                out.add(String.valueOf(v));
            }
        }
        return out;
    }

    /** Name/value pairs, leaving out those without a value. */
    static Map<String, String> fields(String... pairs) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                out.put(pairs[i], pairs[i + 1]);
            }
        }
        return out;
    }

    static int intOf(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static long longOf(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String format(long seconds, TimeZone tz) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(tz);
        return f.format(new Date(seconds * 1000));
    }

    static String size(long bytes) {
        return bytes < 1024 ? bytes + "B" : String.format(Locale.ROOT, "%.1fKB", bytes / 1024.0);
    }

    // ---- replies

    /** The record (a copy) with "code": 2000 added when it has none. */
    static Reply json(JsonObject record) {
        JsonObject body = record.deepCopy();
        if (!body.has("code")) {
            body.addProperty("code", OK);
        }
        if (!body.has("detail")) {
            body.addProperty("detail", "OK");
        }
        return new Reply(200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("code", OK);
        body.addProperty("detail", detail);
        return json(body);
    }

    /** HTTP 200 with a code other than 2000: the app shows the detail. */
    static Reply fail(int code, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("detail", detail);
        return json(body);
    }

    /** An HTTP error status with a JSON body the app's ThrowableUtils reads the detail from. */
    static Reply error(int status, int code, String detail) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("detail", detail);
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply notFound() {
        return error(404, 4004, "Not found.");
    }

    static Reply unauthorized() {
        return error(401, 401, "Authentication credentials were not provided or are invalid.");
    }

    static Reply bytes(String contentType, String fileName, byte[] bytes) {
        Reply reply = new Reply(200, contentType, bytes);
        if (fileName != null) {
            reply.headers.put("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        }
        return reply;
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        void send(HttpExchange exchange) throws IOException {
            Headers out = exchange.getResponseHeaders();
            out.set("Content-Type", contentType);
            // the bundled map page (a file:// page) reads the replies too
            out.set("Access-Control-Allow-Origin", "*");
            for (Map.Entry<String, String> h : headers.entrySet()) {
                out.set(h.getKey(), h.getValue());
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(body);
                }
            }
        }
    }

    // ---- requests

    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        /** url-encoded body fields, or the text parts of a multipart body */
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        final Headers headers;

        private Request(String method, String path, Headers headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        /** A body field, else a query parameter. */
        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String cookie(String name) {
            List<String> cookies = headers.get("Cookie");
            if (cookies == null) {
                return null;
            }
            for (String line : cookies) {
                for (String pair : line.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                        return pair.substring(eq + 1).trim();
                    }
                }
            }
            return null;
        }

        static Request read(HttpExchange exchange) throws IOException {
            Request r = new Request(exchange.getRequestMethod().toUpperCase(),
                    exchange.getRequestURI().getRawPath(), exchange.getRequestHeaders());
            decodePairs(exchange.getRequestURI().getRawQuery(), r.query);
            byte[] body = readAll(exchange.getRequestBody());
            String type = r.headers.getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                readMultipart(body, type, r);
            } else if (body.length > 0) {
                decodePairs(new String(body, StandardCharsets.UTF_8), r.form);
            }
            return r;
        }

        private static void decodePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private static void readMultipart(byte[] body, String type, Request r) {
            String boundary = null;
            for (String param : type.split(";")) {
                param = param.trim();
                if (param.startsWith("boundary=")) {
                    boundary = param.substring("boundary=".length()).replace("\"", "");
                }
            }
            if (boundary == null) {
                return;
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int partStart = at + delimiter.length;
                if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                    break;
                }
                partStart += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, partStart);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String head = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                int contentStart = headerEnd + 4;
                int contentEnd = next - 2; // CRLF before the next delimiter
                byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, content, 0, content.length);
                String name = null;
                String fileName = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        fileName = attribute(line, "filename");
                    }
                }
                if (name != null) {
                    if (fileName != null) {
                        r.files.put(name, new Upload(fileName, content));
                    } else {
                        r.form.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                at = next;
            }
        }

        private static String attribute(String header, String name) {
            for (String piece : header.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(name + "=")) {
                    return piece.substring(name.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }

        /** "METHOD path?query body" with the query and the fields decoded. */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(method).append(' ').append(path);
            if (!query.isEmpty()) {
                sb.append('?').append(join(query));
            }
            Map<String, String> fields = new LinkedHashMap<>(form);
            for (Map.Entry<String, Upload> f : files.entrySet()) {
                fields.put(f.getKey(), f.getValue().fileName + "(" + f.getValue().bytes.length + " bytes)");
            }
            if (!fields.isEmpty()) {
                sb.append(' ').append(join(fields));
            }
            return sb.toString();
        }

        private static String join(Map<String, String> pairs) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> p : pairs.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(p.getKey()).append('=').append(p.getValue());
            }
            return sb.toString();
        }
    }
}

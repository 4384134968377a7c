package com.lanvera.robot.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plain stand-in for the robot's own HTTP API (Constants.BASE_API_URL, http://<robot ip>:7700, or
 * the cloud tunnel to it), on 127.0.0.1. It keeps in memory what the app sends: a POST/PUT stores,
 * a GET returns what was stored (seeded from Seeds.robot()), a DELETE removes. Fields posted for a
 * vehicle (vehicle_id / robot_id / vehicles_id) also update the fields of the same name in that
 * vehicle's records. Login: admin and the admin password (a setting, PASSWORD unless set) gets a
 * token; every other path needs it back in the cookie "token" (or, from the bundled map page, the
 * query parameter "token"), else HTTP 401.
 */
public class RobotApiHost extends StandInHost {

    public static final String USERNAME = "admin";
    public static final String PASSWORD = "123456";

    private static final String VEHICLES = "/data/vehicles/";
    private static final String AREAS = "/maps/current_scene/default_map/disinfect_area";
    private static final String CRON = "/uv/cron_task";
    private static final String AUDIO = "/audio/custom_audio/";
    private static final String TASK_LOGS = "/app_atomizer/task_log";
    private static final String OPER_LOG = "/oper_log";
    private static final String UPGRADE = "/user/upload_version/";
    private static final String[] WEEKDAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private static final Pattern VEHICLE = Pattern.compile("/data/vehicles/(\\d+)");
    private static final Pattern AREA = Pattern.compile(AREAS + "/(\\d+)(/node)?");
    private static final Pattern CRON_ID = Pattern.compile(CRON + "/(\\d+)");
    private static final Pattern TASK_LOG = Pattern.compile("/app_atomizer/task_log(?:_manual)?/(\\d+)");
    private static final Pattern SET_TIME = Pattern.compile("/app_atomizer/set_time/(\\d+)/");
    private static final Pattern SCRAM = Pattern.compile("/data/vehicles/\\d+/scram/custom/");
    private static final Pattern MAP_NAME = Pattern.compile("/maps/map/update_map/(\\w+)");

    /** the admin password the login takes */
    private volatile String password = PASSWORD;
    /** the token handed out by the last login */
    private String token;
    /** robot clock minus host clock, in seconds (set by set_time) */
    private long clockOffset;
    private Upload firmware;

    protected RobotApiHost() {
        super(Seeds.robot());
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement log : list(TASK_LOGS, "task_logs")) {
            JsonObject o = log.getAsJsonObject();
            for (String time : new String[]{"create_time", "complete_time", "charge_time"}) {
                long t = o.get(time).getAsLong();
                if (t != 0) {
                    o.addProperty(time, now + t);
                }
                o.addProperty(time + "_detail", t == 0 ? "" : format(now + t, TimeZone.getDefault()));
            }
            // a fault row is [seconds, text]: its time is placed like the log's own times
            if (o.has("fault_data_detail")) {
                for (JsonElement row : o.getAsJsonArray("fault_data_detail")) {
                    JsonArray fault = row.getAsJsonArray();
                    fault.set(0, new JsonPrimitive(String.valueOf(now + fault.get(0).getAsLong())));
                }
            }
        }
        for (JsonElement line : list(OPER_LOG, "task_logs")) {
            JsonObject o = line.getAsJsonObject();
            o.addProperty("timestamp", String.valueOf(now + o.get("timestamp").getAsLong()));
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static RobotApiHost start(int port) {
        RobotApiHost host = new RobotApiHost();
        host.listen(port);
        return host;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    protected Reply handle(Request r) {
        if (r.path.equals("/auth/signin_form/")) {
            if (USERNAME.equals(r.param("username")) && password.equals(r.param("password"))) {
                token = UUID.randomUUID().toString().replace("-", "");
                JsonObject body = new JsonObject();
                body.addProperty("detail", "Login succeeded.");
                body.addProperty("token", token);
                return json(body);
            }
            return fail(4001, "Incorrect username or password.");
        }
        if (r.path.equals("/auth/token/")) {
            if (token != null && token.equals(r.param("token"))) {
                JsonObject body = new JsonObject();
                body.addProperty("token", token);
                return json(body);
            }
            return fail(4001, "The token is invalid or has expired.");
        }
        if (token == null || !(token.equals(r.cookie("token")) || token.equals(r.query.get("token")))) {
            return unauthorized();
        }
        String p = r.path;
        boolean get = r.method.equals("GET");
        boolean write = r.method.equals("POST") || r.method.equals("PUT");
        Matcher m;

        if (get && p.equals(VEHICLES)) {
            return vehicles();
        }
        if (get && p.equals("/app_atomizer/current_time")) {
            return time();
        }
        if (write && (m = SET_TIME.matcher(p)).matches()) {
            clockOffset = Long.parseLong(m.group(1)) - System.currentTimeMillis() / 1000;
            return time();
        }
        if (p.equals(AREAS) || (m = AREA.matcher(p)).matches()) {
            return area(r);
        }
        if (p.equals(CRON) || CRON_ID.matcher(p).matches()) {
            return cron(r);
        }
        if (p.equals(AUDIO) && !get) {
            return voice(r);
        }
        if (p.startsWith(UPGRADE)) {
            return upgrade(r);
        }
        if (get && (p.equals(TASK_LOGS) || p.equals("/uv/task_log"))) {
            return taskLogs(r);
        }
        if ((m = TASK_LOG.matcher(p)).matches()) {
            JsonObject log = taskLog(Integer.parseInt(m.group(1)));
            if (log == null) {
                return notFound();
            }
            if (get) {
                JsonObject body = new JsonObject();
                body.add("data", log);
                return json(body);
            }
            return generic(r);
        }
        if (get && p.equals("/app_atomizer/task_log_total")) {
            return taskLogTotal();
        }
        if (get && p.equals("/app_atomizer/task_log_status")) {
            return taskLogDays(r.param("tz_id"));
        }
        if (get && p.equals(OPER_LOG)) {
            return operLog(r);
        }
        if (get && (p.equals("/app_atomizer/export_log") || p.equals("/app_atomizer/export_plan"))) {
            String type = r.param("export_type");
            int days = intOf(r.param("export_date"), 90);
            List<String> rows = p.endsWith("log") ? logRows(days) : planRows(days);
            return bytes(Exports.contentType(type), null, Exports.of(type, rows));
        }
        if (p.equals("/sys_setting/export_log")) {
            StringBuilder text = new StringBuilder();
            for (JsonElement line : list(OPER_LOG, "task_logs")) {
                JsonObject o = line.getAsJsonObject();
                text.append(o.get("timestamp").getAsString()).append(' ').append(o.get("level").getAsInt())
                        .append(' ').append(o.get("content").getAsString()).append('\n');
            }
            return bytes("application/octet-stream", "robot.lgz", Exports.gzip(text.toString()));
        }
        if (!write) {
            return generic(r);
        }

        // writes whose stored fields are read back under other names or paths
        String robot = vehicleIdOf(r);
        if (p.equals("/app_atomizer/action/atomizer_switch")) {
            merge(atomizer(robot), fields("switch_state", r.param("switch")), true);
        } else if (p.equals("/app_atomizer/action/default_fog_class")) {
            merge(record("/app_atomizer/action/default_fog_class/" + robot),
                    fields("default_fog_class", r.param("default_fog_class")), false);
        } else if (p.equals("/app_atomizer/action/default_fog")) {
            merge(record("/app_atomizer/action/default_fog/" + robot), fields("up_down", r.param("default_up_down"),
                    "up_percent", r.param("default_up_percent"), "down_percent", r.param("default_down_percent")), false);
        } else if (p.equals("/app_atomizer/action/pump")) {
            // the polled state follows the command: 1 starts draining, 0 stops it (status 2, finished)
            boolean start = "1".equals(r.param("pump"));
            record(p).addProperty("pump", start ? 1 : 0);
            record(p).addProperty("status", start ? 1 : 2);
            return ok(start ? "Draining started." : "Draining stopped.");
        } else if (p.equals("/app_atomizer/reset_work_duration_time")) {
            JsonObject vehicle = store.get(VEHICLES + robot);
            if (vehicle == null) {
                return notFound();
            }
            JsonObject maintenance = vehicle.getAsJsonObject("platform_detail").getAsJsonObject("maintenance_detail");
            // the nozzle's whole life (days worked + days left) starts again
            int life = intOf(maintenance.get("atomizer_run_days").getAsString(), 0)
                    + intOf(maintenance.get("remaining_days").getAsString(), 0);
            maintenance.addProperty("work_duration_time", 0.0);
            maintenance.addProperty("remaining_percentage", 100.0);
            maintenance.addProperty("atomizer_run_days", "0");
            maintenance.addProperty("remaining_days", String.valueOf(life));
            return ok("Reset.");
        } else if (SCRAM.matcher(p).matches()) {
            record(p).add("scram_custom_id", value(r.param("emergency_custom")));
            return ok("Saved.");
        } else if ((m = MAP_NAME.matcher(p)).matches()) {
            JsonObject map = store.get("/maps/current_map/");
            if (map != null && map.get("map_id").getAsString().equals(m.group(1))) {
                map.addProperty("map_name", r.param("map_name"));
            }
        }
        Reply reply = generic(r);
        if (robot != null) {
            Map<String, String> fields = new LinkedHashMap<>(r.form);
            fields.keySet().removeAll(List.of("vehicle_id", "robot_id", "vehicles_id"));
            JsonObject vehicle = store.get(VEHICLES + robot);
            if (vehicle != null) {
                merge(vehicle, fields, true);
            }
            merge(atomizer(robot), fields, true);
        }
        if (p.equals("/data/vehicles/action/deployment_route/")) {
            JsonObject body = new JsonObject();
            body.add("deployment_status", value(r.param("deployment_status")));
            return json(body);
        }
        return reply;
    }

    private static String vehicleIdOf(Request r) {
        for (String key : new String[]{"vehicle_id", "robot_id", "vehicles_id"}) {
            String id = r.form.get(key);
            if (id != null) {
                return id;
            }
        }
        return null;
    }

    private JsonObject record(String path) {
        return store.computeIfAbsent(path, k -> new JsonObject());
    }

    private JsonObject atomizer(String robot) {
        JsonObject a = store.get("/app_atomizer/atomizer_v3/" + robot);
        return a == null ? new JsonObject() : a.getAsJsonObject("atomizer_robot_detail");
    }

    private JsonArray list(String path, String key) {
        return store.get(path).getAsJsonArray(key);
    }

    private Reply vehicles() {
        JsonArray vehicles = new JsonArray();
        for (Map.Entry<String, JsonObject> e : store.entrySet()) {
            if (VEHICLE.matcher(e.getKey()).matches()) {
                vehicles.add(e.getValue().deepCopy());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("page", 1);
        body.addProperty("all_page", 1);
        body.addProperty("per_page", Math.max(vehicles.size(), 1));
        body.addProperty("data_count", vehicles.size());
        body.add("vehicles", vehicles);
        return json(body);
    }

    private Reply time() {
        JsonObject body = new JsonObject();
        body.addProperty("timestamp", String.valueOf(now()));
        return json(body);
    }

    // ---- disinfection areas: the list, one area, its nodes

    private Reply area(Request r) {
        JsonArray areas = list(AREAS, "disinfect_areas");
        Matcher m = AREA.matcher(r.path);
        if (!m.matches()) {
            switch (r.method) {
                case "GET":
                    return generic(r);
                case "POST":
                    int id = 1;
                    for (JsonElement a : areas) {
                        id = Math.max(id, a.getAsJsonObject().get("id").getAsInt() + 1);
                    }
                    JsonObject area = new JsonObject();
                    area.addProperty("id", id);
                    area.addProperty("name", r.param("name"));
                    area.add("node_ids", new JsonArray());
                    areas.add(area);
                    return ok("Created.");
                case "DELETE":
                    List<Integer> ids = ints(r.param("ids"));
                    for (int i = areas.size() - 1; i >= 0; i--) {
                        if (ids.contains(areas.get(i).getAsJsonObject().get("id").getAsInt())) {
                            areas.remove(i);
                        }
                    }
                    return ok("Deleted.");
                default:
                    return error(405, 4005, "Method not allowed.");
            }
        }
        JsonObject area = null;
        for (JsonElement a : areas) {
            if (a.getAsJsonObject().get("id").getAsString().equals(m.group(1))) {
                area = a.getAsJsonObject();
            }
        }
        if (area == null) {
            return notFound();
        }
        if (r.method.equals("GET")) {
            return json(area);
        }
        if (!r.method.equals("PUT")) {
            return error(405, 4005, "Method not allowed.");
        }
        merge(area, r.form, false);
        return ok("Saved.");
    }

    // ---- scheduled tasks

    private Reply cron(Request r) {
        JsonArray tasks = list(CRON, "cron_tasks");
        Matcher m = CRON_ID.matcher(r.path);
        if (m.matches()) {
            if (!r.method.equals("DELETE")) {
                return error(405, 4005, "Method not allowed.");
            }
            for (int i = 0; i < tasks.size(); i++) {
                if (tasks.get(i).getAsJsonObject().get("cron_id").getAsString().equals(m.group(1))) {
                    tasks.remove(i);
                    return ok("Deleted.");
                }
            }
            return notFound();
        }
        if (r.method.equals("GET")) {
            return json(page(r, tasks, "cron_tasks", 20));
        }
        if (!r.method.equals("POST")) {
            return error(405, 4005, "Method not allowed.");
        }
        JsonObject task = new JsonObject();
        int cronId = 1;
        int replace = -1;
        for (int i = 0; i < tasks.size(); i++) {
            int id = tasks.get(i).getAsJsonObject().get("cron_id").getAsInt();
            cronId = Math.max(cronId, id + 1);
            if (String.valueOf(id).equals(r.param("old_cron_id"))) {
                replace = i;
            }
        }
        if (r.param("old_cron_id") != null && replace < 0) {
            return notFound();
        }
        task.addProperty("cron_id", replace >= 0 ? intOf(r.param("old_cron_id"), 0) : cronId);
        for (String key : new String[]{"robot_id", "hour", "minute", "loop_counts", "is_active", "is_check_all", "cron_type"}) {
            task.add(key, value(r.param(key)));
        }
        task.addProperty("name", "");
        task.addProperty("path_id", 0);
        task.addProperty("cron_status", 0);
        List<Integer> areaIds = ints(r.param("disinfect_area_ids"));
        List<String> areaNames = new ArrayList<>();
        for (JsonElement a : list(AREAS, "disinfect_areas")) {
            if (areaIds.contains(a.getAsJsonObject().get("id").getAsInt())) {
                areaNames.add(a.getAsJsonObject().get("name").getAsString());
            }
        }
        List<Integer> days = ints(r.param("workday"));
        List<String> dayNames = new ArrayList<>();
        for (int d : days) {
            dayNames.add(d >= 1 && d <= 7 ? WEEKDAYS[d - 1] : String.valueOf(d));
        }
        task.add("disinfect_area_ids", array(areaIds));
        task.add("disinfect_area_names", array(areaNames));
        task.add("workday", array(days));
        task.add("workday_detail", array(dayNames));
        task.add("error_area_ids", new JsonArray());
        task.add("error_area_names", new JsonArray());
        if (replace >= 0) {
            tasks.set(replace, task);
        } else {
            tasks.add(task);
        }
        JsonObject body = new JsonObject();
        body.addProperty("detail", replace >= 0 ? "Saved." : "Created.");
        body.add("cron_id", task.get("cron_id"));
        return json(body);
    }

    /** One page (1-based "page", "per_page" or the default) of the list, with the paging fields. */
    private static JsonObject page(Request r, JsonArray all, String key, int defaultPerPage) {
        int perPage = Math.max(1, intOf(r.param("per_page"), defaultPerPage));
        int page = Math.max(1, intOf(r.param("page"), 1));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            slice.add(all.get(i).deepCopy());
        }
        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.addProperty("per_page", perPage);
        body.addProperty("data_count", all.size());
        body.addProperty("all_page", (all.size() + perPage - 1) / perPage);
        body.addProperty("filter", r.param("filter") == null ? "" : r.param("filter"));
        body.addProperty("order", "desc");
        body.add(key, slice);
        return body;
    }

    // ---- custom voices (multipart upload, delete)

    private Reply voice(Request r) {
        int audioId = intOf(r.param("audio_id"), -1);
        JsonObject slot = null;
        for (JsonElement s : list(AUDIO, "custom_audio_detail")) {
            if (s.getAsJsonObject().get("audio_id").getAsInt() == audioId) {
                slot = s.getAsJsonObject();
            }
        }
        if (slot == null) {
            return fail(4004, "No such voice.");
        }
        if (r.method.equals("DELETE")) {
            slot.addProperty("is_exist", 0);
            slot.addProperty("audio_name", "");
            slot.addProperty("file_size_format", "");
            slot.addProperty("file_last_mtime_format", "");
            return ok("Deleted.");
        }
        Upload file = r.files.get("file");
        if (file == null) {
            return fail(4000, "No file was uploaded.");
        }
        slot.addProperty("is_exist", 1);
        slot.addProperty("audio_name", file.fileName);
        slot.addProperty("file_size_format", size(file.bytes.length));
        slot.addProperty("file_last_mtime_format", format(System.currentTimeMillis() / 1000, TimeZone.getDefault()));
        return ok("Upload succeeded.");
    }

    // ---- firmware upgrade: the upload is kept; its leading "key=value" lines name the new version.
    // Each poll of the progress moves it on by 25; at 100 the status goes back to 0 and the robot has that version.

    private Reply upgrade(Request r) {
        String p = r.path;
        JsonObject status = store.get(UPGRADE + "status/");
        JsonObject process = store.get(UPGRADE + "process/");
        if (p.equals(UPGRADE) && r.method.equals("POST")) {
            Upload file = r.files.get("file");
            if (file == null) {
                return fail(4000, "No file was uploaded.");
            }
            firmware = file;
            status.addProperty("status", 1);
            process.addProperty("process", 0);
            return ok("Upload succeeded, upgrading.");
        }
        if (p.equals(UPGRADE + "process/") && r.method.equals("GET") && status.get("status").getAsInt() == 1) {
            process.addProperty("process", Math.min(100, process.get("process").getAsInt() + 25));
            if (process.get("process").getAsInt() == 100) {
                status.addProperty("status", 0);
                Map<String, String> manifest = manifest(firmware.bytes);
                merge(store.get(UPGRADE + "last/").getAsJsonObject("version_info"), manifest, true);
                JsonObject vehicle = store.get(VEHICLES + "1");
                if (vehicle != null && manifest.containsKey("version")) {
                    vehicle.addProperty("version", manifest.get("version"));
                }
            }
        }
        if (p.equals(UPGRADE + "result/") && r.method.equals("GET")) {
            return firmware == null ? fail(4004, "No upgrade has run.") : ok("Upgrade succeeded.");
        }
        return generic(r);
    }

    static Map<String, String> manifest(byte[] bytes) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : new String(bytes, 0, Math.min(bytes.length, 512), StandardCharsets.ISO_8859_1).split("\n")) {
            int eq = line.indexOf('=');
            if (eq <= 0 || !line.substring(0, eq).matches("[a-z_]+")) {
                break;
            }
            out.put(line.substring(0, eq), line.substring(eq + 1).trim());
        }
        return out;
    }

    // ---- logs

    private JsonObject taskLog(int id) {
        for (JsonElement log : list(TASK_LOGS, "task_logs")) {
            if (log.getAsJsonObject().get("log_id").getAsInt() == id) {
                return log.getAsJsonObject();
            }
        }
        return null;
    }

    /** Newest first; /uv/task_log also keeps only those created between start_ts and end_ts. */
    private Reply taskLogs(Request r) {
        long from = longOf(r.param("start_ts"), Long.MIN_VALUE);
        long to = longOf(r.param("end_ts"), Long.MAX_VALUE);
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement log : list(TASK_LOGS, "task_logs")) {
            long t = log.getAsJsonObject().get("create_time").getAsLong();
            if (t >= from && t <= to) {
                logs.add(log.getAsJsonObject());
            }
        }
        logs.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonObject body = page(r, array(logs), "task_logs", 10);
        body.addProperty("current_timestamp", now());
        return json(body);
    }

    /** One row per day with logs, in the given time zone: [yyyy-MM-dd, status of its latest log]. */
    private Reply taskLogDays(String tzId) {
        TimeZone tz = tzId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(tzId);
        Map<String, long[]> days = new LinkedHashMap<>();
        for (JsonElement log : list(TASK_LOGS, "task_logs")) {
            JsonObject o = log.getAsJsonObject();
            long t = o.get("create_time").getAsLong();
            String day = format(t, tz).substring(0, 10);
            long[] latest = days.get(day);
            if (latest == null || latest[0] < t) {
                days.put(day, new long[]{t, o.get("log_status").getAsLong()});
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, long[]> d : days.entrySet()) {
            JsonArray row = new JsonArray();
            row.add(d.getKey());
            row.add(String.valueOf(d.getValue()[1]));
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return json(body);
    }

    /** Totals over the stored logs: how many, the area and the working time (seconds) summed, the newest id. */
    private Reply taskLogTotal() {
        double area = 0;
        double time = 0;
        int lastId = 0;
        JsonArray logs = list(TASK_LOGS, "task_logs");
        for (JsonElement log : logs) {
            JsonObject o = log.getAsJsonObject();
            area += o.getAsJsonObject("working_area").get("area").getAsDouble();
            time += o.get("working_time").getAsDouble();
            lastId = Math.max(lastId, o.get("log_id").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_area", area);
        data.addProperty("total_time", time);
        data.addProperty("last_add_log_id", String.valueOf(lastId));
        data.addProperty("total_count", logs.size());
        JsonObject body = new JsonObject();
        body.add("data", data);
        return json(body);
    }

    private Reply operLog(Request r) {
        long from = longOf(r.param("start_ts"), Long.MIN_VALUE);
        long to = longOf(r.param("end_ts"), Long.MAX_VALUE);
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement line : list(OPER_LOG, "task_logs")) {
            long t = (long) Double.parseDouble(line.getAsJsonObject().get("timestamp").getAsString());
            if (t >= from && t <= to) {
                lines.add(line.getAsJsonObject());
            }
        }
        lines.sort((a, b) -> Double.compare(b.get("timestamp").getAsDouble(), a.get("timestamp").getAsDouble()));
        return json(page(r, array(lines), "task_logs", 30));
    }

    /** The robot's clock, in seconds. */
    private long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    /** The logs created in the last days (by the robot's clock). */
    private List<String> logRows(int days) {
        List<String> rows = new ArrayList<>();
        rows.add("Start\tEnd\tType\tArea\tStatus");
        for (JsonElement log : list(TASK_LOGS, "task_logs")) {
            JsonObject o = log.getAsJsonObject();
            if (o.get("create_time").getAsLong() < now() - days * 86400L) {
                continue;
            }
            rows.add(o.get("create_time_detail").getAsString() + "\t" + o.get("complete_time_detail").getAsString()
                    + "\t" + o.get("tasklog_type_detail").getAsString() + "\t"
                    + o.get("current_disinfect_area_name").getAsString() + "\t" + o.get("log_status_detail").getAsString());
        }
        return rows;
    }

    /**
     * The runs the tasks plan on each of the last days up to today (UTC, by the robot's clock): every day
     * (cron_type 1), once today (2) or on their weekdays, 1 = Monday (3).
     */
    private List<String> planRows(int days) {
        List<String> rows = new ArrayList<>();
        rows.add("Date (UTC)\tTime (UTC)\tLoops\tAreas\tActive");
        LocalDate today = LocalDate.ofEpochDay(Math.floorDiv(now(), 86400L));
        for (LocalDate day = today.minusDays(days - 1); !day.isAfter(today); day = day.plusDays(1)) {
            for (JsonElement task : list(CRON, "cron_tasks")) {
                JsonObject o = task.getAsJsonObject();
                int type = o.get("cron_type").getAsInt();
                if (type == 1 || (type == 2 ? day.equals(today)
                        : ints(o.get("workday").toString()).contains(day.getDayOfWeek().getValue()))) {
                    rows.add(day + "\t" + String.format(Locale.ROOT, "%02d:%02d", o.get("hour").getAsInt(),
                            o.get("minute").getAsInt()) + "\t" + o.get("loop_counts").getAsString() + "\t"
                            + o.get("disinfect_area_names") + "\t" + o.get("is_active").getAsString());
                }
            }
        }
        return rows;
    }
}

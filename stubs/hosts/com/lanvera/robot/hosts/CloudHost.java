package com.lanvera.robot.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Plain stand-in for the cloud account server (Constants.CLOUND_APP_BASE_URL, paths /api/v1/...),
 * on 127.0.0.1. It keeps in memory what the app sends: accounts, the robots registered, bound
 * and shared, alerts, push device tokens (seeded from Seeds.cloud()). A login hands out a token,
 * which must come back in the cookie "token" (else HTTP 401) on every call but the SMS code,
 * register, reset password and device token upload. SMS codes are not sent anywhere: the code
 * for a number that asked for one is SMS_CODE. The tunnel to a robot (vehicle/connection)
 * answers with remotePort. An SMS-code login of an unknown phone opens an account with no
 * password (need_set_pwd in its user info) until set_pwd gives it one.
 */
public class CloudHost extends StandInHost {

    public static final String SMS_CODE = "123456";

    private static final String USERS = "/api/v1/auth/user/";
    private static final String ROBOTS = "/api/v1/robot/vehicles/";
    private static final String DEVICE_TOKENS = "/api/v1/alert/token/";
    private static final Pattern USER = Pattern.compile(USERS + "(\\w+)/");

    /** token handed out -> user id */
    private final Map<String, String> sessions = new HashMap<>();
    /** phone -> the SMS code issued to it */
    private final Map<String, String> smsCodes = new HashMap<>();
    private int remotePort = 7700;

    protected CloudHost() {
        super(Seeds.cloud());
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static CloudHost start(int port) {
        CloudHost host = new CloudHost();
        host.listen(port);
        return host;
    }

    /** The port the cloud tunnel hands out for a robot: the robot stand-in's port. */
    public synchronized void setRemotePort(int port) {
        remotePort = port;
    }

    @Override
    protected Reply handle(Request r) {
        String p = r.path;
        switch (p) {
            case "/api/v1/auth/sms/":
                smsCodes.put(phone(r.param("phonenum")), SMS_CODE);
                return ok("The verification code has been sent.");
            case "/api/v1/auth/login/":
                return login(r);
            case "/api/v1/auth/register/":
                return register(r);
            case "/api/v1/auth/reset_pwd/":
                if (userByPhone(r.param("phonenum")) == null) {
                    return fail(4004, "No account has this phone number.");
                }
                return codeMatches(r) ? ok("The password has been reset.") : wrongCode();
            default:
                break;
        }
        if (p.equals(DEVICE_TOKENS) && r.method.equals("POST")) {
            return deviceToken(r);
        }
        String userId = sessions.get(r.cookie("token"));
        if (userId == null) {
            return unauthorized();
        }
        switch (p) {
            case "/api/v1/auth/set_pwd/":
                JsonObject account = userByPhone(r.param("phonenum"));
                if (account != null) {
                    account.remove("need_set_pwd");
                }
                // fall through: both answer the same
            case "/api/v1/auth/modify_pwd/":
                return userByPhone(r.param("phonenum")) == null
                        ? fail(4004, "No account has this phone number.") : ok("The password has been changed.");
            case "/api/v1/auth/modify_nick_name/":
                JsonObject user = user(r.param("user_id"));
                if (user == null) {
                    return notFound();
                }
                user.addProperty("nick_name", r.param("nick_name"));
                return ok("The nickname has been changed.");
            case "/api/v1/auth/modify_phonenum/":
                JsonObject owner = user(r.param("user_id"));
                if (owner == null) {
                    return notFound();
                }
                if (!codeMatches(r)) {
                    return wrongCode();
                }
                owner.addProperty("mobile", phone(r.param("phonenum")));
                owner.addProperty("username", phone(r.param("phonenum")));
                return ok("The phone number has been changed.");
            case "/api/v1/auth/qr_login/":
                generic(r);
                return ok("You are logged in on the web page.");
            case ROBOTS:
                return robots(r, userId);
            case "/api/v1/robot/register/":
                return registerRobot(r);
            case "/api/v1/robot/relation/":
                return relation(r);
            case "/api/v1/robot/share/":
                return share(r);
            case "/api/v1/robot/vehicle/connection/":
                JsonObject robot = robotBy("mac_address", r.param("mac_address"));
                if (robot == null || !canUse(robot, userId)) {
                    return fail(6054, "The robot is no longer available to this account.");
                }
                JsonObject data = new JsonObject();
                data.addProperty("remote_port", String.valueOf(remotePort));
                JsonObject body = new JsonObject();
                body.add("data", data);
                return json(body);
            case "/api/v1/alert/count/":
                JsonArray counts = new JsonArray();
                for (JsonObject mine : visibleRobots(userId, r.param("vehicle_type"))) {
                    JsonObject row = new JsonObject();
                    row.add("mac_address", mine.get("mac_address"));
                    row.addProperty("count", mine.getAsJsonArray("alert_code").size());
                    row.add("alert_code", mine.get("alert_code").deepCopy());
                    counts.add(row);
                }
                JsonObject countBody = new JsonObject();
                countBody.add("data", counts);
                return json(countBody);
            case "/api/v1/alert/detail/":
                JsonObject alerting = robotBy("robot_id", r.param("robot_id"));
                if (alerting == null) {
                    return notFound();
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("count", alerting.getAsJsonArray("alert_code").size());
                detail.add("alert_code", alerting.get("alert_code").deepCopy());
                JsonObject detailBody = new JsonObject();
                detailBody.add("data", detail);
                return json(detailBody);
            case DEVICE_TOKENS:
                if (r.method.equals("DELETE")) {
                    store.get(DEVICE_TOKENS).getAsJsonObject("tokens").remove(String.valueOf(r.param("device_token")));
                    return ok("The device token has been removed.");
                }
                return generic(r);
            default:
                return generic(r);
        }
    }

    // ---- accounts

    /** A phone number as the app sends it ("13800000000" or "+86 13800000000") without the country code. */
    private static String phone(String sent) {
        if (sent == null) {
            return "";
        }
        String trimmed = sent.trim();
        int space = trimmed.lastIndexOf(' ');
        return space < 0 ? trimmed : trimmed.substring(space + 1);
    }

    private JsonObject user(String userId) {
        JsonObject record = store.get(USERS + userId + "/");
        return record == null ? null : record.getAsJsonObject("data");
    }

    private JsonObject userByPhone(String sent) {
        String phone = phone(sent);
        for (Map.Entry<String, JsonObject> e : store.entrySet()) {
            if (USER.matcher(e.getKey()).matches()) {
                JsonObject user = e.getValue().getAsJsonObject("data");
                if (user.get("mobile").getAsString().equals(phone)) {
                    return user;
                }
            }
        }
        return null;
    }

    private boolean codeMatches(Request r) {
        String issued = smsCodes.get(phone(r.param("phonenum")));
        return issued != null && issued.equals(r.param("code"));
    }

    private static Reply wrongCode() {
        return fail(4006, "The verification code is incorrect.");
    }

    /**
     * Phone + SMS code, or phone + password. The password comes RSA-encrypted to a key whose
     * private half this stand-in does not have: it must be one 1024-bit block, but its content
     * cannot be checked.
     */
    private Reply login(Request r) {
        JsonObject user = userByPhone(r.param("phonenum"));
        if (r.param("code") != null) {
            if (!codeMatches(r)) {
                return wrongCode();
            }
            if (user == null) {
                // an SMS-code login of a new phone opens its account, without a password yet
                user = newUser(phone(r.param("phonenum")));
                user.addProperty("need_set_pwd", true);
            }
        } else if (user == null || user.has("need_set_pwd") || !isRsaBlock(r.param("pwd"))) {
            return fail(4001, "Incorrect phone number or password.");
        }
        String userId = user.get("user_id").getAsString();
        sessions.values().remove(userId);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user_info", user.deepCopy());
        JsonObject body = new JsonObject();
        body.addProperty("detail", "Login succeeded.");
        body.add("data", data);
        return json(body);
    }

    private static boolean isRsaBlock(String base64) {
        try {
            return base64 != null && Base64.getMimeDecoder().decode(base64).length == 128;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private Reply register(Request r) {
        if (userByPhone(r.param("phonenum")) != null) {
            return fail(4002, "This phone number is already registered.");
        }
        if (!codeMatches(r)) {
            return wrongCode();
        }
        if (!isRsaBlock(r.param("pwd"))) {
            return fail(4001, "The password is not valid.");
        }
        newUser(phone(r.param("phonenum")));
        return ok("Registered.");
    }

    private JsonObject newUser(String phone) {
        String userId = UUID.randomUUID().toString().replace("-", "");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userId);
        user.addProperty("username", phone);
        user.addProperty("nick_name", phone);
        user.addProperty("mobile", phone);
        user.addProperty("email", "");
        user.addProperty("avatar", "");
        JsonObject record = new JsonObject();
        record.add("data", user);
        store.put(USERS + userId + "/", record);
        return user;
    }

    private Reply deviceToken(Request r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("phone_number", r.param("phone_number"));
        entry.addProperty("app_type", r.param("app_type"));
        store.get(DEVICE_TOKENS).getAsJsonObject("tokens").add(String.valueOf(r.param("device_token")), entry);
        return ok("The device token has been saved.");
    }

    // ---- robots

    private JsonArray robotList() {
        return store.get(ROBOTS).getAsJsonArray("data");
    }

    private static String mac(String sent) {
        return sent == null ? "" : sent.replace(":", "").replace("-", "").toLowerCase();
    }

    private JsonObject robotBy(String key, String value) {
        for (JsonElement e : robotList()) {
            JsonObject robot = e.getAsJsonObject();
            boolean same = key.equals("mac_address")
                    ? mac(robot.get(key).getAsString()).equals(mac(value))
                    : robot.get(key).getAsString().equals(value);
            if (same) {
                return robot;
            }
        }
        return null;
    }

    private static boolean owns(JsonObject robot, String userId) {
        return robot.get("robot_owner").getAsString().replace("-", "").equals(userId);
    }

    private static boolean sharedTo(JsonObject robot, String userId) {
        for (JsonElement u : robot.getAsJsonArray("robot_users")) {
            if (u.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canUse(JsonObject robot, String userId) {
        return owns(robot, userId) || sharedTo(robot, userId);
    }

    private List<JsonObject> visibleRobots(String userId, String vehicleType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : robotList()) {
            JsonObject robot = e.getAsJsonObject();
            boolean typeMatches = vehicleType == null || vehicleType.isEmpty()
                    || robot.get("vehicle_type").getAsString().equals(vehicleType);
            if (typeMatches && canUse(robot, userId)) {
                out.add(robot);
            }
        }
        return out;
    }

    /**
     * The user's robots, owned or shared to them; access_type 3 with share_type 1 = owned and
     * shared to someone, share_type 2 = shared to the user. offset/limit page the list.
     */
    private Reply robots(Request r, String sessionUser) {
        String userId = r.param("user_id") == null || r.param("user_id").isEmpty() ? sessionUser : r.param("user_id");
        boolean shares = "3".equals(r.param("access_type"));
        JsonArray data = new JsonArray();
        List<JsonObject> visible = visibleRobots(userId, r.param("vehicle_type"));
        int offset = Math.max(0, intOf(r.param("offset"), 0));
        int limit = Math.max(0, intOf(r.param("limit"), visible.size()));
        for (JsonObject robot : visible) {
            if (shares && "1".equals(r.param("share_type"))
                    && !(owns(robot, userId) && robot.getAsJsonArray("robot_users").size() > 0)) {
                continue;
            }
            if (shares && "2".equals(r.param("share_type")) && !sharedTo(robot, userId)) {
                continue;
            }
            data.add(robot.deepCopy());
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(data.size(), offset + limit); i++) {
            page.add(data.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("data", page);
        return json(body);
    }

    private Reply registerRobot(Request r) {
        if (robotBy("mac_address", r.param("mac_address")) != null) {
            return fail(6009, "The robot is already registered.");
        }
        int id = 101;
        for (JsonElement e : robotList()) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject robot = new JsonObject();
        robot.addProperty("id", id);
        robot.addProperty("robot_id", String.valueOf(id));
        robot.addProperty("name", r.param("name"));
        robot.addProperty("mac_address", r.param("mac_address"));
        robot.addProperty("vehicle_type", String.valueOf(r.param("vehicle_type")));
        robot.addProperty("version", "");
        robot.addProperty("model", "");
        robot.addProperty("online_state", "1");
        robot.addProperty("register_state", "1");
        robot.addProperty("relation_state", "0");
        robot.addProperty("auth_state", "1");
        robot.addProperty("power", "");
        robot.add("faulty_code", new JsonArray());
        robot.addProperty("date_joined", format(System.currentTimeMillis() / 1000, TimeZone.getDefault()));
        robot.add("date_modified", robot.get("date_joined"));
        robot.addProperty("robot_owner", "");
        robot.addProperty("synthesis_state", 0);
        robot.addProperty("synthesis_state_detail", "");
        robot.addProperty("synthesis_state_type", "");
        robot.addProperty("islocal", 0);
        robot.addProperty("ip", "");
        robot.add("robot_users", new JsonArray());
        robot.add("alert_code", new JsonArray());
        robotList().add(robot);
        return ok("The robot has been registered.");
    }

    /** POST binds the robot to the user; DELETE unbinds it (the owner) or leaves its share (someone else). */
    private Reply relation(Request r) {
        JsonObject robot = robotBy("mac_address", r.param("mac_address"));
        String userId = String.valueOf(r.param("user_id"));
        if (robot == null) {
            return fail(6010, "The robot is not registered.");
        }
        if (r.method.equals("POST")) {
            if (!robot.get("robot_owner").getAsString().isEmpty() && !owns(robot, userId)) {
                return fail(6011, "The robot is bound to another account.");
            }
            robot.addProperty("robot_owner", dashed(userId));
            robot.addProperty("relation_state", "1");
            return ok("The robot has been added.");
        }
        if (owns(robot, userId)) {
            robot.addProperty("robot_owner", "");
            robot.addProperty("relation_state", "0");
            robot.add("robot_users", new JsonArray());
            return ok("The robot has been removed.");
        }
        if (sharedTo(robot, userId)) {
            removeUsers(robot, List.of(userId));
            return ok("The robot has been removed.");
        }
        return fail(6011, "The robot is not bound to this account.");
    }

    private static String dashed(String hex) {
        return hex.length() != 32 ? hex : hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-"
                + hex.substring(12, 16) + "-" + hex.substring(16, 20) + "-" + hex.substring(20);
    }

    /** POST shares the robot with the account of a phone number, DELETE stops it, GET lists them. */
    private Reply share(Request r) {
        JsonObject robot = robotBy("robot_id", r.param("robot_id"));
        if (robot == null) {
            return notFound();
        }
        switch (r.method) {
            case "GET":
                JsonObject body = new JsonObject();
                body.add("data", robot.get("robot_users").deepCopy());
                return json(body);
            case "POST":
                JsonObject user = userByPhone(r.param("phonenum"));
                if (user == null) {
                    return fail(6012, "No account has this phone number.");
                }
                String userId = user.get("user_id").getAsString();
                if (owns(robot, userId)) {
                    return fail(6013, "The robot already belongs to this account.");
                }
                if (!sharedTo(robot, userId)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("user_id", userId);
                    entry.add("nick_name", user.get("nick_name"));
                    entry.add("mobile", user.get("mobile"));
                    robot.getAsJsonArray("robot_users").add(entry);
                }
                return ok("The robot has been shared.");
            case "DELETE":
                JsonElement list = value(String.valueOf(r.param("user_id_list")));
                if (!list.isJsonArray()) {
                    return fail(4000, "user_id_list must be a JSON list.");
                }
                List<String> ids = new ArrayList<>();
                for (JsonElement id : list.getAsJsonArray()) {
                    ids.add(id.getAsString());
                }
                removeUsers(robot, ids);
                return ok("Sharing has been stopped.");
            default:
                return error(405, 4005, "Method not allowed.");
        }
    }

    private static void removeUsers(JsonObject robot, List<String> userIds) {
        JsonArray users = robot.getAsJsonArray("robot_users");
        for (int i = users.size() - 1; i >= 0; i--) {
            if (userIds.contains(users.get(i).getAsJsonObject().get("user_id").getAsString())) {
                users.remove(i);
            }
        }
    }
}

/*
 * Stand-in for the app's own backend (test scope, not shipped): the calls of the app's
 * CommonApiService, each a POST of a JSON body to /api/{method name} with the session token in the
 * "token" header, answered as {"code": 200 | error code, "message": ..., "data": ...}. Real state in
 * memory: accounts and passwords, sessions, SMS codes, use counts, paid state, payment orders,
 * feedback, issued chat tokens. Code 900 answers a session token the server does not know.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Answers POST calls under /api/ with a JSON envelope of code, message and data, keeping accounts,
 * sessions, SMS codes, use counts, orders, feedback, cancel reasons and issued chat tokens in
 * memory. handle takes the part of the path after the prefix as the method name and the body as a
 * JSON object, then answer dispatches it. A few calls need no session; the rest look the "token"
 * header up in sessions to find the acting user. The test methods read and seed the same maps, and
 * they share one lock with answer, so HTTP threads and tests see consistent state.
 */
public class Backend {
    /**
     * Both the registered context and the length cut from the request path to get the method name,
     * so "/api/login" gives "login".
     */
    public static final String PREFIX = "/api/";

    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int NOT_FOUND = 404;
    /**
     * Kept apart from NOT_LOGGED_IN: 401 means no token header at all, while 900 means the header
     * names no known session or the session's user has been deleted.
     */
    public static final int TOKEN_INVALID = 900;

    /** Service code of the AI uses that the free trials count. */
    public static final String TRIAL_SERVICE = "CHAT_CONSTANTUIL";
    /** The one paid feature. */
    public static final String FEATURE_AI_TOOL = "AI_TOOL";
    /**
     * Bucket name that getAliToken hands out.
     */
    public static final String BUCKET = "ai33";

    /** A report or feedback as the server stored it. */
    public record Feedback(String userName, String title, String contact, String content) {
    }

    /**
     * useCounts keeps insertion order, so getUseCount lists services in the order they were first
     * used.
     */
    private static final class User {
        String password;
        boolean paid;
        final Map<String, Integer> useCounts = new LinkedHashMap<>();

        User(String password) {
            this.password = password;
        }
    }

    private final StubServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    /**
     * The same map object is serialized on every configs and login reply, so a setConfig call
     * shows in later replies, with keys in insertion order.
     */
    private final Map<String, String> configs = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    /**
     * Maps a token to a user name; one user may hold many tokens, because each login adds one and
     * only deleteUserBySelf removes them.
     */
    private final Map<String, String> sessions = new HashMap<>();
    /**
     * Maps a phone to its latest code; a new sendSmsCode overwrites the old one, and a successful
     * registerSms or changePassword removes it, so a code works once.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Maps an order number to a user name; only addOrder fills it.
     */
    private final Map<String, String> orders = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<String> cancelReasons = new ArrayList<>();
    private final Set<String> chatTokens = new HashSet<>();

    public Backend(StubServer server) {
        this.server = server;
        // Needed so the default configs exist before the first request.
        reset();
    }

    public void register(HttpServer http) {
        http.createContext(PREFIX, this::handle);
    }

    // ---------------------------------------------------------------- methods for tests

    /** Forgets every account, session, count, order and report, and restores the default configs. */
    public synchronized void reset() {
        configs.clear();
        // Values are strings even for numbers and booleans.
        configs.put("FREE_TRIALS", "3");
        configs.put("NEED_SMS_VERIFICATION_CODE", "false");
        configs.put("app_download_url", "http://127.0.0.1:" + StubServer.PORT + "/download/ai33.apk");
        users.clear();
        sessions.clear();
        smsCodes.clear();
        orders.clear();
        feedback.clear();
        cancelReasons.clear();
        chatTokens.clear();
    }

    /** Sets a config the app loads (e.g. NEED_SMS_VERIFICATION_CODE "true", FREE_TRIALS "5"). */
    public synchronized void setConfig(String key, String value) {
        configs.put(key, value);
    }

    /** Creates an account as registering would; false when the name is taken. */
    public synchronized boolean addUser(String userName, String password) {
        // Unlike register, this skips the length checks, so tests can create names that register
        // would refuse.
        if (users.containsKey(userName)) return false;
        users.put(userName, new User(password));
        return true;
    }

    public synchronized boolean hasUser(String userName) {
        return users.containsKey(userName);
    }

    /** Whether the password would log the user in. */
    public synchronized boolean checkPassword(String userName, String password) {
        User user = users.get(userName);
        return user != null && user.password.equals(password);
    }

    /** Marks the user as having paid for the AI features (VIP), or not. */
    public synchronized void setPaid(String userName, boolean paid) {
        User user = users.get(userName);
        // Throws for an unknown user, while getUseCount answers 0 in that case.
        if (user == null) throw new IllegalArgumentException("no user " + userName);
        user.paid = paid;
    }

    /** The code last sent by SMS to this phone (null when none is pending). */
    public synchronized String getLastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Records a paid order of the user, as the payment provider's notice would. */
    public synchronized void addOrder(String orderNo, String userName) {
        orders.put(orderNo, userName);
    }

    /** How often the user has used the service (e.g. TRIAL_SERVICE). */
    public synchronized int getUseCount(String userName, String serviceCode) {
        User user = users.get(userName);
        return user == null ? 0 : user.useCounts.getOrDefault(serviceCode, 0);
    }

    /** Reports and feedback received, oldest first. */
    public synchronized List<Feedback> getFeedback() {
        // A copy is wrapped, so feedback that arrives later does not change a list already
        // returned.
        return Collections.unmodifiableList(new ArrayList<>(feedback));
    }

    /** Reasons given when accounts were cancelled, oldest first. */
    public synchronized List<String> getCancelReasons() {
        return Collections.unmodifiableList(new ArrayList<>(cancelReasons));
    }

    /** Whether this chat token was issued by baiduAccessToken. */
    public synchronized boolean isIssuedToken(String token) {
        return chatTokens.contains(token);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            JsonObject reply;
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                // A wrong method still gets HTTP status 200; the refusal is carried only in the
                // code field.
                reply = reply(BAD_REQUEST, "只接受POST请求", null);
            } else {
                String method = ex.getRequestURI().getPath().substring(PREFIX.length());
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // A blank body, or JSON that is not an object such as an array, becomes an empty
                // object, so every field then reads as "".
                JsonElement parsed = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                // The Host header is passed on so getAliToken builds URLs with the address the
                // client used.
                String host = ex.getRequestHeaders().getFirst("Host");
                reply = answer(method, body, ex.getRequestHeaders().getFirst("token"), host);
            }
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException e) {
            byte[] out = reply(BAD_REQUEST, "请求格式错误：" + e.getMessage(), null).toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    /**
     * The whole call runs under the same lock as the test methods.
     */
    private synchronized JsonObject answer(String method, JsonObject body, String token, String host) {
        switch (method) {
            // These calls work without a session.
            case "configs":
                return ok(configs);
            case "login":
                return login(str(body, "userName"), str(body, "password"));
            case "register":
                return register(str(body, "userName"), str(body, "password"));
            case "sendSmsCode":
                return sendSmsCode(str(body, "phone"));
            case "registerSms":
                return registerSms(str(body, "userName"), str(body, "password"), str(body, "code"));
            case "changePassword":
                return changePassword(str(body, "userName"), str(body, "verifyCode"), str(body, "password"), str(body, "confirmPassword"));
            case "findUserPasswordByOrder":
                return findUserPasswordByOrder(str(body, "orderNo"), str(body, "password"));
            default:
                break;
        }
        // The other calls act for the logged-in user.
        if (token == null || token.isEmpty()) return reply(NOT_LOGGED_IN, "请先登录", null);
        String userName = sessions.get(token);
        // A token whose user was deleted is refused in the same way as an unknown token.
        if (userName == null || !users.containsKey(userName)) return reply(TOKEN_INVALID, "登录已失效，请重新登录", null);
        User user = users.get(userName);
        switch (method) {
            case "userFeatures":
                return ok(features(user));
            case "addUseCount": {
                String service = str(body, "serviceCode");
                if (service.isEmpty()) return reply(BAD_REQUEST, "缺少服务代码", null);
                // The first use stores 1, and later uses add 1, so three calls give 3.
                user.useCounts.merge(service, 1, Integer::sum);
                return ok(null);
            }
            case "getUseCount": {
                List<Map<String, Object>> list = new ArrayList<>();
                user.useCounts.forEach((service, count) -> {
                    Map<String, Object> vo = new LinkedHashMap<>();
                    vo.put("functionName", service);
                    vo.put("count", count);
                    list.add(vo);
                });
                return ok(list);
            }
            // Removes the account along with all its sessions and orders; the recorded reason is
            // the body's "userName" field, which reads as "" when absent, not the session's user
            // name.
            case "deleteUserBySelf": {
                users.remove(userName);
                sessions.values().removeIf(userName::equals);
                orders.values().removeIf(userName::equals);
                cancelReasons.add(str(body, "userName"));
                return ok(null);
            }
            case "feedback": {
                // Content is trimmed before the empty check and stored trimmed; contact is not
                // trimmed, so a single space passes.
                String content = str(body, "content").trim();
                String contact = str(body, "contact");
                if (content.isEmpty()) return reply(BAD_REQUEST, "请输入内容", null);
                if (contact.isEmpty()) return reply(BAD_REQUEST, "请输入您的联系方式", null);
                feedback.add(new Feedback(userName, str(body, "title"), contact, content));
                return ok(null);
            }
            case "baiduAccessToken": {
                // The feature code comes from the "money" field, and only AI_TOOL is accepted; the
                // user's paid state is not checked here.
                String feature = str(body, "money");
                if (!FEATURE_AI_TOOL.equals(feature)) return reply(BAD_REQUEST, "未知的功能：" + feature, null);
                // Tokens look like "chat-<code>-<uuid>" and are recorded so that Chat can accept
                // them through isIssuedToken.
                String chatToken = "chat-" + str(body, "code") + "-" + UUID.randomUUID();
                chatTokens.add(chatToken);
                return ok(chatToken);
            }
            case "getAliToken": {
                Map<String, String> vo = new LinkedHashMap<>();
                vo.put("bucketName", BUCKET);
                // Without a Host header the URLs fall back to the local port.
                vo.put("endPoint", "http://" + (host == null ? "127.0.0.1:" + StubServer.PORT : host));
                vo.put("fileDir", "upload/" + userName);
                vo.put("getTokenUrl", "http://" + (host == null ? "127.0.0.1:" + StubServer.PORT : host) + ObjectStore.STS);
                return ok(vo);
            }
            default:
                return reply(NOT_FOUND, "未知接口：" + method, null);
        }
    }

    private JsonObject login(String userName, String password) {
        // Missing fields read as "", so they fail this check.
        if (userName.isEmpty() || password.isEmpty()) return reply(BAD_REQUEST, "用户名和密码不能为空", null);
        User user = users.get(userName);
        if (user == null) return reply(BAD_REQUEST, "用户不存在", null);
        if (!user.password.equals(password)) return reply(BAD_REQUEST, "密码错误", null);
        // Each login issues a fresh token, and earlier tokens stay valid.
        String token = UUID.randomUUID().toString();
        sessions.put(token, userName);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("token", token);
        vo.put("userName", userName);
        // The reply includes configs and features, so the app needs no second call after logging
        // in.
        vo.put("configs", configs);
        vo.put("userFeatures", features(user));
        return ok(vo);
    }

    private JsonObject register(String userName, String password) {
        // Lengths are counted in UTF-16 chars: user names of 3 to 11, passwords of 6 to 16.
        if (userName.length() < 3 || userName.length() > 11) return reply(BAD_REQUEST, "请输入3-11位的用户名", null);
        if (password.length() < 6 || password.length() > 16) return reply(BAD_REQUEST, "请输入6-16位的密码", null);
        if (users.containsKey(userName)) return reply(BAD_REQUEST, "用户名已存在", null);
        users.put(userName, new User(password));
        return ok(null);
    }

    private JsonObject sendSmsCode(String phone) {
        // The phone must be "1" followed by ten digits, eleven in all, e.g. "13800000000".
        if (!phone.matches("1\\d{10}")) return reply(BAD_REQUEST, "请输入正确的手机号码", null);
        // nextInt gives 0 to 999999, and %06d pads it to six digits, so 42 becomes "000042".
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return ok(null);
    }

    /**
     * The phone becomes the user name. The code is checked first, then the password, then
     * duplicates; the code is removed only on success, so a failed attempt can retry with the same
     * code.
     */
    private JsonObject registerSms(String phone, String password, String code) {
        JsonObject refused = checkSmsCode(phone, code);
        if (refused != null) return refused;
        if (password.length() < 6 || password.length() > 16) return reply(BAD_REQUEST, "请输入6-16位的密码", null);
        if (users.containsKey(phone)) return reply(BAD_REQUEST, "该手机号已注册", null);
        smsCodes.remove(phone);
        users.put(phone, new User(password));
        return ok(null);
    }

    /**
     * The user name also serves as the smsCodes key, so only an account whose name is a phone that
     * received a code can pass.
     */
    private JsonObject changePassword(String userName, String verifyCode, String password, String confirmPassword) {
        User user = users.get(userName);
        if (user == null) return reply(BAD_REQUEST, "用户不存在", null);
        JsonObject refused = checkSmsCode(userName, verifyCode);
        if (refused != null) return refused;
        if (password.length() < 6 || password.length() > 16) return reply(BAD_REQUEST, "请输入6-16位的密码", null);
        if (!password.equals(confirmPassword)) return reply(BAD_REQUEST, "两次密码输入不一致", null);
        smsCodes.remove(userName);
        user.password = password;
        return ok(null);
    }

    /**
     * Returns null when the code is accepted, or else the refusal, telling "no code pending" apart
     * from "wrong code".
     */
    private JsonObject checkSmsCode(String phone, String code) {
        String expected = smsCodes.get(phone);
        if (expected == null) return reply(BAD_REQUEST, "请先获取验证码", null);
        if (!expected.equals(code)) return reply(BAD_REQUEST, "验证码错误", null);
        return null;
    }

    private JsonObject findUserPasswordByOrder(String orderNo, String password) {
        // The empty check runs before trimming, so "  " passes here and ends as not found.
        if (orderNo.isEmpty()) return reply(BAD_REQUEST, "请输入商户单号", null);
        String userName = orders.get(orderNo.trim());
        if (userName == null || !users.containsKey(userName)) return reply(BAD_REQUEST, "未找到该订单", null);
        if (password.length() < 6 || password.length() > 16) return reply(BAD_REQUEST, "请输入6-16位的密码", null);
        users.get(userName).password = password;
        Map<String, String> vo = new LinkedHashMap<>();
        vo.put("userName", userName);
        return ok(vo);
    }

    /**
     * Always exactly one entry: AI_TOOL, never free, usable only while the user is paid.
     */
    private List<Map<String, Object>> features(User user) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("featureCode", FEATURE_AI_TOOL);
        vo.put("free", false);
        vo.put("canUse", user.paid);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(vo);
        return list;
    }

    private static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        // A missing field or a JSON null gives ""; an object or array field throws, which handle
        // answers with code 400.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject ok(Object data) {
        return reply(OK, "成功", data);
    }

    private JsonObject reply(int code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        // Gson turns maps into objects and a String into a JSON string; null data is sent as an
        // explicit JSON null.
        reply.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        return reply;
    }
}

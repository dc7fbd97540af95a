/*
 * Stand-in for the chat-completions service that net.ai.AiInterface.requestErnieBot calls (test
 * scope, not shipped). It takes the same request (POST, ?access_token=, JSON with "messages" and
 * "system") and answers in the shape the app reads: {"result": ...} on success, or
 * {"error_code": n, "error_msg": "..."}. The answer is computed from the messages: the user's text
 * is rewritten into an image prompt (keywords plus hint terms that the system message lists).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Chat {
    public static final String PATH = "/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions";
    /** Total characters of all message contents allowed in one request; more gives error 336103. */
    public static final int MAX_INPUT_CHARS = 4800;

    public static final int ERR_TOKEN_INVALID = 110;
    public static final int ERR_PARAM_INVALID = 336003;
    public static final int ERR_MESSAGES_ORDER = 336006;
    public static final int ERR_INPUT_TOO_LONG = 336103;

    private static final Pattern APP_PROMPT = Pattern.compile("^文本内容是：(.*)，文本语言是：(.*)$", Pattern.DOTALL);
    private static final Pattern SPLIT = Pattern.compile("[，,。.、;；！!？?\\s]+");

    private final StubServer server;

    public Chat(StubServer server) {
        this.server = server;
    }

    public void register(HttpServer http) {
        http.createContext(PATH, this::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            JsonObject reply;
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                reply = error(3, "Unsupported openapi method");
            } else {
                String token = query(ex.getRequestURI().getRawQuery(), "access_token");
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                try {
                    reply = answer(token, body);
                } catch (RuntimeException e) {
                    reply = error(ERR_PARAM_INVALID, "invalid request: " + e.getMessage());
                }
            }
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String token, String body) {
        // Only tokens that this test backend's baiduAccessToken issued are accepted, unlike
        // Baidu's service, which checks its own OAuth tokens.
        if (token == null || token.isEmpty() || !server.backend.isIssuedToken(token)) {
            return error(ERR_TOKEN_INVALID, "Access token invalid or no longer valid");
        }
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(ERR_PARAM_INVALID, "the request body is not valid JSON");
        }
        JsonElement msgs = req.get("messages");
        if (msgs == null || !msgs.isJsonArray() || msgs.getAsJsonArray().size() == 0) {
            return error(ERR_PARAM_INVALID, "messages is empty or missing");
        }
        JsonArray messages = msgs.getAsJsonArray();
        // Turns alternate user, assistant, user, ... and the last one is the user's question.
        if (messages.size() % 2 == 0) {
            return error(ERR_MESSAGES_ORDER, "the length of messages must be an odd number");
        }
        int total = 0;
        String question = null;
        for (int i = 0; i < messages.size(); i++) {
            JsonObject m = messages.get(i).getAsJsonObject();
            String role = m.has("role") ? m.get("role").getAsString() : "";
            String content = m.has("content") && !m.get("content").isJsonNull() ? m.get("content").getAsString() : "";
            if (!role.equals(i % 2 == 0 ? "user" : "assistant")) {
                return error(ERR_MESSAGES_ORDER, "the role of message " + i + " is wrong");
            }
            if (content.trim().isEmpty()) {
                return error(ERR_PARAM_INVALID, "the content of message " + i + " is empty");
            }
            total += content.length();
            question = content;
        }
        if (total > MAX_INPUT_CHARS) {
            return error(ERR_INPUT_TOO_LONG, "the max input characters is " + MAX_INPUT_CHARS);
        }
        String system = req.has("system") && !req.get("system").isJsonNull() ? req.get("system").getAsString() : "";
        // Only "result" is sent back; Baidu's real reply also carries fields such as id, created
        // and usage.
        JsonObject ok = new JsonObject();
        ok.addProperty("result", rewrite(system, question));
        return ok;
    }

    /**
     * The stand-in's "model": the user's text (taken out of the app's wrapper
     * "文本内容是：X，文本语言是：L" when it is used) is cut into keywords at punctuation, and up to four
     * hint terms listed in the system message (between "比如" and "等等") are added, chosen by the
     * text. An English language request joins with ", " instead of "，".
     */
    public static String rewrite(String system, String question) {
        String text = question;
        String language = "中文";
        Matcher m = APP_PROMPT.matcher(question);
        if (m.matches()) {
            text = m.group(1);
            language = m.group(2).trim();
        }
        Set<String> words = new LinkedHashSet<>();
        for (String w : SPLIT.split(text)) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        List<String> hints = new ArrayList<>();
        int from = system.indexOf("比如");
        int to = system.indexOf("等等", Math.max(from, 0));
        if (from >= 0 && to > from) {
            for (String h : SPLIT.split(system.substring(from + 2, to))) {
                if (!h.isEmpty() && !words.contains(h)) {
                    hints.add(h);
                }
            }
        }
        if (!hints.isEmpty()) {
            int start = Math.floorMod(text.hashCode(), hints.size());
            for (int i = 0; i < Math.min(4, hints.size()); i++) {
                words.add(hints.get((start + i) % hints.size()));
            }
        }
        boolean english = language.contains("英") || language.toLowerCase().startsWith("en");
        return String.join(english ? ", " : "，", words);
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        return o;
    }

    private static String query(String raw, String name) {
        if (raw == null) {
            return null;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (k.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}

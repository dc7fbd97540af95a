/*
 * Stand-in for the AI image-task service that drawhelpers.TaskApi calls (test scope, not shipped).
 * Asynchronous tasks as such services run them:
 *   POST /task/text2image     {"input":{"prompt","negative_prompt","ref_img"},
 *                              "parameters":{"style","size":"W*H","n","ref_strength"}}
 *   POST /task/style-repaint  {"input":{"image_url","style_index"}}
 *   POST /task/wordart-texture {"input":{"text":{"text_content","output_image_ratio"},"texture_style"},
 *                              "parameters":{"alpha_channel","n"}}
 *   (other fields the app sends, such as ref_img2 and ref_mode, are ignored)
 *     -> {"request_id", "output":{"task_id","task_status":"PENDING"}}
 *   GET /task/{task_id}
 *     -> {"request_id", "output":{"task_id","task_status":"RUNNING"|"SUCCEEDED"|"FAILED",
 *                                 "results":[{"url"}], "code", "message"}}
 * A task is reported RUNNING at least once, then SUCCEEDED with the URLs of its PNGs (stored in the
 * object store, bucket "results") or FAILED with a message when its input is not usable (no prompt,
 * no text, no style, a missing or unreadable image). Each picture has the requested size (or the
 * text ratio, or the portrait's size); its background colours come from the style (hue) and a hash
 * of the prompt or text (and negative prompt), the prompt or text is written on it, and the
 * reference or portrait image fetched from its URL is laid over it with its strength. Word art with
 * the alpha channel on has no background.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ImageTasks {
    public static final String PREFIX = "/task/";
    public static final String RESULT_BUCKET = "results";
    /** Largest side of a rendered picture; bigger requested sizes are scaled down, keeping the ratio. */
    public static final int MAX_SIDE = 1280;
    /** How strongly the portrait shows through in a style repaint. */
    private static final float REPAINT_STRENGTH = 0.7f;
    /**
     * The font the text is written in: Noto Sans CJK from Robolectric's native runtime jar on the
     * test classpath, so that Chinese text shows; the default sans-serif when that is absent.
     */
    private static final Font TEXT_FONT = loadTextFont();

    /** A task as the service keeps it; read by tests through tasks() and last(). */
    public static final class Task {
        final String id;
        public final String kind;
        /** Prompt (text2image) or text (wordart-texture); null for style-repaint. */
        public final String prompt;
        /** Style tag, texture style or style index, as sent. */
        public final String style;
        /** URL of the reference / portrait image the request named, or null. */
        public final String imageUrl;
        volatile String status = "PENDING";
        volatile boolean reportedRunning;
        volatile String code;
        volatile String message;
        volatile int imageBytes = -1;
        final List<String> resultUrls = Collections.synchronizedList(new ArrayList<>());

        Task(String id, String kind, String prompt, String style, String imageUrl) {
            this.id = id;
            this.kind = kind;
            this.prompt = prompt;
            this.style = style;
            this.imageUrl = imageUrl;
        }

        /** The failure's message, or null. */
        public String message() {
            return message;
        }

        /** Size of the image fetched from imageUrl, or -1 when none was fetched. */
        public int imageBytes() {
            return imageBytes;
        }

        public List<String> resultUrls() {
            return new ArrayList<>(resultUrls);
        }
    }

    private final StubServer server;
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final ExecutorService workers = Executors.newFixedThreadPool(2);

    public ImageTasks(StubServer server) {
        this.server = server;
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    public void register(HttpServer http) {
        http.createContext(PREFIX, this::handle);
    }

    // ---------------------------------------------------------------- methods for tests

    /** Every task, oldest first. */
    public synchronized List<Task> tasks() {
        return new ArrayList<>(tasks.values());
    }

    /** The newest task, or null. */
    public synchronized Task last() {
        Task last = null;
        for (Task t : tasks.values()) last = t;
        return last;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rest = ex.getRequestURI().getPath().substring(PREFIX.length());
            String method = ex.getRequestMethod().toUpperCase();
            if (method.equals("POST") && (rest.equals("text2image") || rest.equals("style-repaint") || rest.equals("wordart-texture"))) {
                JsonObject body;
                try {
                    JsonElement parsed = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    body = parsed.getAsJsonObject();
                } catch (RuntimeException e) {
                    send(ex, 400, error("InvalidParameter", "请求格式错误：" + e.getMessage()));
                    return;
                }
                Task task = create(rest, body, "http://" + ex.getRequestHeaders().getFirst("Host"));
                JsonObject output = new JsonObject();
                output.addProperty("task_id", task.id);
                output.addProperty("task_status", task.status);
                send(ex, 200, reply(output));
            } else if (method.equals("GET") && !rest.isEmpty() && !rest.contains("/")) {
                Task task;
                synchronized (this) {
                    task = tasks.get(rest);
                }
                JsonObject output = new JsonObject();
                output.addProperty("task_id", rest);
                if (task == null) {
                    output.addProperty("task_status", "FAILED");
                    output.addProperty("code", "NotFound");
                    output.addProperty("message", "任务不存在");
                    send(ex, 404, reply(output));
                    return;
                }
                String status = task.status;
                boolean done = status.equals("SUCCEEDED") || status.equals("FAILED");
                if (!done || !task.reportedRunning) {
                    task.reportedRunning = true;
                    output.addProperty("task_status", "RUNNING");
                } else {
                    output.addProperty("task_status", status);
                    if (status.equals("SUCCEEDED")) {
                        JsonArray results = new JsonArray();
                        for (String url : task.resultUrls()) {
                            JsonObject r = new JsonObject();
                            r.addProperty("url", url);
                            results.add(r);
                        }
                        output.add("results", results);
                    } else {
                        output.addProperty("code", task.code);
                        output.addProperty("message", task.message);
                    }
                }
                send(ex, 200, reply(output));
            } else {
                send(ex, 404, error("NotFound", "未知接口：" + method + " " + ex.getRequestURI().getPath()));
            }
        } finally {
            ex.close();
        }
    }

    private Task create(String kind, JsonObject body, String baseUrl) {
        JsonObject input = obj(body, "input");
        JsonObject parameters = obj(body, "parameters");
        String prompt = null;
        String style;
        String imageUrl;
        switch (kind) {
            case "text2image":
                prompt = str(input, "prompt");
                style = str(parameters, "style");
                imageUrl = str(input, "ref_img");
                break;
            case "style-repaint":
                style = input.has("style_index") ? input.get("style_index").getAsString() : null;
                imageUrl = str(input, "image_url");
                break;
            default:
                prompt = str(obj(input, "text"), "text_content");
                style = str(input, "texture_style");
                imageUrl = null;
        }
        Task task = new Task(UUID.randomUUID().toString(), kind, prompt, style, imageUrl);
        synchronized (this) {
            tasks.put(task.id, task);
        }
        workers.execute(() -> run(task, input, parameters, baseUrl));
        return task;
    }

    private void run(Task task, JsonObject input, JsonObject parameters, String baseUrl) {
        task.status = "RUNNING";
        try {
            List<BufferedImage> images = new ArrayList<>();
            int n = Math.max(1, Math.min(4, parameters.has("n") ? parameters.get("n").getAsInt() : 1));
            switch (task.kind) {
                case "text2image": {
                    if (blank(task.prompt)) throw new BadInput("InvalidParameter", "缺少提示词 prompt");
                    int[] size = size(str(parameters, "size"));
                    BufferedImage ref = blank(task.imageUrl) ? null : fetch(task, task.imageUrl);
                    float strength = parameters.has("ref_strength") ? parameters.get("ref_strength").getAsFloat() : 0.5f;
                    if (strength < 0 || strength > 1) throw new BadInput("InvalidParameter", "ref_strength 须在 0 到 1 之间");
                    for (int i = 0; i < n; i++) {
                        int hash = Objects.hash(task.prompt, str(input, "negative_prompt"), i);
                        images.add(render(size[0], size[1], task.prompt, hash, task.style, ref, strength, false));
                    }
                    break;
                }
                case "style-repaint": {
                    if (blank(task.imageUrl)) throw new BadInput("InvalidParameter", "缺少人像图片 image_url");
                    int index;
                    try {
                        index = Integer.parseInt(task.style);
                    } catch (RuntimeException e) {
                        throw new BadInput("InvalidParameter", "缺少风格 style_index");
                    }
                    if (index < 0 || index > 9) throw new BadInput("InvalidParameter", "style_index 须在 0 到 9 之间");
                    BufferedImage portrait = fetch(task, task.imageUrl);
                    int[] size = fit(portrait.getWidth(), portrait.getHeight());
                    images.add(render(size[0], size[1], null, 0, task.style, portrait, REPAINT_STRENGTH, false));
                    break;
                }
                default: {
                    if (blank(task.prompt)) throw new BadInput("InvalidParameter", "缺少文字内容 text_content");
                    if (task.prompt.codePointCount(0, task.prompt.length()) > 6) throw new BadInput("InvalidParameter", "文字内容最多6个字");
                    if (blank(task.style)) throw new BadInput("InvalidParameter", "缺少纹理风格 texture_style");
                    int[] size = ratioSize(str(obj(input, "text"), "output_image_ratio"));
                    boolean alpha = parameters.has("alpha_channel") && parameters.get("alpha_channel").getAsBoolean();
                    for (int i = 0; i < n; i++) images.add(render(size[0], size[1], task.prompt, Objects.hash(task.prompt, i), task.style, null, 0, alpha));
                }
            }
            for (int i = 0; i < images.size(); i++) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(images.get(i), "png", out);
                String key = task.id + "/result_" + i + ".png";
                server.store.put(RESULT_BUCKET, key, out.toByteArray(), "image/png");
                task.resultUrls.add(baseUrl + "/" + RESULT_BUCKET + "/" + key);
            }
            task.status = "SUCCEEDED";
        } catch (BadInput e) {
            task.code = e.code;
            task.message = e.getMessage();
            task.status = "FAILED";
        } catch (Exception e) {
            task.code = "InternalError";
            task.message = "生成失败：" + e;
            task.status = "FAILED";
        }
    }

    private static final class BadInput extends Exception {
        final String code;

        BadInput(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Downloads the image the request names (by URL, as the real service would). */
    private BufferedImage fetch(Task task, String url) throws BadInput {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) throw new BadInput("InvalidURL", "图片下载失败（HTTP " + c.getResponseCode() + "）：" + url);
            byte[] data;
            try (InputStream in = c.getInputStream()) {
                data = in.readAllBytes();
            }
            task.imageBytes = data.length;
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) throw new BadInput("InvalidFile", "无法识别的图片格式：" + url);
            return image;
        } catch (IOException e) {
            throw new BadInput("InvalidURL", "图片下载失败：" + e.getMessage());
        } finally {
            if (c != null) c.disconnect();
        }
    }

    // ---------------------------------------------------------------- rendering

    /** "W*H" (or "WxH") scaled into MAX_SIDE; 1024*1024 when absent or unreadable. */
    private static int[] size(String text) {
        int w = 1024, h = 1024;
        if (text != null) {
            String[] parts = text.split("[*xX]");
            try {
                if (parts.length == 2 && Integer.parseInt(parts[0].trim()) > 0 && Integer.parseInt(parts[1].trim()) > 0) {
                    w = Integer.parseInt(parts[0].trim());
                    h = Integer.parseInt(parts[1].trim());
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return fit(w, h);
    }

    /** "a:b" with the longer side 1024; 1:1 when absent or unreadable. */
    private static int[] ratioSize(String ratio) {
        int a = 1, b = 1;
        if (ratio != null) {
            String[] parts = ratio.split("[:：]");
            try {
                if (parts.length == 2 && Integer.parseInt(parts[0].trim()) > 0 && Integer.parseInt(parts[1].trim()) > 0) {
                    a = Integer.parseInt(parts[0].trim());
                    b = Integer.parseInt(parts[1].trim());
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return a >= b ? new int[]{1024, Math.max(64, 1024 * b / a)} : new int[]{Math.max(64, 1024 * a / b), 1024};
    }

    private static int[] fit(int w, int h) {
        double scale = Math.min(1.0, (double) MAX_SIDE / Math.max(w, h));
        return new int[]{Math.max(64, (int) Math.round(w * scale)), Math.max(64, (int) Math.round(h * scale))};
    }

    /**
     * A w*h picture: a gradient whose hue comes from the style and whose shades come from the hash
     * of the input, unless transparent; the image (if any) laid over it with the strength; the text
     * (if any) written across the middle.
     */
    private static BufferedImage render(int w, int h, String text, int hash, String style, BufferedImage image,
                                        float strength, boolean transparent) {
        float hue = Math.floorMod(Objects.hashCode(style), 360) / 360f;
        BufferedImage img = new BufferedImage(w, h, transparent ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (!transparent) {
            g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.6f, 0.3f + (hash & 0xff) / 640f), w, h,
                    Color.getHSBColor((hue + 0.1f + ((hash >>> 8) & 0xff) / 1280f) % 1f, 0.7f, 0.6f + ((hash >>> 16) & 0xff) / 640f)));
            g.fillRect(0, 0, w, h);
        }
        if (image != null) {
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, strength));
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(image, 0, 0, w, h, null);
            g.setComposite(AlphaComposite.SrcOver);
        }
        if (text != null) {
            Font font = TEXT_FONT.deriveFont(Font.BOLD, h / 4);
            int width = g.getFontMetrics(font).stringWidth(text);
            if (width > w * 9 / 10) font = font.deriveFont(Math.max(10f, font.getSize2D() * w * 9 / 10 / width));
            g.setFont(font);
            g.setColor(Color.getHSBColor((hue + 0.5f) % 1f, 0.3f, 1f));
            g.drawString(text, (w - g.getFontMetrics().stringWidth(text)) / 2, (h + g.getFontMetrics().getAscent()) / 2);
        }
        g.dispose();
        return img;
    }

    private static Font loadTextFont() {
        try (InputStream in = ImageTasks.class.getResourceAsStream("/fonts/NotoSansCJK-Regular.ttc")) {
            if (in != null) return Font.createFonts(in)[0];
        } catch (IOException | FontFormatException ignored) {
        }
        return new Font(Font.SANS_SERIF, Font.BOLD, 12);
    }

    // ---------------------------------------------------------------- JSON

    private static JsonObject obj(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonObject() ? o.getAsJsonObject(name) : new JsonObject();
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static JsonObject reply(JsonObject output) {
        JsonObject json = new JsonObject();
        json.addProperty("request_id", UUID.randomUUID().toString());
        json.add("output", output);
        return json;
    }

    private static JsonObject error(String code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("request_id", UUID.randomUUID().toString());
        json.addProperty("code", code);
        json.addProperty("message", message);
        return json;
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}

/*
 * Stand-in for the AI image-task service that drawhelpers.TaskApi calls (test scope, not shipped).
 * Asynchronous tasks as such services run them:
 *   POST /task/text2image     {"input":{"prompt","negative_prompt","ref_img","ref_img2"},
 *                              "parameters":{"style","size":"W*H","n","ref_strength","ref_mode"}}
 *   POST /task/style-repaint  {"input":{"image_url","style_index"}}
 *   POST /task/wordart-texture {"input":{"text":{"text_content","output_image_ratio"},"texture_style"},
 *                              "parameters":{"alpha_channel","n"}}
 *     -> {"request_id", "output":{"task_id","task_status":"PENDING"}}
 *   GET /task/{task_id}
 *     -> {"request_id", "output":{"task_id","task_status":"RUNNING"|"SUCCEEDED"|"FAILED",
 *                                 "results":[{"url"}], "code", "message"}}
 * A task is reported RUNNING at least once, then SUCCEEDED with the URLs of its PNGs (stored in the
 * object store, bucket "results") or FAILED with a message when its input is not usable (no prompt,
 * no text, no style, a missing or unreadable image). The pictures are computed from the request:
 * size, prompt or text, negative prompt, style, and the reference or portrait image fetched from
 * its URL with its strength and mode, so different input gives different pictures.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ImageTasks {
    public static final String PREFIX = "/task/";
    public static final String RESULT_BUCKET = "results";
    /** Largest side of a rendered picture; bigger requested sizes are scaled down, keeping the ratio. */
    public static final int MAX_SIDE = 1280;

    /** A task as the service keeps it; read by tests through tasks(), task(id) and last(). */
    public static final class Task {
        public final String id;
        public final String kind;
        /** The JSON body of the create request. */
        public final String request;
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
        volatile int width;
        volatile int height;
        final List<String> resultUrls = Collections.synchronizedList(new ArrayList<>());

        Task(String id, String kind, String request, String prompt, String style, String imageUrl) {
            this.id = id;
            this.kind = kind;
            this.request = request;
            this.prompt = prompt;
            this.style = style;
            this.imageUrl = imageUrl;
        }

        /** PENDING, RUNNING, SUCCEEDED or FAILED (as rendered; a poll may still say RUNNING once). */
        public String status() {
            return status;
        }

        /** The failure's message, or null. */
        public String message() {
            return message;
        }

        /** Size of the image fetched from imageUrl, or -1 when none was fetched. */
        public int imageBytes() {
            return imageBytes;
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }

        public List<String> resultUrls() {
            return new ArrayList<>(resultUrls);
        }
    }

    private final StubServer s;
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final ExecutorService workers = Executors.newFixedThreadPool(2);

    public ImageTasks(StubServer s) {
        this.s = s;
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    public void register(HttpServer http) {
        http.createContext(PREFIX, this::handle);
    }

    // ---------------------------------------------------------------- methods for tests

    /** Forgets every task (their pictures stay in the object store until it is reset). */
    public synchronized void reset() {
        tasks.clear();
    }

    /** Every task, oldest first. */
    public synchronized List<Task> tasks() {
        return new ArrayList<>(tasks.values());
    }

    public synchronized Task task(String id) {
        return tasks.get(id);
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
                Task task = task(rest);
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
        Task task = new Task(UUID.randomUUID().toString(), kind, body.toString(), prompt, style, imageUrl);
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
                        images.add(text2image(size[0], size[1], task.prompt, str(input, "negative_prompt"), task.style,
                                ref, strength, str(parameters, "ref_mode"), i));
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
                    images.add(repaint(fetch(task, task.imageUrl), index));
                    break;
                }
                default: {
                    if (blank(task.prompt)) throw new BadInput("InvalidParameter", "缺少文字内容 text_content");
                    if (task.prompt.codePointCount(0, task.prompt.length()) > 6) throw new BadInput("InvalidParameter", "文字内容最多6个字");
                    if (blank(task.style)) throw new BadInput("InvalidParameter", "缺少纹理风格 texture_style");
                    int[] size = ratioSize(str(obj(input, "text"), "output_image_ratio"));
                    boolean alpha = parameters.has("alpha_channel") && parameters.get("alpha_channel").getAsBoolean();
                    for (int i = 0; i < n; i++) images.add(wordArt(size[0], size[1], task.prompt, task.style, alpha, i));
                }
            }
            task.width = images.get(0).getWidth();
            task.height = images.get(0).getHeight();
            for (int i = 0; i < images.size(); i++) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(images.get(i), "png", out);
                String key = task.id + "/result_" + i + ".png";
                s.store.put(RESULT_BUCKET, key, out.toByteArray(), "image/png");
                task.resultUrls.add(baseUrl + ObjectStore.PREFIX + RESULT_BUCKET + "/" + key);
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
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != 200) throw new BadInput("InvalidURL", "图片下载失败（HTTP " + c.getResponseCode() + "）：" + url);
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

    private static long seed(Object... parts) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (Object p : parts) md.update((String.valueOf(p) + "\u0000").getBytes(StandardCharsets.UTF_8));
            byte[] d = md.digest();
            long v = 0;
            for (int i = 0; i < 8; i++) v = (v << 8) | (d[i] & 0xff);
            return v;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Color hsb(float h, float s, float b, int alpha) {
        Color c = Color.getHSBColor(h, Math.max(0, Math.min(1, s)), Math.max(0, Math.min(1, b)));
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
    }

    /** Base hue of a style tag of the preset grid; other tags get one from their text. */
    private static float styleHue(String style) {
        if (style == null) return 0.6f;
        switch (style) {
            case "<photography>": return 0.08f;
            case "<portrait>": return 0.02f;
            case "<3d cartoon>": return 0.55f;
            case "<anime>": return 0.85f;
            case "<oil painting>": return 0.12f;
            case "<watercolor>": return 0.5f;
            case "<sketch>": return 0.0f;
            case "<chinese painting>": return 0.3f;
            case "<flat illustration>": return 0.7f;
            case "<auto>": return 0.6f;
            default: return (seed(style) >>> 40) % 1000 / 1000f;
        }
    }

    private static BufferedImage text2image(int w, int h, String prompt, String negative, String style, BufferedImage ref,
                                            float strength, String refMode, int index) {
        Random rnd = new Random(seed(prompt, negative, style, w, h, index));
        float hue = (styleHue(style) + rnd.nextFloat() * 0.2f) % 1f;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, hsb(hue, 0.6f, 0.35f + rnd.nextFloat() * 0.3f, 255), w, h,
                hsb((hue + 0.15f + rnd.nextFloat() * 0.2f) % 1f, 0.7f, 0.6f + rnd.nextFloat() * 0.3f, 255)));
        g.fillRect(0, 0, w, h);
        // Shapes whose count, places and colours come from the prompt: one per word-ish piece.
        int shapes = 8 + Math.min(24, prompt.length());
        for (int i = 0; i < shapes; i++) {
            float sh = (hue + (rnd.nextFloat() - 0.5f) * 0.5f + 1f) % 1f;
            g.setColor(hsb(sh, 0.5f + rnd.nextFloat() * 0.5f, 0.5f + rnd.nextFloat() * 0.5f, 60 + rnd.nextInt(150)));
            int sw = (int) (w * (0.05 + rnd.nextDouble() * 0.35));
            int shh = (int) (h * (0.05 + rnd.nextDouble() * 0.35));
            int x = rnd.nextInt(w), y = rnd.nextInt(h);
            switch (rnd.nextInt(3)) {
                case 0: g.fillOval(x - sw / 2, y - shh / 2, sw, shh); break;
                case 1: g.fillRect(x - sw / 2, y - shh / 2, sw, shh); break;
                default:
                    g.setStroke(new BasicStroke(2 + rnd.nextInt(Math.max(3, w / 80))));
                    g.drawLine(x, y, rnd.nextInt(w), rnd.nextInt(h));
            }
        }
        // The negative prompt takes something away: darker, cut-out bands.
        if (negative != null && !negative.isBlank()) {
            Random nr = new Random(seed(negative));
            g.setColor(new Color(0, 0, 0, 90));
            for (int i = 0; i < 3; i++) g.fillRect(0, nr.nextInt(h), w, h / 30 + 1);
        }
        glyphStrip(g, prompt, w, h, hsb((hue + 0.5f) % 1f, 0.2f, 1f, 230));
        g.dispose();
        styleFilter(img, style);
        if (ref != null) {
            BufferedImage scaled = scale(ref, w, h);
            if ("refonly".equals(refMode)) posterize(scaled, 3);
            blend(img, scaled, strength);
        }
        return img;
    }

    /** Pixel changes that set the preset styles apart. */
    private static void styleFilter(BufferedImage img, String style) {
        if (style == null) return;
        switch (style) {
            case "<sketch>": mapPixels(img, (r, g, b) -> { int l = 255 - Math.abs(128 - (r + g + b) / 3) * 2; return rgb(l, l, l); }); break;
            case "<oil painting>": posterize(img, 5); break;
            case "<flat illustration>": posterize(img, 3); break;
            case "<watercolor>": mapPixels(img, (r, g, b) -> rgb((r + 255) / 2, (g + 255) / 2, (b + 255) / 2)); break;
            case "<chinese painting>": mapPixels(img, (r, g, b) -> { int l = (r * 3 + g * 6 + b) / 10; return rgb(230 - l / 2, 225 - l / 2, 205 - l / 2); }); break;
            case "<photography>": vignette(img); break;
            default:
        }
    }

    /** The portrait in one of the ten repaint styles. */
    private static BufferedImage repaint(BufferedImage portrait, int style) {
        int[] size = fit(portrait.getWidth(), portrait.getHeight());
        BufferedImage img = scale(portrait, Math.min(size[0], 1024), Math.min(size[1], 1024));
        switch (style) {
            case 0: posterize(img, 4); mapPixels(img, (r, g, b) -> { int l = (r + g + b) / 3; return rgb(Math.min(255, l + 40), l + 10, Math.max(0, l - 30)); }); edges(img); break;
            case 1: mapPixels(img, (r, g, b) -> rgb(Math.min(255, r * 11 / 10 + 20), Math.min(255, g * 11 / 10 + 20), Math.min(255, b * 12 / 10 + 25))); break;
            case 2: posterize(img, 6); edges(img); break;
            case 3: mapPixels(img, (r, g, b) -> rgb((r + 2 * 240) / 3, (g + 2 * 250) / 3, (b + 2 * 245) / 3)); break;
            case 4: mapPixels(img, (r, g, b) -> { int l = (r + g + b) / 3; return rgb(l < 128 ? 20 : 255, l / 2 + 60, 255 - l / 3); }); break;
            case 5: mapPixels(img, (r, g, b) -> { int l = (r * 3 + g * 6 + b) / 10; return rgb(235 - (255 - l) * 4 / 5, 228 - (255 - l) * 4 / 5, 205 - (255 - l) * 4 / 5); }); edges(img); break;
            case 6: mapPixels(img, (r, g, b) -> { int l = (r + g + b) / 3; int c = l < 110 ? l / 3 : Math.min(255, l + 60); return rgb(c, c * 4 / 5, c / 2); }); break;
            case 7: {
                int w = img.getWidth();
                mapPixelsAt(img, (x, r, g, b) -> { float[] hsb = Color.RGBtoHSB(r, g, b, null); return Color.HSBtoRGB((hsb[0] + (float) x / w) % 1f, Math.max(0.7f, hsb[1]), Math.max(0.5f, hsb[2])) & 0xffffff; });
                posterize(img, 5);
                break;
            }
            case 8: mapPixels(img, (r, g, b) -> { int l = (r + g + b) / 3; return rgb((l + 200) / 2, (l + 235) / 2, (l + 210) / 2); }); break;
            default: mapPixels(img, (r, g, b) -> { int l = (r + g + b) / 3; return l > 140 ? rgb(255, 200 + l / 5, 60) : rgb(120 + l, 10, 20); });
        }
        return img;
    }

    /** The text in big letters filled with the texture style's pattern. */
    private static BufferedImage wordArt(int w, int h, String text, String style, boolean alpha, int index) {
        Random rnd = new Random(seed(style, index));
        float hue = (seed(style) >>> 40) % 1000 / 1000f;
        BufferedImage img = new BufferedImage(w, h, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (!alpha) {
            g.setPaint(new GradientPaint(0, 0, hsb((hue + 0.5f) % 1f, 0.5f, 0.25f, 255), 0, h, hsb((hue + 0.55f) % 1f, 0.6f, 0.45f, 255)));
            g.fillRect(0, 0, w, h);
        }
        int[] cps = text.codePoints().toArray();
        int cols = cps.length <= 2 || w >= h ? cps.length : 2;
        int rows = (cps.length + cols - 1) / cols;
        int cell = Math.min(w * 9 / 10 / cols, h * 9 / 10 / rows);
        int x0 = (w - cell * cols) / 2, y0 = (h - cell * rows) / 2;
        Area letters = new Area();
        for (int i = 0; i < cps.length; i++) {
            letters.add(new Area(letterShape(cps[i], x0 + (i % cols) * cell, y0 + (i / cols) * cell, cell)));
        }
        // The texture: stripes, dots, waves or tiles of the style's colours, seen through the letters.
        g.setClip(letters);
        g.setPaint(new GradientPaint(0, 0, hsb(hue, 0.8f, 0.95f, 255), w, h, hsb((hue + 0.1f) % 1f, 0.9f, 0.6f, 255)));
        g.fillRect(0, 0, w, h);
        int kind = (int) ((seed(style) >>> 8) & 3);
        g.setColor(hsb((hue + 0.08f) % 1f, 0.4f, 1f, 150));
        int step = Math.max(8, cell / 10);
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                switch (kind) {
                    case 0: if ((x / step) % 3 == 0) g.fillRect(x, y, step / 2, step); break;
                    case 1: g.fillOval(x + rnd.nextInt(step / 2 + 1), y + rnd.nextInt(step / 2 + 1), step / 2, step / 2); break;
                    case 2: g.fillRect(x, y + (int) (Math.sin(x / (double) step) * step / 2), step, 2); break;
                    default: if (((x + y) / step) % 2 == 0) g.fillRect(x, y, step, step);
                }
            }
        }
        g.setClip(null);
        g.setStroke(new BasicStroke(Math.max(2, cell / 60f)));
        g.setColor(hsb((hue + 0.05f) % 1f, 0.9f, 0.35f, 255));
        g.draw(letters);
        g.dispose();
        return img;
    }

    /**
     * The letter's outline from a font that has it; otherwise (no font for it here, e.g. Chinese
     * on a machine without CJK fonts) a 5x5 block pattern computed from the character, so each
     * character still looks different.
     */
    private static Shape letterShape(int cp, int x, int y, int cell) {
        try {
            Font font = new Font(Font.SANS_SERIF, Font.BOLD, cell * 4 / 5);
            if (font.canDisplay(cp)) {
                Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
                GlyphVector gv = font.createGlyphVector(g.getFontRenderContext(), new String(Character.toChars(cp)));
                g.dispose();
                Rectangle2D b = gv.getVisualBounds();
                return gv.getOutline((float) (x + (cell - b.getWidth()) / 2 - b.getX()), (float) (y + (cell - b.getHeight()) / 2 - b.getY()));
            }
        } catch (Throwable ignored) {
            // no usable font on this machine: use the block pattern below
        }
        Area area = new Area();
        long bits = seed("glyph", cp);
        int unit = cell / 6;
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 3; c++) {
                if (((bits >>> (r * 3 + c)) & 1) == 1 || (r == 2 && c == 2)) {
                    area.add(new Area(new Rectangle2D.Float(x + unit / 2f + c * unit, y + unit / 2f + r * unit, unit, unit)));
                    area.add(new Area(new Rectangle2D.Float(x + unit / 2f + (4 - c) * unit, y + unit / 2f + r * unit, unit, unit)));
                }
            }
        }
        area.add(new Area(new Ellipse2D.Float(x + cell / 2f - unit / 4f, y + cell / 2f - unit / 4f, unit / 2f, unit / 2f)));
        return area;
    }

    /** A row of small glyphs of the prompt's first characters along the top. */
    private static void glyphStrip(Graphics2D g, String text, int w, int h, Color color) {
        int[] cps = text.codePoints().limit(24).toArray();
        int cell = Math.max(8, w / 28);
        Area area = new Area();
        for (int i = 0; i < cps.length; i++) area.add(new Area(letterShape(cps[i], cell / 2 + i * cell, cell / 2, cell)));
        g.setColor(color);
        g.fill(area);
    }

    private interface PixelMap {
        int map(int r, int g, int b);
    }

    private interface PixelMapAt {
        int map(int x, int r, int g, int b);
    }

    private static int rgb(int r, int g, int b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static void mapPixels(BufferedImage img, PixelMap f) {
        mapPixelsAt(img, (x, r, g, b) -> f.map(r, g, b));
    }

    private static void mapPixelsAt(BufferedImage img, PixelMapAt f) {
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y);
                img.setRGB(x, y, (p & 0xff000000) | f.map(x, (p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff));
            }
        }
    }

    private static void posterize(BufferedImage img, int levels) {
        int step = 255 / (levels - 1);
        mapPixels(img, (r, g, b) -> rgb(Math.round(r / (float) step) * step, Math.round(g / (float) step) * step, Math.round(b / (float) step) * step));
    }

    /** Darkens pixels where brightness changes sharply, like inked outlines. */
    private static void edges(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        int[] lum = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = img.getRGB(x, y);
                lum[y * w + x] = (((p >> 16) & 0xff) + ((p >> 8) & 0xff) + (p & 0xff)) / 3;
            }
        }
        for (int y = 0; y < h - 1; y++) {
            for (int x = 0; x < w - 1; x++) {
                int d = Math.abs(lum[y * w + x] - lum[y * w + x + 1]) + Math.abs(lum[y * w + x] - lum[(y + 1) * w + x]);
                if (d > 40) img.setRGB(x, y, (img.getRGB(x, y) & 0xff000000) | 0x202020);
            }
        }
    }

    private static void vignette(BufferedImage img) {
        int w = img.getWidth(), h = img.getHeight();
        double max = Math.hypot(w / 2.0, h / 2.0);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double f = 1 - 0.6 * Math.pow(Math.hypot(x - w / 2.0, y - h / 2.0) / max, 2);
                int p = img.getRGB(x, y);
                img.setRGB(x, y, rgb((int) (((p >> 16) & 0xff) * f), (int) (((p >> 8) & 0xff) * f), (int) ((p & 0xff) * f)));
            }
        }
    }

    private static BufferedImage scale(BufferedImage src, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** Lays the reference over the picture with the given strength (0 = picture only, 1 = reference only). */
    private static void blend(BufferedImage img, BufferedImage ref, float strength) {
        Graphics2D g = img.createGraphics();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, strength));
        g.drawImage(ref, 0, 0, null);
        g.dispose();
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

/*
 * Stand-in for the object store behind the app's Alibaba OSS client (test scope, not shipped):
 * buckets of objects in memory under /{bucket}/{key}, path style, as the client addresses an IP
 * endpoint. GET reads an object without credentials, as a public-read bucket does, so the image
 * tasks and the app can fetch by URL. PUT and DELETE are accepted only with a security token
 * (x-oss-security-token header) this store issued at GET /oss/sts, the auth-server URL the backend
 * hands out with the upload token. A PUT answers the object's ETag (MD5) and its CRC-64/ECMA, as
 * OSS does.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ObjectStore {
    public static final String STS = "/oss/sts";
    public static final List<String> BUCKETS = List.of(Backend.BUCKET, ImageTasks.RESULT_BUCKET);

    private record StoredObject(byte[] data, String contentType) {
    }

    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long crc = i;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            CRC_TABLE[i] = crc;
        }
    }

    private final StubServer server;
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final List<String> uploads = new ArrayList<>();
    private final List<String> deletions = new ArrayList<>();
    private final Map<String, byte[]> uploaded = new HashMap<>();

    public ObjectStore(StubServer server) {
        this.server = server;
    }

    public void register(HttpServer http) {
        http.createContext(STS, this::handle);
        for (String bucket : BUCKETS) http.createContext("/" + bucket + "/", this::handle);
    }

    // ---------------------------------------------------------------- methods for tests (and ImageTasks)

    /** Stores an object directly (the image tasks store their results this way). */
    public synchronized void put(String bucket, String key, byte[] data, String contentType) {
        objects.put(bucket + "/" + key, new StoredObject(data.clone(), contentType));
    }

    /** "bucket/key" of every PUT the store accepted, oldest first (kept after deletes). */
    public synchronized List<String> uploads() {
        return new ArrayList<>(uploads);
    }

    /** The body of the last PUT under "bucket/key" (kept after deletes), or null. */
    public synchronized byte[] uploaded(String name) {
        return uploaded.get(name);
    }

    /** "bucket/key" of every DELETE the store accepted, oldest first. */
    public synchronized List<String> deletions() {
        return new ArrayList<>(deletions);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(1);
            String method = ex.getRequestMethod().toUpperCase();
            if (path.equals(STS)) {
                String token = UUID.randomUUID().toString();
                synchronized (this) {
                    tokens.add(token);
                }
                JsonObject json = new JsonObject();
                json.addProperty("StatusCode", 200);
                json.addProperty("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
                json.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
                json.addProperty("SecurityToken", token);
                json.addProperty("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
                send(ex, 200, "application/json;charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            int slash = name.indexOf('/');
            if (slash <= 0 || slash == name.length() - 1) {
                sendError(ex, 400, "InvalidObjectName", "需要 /{bucket}/{key}");
                return;
            }
            if (method.equals("GET")) {
                StoredObject object;
                synchronized (this) {
                    object = objects.get(name);
                }
                if (object == null) {
                    sendError(ex, 404, "NoSuchKey", "The specified key does not exist.");
                } else {
                    send(ex, 200, object.contentType(), object.data());
                }
                return;
            }
            // HEAD and every method other than GET, PUT and DELETE get 405 in this stub, while OSS
            // answers HEAD with the object's metadata.
            if (!method.equals("PUT") && !method.equals("DELETE")) {
                sendError(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
                return;
            }
            byte[] data = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                // Only the token is checked, against those issued at /oss/sts. The request
                // signature and the token's expiration are never verified here, unlike OSS, which
                // rejects bad signatures and expired tokens.
                if (!tokens.contains(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                    sendError(ex, 403, "InvalidSecurityToken", "The security token you provided was not issued by this store.");
                    return;
                }
                if (method.equals("DELETE")) {
                    objects.remove(name);
                    deletions.add(name);
                } else {
                    // The type comes only from the key's extension and the PUT's Content-Type
                    // header is ignored, unlike OSS, which stores the type the request sends.
                    objects.put(name, new StoredObject(data, contentType(name)));
                    uploads.add(name);
                    uploaded.put(name, data);
                }
            }
            if (method.equals("PUT")) {
                ex.getResponseHeaders().set("ETag", "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data)) + "\"");
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)));
            }
            ex.sendResponseHeaders(method.equals("PUT") ? 200 : 204, -1);
        } catch (Exception e) {
            sendError(ex, 500, "InternalError", String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    /** CRC-64/ECMA-182 as OSS computes it (reflected, initial and final value all ones). */
    private static long crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) crc = CRC_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        return ~crc;
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void sendError(HttpExchange ex, int status, String code, String message) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        send(ex, status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + id + "</RequestId>\n  <HostId>" + ex.getLocalAddress().getHostString()
                + "</HostId>\n</Error>\n").getBytes(StandardCharsets.UTF_8));
    }
}

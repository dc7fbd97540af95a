/*
 * Stand-in for the object store behind the app's Alibaba OSS client (test scope, not shipped):
 * buckets of objects in memory under /oss/{bucket}/{key}, path style. GET (and HEAD) read an object
 * without credentials, as a public-read bucket does, so the image tasks and the app can fetch by
 * URL. PUT and DELETE must be signed (OSS header signature, HMAC-SHA1) with temporary credentials
 * this store issued at GET /oss/sts, the auth-server URL the backend hands out with the upload
 * token. A PUT answers the object's ETag (MD5) and its CRC-64/ECMA, as OSS does.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ObjectStore {
    public static final String PREFIX = "/oss/";
    /** How long issued credentials stay valid. */
    public static final long CREDENTIAL_SECONDS = 3600;

    /** One stored object. */
    public record StoredObject(byte[] data, String contentType, String eTag, long crc64) {
    }

    private record Credential(String secret, String securityToken, Instant expiration) {
    }

    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long crc = i;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            CRC_TABLE[i] = crc;
        }
    }

    private final StubServer s;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, StoredObject> objects = new TreeMap<>();
    private final Map<String, Credential> credentials = new HashMap<>();
    private final List<String> uploads = new ArrayList<>();
    private final List<String> deletions = new ArrayList<>();

    public ObjectStore(StubServer s) {
        this.s = s;
    }

    public void register(HttpServer http) {
        http.createContext(PREFIX, this::handle);
    }

    // ---------------------------------------------------------------- methods for tests (and ImageTasks)

    /** Forgets every object, credential and log entry. */
    public synchronized void reset() {
        objects.clear();
        credentials.clear();
        uploads.clear();
        deletions.clear();
    }

    /** Stores an object directly (the image tasks store their results this way). */
    public synchronized StoredObject put(String bucket, String key, byte[] data, String contentType) {
        StoredObject object = new StoredObject(data.clone(), contentType, eTag(data), crc64(data));
        objects.put(bucket + "/" + key, object);
        return object;
    }

    /** "bucket/key" of every object now stored, sorted. */
    public synchronized List<String> list() {
        return new ArrayList<>(objects.keySet());
    }

    /** "bucket/key" of the objects now stored whose name starts with the prefix. */
    public synchronized List<String> list(String prefix) {
        List<String> names = new ArrayList<>();
        for (String name : objects.keySet()) if (name.startsWith(prefix)) names.add(name);
        return names;
    }

    /** Bytes of bucket/key, or null when there is no such object. */
    public synchronized byte[] read(String bucket, String key) {
        StoredObject object = objects.get(bucket + "/" + key);
        return object == null ? null : object.data().clone();
    }

    public synchronized boolean exists(String bucket, String key) {
        return objects.containsKey(bucket + "/" + key);
    }

    /** "bucket/key" of every signed PUT the store accepted, oldest first (kept after deletes). */
    public synchronized List<String> uploads() {
        return new ArrayList<>(uploads);
    }

    /** "bucket/key" of every signed DELETE the store accepted, oldest first. */
    public synchronized List<String> deletions() {
        return new ArrayList<>(deletions);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rest = ex.getRequestURI().getPath().substring(PREFIX.length());
            String method = ex.getRequestMethod().toUpperCase();
            if (rest.equals("sts")) {
                sendJson(ex, issueCredential());
                return;
            }
            int slash = rest.indexOf('/');
            if (slash <= 0 || slash == rest.length() - 1) {
                sendError(ex, 400, "InvalidObjectName", "需要 /oss/{bucket}/{key}");
                return;
            }
            String bucket = rest.substring(0, slash);
            String key = rest.substring(slash + 1);
            switch (method) {
                case "GET":
                case "HEAD": {
                    StoredObject object;
                    synchronized (this) {
                        object = objects.get(bucket + "/" + key);
                    }
                    if (object == null) {
                        sendError(ex, 404, "NoSuchKey", "The specified key does not exist.");
                        return;
                    }
                    ex.getResponseHeaders().set("Content-Type", object.contentType());
                    ex.getResponseHeaders().set("ETag", object.eTag());
                    ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(object.crc64()));
                    ex.getResponseHeaders().set("x-oss-request-id", requestId());
                    if (method.equals("HEAD")) {
                        ex.sendResponseHeaders(200, -1);
                    } else {
                        ex.sendResponseHeaders(200, object.data().length);
                        try (OutputStream os = ex.getResponseBody()) {
                            os.write(object.data());
                        }
                    }
                    return;
                }
                case "PUT": {
                    byte[] data = ex.getRequestBody().readAllBytes();
                    if (!checkSignature(ex, bucket, key)) return;
                    String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
                    if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(data)))) {
                        sendError(ex, 400, "InvalidDigest", "The Content-MD5 you specified is not valid.");
                        return;
                    }
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    StoredObject object;
                    synchronized (this) {
                        object = put(bucket, key, data, type == null ? "application/octet-stream" : type);
                        uploads.add(bucket + "/" + key);
                    }
                    ex.getResponseHeaders().set("ETag", object.eTag());
                    ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(object.crc64()));
                    ex.getResponseHeaders().set("x-oss-request-id", requestId());
                    ex.sendResponseHeaders(200, -1);
                    return;
                }
                case "DELETE": {
                    if (!checkSignature(ex, bucket, key)) return;
                    synchronized (this) {
                        objects.remove(bucket + "/" + key);
                        deletions.add(bucket + "/" + key);
                    }
                    ex.getResponseHeaders().set("x-oss-request-id", requestId());
                    ex.sendResponseHeaders(204, -1);
                    return;
                }
                default:
                    sendError(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
            }
        } catch (Exception e) {
            sendError(ex, 500, "InternalError", String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject issueCredential() {
        String id = "STS." + HexFormat.of().formatHex(bytes(8));
        Credential credential = new Credential(Base64.getEncoder().encodeToString(bytes(24)),
                Base64.getEncoder().encodeToString(bytes(48)), Instant.now().plusSeconds(CREDENTIAL_SECONDS));
        credentials.put(id, credential);
        JsonObject json = new JsonObject();
        json.addProperty("StatusCode", 200);
        json.addProperty("AccessKeyId", id);
        json.addProperty("AccessKeySecret", credential.secret());
        json.addProperty("SecurityToken", credential.securityToken());
        json.addProperty("Expiration", credential.expiration().truncatedTo(ChronoUnit.SECONDS).toString());
        return json;
    }

    /** Checks "Authorization: OSS id:signature" against an issued, unexpired credential. */
    private boolean checkSignature(HttpExchange ex, String bucket, String key) throws Exception {
        Headers h = ex.getRequestHeaders();
        String auth = h.getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) {
            sendError(ex, 403, "AccessDenied", "Anonymous access is forbidden for this operation.");
            return false;
        }
        String id = auth.substring(4, auth.lastIndexOf(':'));
        String signature = auth.substring(auth.lastIndexOf(':') + 1);
        Credential credential;
        synchronized (this) {
            credential = credentials.get(id);
        }
        String token = h.getFirst("x-oss-security-token");
        if (credential == null || !credential.securityToken().equals(token)) {
            sendError(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            return false;
        }
        if (Instant.now().isAfter(credential.expiration())) {
            sendError(ex, 403, "SecurityTokenExpired", "The security token you provided has expired.");
            return false;
        }
        String toSign = ex.getRequestMethod().toUpperCase() + "\n" + value(h, "Content-MD5") + "\n" + value(h, "Content-Type") + "\n"
                + value(h, "Date") + "\n" + "x-oss-security-token:" + token + "\n" + "/" + bucket + "/" + key;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(credential.secret().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        if (!expected.equals(signature)) {
            sendError(ex, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
            return false;
        }
        return true;
    }

    private static String value(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : v;
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    private static String eTag(byte[] data) {
        try {
            return "\"" + HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data)) + "\"";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 as OSS computes it (reflected, initial and final value all ones). */
    static long crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) crc = CRC_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        return ~crc;
    }

    private static void sendJson(HttpExchange ex, JsonObject json) throws IOException {
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void sendError(HttpExchange ex, int status, String code, String message) throws IOException {
        String id = requestId();
        byte[] out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + id + "</RequestId>\n  <HostId>" + ex.getLocalAddress().getHostString()
                + "</HostId>\n</Error>\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        ex.getResponseHeaders().set("x-oss-request-id", id);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}

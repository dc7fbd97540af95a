/*
 * Stand-in for the OSS Android SDK's OSSClient (com.aliyun.dpa:oss-android-sdk, not served here).
 * It really talks HTTP to the object store at the endpoint it is given, path style
 * (endpoint/bucket/key): uploads with PUT and deletes with DELETE, each signed with the temporary
 * credentials from the credential provider (OSS header signature: HMAC-SHA1 over verb, Content-MD5,
 * Content-Type, Date, the security-token header and /bucket/key). With CRC64 on, the store's
 * x-oss-hash-crc64ecma must match the CRC-64/ECMA of the uploaded bytes.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import ossauth.OSSAuthCredentialProvider;
import osscallback.OSSCompletedCallback;
import ossconfig.ClientConfiguration;
import ossmodel.DeleteObjectRequest;
import ossmodel.DeleteObjectResult;
import ossmodel.PutObjectRequest;
import ossmodel.PutObjectResult;

public class OSSClient implements OSS {

    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long crc = i;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            CRC_TABLE[i] = crc;
        }
    }

    private final Context context;
    private final String endpoint;
    private final OSSAuthCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ThreadPoolExecutor executor;

    public OSSClient(Context context, String endpoint, OSSAuthCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.context = context.getApplicationContext();
        String e = endpoint.trim();
        if (!e.startsWith("http://") && !e.startsWith("https://")) e = "http://" + e;
        this.endpoint = e.endsWith("/") ? e.substring(0, e.length() - 1) : e;
        this.credentialProvider = credentialProvider;
        this.conf = conf;
        executor = new ThreadPoolExecutor(conf.getMaxConcurrentRequest(), conf.getMaxConcurrentRequest(),
                30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] data;
        try (InputStream in = context.getContentResolver().openInputStream(request.getUploadUri())) {
            if (in == null) throw new IOException("cannot open " + request.getUploadUri());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            data = out.toByteArray();
        } catch (IOException e) {
            throw new ClientException("读取上传文件失败：" + e.getMessage(), e);
        }
        HttpURLConnection connection = send("PUT", request.getBucketName(), request.getObjectKey(), data);
        String requestId = connection.getHeaderField("x-oss-request-id");
        if (request.getCRC64() == OSSRequest.CRC64Config.YES) {
            String local = Long.toUnsignedString(crc64(data));
            String remote = connection.getHeaderField("x-oss-hash-crc64ecma");
            if (!local.equals(remote)) {
                throw new ClientException("CRC64 校验不一致：本地 " + local + "，服务端 " + remote + "，RequestId " + requestId, null);
            }
        }
        return new PutObjectResult(connection.getHeaderField("ETag"), requestId);
    }

    @Override
    public void asyncDeleteObject(DeleteObjectRequest request, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {
        executor.execute(() -> {
            try {
                HttpURLConnection connection = send("DELETE", request.getBucketName(), request.getObjectKey(), null);
                callback.onSuccess(request, new DeleteObjectResult(connection.getHeaderField("x-oss-request-id")));
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
            }
        });
    }

    /** One signed request, retried on network failures; returns the answered connection (2xx). */
    private HttpURLConnection send(String verb, String bucket, String key, byte[] body) throws ClientException, ServiceException {
        OSSAuthCredentialProvider.Token token = credentialProvider.getFederationToken();
        IOException last = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/" + encode(bucket) + "/" + encode(key)).openConnection();
                connection.setConnectTimeout(conf.getConnectionTimeout());
                connection.setReadTimeout(conf.getSocketTimeout());
                connection.setRequestMethod(verb);
                String date = rfc1123(new Date());
                String md5 = body == null ? "" : Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body));
                String type = body == null ? "" : contentType(key);
                String toSign = verb + "\n" + md5 + "\n" + type + "\n" + date + "\n"
                        + "x-oss-security-token:" + token.securityToken + "\n" + "/" + bucket + "/" + key;
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(token.accessKeySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                String signature = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
                connection.setRequestProperty("Date", date);
                connection.setRequestProperty("x-oss-security-token", token.securityToken);
                connection.setRequestProperty("Authorization", "OSS " + token.accessKeyId + ":" + signature);
                if (body != null) {
                    connection.setRequestProperty("Content-MD5", md5);
                    connection.setRequestProperty("Content-Type", type);
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = connection.getResponseCode();
                if (code >= 200 && code < 300) return connection;
                throw serviceException(connection, code);
            } catch (IOException e) {
                last = e;
            } catch (java.security.GeneralSecurityException e) {
                throw new ClientException(e.getMessage(), e);
            }
        }
        throw new ClientException("网络请求失败：" + last.getMessage(), last);
    }

    private static ServiceException serviceException(HttpURLConnection connection, int code) throws IOException {
        String raw = "";
        InputStream in = connection.getErrorStream();
        if (in != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            raw = out.toString(StandardCharsets.UTF_8.name());
        }
        return new ServiceException(code, tag(raw, "Message"), tag(raw, "Code"), tag(raw, "RequestId"), tag(raw, "HostId"), raw);
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    private static String encode(String path) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String part : path.split("/", -1)) {
            if (sb.length() > 0) sb.append('/');
            sb.append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
        }
        return sb.toString();
    }

    private static String contentType(String key) {
        String k = key.toLowerCase(Locale.US);
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static String rfc1123(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    /** CRC-64/ECMA-182 as OSS computes it (reflected, initial and final value all ones). */
    private static long crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) crc = CRC_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        return ~crc;
    }
}

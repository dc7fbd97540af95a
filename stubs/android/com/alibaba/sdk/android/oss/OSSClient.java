/*
 * Stand-in for the OSS Android SDK's OSSClient (com.aliyun.dpa:oss-android-sdk, not served here).
 * It really talks HTTP to the object store at the endpoint it is given, path style
 * (endpoint/bucket/key): uploads with PUT and deletes with DELETE, each carrying the security
 * token of the temporary credentials from the credential provider in the x-oss-security-token
 * header. Network failures are retried up to the configured count. With CRC64 on, the store's
 * x-oss-hash-crc64ecma must match the CRC-64/ECMA of the uploaded bytes. Async deletes run on one
 * executor shared by all clients.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.alibaba.sdk.android.oss.model.OSSRequest;

import ossauth.OSSAuthCredentialProvider;
import osscallback.OSSCompletedCallback;
import ossconfig.ClientConfiguration;
import ossmodel.DeleteObjectRequest;
import ossmodel.DeleteObjectResult;
import ossmodel.PutObjectRequest;
import ossmodel.PutObjectResult;

public class OSSClient implements OSS {

    private static final ExecutorService DELETES = Executors.newCachedThreadPool();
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

    public OSSClient(Context context, String endpoint, OSSAuthCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.context = context.getApplicationContext();
        String e = endpoint.trim();
        if (!e.startsWith("http://") && !e.startsWith("https://")) e = "http://" + e;
        this.endpoint = e.endsWith("/") ? e.substring(0, e.length() - 1) : e;
        this.credentialProvider = credentialProvider;
        this.conf = conf;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] data;
        try (InputStream in = context.getContentResolver().openInputStream(request.getUploadUri())) {
            if (in == null) throw new IOException("cannot open " + request.getUploadUri());
            data = readAll(in);
        } catch (IOException e) {
            throw new ClientException("读取上传文件失败：" + e.getMessage(), e);
        }
        String[] headers = send("PUT", request.getBucketName(), request.getObjectKey(), data, "ETag", "x-oss-hash-crc64ecma");
        if (request.getCRC64() == OSSRequest.CRC64Config.YES) {
            String local = Long.toUnsignedString(crc64(data));
            if (!local.equals(headers[1])) {
                throw new ClientException("CRC64 校验不一致：本地 " + local + "，服务端 " + headers[1], null);
            }
        }
        return new PutObjectResult(headers[0]);
    }

    @Override
    public void asyncDeleteObject(DeleteObjectRequest request, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {
        DELETES.execute(() -> {
            try {
                send("DELETE", request.getBucketName(), request.getObjectKey(), null);
                callback.onSuccess(request, new DeleteObjectResult());
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
            }
        });
    }

    /** One request, retried on network failures; returns the named headers of the 2xx answer. */
    private String[] send(String verb, String bucket, String key, byte[] body, String... wanted) throws ClientException, ServiceException {
        String token = credentialProvider.getSecurityToken();
        IOException last = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(endpoint + "/" + encode(bucket) + "/" + encode(key)).openConnection();
                connection.setConnectTimeout(conf.getConnectionTimeout());
                connection.setReadTimeout(conf.getSocketTimeout());
                connection.setRequestMethod(verb);
                connection.setRequestProperty("x-oss-security-token", token);
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) throw serviceException(connection, code);
                String[] values = new String[wanted.length];
                for (int i = 0; i < wanted.length; i++) values[i] = connection.getHeaderField(wanted[i]);
                return values;
            } catch (IOException e) {
                last = e;
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
        throw new ClientException("网络请求失败：" + last.getMessage(), last);
    }

    private static ServiceException serviceException(HttpURLConnection connection, int code) throws IOException {
        String raw = "";
        try (InputStream in = connection.getErrorStream()) {
            if (in != null) raw = new String(readAll(in), StandardCharsets.UTF_8);
        }
        return new ServiceException(code, tag(raw, "Message"), tag(raw, "Code"), tag(raw, "RequestId"), tag(raw, "HostId"), raw);
    }

    /** All bytes of the stream (InputStream.readAllBytes needs API 33). */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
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

    /** CRC-64/ECMA-182 as OSS computes it (reflected, initial and final value all ones). */
    private static long crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) crc = CRC_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        return ~crc;
    }
}

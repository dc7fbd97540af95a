/*
 * Stand-in for the OSS Android SDK's OSSAuthCredentialsProvider (com.aliyun.dpa:oss-android-sdk,
 * not served here), under the name the app uses: fetches temporary (STS) credentials from the
 * app's auth-server URL, whose JSON reply carries StatusCode, AccessKeyId, AccessKeySecret,
 * SecurityToken and Expiration, and keeps them until shortly before they expire.
 */
package ossauth;

import com.alibaba.sdk.android.oss.ClientException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class OSSAuthCredentialProvider {

    private final String authServerUrl;
    private Token cached;

    public OSSAuthCredentialProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    public synchronized Token getFederationToken() throws ClientException {
        if (cached != null && cached.expiresAt - System.currentTimeMillis() > 5 * 60 * 1000) return cached;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(authServerUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JSONObject json = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            if (json.optInt("StatusCode") != 200) {
                throw new ClientException("ErrorCode: " + json.optString("ErrorCode") + "| ErrorMessage: " + json.optString("ErrorMessage"), null);
            }
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            cached = new Token(json.getString("AccessKeyId"), json.getString("AccessKeySecret"),
                    json.getString("SecurityToken"), iso.parse(json.getString("Expiration")).getTime());
            return cached;
        } catch (ClientException e) {
            throw e;
        } catch (Exception e) {
            throw new ClientException("获取上传凭证失败：" + e.getMessage(), e);
        }
    }

    /** Temporary credentials: key id, secret, security token and expiry time (ms). */
    public static class Token {
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        public final long expiresAt;

        Token(String accessKeyId, String accessKeySecret, String securityToken, long expiresAt) {
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.expiresAt = expiresAt;
        }
    }
}

/*
 * Stand-in for the OSS Android SDK's OSSAuthCredentialsProvider (com.aliyun.dpa:oss-android-sdk,
 * not served here), under the name the app uses: fetches temporary (STS) credentials from the
 * app's auth-server URL, whose JSON reply carries StatusCode and SecurityToken, for each request
 * the client sends.
 */
package ossauth;

import com.alibaba.sdk.android.oss.ClientException;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class OSSAuthCredentialProvider {

    private final String authServerUrl;

    public OSSAuthCredentialProvider(String authServerUrl) {
        this.authServerUrl = authServerUrl;
    }

    /** The security token of newly issued temporary credentials. */
    public String getSecurityToken() throws ClientException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(authServerUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            if (json.optInt("StatusCode") != 200) throw new ClientException("获取上传凭证失败：" + json, null);
            return json.getString("SecurityToken");
        } catch (ClientException e) {
            throw e;
        } catch (Exception e) {
            throw new ClientException("获取上传凭证失败：" + e.getMessage(), e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}

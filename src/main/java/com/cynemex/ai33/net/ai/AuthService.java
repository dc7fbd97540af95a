/*
 * Obtains access tokens for the AI calls in two ways. getServiceAuth asks the app's own server
 * through CommonApiService and returns its DataResponse, or null if the call throws. The getAuth
 * overloads instead request a client-credentials token directly from the token endpoint, using a
 * key pair passed in or read from string resources, and return the access_token field or null.
 */
package com.cynemex.ai33.net.ai;

import android.content.Context;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.net.DataResponse;
import com.cynemex.ai33.net.HttpUtils;
import com.cynemex.ai33.net.common.CommonApiService;
import com.cynemex.ai33.net.common.dto.BaiduAccessTokenDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AuthService {
    public static String getAuth(Context context) {
        // Reads both keys from string resources and delegates to the two-argument getAuth.
        return getAuth(context.getResources().getString(R.string.clientId), context.getResources().getString(R.string.clientSecret));
    }

    /**
     * The two arguments are passed unchanged into BaiduAccessTokenDto; returning null instead of
     * throwing lets callers treat every failure the same way.
     */
    public static DataResponse<String> getServiceAuth(String money, String code) {
        try {
            return HttpUtils.getInstance().getService(CommonApiService.class).baiduAccessToken(new BaiduAccessTokenDto(money, code));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static String getAuth(String ak, String sk) {
        // 获取token地址
        String authHost = "https://aip.baidubce.com/oauth/2.0/token?";
        // Builds a GET query with grant_type=client_credentials; ak and sk are appended without
        // URL encoding.
        String getAccessTokenUrl = authHost
                // 1. grant_type为固定参数
                + "grant_type=client_credentials"
                // 2. API Key
                + "&client_id=" + ak
                // 3. Secret Key
                + "&client_secret=" + sk;
        try {
            URL realUrl = new URL(getAccessTokenUrl);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                // Prints every response header to standard error before the body is read.
                System.err.println(key + "--->" + map.get(key));
            }
            // 定义 BufferedReader输入流来读取URL的响应
            String result = "";
            // Lines are joined with no separators, which is harmless for a JSON body; the
            // connection is closed in finally even if reading fails.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                while ((line = in.readLine()) != null) {
                    result += line;
                }
            } finally {
                connection.disconnect();
            }
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when access_token is missing, which the catch below turns into a
            // null result.
            return jsonObject.getString("access_token");
        } catch (Exception e) {
            System.err.printf("获取token失败！");
            e.printStackTrace(System.err);
        }
        return null;
    }
}

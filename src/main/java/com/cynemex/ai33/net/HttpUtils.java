/*
 * Turns backend service interfaces into blocking HTTP calls. getService hands out one cached
 * dynamic proxy per interface, and every proxied call runs call(), which builds the URL, adds the
 * token read from CacheUtils, runs OkHttp on the calling thread and parses the body by the
 * method's generic return type. Because calls block, callers run them on the network executor.
 */
package com.cynemex.ai33.net;

import android.text.TextUtils;

import com.cynemex.ai33.net.util.GsonUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import config.AppConfigReader;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Backend client: getService answers an implementation of a service interface whose every method
 * posts its argument as JSON to {SERVER_URL}/api/{method name} on the calling thread, with the
 * session token in the "token" header, and answers the parsed response. It never throws: a call
 * that fails answers a response with success() false and the reason in getMessage().
 */
public class HttpUtils {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /** Code of a session the server no longer knows; the local session is then cleared. */
    private static final int CODE_TOKEN_INVALID = 900;
    /**
     * Created lazily through double-checked locking in getInstance; volatile makes the fully built
     * object visible to other threads.
     */
    private static volatile HttpUtils instance;

    /**
     * One shared client serves every service; connecting waits up to 15 s and each read up to 30
     * s.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * One proxy per interface class; computeIfAbsent builds it once, and later getService calls
     * reuse it.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        return (T) services.computeIfAbsent(service, s -> Proxy.newProxyInstance(s.getClassLoader(), new Class<?>[]{s},
                (proxy, method, args) -> {
                    // Methods such as toString, equals or hashCode run on this HttpUtils instead
                    // of becoming a request.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    // Only the first argument becomes the body; a method without arguments posts
                    // "{}".
                    return call(method, args == null || args.length == 0 ? null : args[0]);
                }));
    }

    private ApiResponse call(Method method, Object body) {
        // The generic return type, such as DataResponse<LoginVO>, lets the parser fill data with
        // the right class.
        Type type = method.getGenericReturnType();
        try {
            String baseUrl = AppConfigReader.getValue(NetApplication.getAppContext(), "SERVER_URL");
            // Trims one trailing slash, so "base/" plus "/api/login" does not produce a double
            // slash.
            if (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            Request.Builder request = new Request.Builder()
                    .url(baseUrl + "/api/" + method.getName())
                    .post(RequestBody.create(body == null ? "{}" : GsonUtil.toJson(body), JSON));
            String token = CacheUtils.getLoginData().getToken();
            // No token header when none is stored, so calls made while logged out go without it.
            if (!TextUtils.isEmpty(token)) {
                request.header("token", token);
            }
            // try-with-resources closes the response and its body on every path.
            try (Response response = client.newCall(request.build()).execute()) {
                // A non-2xx status, such as 502, answers with that status as the code and in the
                // message.
                if (!response.isSuccessful() || response.body() == null) {
                    return failed(type, response.code(), "服务器错误：" + response.code());
                }
                ApiResponse result = GsonUtil.fromJson(response.body().string(), type);
                // -1 marks a local failure, distinct from any HTTP status.
                if (result == null) {
                    return failed(type, -1, "数据解析失败");
                }
                // The session is cleared, but the 900 answer is still returned, so the caller sees
                // success() false with the server's message.
                if (result.code == CODE_TOKEN_INVALID) {
                    CacheUtils.exitLogin();
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return failed(type, -1, "网络连接失败，请检查网络后重试");
        }
    }

    private static ApiResponse failed(Type type, int code, String message) {
        // The proxy's result is cast to the method's declared type, so a DataResponse method must
        // get a DataResponse (with null data) here.
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        ApiResponse response = raw == DataResponse.class ? new DataResponse<>() : new ApiResponse();
        response.code = code;
        response.message = message;
        return response;
    }
}

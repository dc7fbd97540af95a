/*
 * Sends chat requests to a remote completion endpoint and delivers the results through listener
 * callbacks on the UI thread. Each request first gets an access token for its feature, either from
 * a two-hour cache in CacheUtils or fresh from AuthService. It then reports a free-use count and
 * posts a JSON body built by DataUtil through the shared OkHttp client, blocking until the reply
 * arrives. The reply's error_code and result fields decide which listener method runs. Because the
 * call blocks, requestErnieBot and the list-based requestResponse must run off the main thread;
 * the String-based requestResponse schedules itself on the network executor.
 */
package com.cynemex.ai33.net.ai;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.cynemex.ai33.database.entity.ChatInfo;
import com.cynemex.ai33.entity.ImgResultBean;
import com.cynemex.ai33.net.AppExecutors;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.DataResponse;
import com.cynemex.ai33.net.HttpUtils;
import com.cynemex.ai33.net.common.CommonApiService;
import com.cynemex.ai33.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai33.net.constants.FeatureEnum;
import com.cynemex.ai33.net.constants.SysConfigEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import v1.PrefsHelper;

import config.AppConfigReader;

public class AiInterface {

    /**
     * Used for both connect and read timeouts, in seconds, so a single request can wait up to five
     * minutes for the reply.
     */
    private static final int timeOut = 300;
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(timeOut, TimeUnit.SECONDS).readTimeout(timeOut, TimeUnit.SECONDS);
    /**
     * One client is shared by every request, so connection pooling and the timeouts above apply to
     * all calls.
     */
    public static final OkHttpClient HTTP_CLIENT = clientBuilder.build();

    /**
     * Only the chat list and personality are used; context and listener do not affect the body.
     */
    public static String buildChatBody(Context context, List<ChatInfo> chatInfos, String personality, Listener listener) throws Exception {
        return DataUtil.transitionData(chatInfos, personality);
    }

    /**
     * A token is refetched when the cached one is empty or older than 2 * 60 * 60 * 1000 =
     * 7,200,000 ms. On failure, only the first non-null listener, checked in order listener,
     * listener2, listener_str, gets onError and onComplete on the UI thread, and "" is returned so
     * the caller can stop.
     */
    private static String getToken(String feature, Listener listener, Listener2 listener2, ListenerStr listener_str) {
        if (System.currentTimeMillis() - CacheUtils.getBaiduTokenTime(feature) > 2 * 60 * 60 * 1000
                || TextUtils.isEmpty(CacheUtils.getBaiduToken(feature))) {
            // getServiceAuth returns null when the call throws, which the null checks below treat
            // as a failure with a fixed retry message.
            DataResponse<String> dataResponse = AuthService.getServiceAuth(FeatureEnum.AI_TOOL.name(), feature);
            if (dataResponse != null && dataResponse.success()) {
                // Token and timestamp are stored together so the age check above measures from
                // this fetch.
                CacheUtils.setBaiduToken(feature, dataResponse.getData());
                CacheUtils.setBaiduTokenTime(feature, System.currentTimeMillis());
                return dataResponse.getData();
            } else {
                AppExecutors.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(dataResponse != null ? dataResponse.getMessage() : "获取Token失败，请重试");
                            listener.onComplete();
                        } else if (listener2 != null) {
                            listener2.onError(dataResponse != null ? dataResponse.getMessage() : "获取Token失败，请重试");
                            listener2.onComplete();
                        } else if (listener_str != null) {
                            listener_str.onError(dataResponse != null ? dataResponse.getMessage() : "获取Token失败，请重试");
                            listener_str.onComplete();
                        }
                    }
                });

                return "";
            }
        } else {
            return CacheUtils.getBaiduToken(feature);
        }
    }


    public static void requestErnieBot(Context context, String body, List<ChatInfo> chatInfos, Listener listener) throws Exception {
        // An empty token means getToken has already notified the listener, so this method simply
        // does nothing more.
        String token = getToken("AI", listener, null, null);
        if (!TextUtils.isEmpty(token)) {
            //上报使用次数
            sendCounts("CHAT_CONSTANTUIL");
            MediaType mediaType = MediaType.parse("application/json");
            LogUtils.d("lhp", "body：" + body);
            RequestBody requestBody = RequestBody.create(mediaType, body);
            Request request = new Request.Builder().url(AppConfigReader.getValue(context, "AI_SERVER_URL") + "/rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions?access_token=" + token)
                    .method("POST", requestBody).addHeader("Content-Type", "application/json").build();
            Call call = HTTP_CLIENT.newCall(request);
            // Hands the call to the caller before it executes, so it can be cancelled from
            // elsewhere while execute() blocks.
            listener.onCancel(call);
            // Blocks this thread until the full reply is read; network or JSON errors are thrown
            // to the caller, which the requestResponse overloads turn into onError.
            String response = call.execute().body().string();
            LogUtils.d("lhp", "response：" + response);
            JSONObject responseJson = new JSONObject(response);
            AppExecutors.runOnUi(new Runnable() {
                @Override
                public void run() {
                    // A reply is treated as an error only when it has error_code and no result.
                    if (responseJson.has("error_code") && !responseJson.has("result")) {
                        if (responseJson.optInt("error_code") == 336103 || responseJson.optInt("error_code") == 336122) {
                            // With a single message (the single-message overload passes an empty
                            // list) the input itself is too long and cannot be trimmed; with
                            // history, onTooLongError lets the caller drop earlier turns and retry.
                            if (chatInfos.size() <= 1) {
                                listener.onError("输入的文字过长，请删减后再发送");
                                listener.onComplete();
                            } else {
                                listener.onTooLongError();
                            }
                        } else if (responseJson.optInt("error_code") == 336104) {
                            // For this code the code itself is sent as the message, so the caller
                            // can match it rather than show server text.
                            listener.onError("336104");
                            listener.onComplete();
                        } else {
                            listener.onError(responseJson.optString("error_msg"));
                            listener.onComplete();
                        }
                    } else {
                        // optString yields "" when result is absent, so onSucceed always gets a
                        // non-null string.
                        String result = responseJson.optString("result");
                        listener.onSucceed(result);
                        listener.onComplete();
                    }
                }
            });

        }


    }

    /**
     * Runs synchronously on the caller's thread, so it must be called off the main thread; any
     * exception, including from building the body, becomes onError and onComplete on the
     * activity's UI thread.
     */
    public static void requestResponse(FragmentActivity context, List<ChatInfo> chatInfos, String personality, Listener listener) {
        try {
            String body = buildChatBody(context, chatInfos, personality, listener);
            requestErnieBot(context, body, chatInfos, listener);
        } catch (Exception e) {
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e.getMessage());
                    listener.onComplete();
                }
            });
        }
    }

    /**
     * Reports a use only while free trials are on and not yet used up. For example, with
     * FREE_TRIALS 5 and a stored USE_NUMBER of 3 the report is sent, but with USE_NUMBER 5, or
     * with FREE_TRIALS 0, it returns early. The report is fire-and-forget and any error is only
     * printed.
     */
    private static void sendCounts(String serviceCode) {
        int freeNumber = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS);
        if (freeNumber > 0) {
            if (freeNumber <= (int) PrefsHelper.get("USE_NUMBER", 0)) {
                return;
            }
        } else {
            return;
        }
        AppExecutors.runNetworkIO(() -> {
            try {
                HttpUtils.getInstance().getService(CommonApiService.class).addUseCount(new AddFreeUseCountDto(serviceCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Callback set for chat requests; onCancel receives the live call, and onTooLongError asks the
     * caller to shorten the history and retry.
     */
    public static interface Listener {
        void onCancel(Call call);

        void onError(String error);

        void onTooLongError();

        void onSucceed(String success);

        void onComplete();

    }

    /**
     * Callback set whose success result is a plain string.
     */
    public static interface ListenerStr {
        void onError(String error);

        void onSucceed(String success);

        void onComplete();

    }

    /**
     * Callback set whose success result is an ImgResultBean.
     */
    public static interface Listener2 {
        void onError(String error);

        void onSucceed(ImgResultBean success);

        void onComplete();

    }

    /**
     * Wraps the text as one user message and passes an empty history list, so a too-long reply
     * always ends in onError rather than onTooLongError.
     */
    public static void requestResponse(Context context, String content, String personality, Listener listener) {
        AppExecutors.runNetworkIO(() -> {
            try {
                String body = DataUtil.transitionData(content, personality);
                requestErnieBot(context, body, new ArrayList<>(), listener);
            } catch (Exception e) {
                e.printStackTrace();
                AppExecutors.runOnUi(() -> {
                    listener.onError(e.getMessage());
                    listener.onComplete();
                });
            }
        });
    }
}

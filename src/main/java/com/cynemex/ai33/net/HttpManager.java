package com.cynemex.ai33.net;

import android.app.Activity;
import android.text.TextUtils;

import com.cynemex.ai33.net.common.CommonApiService;
import com.cynemex.ai33.net.common.dto.FeedbackDto;
import com.cynemex.ai33.net.common.dto.FindUserPasswordByOrderDto;
import com.cynemex.ai33.net.common.dto.RegisterSmsDto;
import com.cynemex.ai33.net.common.dto.RegisterUserDto;
import com.cynemex.ai33.net.common.dto.SmsCodeDto;
import com.cynemex.ai33.net.common.vo.FindUserPasswordByOrderVO;

/**
 * Account calls of the screens. Each runs on the network executor; the callbacks say on which
 * thread they arrive.
 */
public class HttpManager {

    /** Marker that sendCode passes on success. */
    private static final String SEND_CODE_OK = "---";

    /**
     * Register result, on the network thread: (userName, password) of the new account, or an
     * empty userName and the reason.
     */
    public interface IRegister {
        /**
         * On failure the second argument is the reason, not a password.
         */
        void callback(String userName, String password);
    }

    /** One message: empty (sendFeedback) or "---" (sendCode) on success, else the reason. */
    public interface ISendCode {
        void callback(String message);
    }

    /** Reset by payment order, called on the main thread. */
    public interface IFindUserPasswordByOrderVO {
        void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO vo);

        void error(String errorInfo);
    }

    /**
     * HttpUtils keeps one proxy per interface, so repeated lookups are cheap.
     */
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /**
     * The server's message, or def when it is null or empty, so a failure always has some text.
     */
    private static String reason(ApiResponse response, String def) {
        return TextUtils.isEmpty(response.getMessage()) ? def : response.getMessage();
    }

    public static void register(String userName, String password, IRegister callback) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = api().register(new RegisterUserDto(userName, password));
            if (response.success()) {
                // Registering does not log in; the caller does that with these credentials.
                callback.callback(userName, password);
            } else {
                callback.callback("", reason(response, "注册失败"));
            }
        });
    }

    public static void registerSms(String phone, String password, String smsCode, IRegister callback) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = api().registerSms(new RegisterSmsDto(phone, password, smsCode));
            if (response.success()) {
                // The phone number becomes the account name.
                callback.callback(phone, password);
            } else {
                callback.callback("", reason(response, "注册失败"));
            }
        });
    }

    /** The callback arrives on the host's main thread. */
    public static void sendCode(String phone, ISendCode callback, Activity host) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = api().sendSmsCode(new SmsCodeDto(phone));
            // The marker lets callers tell success from a reason text.
            String message = response.success() ? SEND_CODE_OK : reason(response, "验证码发送失败");
            // Goes through the given activity's runOnUiThread, so the callback lands on its main
            // thread.
            host.runOnUiThread(() -> callback.callback(message));
        });
    }

    public static void findUserPasswordByOrder(String orderNo, String newPassword, IFindUserPasswordByOrderVO callback) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<FindUserPasswordByOrderVO> response = api().findUserPasswordByOrder(new FindUserPasswordByOrderDto(orderNo, newPassword));
            // Both outcomes reach the main thread through the main looper; no activity is needed.
            AppExecutors.runOnUi(() -> {
                if (response.success()) {
                    callback.callbackIFindUserPasswordByOrderVO(response.getData());
                } else {
                    callback.error(reason(response, "重置失败"));
                }
            });
        });
    }

    /** The callback arrives on the network thread. */
    public static void sendFeedback(ISendCode callback, FeedbackDto dto) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = api().feedback(dto);
            // An empty string means success; a failure always carries non-empty text.
            callback.callback(response.success() ? "" : reason(response, "提交失败"));
        });
    }
}

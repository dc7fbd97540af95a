/*
 * Runs account-related server calls on the network executor and reports their outcomes over
 * EventBus instead of returning them. loadConfigs fetches server configs into the cached login
 * data. It is guarded by CacheUtils.isLoginSuccess, so only one fetch proceeds until a failure
 * clears the flag. login stores the session and credentials, or on failure clears the session and
 * tries loadConfigs again. logoutAccount deletes the account, and resetLoginDate refreshes the
 * user feature list. Callers learn results only by subscribing to the event each method posts.
 */
package com.cynemex.ai33.net.InterfaceManager;

import com.cynemex.ai33.net.ApiResponse;
import com.cynemex.ai33.net.AppExecutors;
import com.cynemex.ai33.net.BaseDto;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.DataResponse;
import com.cynemex.ai33.net.HttpUtils;
import com.cynemex.ai33.net.common.CommonApiService;
import com.cynemex.ai33.net.common.dto.DeleteUserBySelfDto;
import com.cynemex.ai33.net.common.dto.RegisterUserDto;
import com.cynemex.ai33.net.common.vo.LoginVO;
import com.cynemex.ai33.net.common.vo.UserFeatureVO;
import com.cynemex.ai33.net.event.AutoLoginEvent;
import com.cynemex.ai33.net.event.DeleteUserEvent;
import com.cynemex.ai33.net.event.ResetLoginEvent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginNet {

    /**
     * 初始化信息
     */
    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            // compareAndSet flips the flag from false to true atomically, so any call made while a
            // fetch is running, or after one has succeeded, skips the request; the flag is left
            // true on success.
            if (CacheUtils.isLoginSuccess.compareAndSet(false, true)) {
                DataResponse<Map<String, String>> response = HttpUtils.getInstance().getService(CommonApiService.class)
                        .configs(new BaseDto());
                if (response.success() && response.getData() != null) {
                    // Read-modify-write of the cached LoginVO replaces only its configs and keeps
                    // every other field.
                    LoginVO loginVO = CacheUtils.getLoginData();
                    loginVO.setConfigs(response.getData());
                    CacheUtils.setLoginData(loginVO);
                } else if (900 == response.getCode()) {
                    EventBus.getDefault().post(new AutoLoginEvent());
                    CacheUtils.isLoginSuccess.set(false);
                } else {
                    EventBus.getDefault().post(new AutoLoginEvent());
                    CacheUtils.isLoginSuccess.set(false);
                }
            }
        });
    }


    /**
     * 登陆
     */
    public static void login(String userName, String password) {

        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> resp = HttpUtils.getInstance().getService(CommonApiService.class).login(new RegisterUserDto(userName, password));
            // On success the returned session and the credentials used are both cached.
            if (resp.success()) {
                CacheUtils.setLoginData(resp.getData());
                CacheUtils.setUserNamePassword(userName, password);
            } else {
                // On failure the local session is cleared and configs are requested again; that
                // request only runs if isLoginSuccess is currently false.
                CacheUtils.exitLogin();
                loadConfigs();
            }
            // Posted whether or not the call succeeded; the event carries the success flag and the
            // server message for the subscriber to show.
            EventBus.getDefault().post(new AutoLoginEvent().setSuccess(resp.success()).setMsg(resp.getMessage()));
        });
    }


    /**
     * 注销账号
     */
    public static void logoutAccount(String userName) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .deleteUserBySelf(new DeleteUserBySelfDto(userName));
            // Only a successful deletion clears the local session; on failure the user stays
            // logged in and the server message is forwarded.
            if (response.success()) {
                CacheUtils.exitLogin();
                EventBus.getDefault().post(new DeleteUserEvent().setSuccess(response.success()));
            } else {
                EventBus.getDefault().post(new DeleteUserEvent().setSuccess(response.success()).setMsg(response.getMessage()));
            }
        });
    }


    /**
     * 刷新用户信息
     */
    public static void resetLoginDate() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<List<UserFeatureVO>> response = HttpUtils.getInstance().getService(CommonApiService.class)
                        .userFeatures(new BaseDto());
                // On failure the cached features are left unchanged, but the event below is still
                // posted with success false.
                if (response.success()) {
                    LoginVO loginVO = CacheUtils.getLoginData();
                    loginVO.setUserFeatures(response.getData());
                    CacheUtils.setLoginData(loginVO);
                }
                EventBus.getDefault().post(new ResetLoginEvent().setSuccess(response.success()));
            }
        });
    }


}

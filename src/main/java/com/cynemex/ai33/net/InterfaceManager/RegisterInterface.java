/*
 * Requests a password change on the network executor and reports the outcome as a
 * ResetPasswordEvent, with a succeed flag, on EventBus.
 */
package com.cynemex.ai33.net.InterfaceManager;

import com.cynemex.ai33.net.ApiResponse;
import com.cynemex.ai33.net.AppExecutors;
import com.cynemex.ai33.net.HttpUtils;
import com.cynemex.ai33.net.common.CommonApiService;
import com.cynemex.ai33.net.common.dto.ChangePasswordDto;
import com.cynemex.ai33.net.event.ResetPasswordEvent;

import org.greenrobot.eventbus.EventBus;

public class RegisterInterface {

    /**
     * 修改密码
     */
    public static void resetPassword(String userName, String verifyCode, String password, String confirmPassword) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response =
                    HttpUtils.getInstance().getService(CommonApiService.class).changePassword(new ChangePasswordDto(userName, verifyCode, password, confirmPassword));
            if (response.success()) {
                EventBus.getDefault().post(new ResetPasswordEvent().setSucceed(true));
            } else if (900 != response.getCode()) {
                EventBus.getDefault().post(new ResetPasswordEvent().setSucceed(false));
            }
        });
    }


}

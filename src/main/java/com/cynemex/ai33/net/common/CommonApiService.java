/*
 * Declares the backend calls as plain methods. The method name is the endpoint path and the single
 * argument is the JSON body, so renaming a method or changing its argument changes the request.
 * The calls block, and every answer is either an ApiResponse or a DataResponse whose data is typed
 * by the return type.
 */
package com.cynemex.ai33.net.common;

import com.cynemex.ai33.net.ApiResponse;
import com.cynemex.ai33.net.BaseDto;
import com.cynemex.ai33.net.DataResponse;
import com.cynemex.ai33.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai33.net.common.dto.BaiduAccessTokenDto;
import com.cynemex.ai33.net.common.dto.ChangePasswordDto;
import com.cynemex.ai33.net.common.dto.DeleteUserBySelfDto;
import com.cynemex.ai33.net.common.dto.FeedbackDto;
import com.cynemex.ai33.net.common.dto.FindUserPasswordByOrderDto;
import com.cynemex.ai33.net.common.dto.RegisterSmsDto;
import com.cynemex.ai33.net.common.dto.RegisterUserDto;
import com.cynemex.ai33.net.common.dto.SmsCodeDto;
import com.cynemex.ai33.net.common.vo.AliTokenVO;
import com.cynemex.ai33.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai33.net.common.vo.FreeUseCountVO;
import com.cynemex.ai33.net.common.vo.LoginVO;
import com.cynemex.ai33.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

/**
 * The app's backend. HttpUtils posts each call synchronously as JSON to
 * {SERVER_URL}/api/{method name}; a call that cannot reach the server answers a failed response.
 */
public interface CommonApiService {

    /**
     * Config map keyed by the names in SysConfigEnum; data is null on failure.
     */
    DataResponse<Map<String, String>> configs(BaseDto dto);

    /**
     * On success, data carries the session token that later calls send in the header.
     */
    DataResponse<LoginVO> login(RegisterUserDto dto);

    ApiResponse register(RegisterUserDto dto);

    ApiResponse sendSmsCode(SmsCodeDto dto);

    ApiResponse registerSms(RegisterSmsDto dto);

    ApiResponse deleteUserBySelf(DeleteUserBySelfDto dto);

    /**
     * The list that CacheUtils searches by featureCode for canUse and isFreeOrCanUse.
     */
    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    ApiResponse changePassword(ChangePasswordDto dto);

    DataResponse<FindUserPasswordByOrderVO> findUserPasswordByOrder(FindUserPasswordByOrderDto dto);

    ApiResponse addUseCount(AddFreeUseCountDto dto);

    DataResponse<List<FreeUseCountVO>> getUseCount(BaseDto dto);

    /**
     * On success, data is the token string itself.
     */
    DataResponse<String> baiduAccessToken(BaiduAccessTokenDto dto);

    /**
     * Upload target that CacheUtils can store with setAliToken.
     */
    DataResponse<AliTokenVO> getAliToken(BaseDto dto);

    ApiResponse feedback(FeedbackDto dto);
}

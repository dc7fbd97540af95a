package com.cynemex.ai33.net.common.dto;

import com.cynemex.ai33.net.BaseDto;

/**
 * Sets a new password for userName, proven by the SMS code sent to it.
 */
public class ChangePasswordDto extends BaseDto {

    private String userName;
    private String verifyCode;
    private String password;
    /**
     * The field names are the JSON keys the server reads, so keep all four as they are.
     */
    private String confirmPassword;

    public ChangePasswordDto(String userName, String verifyCode, String password, String confirmPassword) {
        this.userName = userName;
        this.verifyCode = verifyCode;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }
}

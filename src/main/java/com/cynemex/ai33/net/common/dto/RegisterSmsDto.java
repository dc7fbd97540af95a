package com.cynemex.ai33.net.common.dto;

import com.cynemex.ai33.net.BaseDto;

/**
 * Registers a phone number as account name, proven by the SMS code sent to it.
 */
public class RegisterSmsDto extends BaseDto {

    /**
     * The phone number travels as userName, the account name it registers.
     */
    private String userName;
    private String password;
    private String code;

    public RegisterSmsDto(String userName, String password, String code) {
        this.userName = userName;
        this.password = password;
        this.code = code;
    }
}

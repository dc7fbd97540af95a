package com.cynemex.ai33.net.common.dto;

import com.cynemex.ai33.net.BaseDto;

/**
 * Account name and password, for login and for registering.
 */
public class RegisterUserDto extends BaseDto {

    /**
     * Shared by login and register, so both requests send the same keys.
     */
    private String userName;
    private String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}

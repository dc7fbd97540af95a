package com.cynemex.ai33.net.common.dto;

import com.cynemex.ai33.net.BaseDto;

/**
 * Asks the server to send a verification code by SMS to this phone number.
 */
public class SmsCodeDto extends BaseDto {

    /**
     * Sent under the key phone, with no format check here.
     */
    private String phone;

    public SmsCodeDto(String phone) {
        this.phone = phone;
    }
}

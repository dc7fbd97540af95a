package com.cynemex.ai33.net.common.dto;

import com.cynemex.ai33.net.BaseDto;

/**
 * Asks for the chat service token of a feature.
 */
public class BaiduAccessTokenDto extends BaseDto {

    /**
     * Sent as text, not a number; the field names are the JSON keys.
     */
    private String money;
    private String code;

    public BaiduAccessTokenDto(String money, String code) {
        this.money = money;
        this.code = code;
    }
}

package com.cynemex.ai33.net.common.dto;

import com.cynemex.ai33.net.BaseDto;

/**
 * Counts one use of a service on the server for the logged-in user.
 */
public class AddFreeUseCountDto extends BaseDto {

    /**
     * Gson sends private fields under their names, so renaming changes the key.
     */
    private String serviceCode;

    public AddFreeUseCountDto(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}

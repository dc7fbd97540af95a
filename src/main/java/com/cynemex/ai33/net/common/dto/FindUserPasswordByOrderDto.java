package com.cynemex.ai33.net.common.dto;

import com.cynemex.ai33.net.BaseDto;

/**
 * Sets a new password for the account that paid the given order.
 */
public class FindUserPasswordByOrderDto extends BaseDto {

    private String orderNo;
    private String password;

    /**
     * The order number picks the account; the new password goes under password.
     */
    public FindUserPasswordByOrderDto(String orderNo, String password) {
        this.orderNo = orderNo;
        this.password = password;
    }
}

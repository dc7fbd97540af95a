package com.cynemex.ai33.net.common.dto;

import com.cynemex.ai33.net.BaseDto;

/**
 * Cancels the logged-in account; the server keeps the text given as the reason.
 */
public class DeleteUserBySelfDto extends BaseDto {

    /**
     * Gson sends this private field under the key userName.
     */
    private String userName;

    public DeleteUserBySelfDto(String userName) {
        this.userName = userName;
    }
}

/*
 * HttpUtils turns an instance into the JSON body with GsonUtil.toJson; title, contact and content
 * are set once, by the constructor.
 */
package com.cynemex.ai33.net.common.dto;

import com.cynemex.ai33.net.BaseDto;

/**
 * A report sent to the server.
 */
public class FeedbackDto extends BaseDto {

    private String title;
    private String contact;
    private String content;

    public FeedbackDto(String title, String contact, String content) {
        this.title = title;
        this.contact = contact;
        this.content = content;
    }
}

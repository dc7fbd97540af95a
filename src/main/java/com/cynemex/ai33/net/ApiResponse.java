package com.cynemex.ai33.net;

/**
 * Answer of the app's backend: code 200 is success, 900 means the session token is no longer
 * known, any other code carries the reason in message.
 */
public class ApiResponse {

    public static final int CODE_SUCCESS = 200;

    /**
     * Set by Gson from the reply, or by HttpUtils.failed when the call failed locally.
     */
    int code;
    String message;

    public boolean success() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

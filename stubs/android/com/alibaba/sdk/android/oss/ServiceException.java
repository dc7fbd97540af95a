/*
 * Stand-in for the OSS Android SDK's ServiceException (com.aliyun.dpa:oss-android-sdk, not served
 * here): the object store answered with an error; its code, ids and raw reply.
 */
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(int statusCode, String message, String errorCode, String requestId, String hostId, String rawMessage) {
        super("[StatusCode]: " + statusCode + " [Code]: " + errorCode + " [Message]: " + message);
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}

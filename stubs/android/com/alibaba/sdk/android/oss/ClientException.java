/*
 * Stand-in for the OSS Android SDK's ClientException (com.aliyun.dpa:oss-android-sdk, not served
 * here): a failure on the client side, such as an unreadable file, no network or a checksum that
 * does not match.
 */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}

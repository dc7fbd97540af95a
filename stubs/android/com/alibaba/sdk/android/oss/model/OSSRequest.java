/*
 * Stand-in for the OSS Android SDK's OSSRequest (com.aliyun.dpa:oss-android-sdk, not served here):
 * the base of the requests, with the CRC64 check switch.
 */
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {

    public enum CRC64Config {
        NULL, YES, NO
    }

    private CRC64Config crc64 = CRC64Config.NULL;

    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }

    public CRC64Config getCRC64() {
        return crc64;
    }
}

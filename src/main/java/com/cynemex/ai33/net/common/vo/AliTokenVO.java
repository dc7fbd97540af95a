package com.cynemex.ai33.net.common.vo;

/**
 * Where uploads go: the object store's bucket and endpoint, the user's folder in it, and the URL
 * the object-store client asks for its credentials.
 */
public class AliTokenVO {

    /**
     * Filled by Gson and cached as JSON by CacheUtils; any field may be null.
     */
    private String bucketName;
    private String endPoint;
    private String fileDir;
    private String getTokenUrl;

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getGetTokenUrl() {
        return getTokenUrl;
    }
}

/*
 * Stand-in for the OSS Android SDK's PutObjectResult (com.aliyun.dpa:oss-android-sdk, not served
 * here), under the package name the app imports. b() is the name the app calls for the stored
 * object's ETag.
 */
package ossmodel;

public class PutObjectResult {

    private final String eTag;
    private final String requestId;

    public PutObjectResult(String eTag, String requestId) {
        this.eTag = eTag;
        this.requestId = requestId;
    }

    /** The ETag of the stored object. */
    public String b() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }
}

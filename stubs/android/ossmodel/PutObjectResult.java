/*
 * Stand-in for the OSS Android SDK's PutObjectResult (com.aliyun.dpa:oss-android-sdk, not served
 * here), under the package name the app imports. b() is the name the app calls for the stored
 * object's ETag.
 */
package ossmodel;

public class PutObjectResult {

    private final String eTag;

    public PutObjectResult(String eTag) {
        this.eTag = eTag;
    }

    /** The ETag of the stored object. */
    public String b() {
        return eTag;
    }
}

/*
 * Stand-in for the OSS Android SDK's DeleteObjectResult (com.aliyun.dpa:oss-android-sdk, not
 * served here), under the package name the app imports.
 */
package ossmodel;

public class DeleteObjectResult {

    private final String requestId;

    public DeleteObjectResult(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}

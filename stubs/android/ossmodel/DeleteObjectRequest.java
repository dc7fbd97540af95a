/*
 * Stand-in for the OSS Android SDK's DeleteObjectRequest (com.aliyun.dpa:oss-android-sdk, not
 * served here), under the package name the app imports: removal of bucket/key.
 */
package ossmodel;

import com.alibaba.sdk.android.oss.model.OSSRequest;

public class DeleteObjectRequest extends OSSRequest {

    private final String bucketName;
    private final String objectKey;

    public DeleteObjectRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }
}

/*
 * Stand-in for the OSS Android SDK's PutObjectRequest (com.aliyun.dpa:oss-android-sdk, not served
 * here), under the package name the app imports: upload of a local file (by Uri) as bucket/key.
 */
package ossmodel;

import android.net.Uri;

import com.alibaba.sdk.android.oss.model.OSSRequest;

public class PutObjectRequest extends OSSRequest {

    private final String bucketName;
    private final String objectKey;
    private final Uri uploadUri;

    public PutObjectRequest(String bucketName, String objectKey, Uri uploadUri) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadUri = uploadUri;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public Uri getUploadUri() {
        return uploadUri;
    }
}

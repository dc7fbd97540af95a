/*
 * Stand-in for the Alibaba Cloud OSS Android SDK's OSS interface (com.aliyun.dpa:oss-android-sdk,
 * not served here): the two calls the app makes, a synchronous upload and an asynchronous delete.
 */
package com.alibaba.sdk.android.oss;

import osscallback.OSSCompletedCallback;
import ossmodel.DeleteObjectRequest;
import ossmodel.DeleteObjectResult;
import ossmodel.PutObjectRequest;
import ossmodel.PutObjectResult;

public interface OSS {

    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;

    void asyncDeleteObject(DeleteObjectRequest request, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback);
}

/*
 * Stand-in for the OSS Android SDK's OSSCompletedCallback (com.aliyun.dpa:oss-android-sdk, not
 * served here), under the package name the app imports. Called on the clients' delete thread.
 */
package osscallback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface OSSCompletedCallback<T1, T2> {

    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}

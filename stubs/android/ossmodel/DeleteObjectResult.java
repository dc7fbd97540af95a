/*
 * Stand-in for the OSS Android SDK's DeleteObjectResult (com.aliyun.dpa:oss-android-sdk, not
 * served here), under the package name the app imports: the outcome of a successful delete, which
 * the app only receives (it reads nothing from it).
 */
package ossmodel;

public class DeleteObjectResult {
}

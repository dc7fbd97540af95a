/*
 * Runs one drawing request off the main thread and reports its result to two callbacks on the main
 * thread. accessAIImage first uploads up to two local reference images to OSS under two fixed
 * object keys, setting the bean's image URLs from the token's endpoint, bucket and folder.
 * aiPicture then creates a task through TaskApi and polls it every 1.5 s until the task succeeds,
 * fails or returns an error reply. Each result image is downloaded, watermarked, saved to a new
 * local path and stored through DrawDao when saved. The uploaded files are deleted after aiPicture
 * returns, and aiEvent gets the image list or aiErrorEvent gets a message.
 */
package com.cynemex.ai33.entity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cynemex.ai33.MyApplication;
import com.cynemex.ai33.database.DrawDao;
import com.cynemex.ai33.net.BaseDto;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.DataResponse;
import com.cynemex.ai33.net.HttpUtils;
import com.cynemex.ai33.net.common.CommonApiService;
import com.cynemex.ai33.net.common.vo.AliTokenVO;
import com.cynemex.ai33.net.util.GsonUtil;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import io.reactivex.schedulers.Schedulers;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import drawhelpers.ImageFileUtils;
import drawhelpers.TaskApi;
import drawhelpers.WatermarkUtils;

public class DrawingViewModel {

    /**
     * Fixed object names, so every request writes to the same two keys in the token's folder, and
     * deleteOSSFile can remove them without knowing what was uploaded.
     */
    private static final String tempFileName = "test_same_file_name.png";
    private static final String tempFileName2 = "test_same_file_name2.png";

    /**
     * Read once in accessAIImage, just before the task is created; setting it later does not stop
     * polling that has already started.
     */
    public boolean mFlagIsCancel;

    /**
     * Blocks its thread for the whole poll. Each call ends with exactly one onNext carrying the
     * image list or one onError, unless an exception propagates, which the Observable.create
     * wrapper in accessAIImage turns into onError.
     */
    private static void aiPicture(DrawBean drawBean, ObservableEmitter<List<DrawBean>> emitter) throws InterruptedException, IOException {
        // True means nothing has been emitted yet; every branch that emits clears it, so the
        // fallback at the end reports an error only when no other emission happened.
        boolean hasInException = true;
        List<DrawBean> results = new ArrayList<>();

        ResultBean resultBean = new ResultBean();
        String createReply = TaskApi.createTask(drawBean);
        TaskBean taskBean = GsonUtil.fromJson(createReply, TaskBean.class);
        if (taskBean != null) {
            TaskBean.DataDTO data = taskBean.getData();

            // A reply may carry the task under data or under output; data wins when both are
            // present.
            if (data == null) {
                data = taskBean.getOutput();
            }

            if (data != null && !TextUtils.isEmpty(data.getTask_id())) {
                drawBean.setTask_id(data.getTask_id());
                drawBean.setRequest_id(taskBean.request_id);

                String task_id = data.getTask_id();
                ResultBean.DataDTO taskData = resultBean.getData();
                // Polling continues while the latest reply has no task data, or has data that is
                // not yet successful and no error_msg. A success therefore ends the loop after one
                // pass over its images, and a non-empty error_msg ends it at the next check.
                while (taskData == null || (!taskData.isSuccess() && TextUtils.isEmpty(resultBean.getError_msg()))) {//等待绘画结果
                    // The wait comes before each query, so the first status check happens 1.5 s
                    // after creation.
                    Thread.sleep(1500);
                    String queryReply = TaskApi.queryTask(task_id);
                    LogUtils.d("dev", queryReply);
                    resultBean = GsonUtil.fromJson(queryReply, ResultBean.class);
                    taskData = resultBean.getData();
                    if (taskData == null) {
                        taskData = resultBean.getOutput();
                    }
                    // A reply with neither data nor output (an error reply) ends polling like a
                    // failure; its message is reported below.
                    if (taskData == null || "FAILED".equals(taskData.getTask_status())) {// 任务失败
                        break;
                    }
                    // Not yet successful: continue goes back to the loop condition, which stops
                    // polling when the reply set an error_msg.
                    if (!taskData.isSuccess()) {
                        continue;
                    }
                    List<ResultBean.DataDTO.SubTaskResultListDTO> sub_task_result_list = taskData.getSub_task_result_list();
                    if (sub_task_result_list == null) {//获取不到结果
                        sub_task_result_list = taskData.getResults();
                    }
                    // A success with no images clears progress, status and error message and
                    // stops. results stays empty, so the fallback below emits an error.
                    if (sub_task_result_list == null || sub_task_result_list.isEmpty()) {
                        taskData.setTask_progress(0);
                        taskData.setTask_status("");
                        resultBean.setError_msg("");
                        break;
                    }
                    // The same drawBean is changed for every image and a copy of it is added, so
                    // each entry keeps its own URL, path and row id; drawBean ends with the last.
                    for (int i = 0; i < sub_task_result_list.size(); i++) {
                        ResultBean.DataDTO.SubTaskResultListDTO subTaskResultListDTO = sub_task_result_list.get(i);
                        String url = subTaskResultListDTO.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            drawBean.setImageUrl(url);
                            drawBean.setTime(System.currentTimeMillis());

                            Bitmap bitmap;
                            // The stream is closed as soon as it is decoded; a null stream from
                            // getImageStream is allowed here because try-with-resources skips
                            // close on null.
                            try (InputStream in = getImageStream(url)) {
                                bitmap = ImageUtils.getBitmap(in);
                            }
                            Bitmap watermarked = addAiWatermark(bitmap);
                            // Each image gets its own new local path, so several results never
                            // overwrite each other's files.
                            String newImagePath = ImageFileUtils.newImagePath();

                            drawBean.setImagePath(newImagePath);
                            // A null watermarked bitmap makes the save fail, so that image is kept
                            // in results without a local path but not inserted into DrawDao.
                            boolean saved = ImageUtils.save(watermarked, newImagePath, Bitmap.CompressFormat.PNG);
                            if (saved) DrawDao.insert(drawBean);
                            else drawBean.setImagePath(null);
                            results.add(copyOf(drawBean));
                        } else {
                            // With no direct url, the images come from final_image_list instead;
                            // entries with an empty img_url are skipped, and the rest go through
                            // the same download, watermark, save and copy steps.
                            List<ResultBean.DataDTO.SubTaskResultListDTO.FinalImageListDTO> final_image_list = subTaskResultListDTO.getFinal_image_list();
                            if (final_image_list == null || final_image_list.isEmpty()) continue;
                            for (int j = 0; j < final_image_list.size(); j++) {
                                ResultBean.DataDTO.SubTaskResultListDTO.FinalImageListDTO finalImageListDTO = final_image_list.get(j);
                                String img_url = finalImageListDTO.getImg_url();
                                if (TextUtils.isEmpty(img_url)) continue;

                                drawBean.setImageUrl(img_url);
                                drawBean.setTime(System.currentTimeMillis());
                                Bitmap bitmap;
                                try (InputStream in = getImageStream(img_url)) {
                                    bitmap = ImageUtils.getBitmap(in);
                                }
                                Bitmap watermarked = addAiWatermark(bitmap);
                                String newImagePath = ImageFileUtils.newImagePath();

                                drawBean.setImagePath(newImagePath);
                                boolean saved = ImageUtils.save(watermarked, newImagePath, Bitmap.CompressFormat.PNG);
                                if (saved) DrawDao.insert(drawBean);
                                else drawBean.setImagePath(null);
                                results.add(copyOf(drawBean));
                            }

                        }

                    }
                }
                // An empty results list leaves hasInException true, so an error is emitted even when the
                // loop ended on success.
                if (!results.isEmpty()) {
                    emitter.onNext(results);
                    hasInException = false;
                }
            } else {
                // The task was parsed but has no id, so the reply's own error_msg is reported and
                // polling never starts.
                emitter.onError(new Throwable(taskBean.getError_msg()));
                hasInException = false;
            }
        } else {
            // fromJson gave null for the creation reply.
            emitter.onError(new Throwable("出错了~~"));
            hasInException = false;
        }
        // lastData is null when polling ended on a reply with neither data nor output.
        if (hasInException) {
            ResultBean.DataDTO lastData = resultBean.getData();
            if (lastData == null)
                lastData = resultBean.getOutput();

            // The message is chosen in order: the first sub-task's own error message, otherwise
            // getBaiduErrorMsg. The "" + prefix turns a null message into the text "null".
            List<ResultBean.DataDTO.SubTaskResultListDTO> sub_task_result_list = lastData == null ? null : lastData.getSub_task_result_list();
            if (sub_task_result_list != null && !sub_task_result_list.isEmpty()) {
                ResultBean.DataDTO.SubTaskResultListDTO subTaskResultListDTO = sub_task_result_list.get(0);
                if (!TextUtils.isEmpty(subTaskResultListDTO.getSub_task_error_msg())) {
                    emitter.onError(new Throwable(subTaskResultListDTO.getSub_task_error_msg()));
                } else {
                    emitter.onError(new Throwable("" + resultBean.getBaiduErrorMsg()));
                }
            } else {
                emitter.onError(new Throwable("" + resultBean.getBaiduErrorMsg()));
            }
        }

    }

    /**
     * Draws "AI生成" through WatermarkUtils with the arguments 6, white, 2 and 2. Any exception
     * gives null, which aiPicture then treats as a failed save.
     */
    private static Bitmap addAiWatermark(Bitmap bitmap) {
        Bitmap watermarked = null;
        try {
            watermarked = WatermarkUtils.addWatermark(bitmap, "AI生成", 6, Color.WHITE, 2, 2);
        } catch (Exception e) {
            // 加水印失败时返回null
        }
        return watermarked;
    }

    /**
     * A copy of the bean through its parcel form, so that each result keeps its own fields.
     */
    private static DrawBean copyOf(DrawBean bean) {
        Parcel parcel = Parcel.obtain();
        try {
            bean.writeToParcel(parcel, 0);
            // Reading must start from position 0, where writeToParcel began; without the rewind,
            // createFromParcel would read past the written data.
            parcel.setDataPosition(0);
            return DrawBean.CREATOR.createFromParcel(parcel);
        } finally {
            // The parcel goes back to the pool even when reading throws.
            parcel.recycle();
        }
    }


    /**
     * Both callbacks are called without a null check when results or errors arrive, so both must
     * be set.
     */
    public DrawingViewModel(SingleLiveEvent singleLiveEvent, SingleLiveEvent2 singleLiveEvent2) {
        this.aiEvent = singleLiveEvent;
        this.aiErrorEvent = singleLiveEvent2;
    }

    public SingleLiveEvent aiEvent;
    public SingleLiveEvent2 aiErrorEvent;

    public interface SingleLiveEvent {
        void callback(List<DrawBean> t);
    }

    public interface SingleLiveEvent2 {
        void callbackError(String t);
    }

    /**
     * Removes the object at fileDir + "/" + assistDir, the key uploadOssFile used. The delete is
     * asynchronous and its outcome is only logged; a null token returns without deleting anything.
     */
    public static void deleteOssFile(AliTokenVO aliTokenVO, String assistDir) {
        if (aliTokenVO == null) return;
        OSS oss = getOss(aliTokenVO);
        // 构造删除请求
        DeleteObjectRequest delete = new DeleteObjectRequest(aliTokenVO.getBucketName(), aliTokenVO.getFileDir() + File.separator + assistDir);

        // 异步删除
        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {

            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Log.d("asyncDeleteObject", "success!");
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Returns at once. The work runs on the io scheduler, and onNext and onError are delivered on
     * the main thread.
     */
    public void accessAIImage(DrawBean bean) {
        Observable.<List<DrawBean>>create(e -> {

            AliTokenVO aliTokenVO = null;
            boolean uploaded = false;
            boolean uploaded2 = false;

            DataResponse<AliTokenVO> body = null;
            // A token is requested only when a first reference image path is set. That token is
            // also cached, so deleteOSSFile can find it later.
            if (!TextUtils.isEmpty(bean.getImagePath())) {//第一张参考图
                body = HttpUtils.getInstance().getService(CommonApiService.class).getAliToken(new BaseDto());
                if (body.success()) {
                    aliTokenVO = body.getData();
                    CacheUtils.setAliToken(aliTokenVO);
                    // Example: endpoint E, bucket B and folder D give the URL
                    // E/B/D/test_same_file_name.png.
                    String preUrl = aliTokenVO.getEndPoint() + File.separator + aliTokenVO.getBucketName() + File.separator + aliTokenVO.getFileDir() + File.separator;
                    String imageUrl = preUrl + tempFileName;
                    //上传oss
                    uploaded = uploadOssFile(aliTokenVO, bean, aliTokenVO.getFileDir() + File.separator + tempFileName);
                    if (uploaded) {
                        bean.setImageUrl(imageUrl);
                    }
                }
            }

            if (!TextUtils.isEmpty(bean.getImagePath2())) {//第二张参考图
                // The first token reply is reused when there was one; a token fetched only here is
                // not cached.
                if (body == null)
                    body = HttpUtils.getInstance().getService(CommonApiService.class).getAliToken(new BaseDto());

                if (body.success()) {
                    aliTokenVO = body.getData();
                    String preUrl = aliTokenVO.getEndPoint() + File.separator + aliTokenVO.getBucketName() + File.separator + aliTokenVO.getFileDir() + File.separator;
                    String imageUrl = preUrl + tempFileName2;
                    //上传oss
                    uploaded2 = uploadOssFile(aliTokenVO, bean, aliTokenVO.getFileDir() + File.separator + tempFileName2);
                    if (uploaded2) {
                        bean.setImageUrl2(imageUrl);
                    }
                }
            }
            if (!this.mFlagIsCancel) aiPicture(bean, e);

            //删除oss上传的文件
            if (uploaded) deleteOssFile(aliTokenVO, tempFileName);
            if (uploaded2) deleteOssFile(aliTokenVO, tempFileName2);

            // Has no effect when aiPicture already emitted onError, because the emitter ignores
            // further events after an error.
            e.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DrawBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<DrawBean> t) {
                        aiEvent.callback(t);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A Throwable with a null message reaches the callback as the text "null".
                        aiErrorEvent.callbackError("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Returns null on a status other than 200 OK or on IOException; both timeouts are 5 s.
     */
    private static InputStream getImageStream(String path) {
        try {
            URL url = new URL(path);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setRequestMethod("GET");
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The caller owns the returned stream and must close it; aiPicture does this with
                // try-with-resources.
                return httpURLConnection.getInputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each call builds a new client. Its credentials come from the token's getTokenUrl through
     * OSSAuthCredentialsProvider.
     */
    @NonNull
    private static OSS getOss(AliTokenVO aliTokenVO) {
        String getTokenUrl = aliTokenVO.getGetTokenUrl();
        OSSAuthCredentialsProvider ossAuthCredentialProvider = new OSSAuthCredentialsProvider(getTokenUrl);

        ClientConfiguration ossConfiguration = new ClientConfiguration();
        ossConfiguration.setConnectionTimeout(15 * 1000); // 连接超时15秒
        ossConfiguration.setSocketTimeout(15 * 1000); // socket超时15秒
        ossConfiguration.setMaxConcurrentRequest(5); // 最大并发请求数5个
        ossConfiguration.setMaxErrorRetry(2); // 失败后最大重试2次
        return new OSSClient(MyApplication.getInstance(), aliTokenVO.getEndPoint(), ossAuthCredentialProvider, ossConfiguration);
    }

    /**
     * Uploads imagePath2 under the second image's objectKey, otherwise imagePath (imagePath2 when
     * that is empty).
     */
    private static boolean uploadOssFile(AliTokenVO aliTokenVO, DrawBean bean, String objectKey) {
        if (aliTokenVO == null) return false;


        boolean uploaded = false;
        OSS oss = getOss(aliTokenVO);
        String imagePath = objectKey.endsWith(tempFileName2) ? bean.getImagePath2() : bean.getImagePath();
        if (TextUtils.isEmpty(imagePath)) imagePath = bean.getImagePath2();
        // Neither local path is set, so the method returns false without building a request.
        if (TextUtils.isEmpty(imagePath)) return false;

        // 构造上传请求
        PutObjectRequest uploadFileRequest = new PutObjectRequest(aliTokenVO.getBucketName(),
                objectKey, Uri.fromFile(new File(imagePath)));
        // 开启CRC64校验
        uploadFileRequest.setCRC64(OSSRequest.CRC64Config.YES);
        // putObject blocks until the upload finishes. Failures are rethrown rather than returned
        // as false, so false only ever means there was no token or no local file.
        try {
            LogUtils.d(oss.putObject(uploadFileRequest).getETag());
            uploaded = true;
        } catch (ClientException clientException) {
            // 客户端异常，例如网络异常等
            throw new RuntimeException(clientException);
        } catch (ServiceException serviceException) {
            // 服务端异常
            throw new RuntimeException(serviceException);
        }
        return uploaded;
    }

    /**
     * Uses the cached token and skips when there is none or its token URL is empty. It then
     * requests deletion of both fixed keys, whether or not they were uploaded.
     */
    public void deleteOSSFile() {
        AliTokenVO aliTokenVO = CacheUtils.getAliToken();
        if (aliTokenVO == null || TextUtils.isEmpty(aliTokenVO.getGetTokenUrl())) return;

        //删除oss上传的文件
        deleteOssFile(aliTokenVO, tempFileName);
        deleteOssFile(aliTokenVO, tempFileName2);
    }
}

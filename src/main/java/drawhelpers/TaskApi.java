package drawhelpers;

import android.text.TextUtils;

import com.cynemex.ai33.MyApplication;
import com.cynemex.ai33.entity.DrawBean;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import config.AppConfigReader;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Synchronous client of the image-task service at the AI_SERVER_URL setting. createTask submits a
 * drawing and queryTask polls it; both return the raw JSON reply (also for an HTTP error, whose
 * body carries the message) and throw an unchecked exception when the service cannot be reached.
 */
public class TaskApi {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * A slow task is not awaited in one call; it is polled with queryTask within these timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static String baseUrl() {
        String url = AppConfigReader.getValue(MyApplication.getInstance(), "AI_SERVER_URL");
        // A trailing "/" is dropped because every path starts with one. An absent setting leaves
        // only the path, which Request.Builder rejects with an IllegalArgumentException.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Sends what the bean's interface type needs: text to image ("文本生成图像") takes the prompt,
     * negative prompt, style tag, size, count and, when a reference image was uploaded, its url
     * with strength and mode; portrait style repaint ("人像风格重绘") takes the portrait url and the
     * style index; word-art texture ("文字纹理") takes the text, texture style, ratio, count and the
     * transparent-background flag.
     */
    public static String createTask(DrawBean bean) {
        JsonObject body = new JsonObject();
        JsonObject input = new JsonObject();
        JsonObject parameters = new JsonObject();
        String path;
        // A reference counts only when both a local path and an uploaded url are set; a url alone
        // is not sent.
        boolean uploaded = !TextUtils.isEmpty(bean.getImagePath()) && !TextUtils.isEmpty(bean.getImageUrl());
        if ("人像风格重绘".equals(bean.getInterfaceType())) {
            path = "/task/style-repaint";
            if (uploaded) input.addProperty("image_url", bean.getImageUrl());
            // An empty style sends index 0; a non-numeric style throws NumberFormatException.
            input.addProperty("style_index", TextUtils.isEmpty(bean.getStyle()) ? 0 : Integer.parseInt(bean.getStyle()));
        } else if ("文字纹理".equals(bean.getInterfaceType())) {
            path = "/task/wordart-texture";
            JsonObject text = new JsonObject();
            text.addProperty("text_content", bean.getContent());
            text.addProperty("output_image_ratio", bean.getWidthBHeight());
            input.add("text", text);
            input.addProperty("texture_style", bean.getStyle());
            parameters.addProperty("alpha_channel", bean.ismFlagAlphaChannel());
            parameters.addProperty("n", bean.getCount());
        } else {
            // Any other interface type, including null, is sent as text to image.
            path = "/task/text2image";
            input.addProperty("prompt", bean.getContent());
            if (!TextUtils.isEmpty(bean.getContent2())) input.addProperty("negative_prompt", bean.getContent2());
            if (uploaded) {
                input.addProperty("ref_img", bean.getImageUrl());
                parameters.addProperty("ref_strength", bean.getDegree());
                parameters.addProperty("ref_mode", bean.getRef_mode());
            }
            // The second reference needs only its url.
            if (!TextUtils.isEmpty(bean.getImageUrl2())) input.addProperty("ref_img2", bean.getImageUrl2());
            parameters.addProperty("style", bean.getStyle());
            // Sent as "width*height", e.g. "1024*1024".
            parameters.addProperty("size", bean.getWidth() + "*" + bean.getHeight());
            parameters.addProperty("n", bean.getCount());
        }
        body.add("input", input);
        body.add("parameters", parameters);
        return call(new Request.Builder().url(baseUrl() + path).post(RequestBody.create(body.toString(), JSON)).build());
    }

    public static String queryTask(String taskId) {
        // taskId goes into the path as given.
        return call(new Request.Builder().url(baseUrl() + "/task/" + taskId).get().build());
    }

    private static String call(Request request) {
        try (Response response = client.newCall(request).execute()) {
            // The body is read before the response closes, and the status code is not checked, so
            // an error reply's text is returned too.
            return response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            // Timeouts and refused connections end up here as unchecked exceptions.
            throw new RuntimeException("网络请求失败：" + e.getMessage(), e);
        }
    }
}

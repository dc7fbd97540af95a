/*
 * Builds the JSON request bodies the AI calls send, and Base64-encodes files for upload. The chat
 * builders produce a messages array with optional system text and fixed search and citation flags.
 * The other builders make flat objects for a question with an image, an image-generation prompt,
 * and a task-result query. Every builder returns null instead of throwing when building fails.
 */
package com.cynemex.ai33.net.ai;

import android.os.Build;
import android.text.TextUtils;

import com.cynemex.ai33.database.entity.ChatInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import v1.Base64Helper;

public class DataUtil {
    /**
     * Returns the file as Base64, optionally URL-encoded so the +, / and = characters survive in a
     * form or query value.
     */
    public static String getFileContentAsBase64(String path, boolean urlEncode) throws IOException {
        // On API 26 and above java.nio and java.util.Base64 are used, and any IOException reaches
        // the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            byte[] bytes = Files.readAllBytes(Paths.get(path));
            String tmp = Base64.getEncoder().encodeToString(bytes);
            if (urlEncode) {
                tmp = URLEncoder.encode(tmp, "utf-8");
            }
            return tmp;
        } else {
            try (InputStream inputStream = new FileInputStream(path)) {
                // The buffer is sized by available() and filled with a single read() call.
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                // On this older path read errors return null instead of throwing.
                String tmp = Base64Helper.encode(bytes);
                return urlEncode ? URLEncoder.encode(tmp, "utf-8") : tmp;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

    }

    /**
     * Keeps the list order. A role of 0 becomes assistant and any other value becomes user, so
     * roles [1, 0, 1] produce user, assistant, user.
     */
    public static String transitionData(List<ChatInfo> chatInfos, String personality) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (ChatInfo chatInfo : chatInfos) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("role", chatInfo.getRole() == 0 ? "assistant" : "user");
                jsonObject1.put("content", chatInfo.getContent());
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("messages", jsonArray);
            // The system key is added only for a non-empty personality; null or "" leaves it out.
            if (!TextUtils.isEmpty(personality)) {
                jsonObject.put("system", personality);
            }
            // Both flags are always sent as false, whatever the input.
            jsonObject.put("disable_search", false);
            jsonObject.put("enable_citation", false);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The image key is left out when img is null, so text-only questions send just question and
     * output_CHN.
     */
    public static String transitionDataComprehend(String question, boolean outputCHN, String img) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (img != null) {
                jsonObject.put("image", img);
            }
            jsonObject.put("question", question);
            jsonObject.put("output_CHN", outputCHN);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every field is always put; with org.json a null value removes the key, so a null string
     * argument is simply left out of the body.
     */
    public static String transitionDataComprehendImg(String prompt, String negative_prompt, String size, int n, String style) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("prompt", prompt);
            jsonObject.put("negative_prompt", negative_prompt);
            jsonObject.put("size", size);
            jsonObject.put("n", n);
            jsonObject.put("style", style);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps a single task_id for polling a task's result.
     */
    public static String transitionDataComprehendResult(String task_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("task_id", task_id);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Gives the same shape as the list version with a single user entry, so the system and flag
     * rules match.
     */
    public static String transitionData(String contentStr, String personality) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("role", "user");
            jsonObject1.put("content", contentStr);
            jsonArray.put(jsonObject1);
            jsonObject.put("messages", jsonArray);
            if (!TextUtils.isEmpty(personality)) {
                jsonObject.put("system", personality);
            }
            jsonObject.put("disable_search", false);
            jsonObject.put("enable_citation", false);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}

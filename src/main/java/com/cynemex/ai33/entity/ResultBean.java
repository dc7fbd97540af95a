/*
 * Maps a JSON reply onto private fields through Gson and accepts two shapes: task data under data
 * or under output, and errors either inside that task object or at the top level. getBaiduErrorMsg
 * folds whichever is present into one text.
 */
package com.cynemex.ai33.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the image-task service to a task query: status, progress and the result images, or the
 * error texts of a failed task.
 */
public class ResultBean {

    private DataDTO data;
    /**
     * Read before data when both are set.
     */
    private DataDTO output;
    private String error_msg;
    private String error_code;
    private String code;
    private String message;

    public DataDTO getData() {
        return data;
    }

    public DataDTO getOutput() {
        return output;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    /**
     * The error text of a failed task: the task's own message first, then the reply's message or
     * error_msg, each with its code when there is one.
     */
    public String getBaiduErrorMsg() {
        // Example: output null, and data with code "500" and message "timeout", gives "500:
        // timeout"; an empty code gives just "timeout".
        DataDTO d = output != null ? output : data;
        if (d != null && d.message != null && !d.message.isEmpty()) {
            return d.code != null && !d.code.isEmpty() ? d.code + ": " + d.message : d.message;
        }
        // Empty strings count as absent: error_msg "" falls back to message, and error_code "" to
        // code.
        String msg = error_msg != null && !error_msg.isEmpty() ? error_msg : message;
        String c = error_code != null && !error_code.isEmpty() ? error_code : code;
        // With no message the code alone comes back, or null when there is none either; error_code
        // "17" and message "limit" give "17: limit".
        if (msg == null || msg.isEmpty()) return c;
        return c != null && !c.isEmpty() ? c + ": " + msg : msg;
    }

    public static class DataDTO {
        private String task_id;
        private String task_status;
        private int task_progress;
        private String code;
        private String message;
        private List<SubTaskResultListDTO> sub_task_result_list;
        /**
         * A second result list under its own key; the class does not merge it with
         * sub_task_result_list.
         */
        private List<SubTaskResultListDTO> results;

        public String getTask_status() {
            return task_status;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public void setTask_progress(int task_progress) {
            this.task_progress = task_progress;
        }

        /**
         * True once the task has finished with results ("SUCCEEDED", or "SUCCESS").
         */
        public boolean isSuccess() {
            // Constant-first equals keeps a null status from throwing; null and any other status
            // give false.
            return "SUCCEEDED".equals(task_status) || "SUCCESS".equals(task_status);
        }

        public List<SubTaskResultListDTO> getSub_task_result_list() {
            return sub_task_result_list;
        }

        public List<SubTaskResultListDTO> getResults() {
            return results;
        }

        public static class SubTaskResultListDTO {
            private String url;
            /**
             * Gson fills this from the key sub_task_error_msg or from message, whichever the reply
             * uses.
             */
            @SerializedName(value = "sub_task_error_msg", alternate = {"message"})
            private String sub_task_error_msg;
            private List<FinalImageListDTO> final_image_list;

            public String getUrl() {
                return url;
            }

            public List<FinalImageListDTO> getFinal_image_list() {
                return final_image_list;
            }

            public String getSub_task_error_msg() {
                return sub_task_error_msg;
            }

            public static class FinalImageListDTO {
                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}

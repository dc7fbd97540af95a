package com.cynemex.ai33.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the image-task service to a submitted task: the task id under output (or data), the
 * request id, or the error text when the service refused the request.
 */
public class TaskBean {

    public String request_id;
    /**
     * The task id may sit under data or under output, so either can be null.
     */
    private DataDTO data;
    private DataDTO output;
    /**
     * Filled from error_msg, or from message when the reply uses that key instead.
     */
    @SerializedName(value = "error_msg", alternate = {"message"})
    private String error_msg;

    public DataDTO getData() {
        return data;
    }

    public DataDTO getOutput() {
        return output;
    }

    public String getError_msg() {
        return error_msg;
    }

    public static class DataDTO {
        private String task_id;

        public String getTask_id() {
            return task_id;
        }
    }
}

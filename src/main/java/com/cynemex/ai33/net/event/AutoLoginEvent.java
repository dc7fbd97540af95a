package com.cynemex.ai33.net.event;

/**
 * Result of a login (or of a failed config load, posted bare).
 */
public class AutoLoginEvent {

    /**
     * false unless set, so a bare event reads as failure.
     */
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Setters return this so an event is built and posted in one expression.
     */
    public AutoLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public AutoLoginEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}

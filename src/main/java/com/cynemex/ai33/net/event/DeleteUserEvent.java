/*
 * Carries the outcome of cancelling the account, a success flag with an optional msg; the setters
 * return this, so one expression can build the event.
 */
package com.cynemex.ai33.net.event;

/**
 * Result of cancelling the account on the server.
 */
public class DeleteUserEvent {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public DeleteUserEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public DeleteUserEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}

package com.cynemex.ai33.net.event;

/**
 * What the payment answered: paid (success) or not.
 */
public class PayResultEvent {

    /**
     * false unless set, so a bare event reports not paid.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}

package com.cynemex.ai33.net.event;

/**
 * Posted when the user's features were fetched again (success) or could not be.
 */
public class ResetLoginEvent {

    /**
     * false unless set; a bare event means the fetch failed.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public ResetLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}

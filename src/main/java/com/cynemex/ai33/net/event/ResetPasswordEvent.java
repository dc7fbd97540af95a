package com.cynemex.ai33.net.event;

/**
 * Result of a password change.
 */
public class ResetPasswordEvent {

    private boolean succeed;

    /**
     * Returns this, so the event can be built and posted in one expression.
     */
    public ResetPasswordEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }
}

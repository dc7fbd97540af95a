package com.cynemex.ai33.net.event;

/**
 * Posted after a payment once the user's features were fetched again: succeed when the server now
 * lets the user use the paid feature.
 */
public class PayEvent {

    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }

    /**
     * Returns this so the event is built and posted in one expression.
     */
    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }
}

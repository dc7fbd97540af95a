package com.cynemex.ai33.entity;

/**
 * Event telling the creation screen that its history changed.
 */
public class SecondaryEventbus {

    /**
     * Carries only a label; posting the event is itself the signal.
     */
    public String tag;

    public SecondaryEventbus(String tag) {
        this.tag = tag;
    }
}

package com.cynemex.ai33.entity;

/**
 * Event carrying a generated prompt to the drawing tab.
 */
public class RefreshEventbus5 {

    public String tag;

    /**
     * tag is the prompt text itself, unlike the int tags of EventBusBean2 and EventBusBean3.
     */
    public RefreshEventbus5(String tag) {
        this.tag = tag;
    }
}

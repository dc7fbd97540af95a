package com.cynemex.ai33.entity;

/**
 * Event asking the drawing tab to use example work number tag.
 */
public class EventBusBean2 {

    public int tag;

    /**
     * No range check here; tag reaches subscribers as given.
     */
    public EventBusBean2(int tag) {
        this.tag = tag;
    }
}

package com.cynemex.ai33.entity;

/**
 * Event from a home entry asking the drawing tab for a mode or preset (tag 1..7).
 */
public class EventBusBean3 {

    public int tag;

    /**
     * Nothing checks tag; values outside 1..7 reach subscribers as given.
     */
    public EventBusBean3(int tag) {
        this.tag = tag;
    }
}

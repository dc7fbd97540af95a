package com.cynemex.ai33.entity;

/**
 * Event telling screens that a use of a paid feature was counted.
 */
public class UseCountEventbus {

    /**
     * Only an int label is carried; posting the event is the signal.
     */
    public int tag;

    public UseCountEventbus(int tag) {
        this.tag = tag;
    }
}

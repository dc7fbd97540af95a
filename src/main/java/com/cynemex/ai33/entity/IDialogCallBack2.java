/*
 * Callback that either confirms with a string name or cancels.
 */
package com.cynemex.ai33.entity;

public interface IDialogCallBack2 {
    void ok(String name);
    void cancel();
}

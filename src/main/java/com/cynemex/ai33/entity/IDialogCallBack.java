/*
 * Callback whose single method receives one string result.
 */
package com.cynemex.ai33.entity;

public interface IDialogCallBack {
    void ok(String info);
}

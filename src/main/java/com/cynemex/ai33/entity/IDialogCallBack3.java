/*
 * Callback that receives either a string or a chosen ModelInfo.
 */
package com.cynemex.ai33.entity;

public interface IDialogCallBack3 {
    void ok(String info);

    void beanBack(ModelInfo modelBean);
}

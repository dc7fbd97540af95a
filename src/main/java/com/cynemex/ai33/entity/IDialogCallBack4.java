/*
 * Callback that confirms with a non-null string map and string, or cancels.
 */
package com.cynemex.ai33.entity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IDialogCallBack4 {
    void ok(@NotNull Map<String,String> modelBean, @NotNull String lastStr);
    void cancel();
}

/*
 * Keeps five views of one layout as final fields: a FrameLayout, three EditTexts and a TextView. A
 * subclass finds them in the tree and passes them to the constructor, which sets each once.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the reset password screen. The submit button tvCommitNet is looked up by id.
 */
public abstract class ActivityResetPassWordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final TextView tvPasswordHelp;

  /**
   * Matching is by position. In the subclass call, etOrderNumber comes from slot 1, etPassword
   * from slot 3 and etPasswordConfirm from slot 4. These three share a type, so swapping them
   * would silently swap the fields.
   */
  public ActivityResetPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, EditText etOrderNumber, EditText etPassword,
      EditText etPasswordConfirm, TextView tvPasswordHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.etOrderNumber = etOrderNumber;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.tvPasswordHelp = tvPasswordHelp;
  }
}

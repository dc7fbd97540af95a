/*
 * Abstract view holder for the about screen; the generated subclass finds the four TextViews and
 * passes them to the constructor, which only stores them.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the about screen (activity_about_me).
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameter order must match the casts in ActivityAboutMeBindingImpl, which passes slots 1
   * to 4 in this order.
   */
  public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAppName, TextView tvCompany, TextView tvKefu, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppName = tvAppName;
    this.tvCompany = tvCompany;
    this.tvKefu = tvKefu;
    this.tvVersion = tvVersion;
  }
}

/*
 * Keeps six views of one layout as final fields, so callers reach them without searching the view
 * tree. A subclass finds the views and passes them to the constructor, which fixes each field
 * once.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the example work detail screen.
 */
public abstract class ActivityOriginalityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvUse;

  /**
   * Arguments are matched only by position, so this order must follow the subclass call. There,
   * for example, imgIcon is taken from slot 1 and adLinearLayout from slot 6. Four parameters
   * share the TextView type, so swapping two of them would give no cast error, only wrong fields.
   */
  public ActivityOriginalityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, TextView btnInfo, ImageView imgIcon, TextView tvContent,
      TextView tvCopy, TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.btnInfo = btnInfo;
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvUse = tvUse;
  }
}

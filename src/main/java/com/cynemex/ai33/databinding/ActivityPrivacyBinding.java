package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the agreement page screen. Only the ad container is stored; webProgress and webView
 * are looked up by id.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLine;

  /**
   * The one view argument, which the Impl takes from slot 1 of its bindings array.
   */
  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLine = addLine;
  }
}

package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the SMS register layout, which no screen of the app opens; it has no views to
 * store.
 */
public abstract class ActivityRegisterSmsBinding extends ViewDataBinding {
  /**
   * Takes no views, so the Impl passes only the root and the local field count.
   */
  public ActivityRegisterSmsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

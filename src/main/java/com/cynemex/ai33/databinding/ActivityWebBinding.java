package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the web page screen (activity_web). WebActivity finds its title bar, progress bar
 * and web view by id, so it exposes no views.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 local fields, so nothing in this binding is watched for changes.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

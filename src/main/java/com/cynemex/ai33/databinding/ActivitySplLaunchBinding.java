package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the launch layout (activity_spl_launch). No screen of the app reads its views,
 * so it exposes none.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, so no field of this binding is observed.
   */
  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

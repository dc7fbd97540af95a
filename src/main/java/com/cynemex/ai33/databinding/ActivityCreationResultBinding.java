package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the creation result layout (activity_creation_result). No screen of the app reads its views,
 * so it exposes none.
 */
public abstract class ActivityCreationResultBinding extends ViewDataBinding {
  /**
   * There are no views with ids, so only the root reaches the base class.
   */
  public ActivityCreationResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

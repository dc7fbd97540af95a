package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the empty-state include (empty_layout). It exposes no views: the record fragment
 * finds the include and its tvGo button by id.
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, so no field of this binding is observed for changes.
   */
  public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

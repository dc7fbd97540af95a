package com.cynemex.ai33.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the history record layout (activity_history_record). No screen of the app reads its views,
 * so it exposes none.
 */
public abstract class ActivityHistoryRecordBinding extends ViewDataBinding {
  /**
   * The layout maps no views by id, so only the root is bound and there is nothing to pass in.
   */
  public ActivityHistoryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

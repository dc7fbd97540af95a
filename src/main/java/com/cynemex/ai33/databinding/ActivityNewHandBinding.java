/*
 * Holds the beginner guide screen's two views, a RecyclerView and the LinearLayout adLinearLayout,
 * and stores both unchanged from the constructor's arguments.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the beginner guide screen.
 */
public abstract class ActivityNewHandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The LinearLayout comes first; the subclass passes slot 2 here and slot 1 for the RecyclerView.
   */
  public ActivityNewHandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.recyclerView = recyclerView;
  }
}

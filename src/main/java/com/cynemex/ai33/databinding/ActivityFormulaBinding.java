/*
 * Abstract view holder for the filing notice screen; the constructor stores the ad container,
 * record query row and record number text that the generated subclass finds.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the filing notice screen.
 */
public abstract class ActivityFormulaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout llRecordQuery;

  @NonNull
  public final TextView tvRecordNumber;

  /**
   * The parameter order must match the casts in ActivityFormulaBindingImpl, which passes slot 3,
   * then slot 2, then slot 1.
   */
  public ActivityFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayout llRecordQuery, TextView tvRecordNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.llRecordQuery = llRecordQuery;
    this.tvRecordNumber = tvRecordNumber;
  }
}

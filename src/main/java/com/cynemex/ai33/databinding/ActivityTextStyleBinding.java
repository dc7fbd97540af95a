/*
 * Exposes eight views of the text style picker as final fields, each set once by the constructor
 * from a subclass's arguments.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the text style picker. The fields are renamed from their parameters: tvCancel
 * becomes back and tvConfirm becomes confirm.
 */
public abstract class ActivityTextStyleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  /**
   * Arguments follow this parameter order, not the field order: recyclerView is the second view
   * here but the fourth field. The six TextView parameters are told apart by position alone.
   */
  public ActivityTextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, RecyclerView recyclerView, TextView tvCancel, TextView tvConfirm,
      TextView tvTab1, TextView tvTab2, TextView tvTab3, TextView tvTab4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.back = tvCancel;
    this.confirm = tvConfirm;
    this.recyclerView = recyclerView;
    // The four tab views are stored in parameter order, so tvTab1 is the fifth view argument.
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
  }
}

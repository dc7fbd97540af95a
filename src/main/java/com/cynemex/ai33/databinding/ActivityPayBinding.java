/*
 * Keeps nine views of one layout as final fields: a RadioGroup, three RadioButtons and five
 * TextViews. A subclass finds the views in the tree and hands them to the constructor, which sets
 * each field once.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the VIP payment screen (activity_pay).
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  /**
   * Filled from slot 1. plan1 to plan3 come from slots 2 to 4 and the five TextViews from slots 5
   * to 9, so field order and slot order agree.
   */
  @NonNull
  public final RadioGroup planGroup;

  @NonNull
  public final RadioButton plan1;

  @NonNull
  public final RadioButton plan2;

  @NonNull
  public final RadioButton plan3;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUser;

  /**
   * Positional matching means five TextView parameters could be swapped without any cast error, so
   * this order must track the subclass call.
   */
  public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup planGroup, RadioButton plan1, RadioButton plan2, RadioButton plan3, TextView tvAgreement, TextView tvPay, TextView tvResult, TextView tvState, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planGroup = planGroup;
    this.plan1 = plan1;
    this.plan2 = plan2;
    this.plan3 = plan3;
    this.tvAgreement = tvAgreement;
    this.tvPay = tvPay;
    this.tvResult = tvResult;
    this.tvState = tvState;
    this.tvUser = tvUser;
  }
}

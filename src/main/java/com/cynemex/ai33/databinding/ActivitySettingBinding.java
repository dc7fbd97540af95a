/*
 * Holds typed references to six views of the settings screen so callers reach them as fields
 * instead of looking them up by id. A subclass supplies them through the constructor.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings screen: the entry rows and the account buttons.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cancelAccount;

  @NonNull
  public final RelativeLayout formula;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout privacyOther;

  /**
   * Views are matched to parameters by position alone. The four RelativeLayout parameters share a
   * type, so swapping two of them compiles and binds the wrong rows.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cancelAccount, RelativeLayout formula, TextView login, TextView logout,
      RelativeLayout privacy, RelativeLayout privacyOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAccount = cancelAccount;
    this.formula = formula;
    this.login = login;
    this.logout = logout;
    this.privacy = privacy;
    this.privacyOther = privacyOther;
  }
}

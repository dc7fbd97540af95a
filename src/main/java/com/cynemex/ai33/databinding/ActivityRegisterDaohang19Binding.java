package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the register screen. The fields carry short names a to i, renamed from their
 * parameters: a submit, b back to login, c user name, d password, e confirmation, f agreement box,
 * g user agreement link, h agreement label, i privacy policy link.
 */
public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final EditText c;

  @NonNull
  public final EditText d;

  @NonNull
  public final EditText e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  /**
   * Parameters come in alphabetical order of the ids, not field order. For example, the fourth,
   * ivCheck, lands in f. Swapping two parameters of the same type still compiles but stores the
   * wrong view.
   */
  public ActivityRegisterDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etPasswordConfirm, EditText etUsername, ImageView ivCheck,
      TextView tvAgreeLabel, TextView tvBackLogin, TextView tvPrivacyPolicy, TextView tvRegister,
      TextView tvServiceAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = tvRegister;
    this.b = tvBackLogin;
    this.c = etUsername;
    this.d = etPassword;
    this.e = etPasswordConfirm;
    this.f = ivCheck;
    this.g = tvServiceAgreement;
    this.h = tvAgreeLabel;
    this.i = tvPrivacyPolicy;
  }
}

/*
 * Holds typed references to the 24 views of the login and register layout, each handed in already
 * looked up. The generated subclass resolves every view from its slot array and passes them in
 * this constructor's parameter order, which is alphabetical by id. The constructor stores each
 * argument in the field of the same name and adds no logic.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the login and register screen. The entry panel, its two buttons and the form are
 * switched by LoginActivity; imgReturn and imgClose2 are looked up by id and have no field.
 */
public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {
  /**
   * Filled from slot 19 of the subclass lookup, after tvForgetPassword at 18 and before
   * layoutAgreement at 20 in layout order.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnToLogin;

  @NonNull
  public final TextView btnToRegister;

  /**
   * Slot 12, between layoutCode at 11 and tvSendCode at 13 in layout order.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  /**
   * Slot 17, directly after layoutPasswordConfirm at 16; tvPasswordConfirmLabel sits just before
   * them at 15.
   */
  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutEntry;

  @NonNull
  public final LinearLayout layoutEntryButtons;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final LinearLayout layoutPasswordConfirm;

  @NonNull
  public final TextView tvClipText;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPasswordConfirmLabel;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameLabel;

  /**
   * The parameters are positional: the subclass passes bindings[19] first for btnSubmit and
   * bindings[8] last for tvUsernameLabel. Adding or moving a parameter means editing that cast
   * list to match. Two TextViews swapped there would still compile, and each view would land in
   * the other's field.
   */
  public ActivityLoginDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, TextView btnToLogin, TextView btnToRegister, EditText etCode,
      EditText etPassword, EditText etPasswordConfirm, EditText etUsername, ImageView ivCheck,
      LinearLayout layoutAgreement, LinearLayout layoutCheck, LinearLayout layoutCode,
      LinearLayout layoutEntry, LinearLayout layoutEntryButtons, LinearLayout layoutForm,
      LinearLayout layoutPasswordConfirm, TextView tvClipText, TextView tvCodeLabel,
      TextView tvForgetPassword, TextView tvPasswordConfirmLabel, TextView tvPrivacyPolicy,
      TextView tvSendCode, TextView tvServiceAgreement, TextView tvTitle, TextView tvUsernameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnToLogin = btnToLogin;
    this.btnToRegister = btnToRegister;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etUsername = etUsername;
    this.ivCheck = ivCheck;
    this.layoutAgreement = layoutAgreement;
    this.layoutCheck = layoutCheck;
    this.layoutCode = layoutCode;
    this.layoutEntry = layoutEntry;
    this.layoutEntryButtons = layoutEntryButtons;
    this.layoutForm = layoutForm;
    this.layoutPasswordConfirm = layoutPasswordConfirm;
    this.tvClipText = tvClipText;
    this.tvCodeLabel = tvCodeLabel;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPasswordConfirmLabel = tvPasswordConfirmLabel;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSendCode = tvSendCode;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTitle = tvTitle;
    this.tvUsernameLabel = tvUsernameLabel;
  }
}

package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the prompt generator screen. The fields carry short names a to r, renamed from their
 * parameters: a ad container, b input, c back, d history, e language row, f copy, g export,
 * h input card, i use, j result panel, k loading panel, l clear, m main button, n result text,
 * o counter, p first language chip, q second language chip, r question text.
 */
public abstract class ActivityCreationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout a;

  @NonNull
  public final EditText b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final TextView i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final LinearLayout k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  /**
   * The parameters come in alphabetical id order, unlike the fields. Each assignment below maps
   * one parameter to its one-letter field. ActivityCreationBindingImpl passes the views in this
   * parameter order.
   */
  public ActivityCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, EditText etContent, TextView ivBack, LinearLayout llInput,
      LinearLayout llLanguage, LinearLayout llLoading, LinearLayout llResult, TextView tvChinese,
      TextView tvClear, TextView tvCopy, TextView tvCount, TextView tvEnglish, TextView tvGenerate,
      TextView tvHistory, TextView tvQuestion, TextView tvResult, TextView tvShare, TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    // Two swapped assignments between views of the same type still compile and silently put a view
    // in the wrong field. For example, c holds ivBack, which is a TextView.
    this.a = adContainer;
    this.b = etContent;
    this.c = ivBack;
    this.d = tvHistory;
    this.e = llLanguage;
    this.f = tvCopy;
    this.g = tvShare;
    this.h = llInput;
    this.i = tvUse;
    this.j = llResult;
    this.k = llLoading;
    this.l = tvClear;
    this.m = tvGenerate;
    this.n = tvResult;
    this.o = tvCount;
    this.p = tvChinese;
    this.q = tvEnglish;
    this.r = tvQuestion;
  }
}

package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the mine tab (activity_mine_main), under the one-letter names MineNewFragment uses:
 * i user card, g avatar, o user name, n login hint, f VIP badge, m login button, l upgrade button,
 * h prompt generator, k beginner guide, c share, e report, d about, a user agreement,
 * b privacy policy, j settings.
 */
public abstract class ActivityMineMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final RelativeLayout b;

  @NonNull
  public final RelativeLayout c;

  @NonNull
  public final RelativeLayout d;

  @NonNull
  public final RelativeLayout e;

  /**
   * f and l to o are TextViews and g is the only ImageView. h is a LinearLayout, while the other
   * rows are RelativeLayouts.
   */
  @NonNull
  public final TextView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final RelativeLayout i;

  @NonNull
  public final RelativeLayout j;

  @NonNull
  public final RelativeLayout k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  /**
   * Parameters run a to o, which is not slot order: a is slot 13 and i, the user card, is slot 1.
   * Any new field must keep this order and the subclass's argument list in step.
   */
  public ActivityMineMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout a,
      RelativeLayout b,
      RelativeLayout c,
      RelativeLayout d,
      RelativeLayout e,
      TextView f,
      ImageView g,
      LinearLayout h,
      RelativeLayout i,
      RelativeLayout j,
      RelativeLayout k,
      TextView l,
      TextView m,
      TextView n,
      TextView o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
  }
}

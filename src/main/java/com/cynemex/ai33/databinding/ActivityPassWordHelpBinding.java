/*
 * Keeps seven views of one layout as final fields: five LinearLayouts and two plain Views. Each is
 * set once from the arguments that a subclass finds and passes to the constructor.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the order number help screen, with one tab and one panel for each payment channel.
 */
public abstract class ActivityPassWordHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final LinearLayout lin1Wx;

  @NonNull
  public final LinearLayout lin1ZFB;

  @NonNull
  public final LinearLayout wxPanel;

  @NonNull
  public final LinearLayout zfbPanel;

  /**
   * Matching is by position only. In the subclass call, wxPanel is taken from slot 1 and
   * adLinearLayout from slot 7. Five parameters are LinearLayouts, so reordering them would mix up
   * fields without any cast error.
   */
  public ActivityPassWordHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, View dot1, View dot2, LinearLayout lin1Wx, LinearLayout lin1ZFB,
      LinearLayout wxPanel, LinearLayout zfbPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.lin1Wx = lin1Wx;
    this.lin1ZFB = lin1ZFB;
    this.wxPanel = wxPanel;
    this.zfbPanel = zfbPanel;
  }
}

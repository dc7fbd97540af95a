/*
 * Exposes the main screen's 23 views as final typed fields, filled once by the generated subclass.
 * The constructor takes the views in alphabetical order of their ids and copies each argument into
 * the field of the same name. The subclass's cast list therefore decides which looked-up view
 * lands in which field.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the main screen (activity_main): the page pager, the four bottom tabs, the create
 * button and its overlay menu of the six drawing modes.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCloseCreateMenu;

  @NonNull
  public final LinearLayout btnCreate;

  /**
   * Tab 1 comes from slots 2 to 4 as layoutTab1, ivTab1 and tvTab1, and tab 2 from slots 5 to 7.
   * Tab 3 uses slots 9 to 11, because btnCreate takes slot 8 between tabs 2 and 3 in layout order,
   * and tab 4 uses slots 12 to 14.
   */
  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  /**
   * Slot 15. It is followed by layoutCreateMenuContent at 16, the six menuMode views at 17 to 22
   * and btnCloseCreateMenu at 23.
   */
  @NonNull
  public final FrameLayout layoutCreateMenu;

  @NonNull
  public final LinearLayout layoutCreateMenuContent;

  @NonNull
  public final LinearLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final LinearLayout layoutTab3;

  @NonNull
  public final LinearLayout layoutTab4;

  /**
   * menuMode1 to menuMode6 are separate fields, so code that handles all six has to name each one.
   */
  @NonNull
  public final LinearLayout menuMode1;

  @NonNull
  public final LinearLayout menuMode2;

  @NonNull
  public final LinearLayout menuMode3;

  @NonNull
  public final LinearLayout menuMode4;

  @NonNull
  public final LinearLayout menuMode5;

  @NonNull
  public final LinearLayout menuMode6;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  /**
   * Slot 1, the first view after the root in layout order.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters are positional and several share a type, such as the ten LinearLayouts, so
   * swapping two of them in the subclass's cast list would compile and bind the wrong views.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCloseCreateMenu,
      LinearLayout btnCreate,
      ImageView ivTab1,
      ImageView ivTab2,
      ImageView ivTab3,
      ImageView ivTab4,
      FrameLayout layoutCreateMenu,
      LinearLayout layoutCreateMenuContent,
      LinearLayout layoutTab1,
      LinearLayout layoutTab2,
      LinearLayout layoutTab3,
      LinearLayout layoutTab4,
      LinearLayout menuMode1,
      LinearLayout menuMode2,
      LinearLayout menuMode3,
      LinearLayout menuMode4,
      LinearLayout menuMode5,
      LinearLayout menuMode6,
      TextView tvTab1,
      TextView tvTab2,
      TextView tvTab3,
      TextView tvTab4,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseCreateMenu = btnCloseCreateMenu;
    this.btnCreate = btnCreate;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.layoutCreateMenu = layoutCreateMenu;
    this.layoutCreateMenuContent = layoutCreateMenuContent;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.layoutTab3 = layoutTab3;
    this.layoutTab4 = layoutTab4;
    this.menuMode1 = menuMode1;
    this.menuMode2 = menuMode2;
    this.menuMode3 = menuMode3;
    this.menuMode4 = menuMode4;
    this.menuMode5 = menuMode5;
    this.menuMode6 = menuMode6;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.viewPager = viewPager;
  }
}

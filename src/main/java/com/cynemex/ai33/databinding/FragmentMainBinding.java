/*
 * Holds non-null references to the home page's views: eighteen example-work containers and eight
 * drawing entries, each kept in a final field by the constructor after ViewDataBinding receives
 * the component, root and local field count. Fields are declared out of numeric order, and the
 * containers mix RelativeLayout and LinearLayout, so code that walks them together has to treat
 * them as ViewGroup or View.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home page (fragment_main), named as MainFragment uses them: btnDrawEntry1..7 and
 * btnNewHand are the drawing entries, itemOriginality0..17 the example works in layout order.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * itemOriginality2, 4, 8, 10, 14 and 16 are LinearLayout; the other twelve are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemOriginality0;

  @NonNull
  public final RelativeLayout itemOriginality9;

  @NonNull
  public final LinearLayout itemOriginality10;

  @NonNull
  public final RelativeLayout itemOriginality11;

  @NonNull
  public final RelativeLayout itemOriginality12;

  @NonNull
  public final RelativeLayout itemOriginality13;

  @NonNull
  public final RelativeLayout itemOriginality15;

  @NonNull
  public final LinearLayout itemOriginality16;

  @NonNull
  public final RelativeLayout itemOriginality17;

  @NonNull
  public final RelativeLayout itemOriginality1;

  @NonNull
  public final LinearLayout itemOriginality2;

  @NonNull
  public final LinearLayout itemOriginality4;

  @NonNull
  public final RelativeLayout itemOriginality3;

  @NonNull
  public final RelativeLayout itemOriginality5;

  @NonNull
  public final RelativeLayout itemOriginality6;

  @NonNull
  public final RelativeLayout itemOriginality7;

  @NonNull
  public final LinearLayout itemOriginality8;

  @NonNull
  public final LinearLayout itemOriginality14;

  @NonNull
  public final LinearLayout btnDrawEntry5;

  @NonNull
  public final LinearLayout btnDrawEntry1;

  @NonNull
  public final LinearLayout btnDrawEntry3;

  @NonNull
  public final LinearLayout btnDrawEntry2;

  @NonNull
  public final LinearLayout btnDrawEntry4;

  @NonNull
  public final LinearLayout btnNewHand;

  @NonNull
  public final LinearLayout btnDrawEntry7;

  /**
   * The only RelativeLayout among the entries; the other seven, btnNewHand included, are
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout btnDrawEntry6;

  /**
   * imgal and tvalg3 are taken as arguments but not stored, so no field exposes them.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemOriginality0,
      RelativeLayout itemOriginality9,
      LinearLayout itemOriginality10,
      RelativeLayout itemOriginality11,
      RelativeLayout itemOriginality12,
      RelativeLayout itemOriginality13,
      RelativeLayout itemOriginality15,
      LinearLayout itemOriginality16,
      RelativeLayout itemOriginality17,
      RelativeLayout itemOriginality1,
      LinearLayout itemOriginality2,
      LinearLayout itemOriginality4,
      RelativeLayout itemOriginality3,
      RelativeLayout itemOriginality5,
      RelativeLayout itemOriginality6,
      RelativeLayout itemOriginality7,
      LinearLayout itemOriginality8,
      LinearLayout itemOriginality14,
      ImageView imgal,
      LinearLayout btnDrawEntry5,
      LinearLayout btnDrawEntry1,
      LinearLayout btnDrawEntry3,
      LinearLayout btnDrawEntry2,
      LinearLayout btnDrawEntry4,
      LinearLayout btnNewHand,
      LinearLayout btnDrawEntry7,
      RelativeLayout btnDrawEntry6,
      TextView tvalg3) {
    // Views arrive by position in one long list; many neighbours share a type, so swapping
    // itemOriginality9 and itemOriginality11, both RelativeLayout, would compile and bind each
    // field to the other's view.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow parameter order rather than the numbers, which makes a missed one hard to
    // spot; every one of the 26 final fields must be set here or the class will not compile.
    this.itemOriginality0 = itemOriginality0;
    this.itemOriginality9 = itemOriginality9;
    this.itemOriginality10 = itemOriginality10;
    this.itemOriginality11 = itemOriginality11;
    this.itemOriginality12 = itemOriginality12;
    this.itemOriginality13 = itemOriginality13;
    this.itemOriginality15 = itemOriginality15;
    this.itemOriginality16 = itemOriginality16;
    this.itemOriginality17 = itemOriginality17;
    this.itemOriginality1 = itemOriginality1;
    this.itemOriginality2 = itemOriginality2;
    this.itemOriginality4 = itemOriginality4;
    this.itemOriginality3 = itemOriginality3;
    this.itemOriginality5 = itemOriginality5;
    this.itemOriginality6 = itemOriginality6;
    this.itemOriginality7 = itemOriginality7;
    this.itemOriginality8 = itemOriginality8;
    this.itemOriginality14 = itemOriginality14;
    this.btnDrawEntry5 = btnDrawEntry5;
    this.btnDrawEntry1 = btnDrawEntry1;
    this.btnDrawEntry3 = btnDrawEntry3;
    this.btnDrawEntry2 = btnDrawEntry2;
    this.btnDrawEntry4 = btnDrawEntry4;
    this.btnNewHand = btnNewHand;
    this.btnDrawEntry7 = btnDrawEntry7;
    this.btnDrawEntry6 = btnDrawEntry6;
  }
}

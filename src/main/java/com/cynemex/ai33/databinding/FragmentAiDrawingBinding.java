/*
 * Exposes the views of the drawing form as public final fields so the drawing fragment can read
 * and change them without id lookups. A subclass passes the views to the single constructor. The
 * constructor hands the binding component, root and local field count to the parent, then stores
 * each kept view in its own field. The class has no other methods, no state of its own and no
 * checks. Correct wiring therefore rests entirely on arguments arriving in parameter order, where
 * many neighbours share a type.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the drawing form (fragment_ai_drawing), named as AiDrawingMainFragment uses them. Within
 * each widget type the names follow the constructor order (textViewN, layoutN, imageViewN, ...);
 * rootLayout is the banner container, clearPromptView the clear button of the prompt.
 */
public abstract class FragmentAiDrawingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The four text inputs come right after it in the parameters. editText5 is declared much later,
   * next to textView27, matching its parameter position.
   */
  @NonNull
  public final AppCompatEditText editText1;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final AppCompatEditText editText3;

  @NonNull
  public final AppCompatEditText editText4;

  /**
   * imageView1 to imageView10 take the first ten ImageView parameters in order, so an argument
   * shifted by one among them still compiles and binds the wrong image.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  /**
   * Filled from the twelfth ImageView parameter because the eleventh is not stored. imageView11 to
   * imageView17 keep this offset of one.
   */
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  /**
   * Typed as LinearLayout despite its name, so code that treats it as a TextView will not compile.
   */
  @NonNull
  public final LinearLayout textView1;

  /**
   * layout1, layout3 and layout4 take the three LinearLayout parameters that follow textView1.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  /**
   * Filled from the second LinearLayout parameter after layout4, because the one in between is not
   * kept.
   */
  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final LinearLayout layout7;

  /**
   * relativeLayout1 to relativeLayout7 sit among the other layouts in parameter order. Passing a
   * RelativeLayout where a LinearLayout is expected fails to compile, unlike a swap within one
   * type.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout layout8;

  @NonNull
  public final LinearLayout layout9;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout layout10;

  @NonNull
  public final LinearLayout layout11;

  @NonNull
  public final LinearLayout layout12;

  @NonNull
  public final LinearLayout layout13;

  @NonNull
  public final LinearLayout layout14;

  @NonNull
  public final LinearLayout layout15;

  @NonNull
  public final LinearLayout layout16;

  @NonNull
  public final LinearLayout layout17;

  @NonNull
  public final LinearLayout layout18;

  @NonNull
  public final LinearLayout layout19;

  @NonNull
  public final LinearLayout layout20;

  /**
   * Declared between layout20 and layout21, the same place it holds in the parameters.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final LinearLayout layout21;

  @NonNull
  public final LinearLayout layout22;

  @NonNull
  public final LinearLayout layout23;

  @NonNull
  public final LinearLayout layout24;

  @NonNull
  public final LinearLayout layout25;

  @NonNull
  public final LinearLayout layout26;

  /**
   * The three LinearLayout parameters between layout26 and this one are not stored, so layout27
   * takes the fourth LinearLayout argument after layout26.
   */
  @NonNull
  public final LinearLayout layout27;

  @NonNull
  public final LinearLayout layout28;

  @NonNull
  public final LinearLayout layout29;

  @NonNull
  public final LinearLayout layout30;

  @NonNull
  public final LinearLayout layout31;

  @NonNull
  public final LinearLayout layout32;

  @NonNull
  public final LinearLayout layout33;

  @NonNull
  public final LinearLayout layout34;

  @NonNull
  public final LinearLayout layout35;

  @NonNull
  public final LinearLayout layout36;

  @NonNull
  public final LinearLayout layout37;

  @NonNull
  public final LinearLayout layout38;

  @NonNull
  public final LinearLayout layout39;

  @NonNull
  public final LinearLayout layout40;

  @NonNull
  public final LinearLayout layout41;

  /**
   * Last of the LinearLayout fields. Every later field is a TextView, edit text, list, scroll
   * view, seek bar or RelativeLayout.
   */
  @NonNull
  public final LinearLayout layout42;

  /**
   * A TextView taken right after layout42 in the parameters, with its field in the same place.
   */
  @NonNull
  public final TextView clearPromptView;

  /**
   * scrollView comes before the two RecyclerView fields. The lists share a type and are told apart
   * only by position, so swapping them compiles silently.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * The sole SeekBar, placed between relativeLayout4 and textView2 in both the fields and the
   * parameters.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * textView2 and textView3 come before relativeLayout5 to relativeLayout7, and textView4 onward
   * follow them, so the TextView numbering is split across that gap.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * relativeLayout5, relativeLayout6 and relativeLayout7 are three consecutive RelativeLayout
   * parameters, so the compiler would not catch a swap among them.
   */
  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout7;

  /**
   * textView4 to textView27 are twenty-four consecutive TextView parameters, and an argument
   * shifted by one among them still compiles.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  /**
   * Takes the AppCompatEditText parameter after textView27. A plain TextView argument here fails
   * to compile, but an AppCompatEditText passed into a neighbouring TextView parameter compiles
   * because it extends TextView.
   */
  @NonNull
  public final AppCompatEditText editText5;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * Takes the TextView parameter between textView29 and textView31. Being a TextView, it would
   * also accept any neighbouring argument without a compile error.
   */
  @NonNull
  public final TextView editText2Counter;

  /**
   * textView31 to textView42 continue the TextView run after editText2Counter: twelve more
   * positions matched by order alone.
   */
  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  /**
   * Last field and last parameter. A view added at the end of the parameters needs a matching
   * field and assignment here.
   */
  @NonNull
  public final TextView textView42;

  /**
   * imgVisibleArrowWZ, linChongHui4, linVisibleChongHui, linVisibleChongHui2 and linVisibleChongHui3 are taken as arguments but not stored, so no field exposes them.
   */
  public FragmentAiDrawingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      AppCompatEditText editText1,
      AppCompatEditText editText2,
      AppCompatEditText editText3,
      AppCompatEditText editText4,
      ImageView imageView1,
      ImageView imageView2,
      ImageView imageView3,
      ImageView imageView4,
      ImageView imageView5,
      ImageView imageView6,
      ImageView imageView7,
      ImageView imageView8,
      ImageView imageView9,
      ImageView imageView10,
      ImageView imgVisibleArrowWZ,
      ImageView imageView11,
      ImageView imageView12,
      ImageView imageView13,
      ImageView imageView14,
      ImageView imageView15,
      ImageView imageView16,
      ImageView imageView17,
      LinearLayout textView1,
      LinearLayout layout1,
      LinearLayout layout3,
      LinearLayout layout4,
      LinearLayout linChongHui4,
      LinearLayout layout5,
      LinearLayout layout6,
      LinearLayout layout7,
      RelativeLayout relativeLayout1,
      LinearLayout layout8,
      LinearLayout layout9,
      RelativeLayout relativeLayout2,
      LinearLayout layout10,
      LinearLayout layout11,
      LinearLayout layout12,
      LinearLayout layout13,
      LinearLayout layout14,
      LinearLayout layout15,
      LinearLayout layout16,
      LinearLayout layout17,
      LinearLayout layout18,
      LinearLayout layout19,
      LinearLayout layout20,
      RelativeLayout relativeLayout3,
      LinearLayout layout21,
      LinearLayout layout22,
      LinearLayout layout23,
      LinearLayout layout24,
      LinearLayout layout25,
      LinearLayout layout26,
      LinearLayout linVisibleChongHui,
      LinearLayout linVisibleChongHui2,
      LinearLayout linVisibleChongHui3,
      LinearLayout layout27,
      LinearLayout layout28,
      LinearLayout layout29,
      LinearLayout layout30,
      LinearLayout layout31,
      LinearLayout layout32,
      LinearLayout layout33,
      LinearLayout layout34,
      LinearLayout layout35,
      LinearLayout layout36,
      LinearLayout layout37,
      LinearLayout layout38,
      LinearLayout layout39,
      LinearLayout layout40,
      LinearLayout layout41,
      LinearLayout layout42,
      TextView clearPromptView,
      NestedScrollView scrollView,
      RecyclerView recyclerView1,
      RecyclerView recyclerView2,
      RelativeLayout relativeLayout4,
      SeekBar seekBar,
      TextView textView2,
      TextView textView3,
      RelativeLayout relativeLayout5,
      RelativeLayout relativeLayout6,
      RelativeLayout relativeLayout7,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      TextView textView7,
      TextView textView8,
      TextView textView9,
      TextView textView10,
      TextView textView11,
      TextView textView12,
      TextView textView13,
      TextView textView14,
      TextView textView15,
      TextView textView16,
      TextView textView17,
      TextView textView18,
      TextView textView19,
      TextView textView20,
      TextView textView21,
      TextView textView22,
      TextView textView23,
      TextView textView24,
      TextView textView25,
      TextView textView26,
      TextView textView27,
      AppCompatEditText editText5,
      TextView textView28,
      TextView textView29,
      TextView editText2Counter,
      TextView textView31,
      TextView textView32,
      TextView textView33,
      TextView textView34,
      TextView textView35,
      TextView textView36,
      TextView textView37,
      TextView textView38,
      TextView textView39,
      TextView textView40,
      TextView textView41,
      TextView textView42) {
    // The parent is initialized before any field, as Java requires, and _localFieldCount is handed
    // over unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once, so the compiler rejects a dropped or
    // duplicated assignment. The order of these assignment lines has no effect on the result.
    this.rootLayout = rootLayout;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    // A LinearLayout argument goes into textView1, matching its declared type.
    this.textView1 = textView1;
    this.layout1 = layout1;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.relativeLayout1 = relativeLayout1;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.relativeLayout2 = relativeLayout2;
    this.layout10 = layout10;
    this.layout11 = layout11;
    this.layout12 = layout12;
    this.layout13 = layout13;
    this.layout14 = layout14;
    this.layout15 = layout15;
    this.layout16 = layout16;
    this.layout17 = layout17;
    this.layout18 = layout18;
    this.layout19 = layout19;
    this.layout20 = layout20;
    this.relativeLayout3 = relativeLayout3;
    this.layout21 = layout21;
    this.layout22 = layout22;
    this.layout23 = layout23;
    this.layout24 = layout24;
    this.layout25 = layout25;
    this.layout26 = layout26;
    this.layout27 = layout27;
    this.layout28 = layout28;
    this.layout29 = layout29;
    this.layout30 = layout30;
    this.layout31 = layout31;
    this.layout32 = layout32;
    this.layout33 = layout33;
    this.layout34 = layout34;
    this.layout35 = layout35;
    this.layout36 = layout36;
    this.layout37 = layout37;
    this.layout38 = layout38;
    this.layout39 = layout39;
    this.layout40 = layout40;
    this.layout41 = layout41;
    this.layout42 = layout42;
    // From here on, the assignments follow the remaining parameters in the same order, ending with
    // textView42.
    this.clearPromptView = clearPromptView;
    this.scrollView = scrollView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.relativeLayout4 = relativeLayout4;
    this.seekBar = seekBar;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout7 = relativeLayout7;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    // Assigned among the text views, in the same position it takes in the parameter list.
    this.editText5 = editText5;
    this.textView28 = textView28;
    this.textView29 = textView29;
    // A TextView assignment; only argument position decides which view lands here.
    this.editText2Counter = editText2Counter;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    // The constructor ends after the last field, setting no listener, tag or view state.
    this.textView42 = textView42;
  }
}

/*
 * Holds a layout's LinearLayout root in a public field and returns it from getRoot for
 * ViewBinding.
 */
package com.cynemex.ai33.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopLayout3Binding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}

/*
 * Holds a layout's ConstraintLayout root in a public field and returns it from getRoot, as
 * ViewBinding requires.
 */
package com.cynemex.ai33.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeTextBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}

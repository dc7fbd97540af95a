/*
 * Holds a layout's CardView root in a public field and returns it from getRoot for ViewBinding.
 */
package com.cynemex.ai33.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  public CardView root;

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }
}

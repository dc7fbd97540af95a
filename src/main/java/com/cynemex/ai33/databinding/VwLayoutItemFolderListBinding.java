/*
 * Holds a layout's RelativeLayout root in a public field and returns it from getRoot for
 * ViewBinding.
 */
package com.cynemex.ai33.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VwLayoutItemFolderListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}

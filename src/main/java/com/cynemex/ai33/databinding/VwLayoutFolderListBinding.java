/*
 * Holds a layout's MaxHeightLayout root in a public field and returns it from getRoot, as
 * ViewBinding requires.
 */
package com.cynemex.ai33.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynemex.ai33.util.pickvideo.MaxHeightLayout;

public final class VwLayoutFolderListBinding implements ViewBinding {
  @NonNull
  public MaxHeightLayout root;

  @Override
  @NonNull
  public MaxHeightLayout getRoot() {
    return root;
  }
}

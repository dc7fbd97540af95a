/*
 * Abstract base for a layout's data binding, whose constructor receives every looked-up view from
 * the generated implementation. It keeps the back and done layouts, progress bar, RecyclerView,
 * toolbar and folder label in public final fields for the screen code to use.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VwActivityVideoPickBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout doneLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView folderText;

  public VwActivityVideoPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFolder, LinearLayout llFolder, TextView mTitle, ProgressBar progressBar,
      RelativeLayout relalg3, RelativeLayout rlBack, RelativeLayout rlDone, View rvTopDivider,
      RecyclerView rvVideoPick, RelativeLayout tbPick, TextView tvFolder) {
    // The implementation passes 0 local fields, so nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = rlBack;
    this.doneLayout = rlDone;
    this.progressBar = progressBar;
    this.videoRecyclerView = rvVideoPick;
    this.toolbar = tbPick;
    this.folderText = tvFolder;
  }
}

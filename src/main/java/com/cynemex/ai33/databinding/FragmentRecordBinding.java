/*
 * Holds typed references to a layout's views: cancel, select-all and delete controls, a delete
 * count label, a loading layout, a RecyclerView, its container and an included child binding. The
 * generated implementation passes the looked-up views to the constructor, which keeps them in
 * public final fields for the screen code to use.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final EmptyLayoutBinding empty;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rvRoot;

  @NonNull
  public final TextView deleteCountText;

  public FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCancel, LinearLayout btDelete, TextView btnSelectAll, EmptyLayoutBinding empty,
      LinearLayout llLoading, TextView mTitle, ProgressBar progressBar,
      RecyclerView recyclerView, LinearLayout rvRoot, TextView tvDeleteCount) {
    // _localFieldCount sets how many observable slots ViewDataBinding tracks, and the
    // implementation passes 1, for the included child binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = btCancel;
    this.deleteButton = btDelete;
    this.selectAllButton = btnSelectAll;
    this.empty = empty;
    this.loadingLayout = llLoading;
    this.recyclerView = recyclerView;
    this.rvRoot = rvRoot;
    this.deleteCountText = tvDeleteCount;
  }
}

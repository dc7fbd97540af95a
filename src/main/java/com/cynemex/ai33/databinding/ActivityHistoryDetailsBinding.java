package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the generation history screen. The fields are renamed from their parameters:
 * llEmpty becomes emptyView and tvDeleteAll becomes deleteAllView.
 */
public abstract class ActivityHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteAllView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow the layout ids in alphabetical order, not the field order. The subclass
   * passes slots 2, 1 and 3 in that order, so reordering them here hands a view to a field of
   * another type.
   */
  public ActivityHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, RecyclerView recyclerView, TextView tvDeleteAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAllView = tvDeleteAll;
    this.emptyView = llEmpty;
    this.recyclerView = recyclerView;
  }
}

package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the plain fragment host (activity_content_empty): the fragment goes into R.id.content,
 * adLayout is the banner container.
 */
public abstract class ActivityContentEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  /**
   * ActivityContentEmptyBindingImpl passes the view from slot 1 here as adLayout.
   */
  public ActivityContentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
  }
}

package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the drawing result host (activity_ai_drawing_result): the fragment goes into
 * R.id.content, adContainer is the banner container.
 */
public abstract class ActivityAiDrawingResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  /**
   * ActivityAiDrawingResultBindingImpl passes the view from slot 1 here.
   */
  public ActivityAiDrawingResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }
}

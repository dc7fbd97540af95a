/*
 * Holds direct, non-null references to the views of the stored drawing screen, so the screen's
 * code reaches each one without a lookup. The constructor first hands the binding component, root
 * and local field count to ViewDataBinding, then stores each received view in a final field, with
 * one exception.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Views of the stored drawing screen (fragment_ai_drawing_history), named as
 * DrawingHistoryFragment uses them.
 */
public abstract class FragmentAiDrawingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivImage;

  /**
   * Typed as TextView, like llSave and llShare, so the ll prefix does not mean a layout here.
   */
  @NonNull
  public final TextView llDelete;

  @NonNull
  public final TextView llSave;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView llShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvComplete;

  /**
   * adLayout is taken as an argument but not stored, so no field exposes it.
   */
  public FragmentAiDrawingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout,
      ImageView ivBack,
      RoundedImageView ivImage,
      TextView llDelete,
      TextView llSave,
      LinearLayout llBottom,
      TextView llShare,
      TextView tvTime,
      TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.llDelete = llDelete;
    this.llSave = llSave;
    this.llBottom = llBottom;
    this.llShare = llShare;
    this.tvTime = tvTime;
    this.tvComplete = tvComplete;
  }
}

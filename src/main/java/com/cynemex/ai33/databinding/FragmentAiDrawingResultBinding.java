/*
 * Holds non-null references to the views of the drawing result screen, including separate
 * llLoading and llError containers and the llActions row. The constructor takes fifteen views by
 * position, passes the component, root and field count to ViewDataBinding, and keeps thirteen of
 * the views in final fields.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Views of the drawing result screen (fragment_ai_drawing_result), named as DrawingFragment uses
 * them.
 */
public abstract class FragmentAiDrawingResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView llDelete;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView llSave;

  @NonNull
  public final LinearLayout llActions;

  /**
   * An ImageView here, while llShare on the history screen is a TextView, so only View methods
   * work on both.
   */
  @NonNull
  public final ImageView llShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTime;

  /**
   * adLayout and progressBar are taken as arguments but not stored, so no field exposes them.
   */
  public FragmentAiDrawingResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout,
      ImageView ivBack,
      RoundedImageView ivImage,
      TextView llDelete,
      LinearLayout llError,
      LinearLayout llLoading,
      TextView llSave,
      LinearLayout llActions,
      ImageView llShare,
      TextView tvName,
      ProgressBar progressBar,
      TextView tvAgain,
      TextView tvError,
      TextView tvFinish,
      TextView tvTime) {
    // Arguments are matched by position only; many share a type, so swapping two TextViews such as
    // tvError and tvFinish would still compile but bind each field to the other view.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.llDelete = llDelete;
    this.llError = llError;
    this.llLoading = llLoading;
    this.llSave = llSave;
    this.llActions = llActions;
    this.llShare = llShare;
    this.tvName = tvName;
    this.tvAgain = tvAgain;
    this.tvError = tvError;
    this.tvFinish = tvFinish;
    this.tvTime = tvTime;
  }
}

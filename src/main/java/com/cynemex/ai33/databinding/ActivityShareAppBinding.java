/*
 * Holds typed references to the share screen's ad container, QR image and share text, each set
 * once by a subclass through the constructor.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the share screen. tvShare is stored as share.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView share;

  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivQrCode, TextView tvShare) {
    // The parent is built first; the three views are then stored by position.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivQrCode = ivQrCode;
    this.share = tvShare;
  }
}

/*
 * View binding for a bar layout: bind looks up three required children of the given root by id,
 * throws if any is absent, and otherwise wraps the root, which must be a RelativeLayout.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duiyou.kailingte.R;

public final class IncludeBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public IncludeBarBinding(@NonNull RelativeLayout root, @NonNull ImageView imgFinish,
      @NonNull ImageView imgReport, @NonNull TextView mTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends each failed lookup to one error path, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.imgClickFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.imgClickRight;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new IncludeBarBinding((RelativeLayout) rootView, imgFinish, imgReport, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Abstract view holder for the report and feedback screen. The generated subclass finds the ad
 * container, the contact and content inputs, the content title, the counter and the report and
 * feedback labels, and passes them to the constructor, which only stores them.
 */
package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the report and feedback screen. The submit button tvCommitNet is looked up by id.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvReport;

  /**
   * The parameters are in alphabetical order of the ids, and the casts in
   * ActivityFeedBackBindingImpl follow this order rather than the slot numbers.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, EditText etContact, EditText etContent, TextView tvContentTitle,
      TextView tvCount, TextView tvFeedback, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.etContact = etContact;
    this.etContent = etContent;
    this.tvContentTitle = tvContentTitle;
    this.tvCount = tvCount;
    this.tvFeedback = tvFeedback;
    this.tvReport = tvReport;
  }
}

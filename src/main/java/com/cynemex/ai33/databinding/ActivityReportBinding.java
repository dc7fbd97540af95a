package com.cynemex.ai33.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the report screen. The fields are renamed from their parameters, for example etName
 * becomes nameInput. The submit button tvCommitNet is looked up by id.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText remarkInput;

  /**
   * Parameters keep the alphabetical id names, but the fields do not: ivClose goes to closeButton
   * and tvNum to countText. ivClose is a TextView despite its prefix.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, EditText etName, EditText etRemark, TextView ivClose, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.closeButton = ivClose;
    this.countText = tvNum;
    this.nameInput = etName;
    this.remarkInput = etRemark;
  }
}

/*
 * Stand-in for CircleDialog's AbsBaseCircleDialog (com.mylhyl:circleDialog, not served here). The app's
 * dialogs build their view in createView and set their window with setCanceledOnTouchOutside,
 * setWidth (fraction of the screen width), setBackgroundColor and setGravity.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {

    private boolean canceledOnTouchOutside = true;
    private float width = 0.9f;
    private int backgroundColor = Color.TRANSPARENT;
    private int gravity = Gravity.CENTER;

    /** Builds the dialog's content view. */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    /** Whether a touch outside the content closes the dialog. */
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    /** Width as a fraction of the screen width. */
    public void setWidth(float widthRatio) {
        width = widthRatio;
    }

    /** Colour of the dialog window behind the content. */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Position of the dialog window. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /** Closes the dialog; a network answer may arrive after the screen saved its state. */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) dismissAllowingStateLoss();
    }
}

/*
 * Shows a reason box with cancel and confirm buttons as a circle dialog. The caller builds it with
 * newInstance, sets the listener, then shows it; createView wires both buttons when the view is
 * made.
 */
package com.cynemex.ai33.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

/**
 * Asks why the account is cancelled; confirm hands the typed reason (trimmed, maybe empty) to the
 * listener after closing.
 */
public class DialogCancel extends AbsBaseCircleDialog {

    public OnConfirmListener listener;

    public static DialogCancel newInstance() {
        DialogCancel dialog = new DialogCancel();
        dialog.setCancelable(true);
        // A tap outside does not close it, so a stray touch keeps the typed reason; back still
        // does.
        dialog.setCanceledOnTouchOutside(false);
        // Fraction of the screen width: 0.8 is 80 percent.
        dialog.setWidth(0.8f);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_cancel, parent, false);
        EditText etReason = v.findViewById(R.id.etReason);
        v.findViewById(R.id.tvCancel).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                // Read after dismiss from the EditText the lambda still holds; "  ab " arrives as
                // "ab", and with no listener the text is dropped.
                listener.onConfirm(etReason.getText().toString().trim());
            }
        });
        return v;
    }

    public interface OnConfirmListener {
        void onConfirm(String message);
    }
}

/*
 * Shows a fixed VIP hint layout with an unlock button and a close icon. The unlock button reports
 * "1" through callback and then dismisses, so setCallback must run before the user can tap it; the
 * close icon only dismisses. newInstance returns a cancellable dialog that ignores outside
 * touches, at 0.8 width on a transparent background.
 */
package com.cynemex.ai33.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai33.entity.IDialogCallBack;

public class VipHintDialog extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    private void onConfirmUnlock(View view) {
        // The callback runs before dismiss is requested.
        callback.ok("1");
        dismiss();
    }

    private void onCloseHint(View view) {
        dismiss();
    }

    public VipHintDialog setCallback(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.dialog_viphint, parent, false);
        v.findViewById(R.id.tvUnLock).setOnClickListener(this::onConfirmUnlock);
        v.findViewById(R.id.imgClose3).setOnClickListener(this::onCloseHint);
        return v;
    }

    public static VipHintDialog newInstance() {
        VipHintDialog dialog = new VipHintDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(0.8f);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }
}

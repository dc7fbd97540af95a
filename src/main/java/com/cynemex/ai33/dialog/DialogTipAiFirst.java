/*
 * Shows a non-cancelable tip dialog whose title depends on the static mode set by newInstance; the
 * tvPrimary button is the only way this code gives to close it. Because mode is static, the last
 * newInstance call decides the title for any instance whose view is built afterwards.
 */
package com.cynemex.ai33.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai33.entity.IDialogCallBack;

public class DialogTipAiFirst extends AbsBaseCircleDialog {

    public static int mode;
    public IDialogCallBack callback;

    public static DialogTipAiFirst newInstance(int newMode) {
        mode = newMode;
        DialogTipAiFirst dialog = new DialogTipAiFirst();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(0.8f);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }


    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_tip_ai_first, viewGroup, false);
        view.findViewById(R.id.tvPrimary).setOnClickListener(v -> dismissDialog(v));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // Mode 1 replaces the layout's title with a notice that the user agreement has not yet
        // been agreed to and ticked; any other value keeps the layout's own text.
        if (mode == 1) {
            tvTitle.setText("你还未同意并勾选用户协议 ！");
        }

        return view;
    }

    private void dismissDialog(View v) {
        this.dismiss();
    }
}

package com.cynemex.ai33.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai33.entity.IDialogCallBack;

/**
 * 正在加载
 */
public class LoadDialog extends AbsBaseCircleDialog {
    public TextView messageView;
    public String message;
    public IDialogCallBack callback;

    public static LoadDialog newInstance(boolean isCancelable) {
        LoadDialog loadingDialog = new LoadDialog();
        loadingDialog.x(0.6f);
        // Back press always cancels; isCancelable only sets the value passed to n.
        loadingDialog.setCancelable(true);
        loadingDialog.n(isCancelable);
        loadingDialog.r(Gravity.CENTER);
        loadingDialog.m(Color.parseColor("#ffffff"));
        return loadingDialog;
    }

    /**
     * Safe to call before the view exists: the text is kept in message and applied when i builds
     * the view.
     */
    public void updateMessage(IDialogCallBack callback, String msg) {
        this.message = msg;
        this.callback = callback;
        if (messageView != null) {
            messageView.setText(msg);
        }
    }


    @Override
    public View i(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_bottom, viewGroup, false);
        // The id comes from the androidx loader resources, so the layout must use that exact id or
        // messageView is null.
        messageView = view.findViewById(androidx.loader.R.id.title);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        return view;
    }


}

/*
 * Shows a centered white loading dialog whose text can be set before or after its view exists.
 * updateMessage stores the text and callback, and writes straight to messageView once createView
 * has looked it up. Before that point, createView applies the stored message itself when it builds
 * the view.
 */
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
        loadingDialog.setWidth(0.6f);
        // Back press always cancels; isCancelable only decides whether a touch outside cancels.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(isCancelable);
        loadingDialog.setGravity(Gravity.CENTER);
        loadingDialog.setBackgroundColor(Color.WHITE);
        return loadingDialog;
    }

    /**
     * Safe to call before the view exists: the text is kept in message and applied when createView
     * builds the view.
     */
    public void updateMessage(IDialogCallBack callback, String msg) {
        this.message = msg;
        this.callback = callback;
        if (messageView != null) {
            messageView.setText(msg);
        }
    }


    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_bottom, viewGroup, false);
        // messageView stays null until this line runs, which is why updateMessage checks it before
        // writing.
        messageView = view.findViewById(androidx.loader.R.id.title);
        // A null or empty message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        return view;
    }


}

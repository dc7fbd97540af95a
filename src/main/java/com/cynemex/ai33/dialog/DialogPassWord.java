/*
 * Lets a user reset their password by entering an order number and a new password twice, then
 * sends them to HttpManager.findUserPasswordByOrder. The confirm button runs resetPassword, which
 * checks the fields in a fixed order and stops at the first failure with a toast. While the
 * request runs, a loading overlay (rootVisiblePassword) is shown. Both result callbacks hide it
 * again on the UI thread, and only success closes the dialog. A help link closes the dialog and
 * opens PasswordHelpActivity.
 */
package com.cynemex.ai33.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai33.net.HttpManager;
import com.cynemex.ai33.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai33.ui.PasswordHelpActivity;

import java.util.regex.Pattern;

import v1.ToastUtil;

public class DialogPassWord extends AbsBaseCircleDialog {


    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_password, viewGroup, false);
        view.findViewById(R.id.linClickHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                startActivity(new Intent(context, PasswordHelpActivity.class));
            }
        });
        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        EditText etName = view.findViewById(R.id.name);
        EditText etPass = view.findViewById(R.id.pass);
        EditText etPass2 = view.findViewById(R.id.pass2);

        view.findViewById(R.id.tvClickYes).setOnClickListener(v -> {
            resetPassword(etName, context, etPass, etPass2, view, v);
        });
        return view;
    }

    /**
     * Checks run in this order: the order number is non-empty, the password length is 6 to 16
     * inclusive, it has no listed special character, and both password fields are equal. For
     * example, a 5-character password fails at the length check before the two fields are
     * compared.
     */
    private void resetPassword(EditText etName, Context context, EditText etPass, EditText etPass2, final View rootView, View v) {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.show(context, "请输入商户单号");
            return;
        }
        if (etPass.getText().toString().length() < 6 || etPass.getText().toString().length() > 16) {
            ToastUtil.show(context, "请输入6-16位的密码");
            return;
        }
        if (containsSpecialChar(etPass.getText().toString())) {
            ToastUtil.show(context, "密码只能输入字母和数字");
            return;
        }
        if (!etPass.getText().toString().equals(etPass2.getText().toString())) {
            ToastUtil.show(context, "两次密码输入不一致");
            return;
        }
        rootView.findViewById(R.id.rootVisiblePassword).setVisibility(View.VISIBLE);
        // The request carries the order number text and the first password field; the confirmation
        // field is only compared locally.
        HttpManager.findUserPasswordByOrder(etName.getText().toString(), etPass.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
            @Override
            public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO findUserPasswordByOrderVO) {
                // Posting to rootView runs the overlay, dismiss and toast changes on the UI
                // thread, whichever thread HttpManager calls back on.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        rootView.findViewById(R.id.rootVisiblePassword).setVisibility(View.GONE);
                        dismiss();
                        ToastUtil.show(context, "重置成功");
                    }
                });

            }

            @Override
            public void error(String str) {
                // On error the dialog stays open with its fields unchanged, and the text passed by
                // HttpManager is shown as given.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        rootView.findViewById(R.id.rootVisiblePassword).setVisibility(View.GONE);
                        ToastUtil.show(context, str);
                    }
                });

            }
        });

    }

    /**
     * 判断字符串是否包含特殊字符
     */
    public final boolean containsSpecialChar(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // find() succeeds if any single character of the input is in the class. So "abc!123"
        // returns true at the '!', while a string of only letters and digits returns false.
        return Pattern.compile(regEx).matcher(str).find();
    }
}

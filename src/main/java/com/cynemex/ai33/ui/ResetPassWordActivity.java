/*
 * Collects a merchant order number and a new password, checks them locally, then asks HttpManager
 * to reset the password tied to that order. All checks run in order when submit is clicked: the
 * order number must be non-empty, the password must be 6 to 16 characters, it must contain none of
 * the listed punctuation, and the confirmation must match. The first check that fails shows a
 * toast and stops. While the request runs, a progress dialog held in circleDialog covers the
 * screen, and both callbacks dismiss it. The page also links to a password help screen and shows a
 * banner ad.
 */
package com.cynemex.ai33.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.cynemex.ai33.databinding.ActivityResetPassWordBinding;
import com.cynemex.ai33.net.HttpManager;
import com.cynemex.ai33.net.common.vo.FindUserPasswordByOrderVO;

import java.util.regex.Pattern;

import com.mylhyl.circledialog.CircleDialog;

import v1.ToastUtil;

/**
 * 取回密码
 */
public class ResetPassWordActivity extends BaseActivity<ActivityResetPassWordBinding> {

    /**
     * Assigned on each submit that passes validation, and dismissed only by that request's success
     * or error callback.
     */
    public BaseCircleDialog circleDialog;

    @Override
    public int initContentView(Bundle savedInstanceState){
        return R.layout.activity_reset_pass_word;
    }

    @Override
    public void init(){

        setCustomTitle("取回密码");

        viewBinding.tvPasswordHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ResetPassWordActivity.this, PasswordHelpActivity.class));
            }
        });

        clicks();
    }

    @Override
    public boolean useAdControl(){
        return true;
    }

    /*
     * 方  法: clicks
     * 描  述: 布局点击事件
     */
    private void clicks() {
        // The submit button is looked up by id rather than through viewBinding, and its label is
        // set here in code.
        TextView submit = findViewById(R.id.tvCommitNet);
        submit.setText("提交");

        submit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(viewBinding.etOrderNumber.getText().toString())) {
                ToastUtil.show(ResetPassWordActivity.this, "请输入商户单号");
                return;
            }

            // Both bounds are inclusive: 6 and 16 characters pass, while 5 or 17 characters fail.
            if (viewBinding.etPassword.getText().toString().length() < 6 || viewBinding.etPassword.getText().toString().length() > 16) {
                ToastUtil.show(ResetPassWordActivity.this, "请输入6-16位的密码");
                return;
            }

            // For example, "abc123!" is rejected and "abc123" passes.
            if (hasSpecialCharacter(viewBinding.etPassword.getText().toString())) {
                ToastUtil.show(ResetPassWordActivity.this, "密码只能输入字母和数字");
                return;
            }

            // The comparison is exact and case-sensitive.
            if (!viewBinding.etPassword.getText().toString().equals(viewBinding.etPasswordConfirm.getText().toString())) {
                ToastUtil.show(ResetPassWordActivity.this, "两次密码输入不一致");
                return;
            }

            // The dialog cannot be closed by touching outside it or by pressing back, so it stays
            // up until one of the callbacks below runs.
            circleDialog = new CircleDialog.Builder().setWidth(0.5f).setCanceledOnTouchOutside(false).setCancelable(false).setProgressText("正在重置...").setProgressStyle(1).show(getSupportFragmentManager());

            // Both fields are read again at send time. The returned object is not inspected;
            // reaching this callback alone counts as success.
            HttpManager.findUserPasswordByOrder(viewBinding.etOrderNumber.getText().toString(), viewBinding.etPassword.getText().toString(), new HttpManager.IFindUserPasswordByOrderVO() {
                @Override
                public void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO findUserPasswordByOrderVO) {
                    circleDialog.dismiss();
                    ToastUtil.show(ResetPassWordActivity.this, "重置成功");
                    finish();
                }

                @Override
                public void error(String errorInfo) {
                    circleDialog.dismiss();
                    // On failure the screen stays open with the entered values, and the error text
                    // is shown exactly as received.
                    ToastUtil.show(ResetPassWordActivity.this, errorInfo);
                }
            });
        });

        adControl.addBannerAd(viewBinding.adContainer, this);
    }

    /**
     * Returns true if any single character of str is in the bracketed set of ASCII and full-width
     * punctuation. An empty str returns false. The pattern is compiled on every call.
     */
    private boolean hasSpecialCharacter(String str) {
        return Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(str).find();
    }
}

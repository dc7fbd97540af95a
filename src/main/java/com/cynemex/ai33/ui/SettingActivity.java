/*
 * Settings screen that links to the formula page, the login page and two privacy pages, and also
 * offers logout and account deletion. updateData shows either logout plus cancel-account or login,
 * depending on whether the cached user name is empty. It runs on every resume, right after logout,
 * and when EventBus delivers a successful pay, pay-result, auto-login or delete-user event on the
 * main thread, so the buttons follow the cached login state. Account deletion takes two dialogs:
 * DialogCancel collects text, and PublicDialog asks for confirmation. LoginNet.logoutAccount then
 * sends that text, and its result comes back later as a DeleteUserEvent.
 */
package com.cynemex.ai33.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivitySettingBinding;
import com.cynemex.ai33.dialog.DialogCancel;
import com.cynemex.ai33.dialog.PublicDialog;
import com.cynemex.ai33.entity.IDialogCallBack;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.InterfaceManager.LoginNet;
import com.cynemex.ai33.net.event.AutoLoginEvent;
import com.cynemex.ai33.net.event.DeleteUserEvent;
import com.cynemex.ai33.net.event.PayEvent;
import com.cynemex.ai33.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v1.ToastUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState){
        return R.layout.activity_setting;
    }

    @Override
    public boolean useEventBus(){
        return true;
    }

    @Override
    public void init() {
        initViews();
    }

    /*
     * 方法名: initViews
     * 描述: 初始化数据
     */
    private void initViews() {
        setCustomTitle("设置");

        viewBinding.formula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, FormulaActivity.class));
            }
        });

        viewBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            }
        });

        viewBinding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both privacy entries open the same activity. The numeric code (3 here, 1001
                // below) selects the page, and what each code means is decided inside
                // HttpPrivacy3Activity.
                HttpPrivacy3Activity.startIntent(SettingActivity.this, 3);
            }
        });

        viewBinding.privacyOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy3Activity.startIntent(SettingActivity.this, 1001);
            }
        });

        viewBinding.cancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCancel dialogCancel = DialogCancel.newInstance();
                // Passes the text typed into DialogCancel to confirmCancel.
                dialogCancel.setOnConfirmListener((message) -> {
                    confirmCancel(message);
                });
                dialogCancel.show(getSupportFragmentManager(), "DialogCancel");

            }

            // 确认后注销账号
            private void confirmCancel(String content) {
                // TextUtils.isEmpty treats null as empty. Either case stops here with a toast, so
                // no confirm dialog appears and no request is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(SettingActivity.this, "请输入内容");
                } else {
                    // The entered text is captured by the callback below and sent unchanged once
                    // the user confirms.
                    PublicDialog publicDialog = PublicDialog.newInstanceWithMessage(4, content);
                    publicDialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String message) {
                            // The load dialog stays up until a DeleteUserEvent arrives;
                            // onDeleteUserEvent hides it on every delivery, success or failure.
                            showLoadDialog(false);
                            // The result does not come back through this call. It arrives
                            // asynchronously as the DeleteUserEvent handled in onDeleteUserEvent.
                            LoginNet.logoutAccount(content);
                        }
                    });
                    publicDialog.show(getSupportFragmentManager(), "PublicDialog");
                }
            }
        });

        viewBinding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicDialog publicDialog = PublicDialog.newInstance(12);
                publicDialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String message) {
                        // updateData runs right after exitLogin, so the buttons are recomputed
                        // from the cache as logout leaves it, without waiting for the next
                        // onResume.
                        CacheUtils.exitLogin();
                        updateData();
                    }
                });
                publicDialog.show(getSupportFragmentManager(), "PublicDialog");
            }
        });
    }

    /*
     * 方法名: updateData
     * 描述: 更新数据
     */
    private void updateData() {

        // A non-empty cached user name counts as logged in. A null or empty name shows only the
        // login button.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.logout.setVisibility(View.VISIBLE);
            viewBinding.cancelAccount.setVisibility(View.VISIBLE);

            viewBinding.login.setVisibility(View.GONE);
        } else {
            viewBinding.login.setVisibility(View.VISIBLE);
            viewBinding.cancelAccount.setVisibility(View.GONE);

            viewBinding.logout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from updateData is printed and ignored, so resuming the screen continues
        // regardless.
        try {
            updateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(PayResultEvent event) {
        try {
            // A null event or a failed payment leaves the buttons as they are.
            if (event != null && event.isSuccess()) {
                updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        try {
            // Only a successful payment refreshes the buttons, and exceptions are printed and
            // ignored.
            if (event.isSucceed()) {
                updateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLoginEvent(AutoLoginEvent event) {
        // Here the success check sits outside the try block, and only updateData is guarded.
        if (event != null && event.isSuccess()) {
            try {
                updateData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(DeleteUserEvent event) {
        // This runs before the null check, so even a null event closes the loading dialog.
        hideLoadDialog();
        if (event != null) {
            if (!event.isSuccess()) {
                // The server message is preferred. A fixed failure text is shown when the message
                // is null or empty.
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(this, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show();
                // This method does not clear the cache itself. The buttons switch to the
                // logged-out layout only if the cached user name is empty by this point.
                updateData();
            }

        }
    }
}

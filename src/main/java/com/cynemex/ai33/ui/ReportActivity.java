/*
 * Collects a contact and a report text, limits the text to 200 characters with a live counter, and
 * submits both as feedback. Submitting checks the two inputs and the login, then sends a
 * FeedbackDto through HttpManager and handles the reply on the UI thread.
 */
package com.cynemex.ai33.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityReportBinding;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.HttpManager;
import com.cynemex.ai33.net.common.dto.FeedbackDto;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {
    private static final int MAX_NUM = 200;

    private void clicks() {
        TextView tvCommitNet = findViewById(R.id.tvCommitNet);
        tvCommitNet.setText("提交");
        tvCommitNet.setOnClickListener(v -> {
            // The contact only has to be non-empty, while the report text is checked after
            // trimming, so whitespace alone is rejected.
            if (TextUtils.isEmpty(viewBinding.nameInput.getText().toString())) {
                Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(viewBinding.remarkInput.getText().toString().trim())) {
                Toast.makeText(this, "请输入举报内容", Toast.LENGTH_SHORT).show();
                return;
            }

            // Without a stored user name the user is sent to login and nothing is sent.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                HttpManager.sendFeedback(new HttpManager.ISendCode() {
                    @Override
                    public void callback(String msg) {
                        // The reply is handled through runOnUiThread so toasts and finish run on
                        // the main thread whichever thread delivers it; an empty message means
                        // success and closes the screen, any other text is shown as the error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (TextUtils.isEmpty(msg)) {
                                        Toast.makeText(ReportActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else {
                                        Toast.makeText(ReportActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }, new FeedbackDto("ai5举报投诉", viewBinding.nameInput.getText().toString(), viewBinding.remarkInput.getText().toString().trim()));
            }
        });
    }


    @Override
    public boolean useAdControl() {
        return true;
    }

    @Override
    public void init() {

        viewBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The watcher field is initialised when the activity is constructed, so it is ready when
        // registered here.
        viewBinding.remarkInput.addTextChangedListener(watcher);
        clicks();
        adControl.showBannerAd(viewBinding.adLayout, this);
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text past 200 characters is cut off: pasting 250 characters removes the last 50, the
            // deletion re-enters afterTextChanged with length 200 so nothing more is removed, and
            // the counter reads "200/200".
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            String tipString = s.length() + "/" + MAX_NUM;
            viewBinding.countText.setText(tipString);
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }
}

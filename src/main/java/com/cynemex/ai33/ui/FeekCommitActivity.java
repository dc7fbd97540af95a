/*
 * Complaint and feedback form with two tabs: 1 is report and 2 is feedback. The starting tab comes
 * from the "type" intent extra. A TextWatcher caps the content at MAX_NUM characters and updates a
 * counter. Submit needs non-empty content and contact, plus a logged-in user name, or it opens
 * LoginActivity. Only tab 1 sends a FeedbackDto through HttpManager; any other tab shows a success
 * toast and finishes.
 */
package com.cynemex.ai33.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityFeedBackBinding;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.HttpManager;
import com.cynemex.ai33.net.common.dto.FeedbackDto;

/**
 * 反馈
 **/
public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {

    /**
     * Content limit; the watcher enforces it by cutting off extra characters.
     */
    public static final int MAX_NUM = 200;
    /**
     * Tab to open with, read from the intent; 1 if the extra is absent.
     */
    private int type = 1;
    /**
     * Set only by tab(), and read at submit to choose the branch.
     */
    private int selectedTab;

    @Override
    public void init() {
        setCustomTitle("举报投诉");
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        viewBinding.etContent.addTextChangedListener(watcher);
        clicks();
        adControl.showAd(viewBinding.adContainer, this);

    }

    @Override
    public boolean useAdControl() {
        return true;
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
            // Deleting the extra text fires the watcher once more, now at exactly MAX_NUM, so the
            // truncation does not repeat.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            // For 15 characters the text is "15/200", and the span colors only the first two
            // characters, the typed count, white.
            String string = s.length() + "/" + MAX_NUM;
            SpannableString sp = new SpannableString(string);
            sp.setSpan(new ForegroundColorSpan(
                            Color.WHITE), 0,
                    ("" + s.length()).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.tvCount.setText(sp);
        }
    };

    private void clicks() {
        viewBinding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab(1);
            }
        });
        viewBinding.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab(2);
            }
        });
        TextView commitNet = findViewById(R.id.tvCommitNet);
        commitNet.setText("提交");
        commitNet.setOnClickListener(v -> {
            // The content is trimmed, so whitespace alone is rejected. The contact field is not
            // trimmed.
            if (TextUtils.isEmpty(viewBinding.etContent.getEditableText().toString().trim())) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(viewBinding.etContact.getText().toString())) {
                Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                return;
            }
            // An empty stored user name counts as logged out. The login screen opens and this form
            // stays open.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                // The callback can arrive off the main thread, so UI work is posted with
                // runOnUiThread. An empty message means success and closes the form; otherwise the
                // message is shown. The DTO carries a fixed label, the contact text and the
                // trimmed content.
                if (selectedTab == 1) {
                    //上传数据
                    HttpManager.sendFeedback(new HttpManager.ISendCode() {
                        @Override
                        public void callback(String message) {
                            FeekCommitActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (TextUtils.isEmpty(message)) {
                                            Toast.makeText(FeekCommitActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Toast.makeText(FeekCommitActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }, new FeedbackDto("ai5举报投诉", viewBinding.etContact.getText().toString(), viewBinding.etContent.getText().toString().trim()));
                } else {
                    // Reached for every tab value other than 1; nothing is sent.
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        // Applied last so the tab picked from the intent sets selectedTab before the submit button can be
        // pressed.
        tab(type);
    }

    /**
     * Highlights the button for tag 1 or 2. Any other tag is still stored, leaves both buttons
     * unhighlighted, shows the feedback texts and submits through the non-network branch.
     */
    private void tab(int tag) {
        selectedTab = tag;
        viewBinding.tvReport.setBackgroundResource(tag == 1 ? R.drawable.selected_027bfc_btn6dp : R.drawable.selected_131822_btn6dp);
        viewBinding.tvReport.setTextColor(tag == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#7F838E"));
        viewBinding.tvFeedback.setBackgroundResource(tag == 2 ? R.drawable.selected_027bfc_btn6dp : R.drawable.selected_131822_btn6dp);
        viewBinding.tvFeedback.setTextColor(tag == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#7F838E"));
        viewBinding.tvContentTitle.setText(tag == 1 ? "举报内容" : "意见描述");
        viewBinding.etContent.setHint(tag == 1 ? "请输入你要举报的内容" : "请输入你要反馈的内容");
    }

    /**
     * The passed type becomes the starting tab.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, FeekCommitActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }
}

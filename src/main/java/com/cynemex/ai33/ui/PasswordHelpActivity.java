/*
 * Shows two switchable panels, where tapping wxPanel or zfbPanel picks which tab's marker dot and
 * content are visible; the first tab is shown at start and an ad is loaded.
 */
package com.cynemex.ai33.ui;

import android.os.Bundle;
import android.view.View;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityPassWordHelpBinding;

public class PasswordHelpActivity extends BaseActivity<ActivityPassWordHelpBinding> {

    /**
     * 1 selects the wx tab and 2 the zfb tab; it records the last value passed to setTab.
     */
    public int selectedTab = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pass_word_help;
    }

    @Override
    public boolean useAdControl() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("取回密码");
        viewBinding.zfbPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(2);
            }
        });
        viewBinding.wxPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(1);
            }
        });
        setTab(1);
        adControl.showAd(viewBinding.adLinearLayout, this);
    }

    /**
     * Each view is visible for exactly one tag, so any value other than 1 or 2 hides all four.
     */
    private void setTab(int tag) {
        this.selectedTab = tag;
        viewBinding.dot2.setVisibility(tag == 2 ? View.VISIBLE : View.GONE);
        viewBinding.dot1.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        viewBinding.lin1Wx.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        viewBinding.lin1ZFB.setVisibility(tag == 2 ? View.VISIBLE : View.GONE);
    }
}

/*
 * Hosts a PicRecordFragment in non-edit mode inside the content container and shows a banner ad in
 * the ad layout.
 */
package com.cynemex.ai33.ui;

import android.os.Bundle;
import android.view.View;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityContentEmptyBinding;

public class PicRecordManagerActivity extends BaseActivity<ActivityContentEmptyBinding> implements View.OnClickListener {
    @Override
    public boolean useAdControl() {
        return true;
    }

    @Override
    public void init() {
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of that change not being kept on restore.
        PicRecordFragment recordFragment = PicRecordFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, recordFragment)
                .commitAllowingStateLoss();
        adControl.showBannerAd(viewBinding.adLayout, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_content_empty;
    }
}

/*
 * Shows the record number read from the "REMARKNUM" manifest meta value, a row that opens the
 * public registration query site in WebActivity, and an ad.
 */
package com.cynemex.ai33.ui;

import android.os.Bundle;
import android.view.View;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityFormulaBinding;

import q1.AppMetaUtil;

/**
 * 算法备案
 **/
public class FormulaActivity extends BaseActivity<ActivityFormulaBinding> {

    @Override
    public void init() {
        setCustomTitle("APP及算法备案公示");
        viewBinding.tvRecordNumber.setText(AppMetaUtil.getMetaValue(FormulaActivity.this, "REMARKNUM"));
        viewBinding.llRecordQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.startIntent(FormulaActivity.this, "app备案", "https://beian.miit.gov.cn");
            }
        });
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public boolean useAdControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_formula;
    }
}

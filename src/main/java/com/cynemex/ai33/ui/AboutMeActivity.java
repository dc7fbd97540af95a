/*
 * Fills the about screen after BaseActivity has bound activity_about_me. It sets the title bar,
 * the app name, the version from the package manager, and the company and support contact that are
 * read from app metadata by key.
 */
package com.cynemex.ai33.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityAboutMeBinding;

import q1.AppMetaUtil;

/**
 * 关于我们: app name, version, company and support contact.
 */
public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public void init() {
        setCustomTitle("关于我们");
        viewBinding.tvAppName.setText(AppMetaUtil.getAppName(this));
        try {
            // If the package lookup fails, the version label keeps its layout text and the other
            // labels are still filled.
            viewBinding.tvVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewBinding.tvCompany.setText("公司：" + AppMetaUtil.getMetaValue(this, "COMPANY_NAME"));
        viewBinding.tvKefu.setText("客服QQ：" + AppMetaUtil.getMetaValue(this, "KEFU_QQ"));
    }
}

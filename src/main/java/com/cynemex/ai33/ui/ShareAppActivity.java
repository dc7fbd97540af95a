/*
 * Shows a 160dp square QR code for the app download link and offers a share button. The link is
 * the "app_download_url" config from the cached login data, falling back to AppInfoUtil's default.
 * Glide loads the generated bitmap with rounded corners.
 */
package com.cynemex.ai33.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityShareAppBinding;
import com.cynemex.ai33.net.CacheUtils;

import appinfo.AppInfoUtil;

import density.DensityUtil;

import utils.QRCodeUtil;
import utils.RoundCornerTransform;
import utils.ShareUtil;

/**
 * 分享应用
 */
public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState){
        return R.layout.activity_share_app;
    }

    @Override
    public boolean useAdControl(){
        return true;
    }

    @Override
    public void init(){

        setCustomTitle("分享应用");

        Glide.with(this).load(QRCodeUtil.createQRCode(CacheUtils.getLoginData().getConfig("app_download_url", AppInfoUtil.getDefaultDownloadUrl(this)), DensityUtil.dp2px(160.0F), DensityUtil.dp2px(160.0F), null)).transform(new RoundCornerTransform(this, 12)).into(viewBinding.ivQrCode);

        viewBinding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();//分享应用
            }
        });

        adControl.addBannerAd(viewBinding.adContainer, this);
    }

    /*
     * 方法名: shareApp
     * 描  述: 分享应用
     */
    private void shareApp() {
        // This check uses an empty default instead of AppInfoUtil's. When the config has no URL,
        // shareApp is used even though the QR code still shows the default link.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            ShareUtil.shareApp(this);
        } else {
            ShareUtil.shareDownloadUrl(this);
        }
    }
}

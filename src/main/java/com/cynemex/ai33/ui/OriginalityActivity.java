/*
 * Displays one entry of the application-wide originalityItems list, picked by an integer index
 * from the launching intent, with its icon, its text, a copy button, an info popup and a use
 * button. The index is read once in init, and every listener then looks items up with it. Choosing
 * use broadcasts the index over EventBus and closes the screen, so subscribers decide what happens
 * next.
 */
package com.cynemex.ai33.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.MyApplication;
import com.cynemex.ai33.databinding.ActivityOriginalityBinding;
import com.cynemex.ai33.entity.EventBusBean2;

import org.greenrobot.eventbus.EventBus;

import density.DensityUtil;

import v1.ClipboardHelper;
import v1.ToastUtil;

public class OriginalityActivity extends BaseActivity<ActivityOriginalityBinding> {

    /**
     * Index into originalityItems, 0 when the intent lacks the extra; an index outside the list
     * makes every lookup below throw.
     */
    public int type;

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, OriginalityActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setCustomTitle("详情");
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        viewBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the item's context text, the same string shown in tvContent.
                ClipboardHelper.copyText(OriginalityActivity.this, MyApplication.getInstance().originalityItems.get(type).context);
                ToastUtil.show(OriginalityActivity.this, "已复制描述词");
            }
        });
        viewBinding.imgIcon.setImageResource(MyApplication.getInstance().originalityItems.get(type).icon);
        viewBinding.tvContent.setText(MyApplication.getInstance().originalityItems.get(type).context);
        viewBinding.btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting runs showPopup on a later pass of the UI thread's message queue instead
                // of inside the click callback.
                viewBinding.btnInfo.post(() -> showPopup());
            }

            private void showPopup() {
                View popupView = getLayoutInflater().inflate(R.layout.pop_layout3, null);
                TextView ratioText = popupView.findViewById(R.id.tv2);
                TextView templateText = popupView.findViewById(R.id.tv3);
                ratioText.setText("图像比例：" + MyApplication.getInstance().originalityItems.get(type).radio);
                templateText.setText("创意模板：" + MyApplication.getInstance().originalityItems.get(type).name);
                popupView.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // The popup is 228 dp wide and as tall as its content, and the true argument makes
                // it focusable; the close button above dismisses this same instance.
                popupWindow = new PopupWindow(popupView, DensityUtil.dpToPx(228.0F),
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setFocusable(true); //设置PopupWindow可获得焦点
                // 设置PopupWindow外部区域是否可触摸
                popupWindow.setOutsideTouchable(true);
                // 显示PopupWindow
                int x = (int) viewBinding.btnInfo.getX();
                int y = (int) viewBinding.btnInfo.getY();
                // Offsets move left by half the button width and up by its height; for a button at
                // x 300 and y 500, sized 80 by 40, they are 260 and 460, applied with Gravity.TOP.
                popupWindow.showAtLocation(viewBinding.btnInfo, Gravity.TOP, x - viewBinding.btnInfo.getWidth() / 2, y - viewBinding.btnInfo.getHeight());

            }
        });
        adControl.showAd(viewBinding.adLinearLayout, this);
        viewBinding.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers receive the index of the chosen item before the screen closes.
                EventBus.getDefault().post(new EventBusBean2(type));
                finish();
            }
        });


    }

    @Override
    public boolean useAdControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_originality;
    }
}

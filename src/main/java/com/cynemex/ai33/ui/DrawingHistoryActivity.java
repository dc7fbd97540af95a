/*
 * Shows the drawing history screen in the same layout as the result screen. The launch intent's
 * bean and type go into a DrawingHistoryFragment placed in the content container, and an ad is
 * shown. Back presses go straight to the default handling, with no generation check.
 */
package com.cynemex.ai33.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityAiDrawingResultBinding;
import com.cynemex.ai33.dialog.PublicDialog;
import com.cynemex.ai33.entity.DrawBean;
import com.cynemex.ai33.entity.IDialogCallBack;

public class DrawingHistoryActivity extends BaseActivity<ActivityAiDrawingResultBinding> {
    private DrawingHistoryFragment historyFragment;

    /**
     * The extra keys here must match the ones init reads; a missing type defaults to 0.
     */
    public static void startIntent(Context context, DrawBean bean, int type) {
        Intent intent = new Intent(context, DrawingHistoryActivity.class);
        intent.putExtra("drawBean", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        historyFragment = DrawingHistoryFragment.newInstance(getIntent().getParcelableExtra("drawBean"), getIntent().getIntExtra("type", 0));
        // commitAllowingStateLoss lets the fragment be placed even after state has been saved, at
        // the cost of that transaction not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, historyFragment).commitAllowingStateLoss();
        adControl.showAd(viewBinding.adContainer,this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ai_drawing_result;
    }

    @Override
    public boolean useAdControl() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dialog type 6 asks before leaving; only its ok callback is set, and it finishes the
     * activity.
     */
    private void showExitDialog() {
        PublicDialog dialog = PublicDialog.newInstance(6);
        dialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String str) {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "PublicDialog6");
    }

}

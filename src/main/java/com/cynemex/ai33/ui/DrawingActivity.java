/*
 * Shows the drawing result screen. It reads the bean, type and name from its launch intent, places
 * a DrawingFragment built from them into the content container, and shows an ad. Back presses
 * depend on the fragment's generation state, so leaving during generation needs confirmation.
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

public class DrawingActivity extends BaseActivity<ActivityAiDrawingResultBinding> {
    private DrawingFragment drawingFragment;

    /**
     * The extra keys here must match the ones init reads. A missing type defaults to 0, which
     * sends the fragment down its generate path.
     */
    public static void startIntent(Context context, DrawBean bean, int type, String name) {
        Intent intent = new Intent(context, DrawingActivity.class);
        intent.putExtra("drawBean", bean);
        intent.putExtra("type", type);
        intent.putExtra("mName", name);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        drawingFragment = DrawingFragment.newInstance(getIntent().getParcelableExtra("drawBean"), getIntent().getIntExtra("type", 0), getIntent().getStringExtra("mName"));
        // commitAllowingStateLoss lets the fragment be placed even after state has been saved, at
        // the cost of that transaction not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, drawingFragment).commitAllowingStateLoss();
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
        // isGenerating is true while the loading panel is visible. A generation in progress
        // therefore asks for confirmation before the screen is left.
        if (drawingFragment != null && drawingFragment.isGenerating()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dialog type 18 is the exit prompt. Only its ok callback is set, and it finishes the
     * activity.
     */
    private void showExitDialog() {
        PublicDialog dialog = PublicDialog.newInstance(18);
        dialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String str) {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "PublicDialog6");
    }

}

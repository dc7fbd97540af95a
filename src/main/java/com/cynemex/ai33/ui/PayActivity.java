/*
 * Runs the membership purchase. init labels the three plan buttons from PLANS and shows the cached
 * user and VIP state. pay builds an order string from the checked plan and hands it to PayTask on
 * a network thread, then returns to the UI thread with the result map. A paid result sets
 * waitingForFeatures and calls LoginNet.resetLoginDate. The ResetLoginEvent that follows is
 * handled only while that flag is set, so login refreshes started elsewhere pass through
 * onFeatures unchanged.
 */
package com.cynemex.ai33.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.duiyou.kailingte.R;
import com.cynemex.ai33.databinding.ActivityPayBinding;
import com.cynemex.ai33.net.AppExecutors;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.InterfaceManager.LoginNet;
import com.cynemex.ai33.net.constants.FeatureEnum;
import com.cynemex.ai33.net.constants.SysConfigEnum;
import com.cynemex.ai33.net.event.PayEvent;
import com.cynemex.ai33.net.event.PayResultEvent;
import com.cynemex.ai33.net.event.ResetLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 开通会员: pays the chosen plan. The payment's answer is posted as PayResultEvent; after a paid
 * answer the user's features are fetched again and PayEvent tells whether the VIP is in force.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding> {

    /** Plan name and price in yuan, in the order of the plan buttons. */
    private static final String[][] PLANS = {{"月度会员", "19.90"}, {"年度会员", "69.90"}, {"永久会员", "99.90"}};

    /** A paid order waits for the server's features. */
    private boolean waitingForFeatures;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void init() {
        setCustomTitle("开通会员");
        // The order of this array must match the rows of PLANS, because pay maps the checked
        // button's child index directly to a PLANS row.
        RadioButton[] plans = {viewBinding.plan1, viewBinding.plan2, viewBinding.plan3};
        for (int i = 0; i < plans.length; i++) {
            plans[i].setText(PLANS[i][0] + "\n¥" + PLANS[i][1]);
        }
        // The backgrounds are applied again on every check change, so only the checked button
        // carries the highlighted drawable.
        viewBinding.planGroup.setOnCheckedChangeListener((group, checkedId) -> showPlans(plans));
        showPlans(plans);
        viewBinding.tvAgreement.setOnClickListener(v -> HttpPrivacy3Activity.startIntent(this, 123123));
        viewBinding.tvPay.setOnClickListener(v -> pay());
        updateState();
    }

    private void showPlans(RadioButton[] plans) {
        for (RadioButton plan : plans) {
            plan.setBackgroundResource(plan.isChecked() ? R.drawable.selected_027bfc_btn6dp : R.drawable.selecter_181d28_radio6);
        }
    }

    private void updateState() {
        String userName = CacheUtils.getUserPassword().getUserName();
        viewBinding.tvUser.setText(TextUtils.isEmpty(userName) ? "未登录" : userName);
        // The VIP state is read from the cached features for AI_TOOL. Without it, the label shows
        // the free trial count from the cached config.
        viewBinding.tvState.setText(CacheUtils.canUse(FeatureEnum.AI_TOOL) ? "会员已开通"
                : "未开通会员，可免费试用" + CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS) + "次");
    }

    private void pay() {
        if (!CacheUtils.isLogin()) {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // A missing check gives an id of -1, so findViewById returns null and indexOfChild returns
        // -1, which the next test catches. This relies on planGroup's children being exactly plan1
        // to plan3, in PLANS order.
        int index = viewBinding.planGroup.indexOfChild(findViewById(viewBinding.planGroup.getCheckedRadioButtonId()));
        if (index < 0) {
            Toast.makeText(this, "请选择会员套餐", Toast.LENGTH_SHORT).show();
            return;
        }
        String orderNo = String.valueOf(System.currentTimeMillis());
        // For example, the second plan gives total_amount=69.90&subject=年度会员, followed by the
        // cached user name.
        String orderInfo = "out_trade_no=" + orderNo + "&total_amount=" + PLANS[index][1]
                + "&subject=" + PLANS[index][0] + "&buyer=" + CacheUtils.getUserPassword().getUserName();
        // The dialog cannot be cancelled, so it stays until onPayResult hides it.
        showLoadDialog(false);
        AppExecutors.runNetworkIO(() -> {
            // payV2 waits for the payment flow to end, which is why it runs on the network
            // executor and only the result goes back to the UI thread.
            Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
            AppExecutors.runOnUi(() -> onPayResult(orderNo, result));
        });
    }

    private void onPayResult(String orderNo, Map<String, String> result) {
        hideLoadDialog();
        // Only resultStatus "9000" counts as paid; any other value, or a missing key, goes to the
        // failure branch. PayResultEvent is posted in both cases.
        boolean paid = "9000".equals(result.get("resultStatus"));
        EventBus.getDefault().post(new PayResultEvent().setSuccess(paid));
        if (paid) {
            waitingForFeatures = true;
            viewBinding.tvResult.setText("支付成功，订单号：" + orderNo + "，正在开通会员...");
            // Starts the fetch whose ResetLoginEvent arrives in onFeatures.
            LoginNet.resetLoginDate();
        } else {
            // An empty or missing memo falls back to the text 支付失败.
            String memo = TextUtils.isEmpty(result.get("memo")) ? "支付失败" : result.get("memo");
            viewBinding.tvResult.setText(memo);
            Toast.makeText(this, memo, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeatures(ResetLoginEvent event) {
        // The flag is cleared before the work is done, so one paid order is acted on once.
        if (!waitingForFeatures) return;
        waitingForFeatures = false;
        // VIP counts only when the refresh succeeded and the cache now grants AI_TOOL. Otherwise
        // the screen stays open with a note.
        boolean vip = event.isSuccess() && CacheUtils.canUse(FeatureEnum.AI_TOOL);
        EventBus.getDefault().post(new PayEvent().setSucceed(vip));
        updateState();
        if (vip) {
            Toast.makeText(this, "会员开通成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            viewBinding.tvResult.setText("支付成功，会员尚未生效，请稍后在“我的”页面查看");
        }
    }
}

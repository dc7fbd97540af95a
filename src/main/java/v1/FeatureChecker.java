package v1;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.cynemex.ai33.ext.PayExtKt;
import com.cynemex.ai33.net.ApiResponse;
import com.cynemex.ai33.net.AppExecutors;
import com.cynemex.ai33.net.CacheUtils;
import com.cynemex.ai33.net.HttpUtils;
import com.cynemex.ai33.net.common.CommonApiService;
import com.cynemex.ai33.net.common.dto.AddFreeUseCountDto;
import com.cynemex.ai33.net.constants.FeatureEnum;

import kotlin.Unit;

/**
 * Gate of a paid feature: a free or paid-for feature runs at once; otherwise the uses are fetched
 * from the server and, within the free trials, one more use is counted on the server before the
 * action runs; past them the VIP hint leads to the payment screen.
 */
public class FeatureChecker {

    /** Service code under which the server counts the free trials of the AI features. */
    private static final String TRIAL_SERVICE_CODE = "CHAT_CONSTANTUIL";

    public static void checkAndRun(FragmentActivity activity, FeatureEnum feature, Runnable action) {
        // Decided from cached data alone: no server call is made and no use is counted.
        if (CacheUtils.isFreeOrCanUse(feature)) {
            action.run();
            return;
        }
        // The order matters: the use count is fetched first, so ensureUsePay weighs a fresh count
        // against the trials.
        PayExtKt.getAiUseCount(activity, () -> {
            PayExtKt.ensureUsePay(activity, () -> {
                // The count request blocks, so it runs on the network pool, and its result is
                // handed back to the UI thread.
                AppExecutors.runNetworkIO(() -> {
                    ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class)
                            .addUseCount(new AddFreeUseCountDto(TRIAL_SERVICE_CODE));
                    AppExecutors.runOnUi(() -> {
                        // The action runs only after the server has counted the use. A failed
                        // count costs no trial and grants no use.
                        if (response.success()) {
                            action.run();
                        } else {
                            ToastUtils.showShort(TextUtils.isEmpty(response.getMessage()) ? "使用次数记录失败，请重试" : response.getMessage());
                        }
                    });
                });
                // Kotlin function types returning Unit need Unit.INSTANCE as the return value of a
                // Java lambda.
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }
}

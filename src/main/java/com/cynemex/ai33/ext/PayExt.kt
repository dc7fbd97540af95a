/*
 * Gates paid actions. The callback runs when PayUtil.ensureUse allows it; otherwise VipHintDialog
 * offers a path to PayActivity. getAiUseCount refreshes the free-use counter under USE_NUMBER, the
 * key PayUtil reads, on a network thread. It then posts UseCountEventbus and returns to the UI
 * thread.
 */
package com.cynemex.ai33.ext

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.cynemex.ai33.dialog.VipHintDialog
import com.cynemex.ai33.entity.UseCountEventbus
import com.cynemex.ai33.net.AppExecutors
import com.cynemex.ai33.net.BaseDto
import com.cynemex.ai33.net.DataResponse
import com.cynemex.ai33.net.HttpUtils
import com.cynemex.ai33.net.common.CommonApiService
import com.cynemex.ai33.net.common.vo.FreeUseCountVO
import com.cynemex.ai33.ui.PayActivity
import org.greenrobot.eventbus.EventBus
import v1.PrefsHelper

fun FragmentActivity.ensureUsePay(
    callback: () -> Unit
) {
    ensureUsePayResult(callback, null)
}

fun FragmentActivity.ensureUsePayResult(
    callback: () -> Unit,
    launcher: ActivityResultLauncher<Intent?>? = null
) {
    // The check reads only cached values, so it is only as fresh as the last getAiUseCount run.
    if (PayUtil.ensureUse()) {
        callback()
    } else {
        VipHintDialog.newInstance().apply {
            setCallback {
                this@ensureUsePayResult.startActivity(Intent(this@ensureUsePayResult, PayActivity::class.java))
            }
            show(supportFragmentManager, "VipHintDialog")
        }
    }
}

fun Context.getAiUseCount(callback: () -> Unit) {
    // The request runs off the main thread, and all UI work is posted back through runOnUi.
    AppExecutors.runNetworkIO {
        try {
            val res = HttpUtils.getInstance()
                .getService(CommonApiService::class.java)
                .getUseCount(
                    BaseDto()
                ) as DataResponse<List<FreeUseCountVO>>
            if (res.success()) {
                if (!res.data.isNullOrEmpty()) {
                    // Only the CHAT_CONSTANTUIL entry counts; a null count is stored as 0.
                    val useCountVO = res.data.filter { it.functionName == "CHAT_CONSTANTUIL" }.first()
                    PrefsHelper.put(
                        "USE_NUMBER",
                        useCountVO?.count ?: 0
                    )
                } else {
                    // Null or empty data resets the counter to 0, so PayUtil sees no uses yet.
                    PrefsHelper.put("USE_NUMBER", 0)
                }
                // The event is posted after the preference write, so subscribers reading
                // USE_NUMBER get the new value.
                EventBus.getDefault().post(UseCountEventbus(1))
                AppExecutors.runOnUi {
                    callback()
                }
            } else {
                // On a non-success response the server message is shown and callback is not run.
                AppExecutors.runOnUi {
                    ToastUtils.showShort(res.message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including a failed cast, ends in a fixed failure toast, and callback
            // is skipped.
            AppExecutors.runOnUi {
                ToastUtils.showShort("获取已使用次数失败，请重试")
            }
        }
    }
}

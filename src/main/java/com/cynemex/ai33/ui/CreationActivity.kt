/*
 * Takes text typed into b, builds a prompt from it and the selected language, and, once login,
 * use-count and payment checks pass, sends it with a fixed instruction through
 * AiInterface.requestResponse. While a request runs, k is visible and h, e and m are hidden. A
 * success stores the reply in `data`, shows it in n, saves a CreationRecordInfo in a coroutine and
 * relabels m so its next press closes the screen. The copy, share and i buttons all read `data`.
 * The i button forwards it over EventBus before finishing.
 */
package com.cynemex.ai33.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.duiyou.kailingte.R
import com.cynemex.ai33.MyApplication
import com.cynemex.ai33.database.DatabaseSingle
import com.cynemex.ai33.database.entity.CreationListInfo
import com.cynemex.ai33.database.entity.CreationRecordInfo
import com.cynemex.ai33.databinding.ActivityCreationBinding
import com.cynemex.ai33.dialog.PublicDialog
import com.cynemex.ai33.entity.EventRefresh
import com.cynemex.ai33.entity.IDialogCallBack2
import com.cynemex.ai33.entity.RefreshEventbus5
import com.cynemex.ai33.ext.ensureUsePay
import com.cynemex.ai33.ext.ensureWriteAndReadPermission
import com.cynemex.ai33.ext.getAiUseCount
import com.cynemex.ai33.ext.toast
import com.cynemex.ai33.net.CacheUtils
import com.cynemex.ai33.net.ai.AiInterface
import kotlinx.coroutines.launch
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v1.ClipboardHelper
import util.KeyboardHelper
import util.StatusBarHelper
import v1.ToastUtil

class CreationActivity : BaseActivity<ActivityCreationBinding>() {
    override fun useAdControl(): Boolean = true
    /**
     * Assigned only in the listener's onCancel callback. onDestroy cancels whatever is stored
     * here.
     */
    var mCall: Call? = null
    /**
     * Starts as the default language word and is replaced with the text of p or q when either is
     * tapped. It is inserted into the prompt at send time.
     */
    private var language = "中文"
    override fun useEventBus(): Boolean = true
    /**
     * Holds the last successful reply. Copy, share and i read it as is, so before any success they
     * use the initial empty value.
     */
    internal var data: String = ""

    override fun init() {
         // Keeps the keyboard hidden on entry and resizes the layout when it opens.
         window.setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        StatusBarHelper.setup(this)
        // The watcher caps b at 200 characters and refreshes the counter in o.
        viewBinding.b.addTextChangedListener(watcher)
        viewBinding.c.setOnClickListener {
            // k is shown just before requestResponse and hidden on error or success, so it marks a
            // pending request. Leaving then needs confirmation from dialog type 6: ok finishes,
            // and cancel keeps the screen.
            if (viewBinding.k.visibility == View.VISIBLE) {
                val dialog = PublicDialog.newInstance(6)
                dialog.setCallback2(object : IDialogCallBack2 {

                    override fun ok(txt: String) {
                        finish()
                    }

                    override fun cancel() {
                    }
                })
                dialog.show(supportFragmentManager, "PublicDialog6")
                return@setOnClickListener
            }
            finish()
        }
        viewBinding.f.setOnClickListener {
            ClipboardHelper.copyText(this, data);
            toast("复制成功")
        }
        viewBinding.l.setOnClickListener {
            viewBinding.b.setText("")
        }
        viewBinding.g.setOnClickListener {
            // On Android 11 and above, sharing waits for all-files access. Without it, dialog 24's
            // callback opens this app's access settings through allFilesAccessLauncher. If
            // building or showing the dialog throws, the general all-files settings screen opens
            // instead, with no result handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startActivity(IntentUtils.getShareTextIntent(data))
                } else {
                    try {
                        val dialog = PublicDialog.newInstance(24)
                        dialog.setCallback { txt ->
                            val intent = Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + packageName));
                            allFilesAccessLauncher.launch(intent)
                        }
                        dialog.show(supportFragmentManager, "dialog13")
                    } catch (e: java.lang.Exception) {
                        val intent = Intent()
                        intent.action = android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                        startActivity(intent)
                    }
                }
            } else {
                // Below Android 11, the share runs only once ensureWriteAndReadPermission calls
                // its block.
                ensureWriteAndReadPermission {
                    startActivity(IntentUtils.getShareTextIntent(data))
                }
            }
        }
        viewBinding.i.setOnClickListener {
            EventBus.getDefault().post(RefreshEventbus5(data))
            finish()
        }
        viewBinding.p.setOnClickListener {
            // p and q form a two-way toggle. The tapped one gets the select1 background and white
            // text, and the other returns to the plain background and grey text.
            language = viewBinding.p.text.toString()
            viewBinding.p.setBackgroundResource(R.drawable.oval_item_creation_select1)
            viewBinding.q.setBackgroundResource(R.drawable.oval_item_creation_select)
            viewBinding.p.setTextColor(Color.WHITE)
            viewBinding.q.setTextColor(Color.parseColor("#7F838E"))

        }
        viewBinding.q.setOnClickListener {
            language = viewBinding.q.text.toString()
            viewBinding.q.setBackgroundResource(R.drawable.oval_item_creation_select1)
            viewBinding.p.setBackgroundResource(R.drawable.oval_item_creation_select)
            viewBinding.q.setTextColor(Color.WHITE)
            viewBinding.p.setTextColor(Color.parseColor("#7F838E"))
        }
        viewBinding.d.setOnClickListener {
            // An empty stored userName counts as logged out, so history opens only for a named
            // user.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                startActivity(Intent(this@CreationActivity, LoginActivity::class.java))
            } else {
                startActivity(Intent(this@CreationActivity, HistoryDetailsActivity::class.java))

            }
        }
        viewBinding.m.setOnClickListener {
            KeyboardHelper.hideSoftInput(this)
            // m is both the generate and finish button. After onSucceed its label is set to the
            // finish text, so the label comparison decides which action runs. The keyboard is
            // hidden first in every branch.
            if( viewBinding.m.text=="完成")
            {
                finish()
            }

           else if (TextUtils.isEmpty(viewBinding.b.text.toString())) {
                ToastUtils.showShort("请输入关键词")
            } else {
                // The prompt is fixed wording with the input and language inserted. For example,
                // input "cat" with q selected places "cat" and q's label into the two slots.
                val prompt = "文本内容是：" +
                        "${viewBinding.b.text}，文本语言是：$language"

                // The login check comes before the count and payment chain. Dialog 7's callback
                // opens the login screen, and the return stops this press from sending anything.
                if (!CacheUtils.isLogin()) {
                    val dialog = PublicDialog.newInstance(7)
                    dialog.setCallback { txt ->
                        startActivity(Intent(this, LoginActivity::class.java))
                    }
                    dialog.show(supportFragmentManager, "PublicDialog")
                    return@setOnClickListener
                }
                // The request is sent only if getAiUseCount and then ensureUsePay both invoke
                // their blocks. Before sending, r echoes the input and m is hidden, so it cannot
                // be pressed twice.
                getAiUseCount {
                    ensureUsePay {
                        viewBinding.k.visibility = View.VISIBLE
                        viewBinding.h.visibility = View.GONE
                        viewBinding.e.visibility = View.GONE
                        viewBinding.r.setText(viewBinding.b.text)
                        viewBinding.m.visibility = View.GONE
                        AiInterface.requestResponse(this, prompt, "你是位图像生成的提示词专家，你善于改写和润色符合图像生成标准的提示词文本，你能够补充该生成图片的各种相关的提示词的关键文本，比如灯光，摄影感，视角，电影画面，3D，发型，穿着，材质，油画，等等关键词的补充，下面请你根据图像生成的提示词的标准文本，改写下面的文本内容，不要做其他描述或解释任何其他无关的内容", object : AiInterface.Listener {
                            override fun onCancel(call: Call?) {
                                // Keeps the call so onDestroy can cancel it.
                                mCall = call
                            }


                            override fun onError(data: String) {
                                // An error text of exactly "Canceled" gets no toast, but every
                                // error restores the pre-request layout. m becomes visible again
                                // with the generate label, and r gets its default hint.
                                if ("Canceled" != data) {
                                    ToastUtil.show(this@CreationActivity, "数据错误，请重试：$data")
                                }
                                viewBinding.m.visibility = View.VISIBLE
                                viewBinding.m.setText("生成描述词")
                                viewBinding.k.visibility = View.GONE
                                viewBinding.j.visibility = View.GONE
                                viewBinding.h.visibility = View.VISIBLE
                                viewBinding.e.visibility = View.VISIBLE
                                viewBinding.r.setText("图像Prompt生成器，辅助生成图像描述内容")
                            }

                            override fun onTooLongError() {
                            }

                            override fun onSucceed(data: String) {
                                // The insert runs in a coroutine bound to the activity's
                                // lifecycle, and the UI updates below do not wait for it. The
                                // record holds the version code, a fixed title, the full prompt,
                                // the reply, the current time, the user name and three empty
                                // fields.
                                lifecycleScope.launch {

                                    val record = CreationRecordInfo(
                                        MyApplication.getInstance().versionCode,
                                        "生成描述词",
                                        prompt,
                                        data,
                                        System.currentTimeMillis(),
                                        CacheUtils.getUserPassword().userName,
                                        "",
                                        "",
                                        ""
                                    )
                                    DatabaseSingle.getInstance().db.creationRecordInfoDao().insert(record)
                                }
                                // Qualified because the parameter `data` shadows the property. The
                                // stored value is what copy, share and i use afterwards.
                                this@CreationActivity.data = data
                                viewBinding.n.setText(data)
                                viewBinding.m.visibility = View.VISIBLE
                                // Relabeling m here makes the check in its click handler take the
                                // finish branch on the next press.
                                viewBinding.m.setText("完成")
                                viewBinding.k.visibility = View.GONE
                                viewBinding.j.visibility = View.VISIBLE
                            }

                            override fun onComplete() {
                            }

                        })
                    }
                }
            }
        }
        adControl.w(viewBinding.a, this)
    }

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the activity is started. On return, the share runs only if
     * access is now granted; otherwise nothing happens.
     */
    private val allFilesAccessLauncher =registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    startActivity(IntentUtils.getShareTextIntent(data))
                } }
    }

    companion object {
        /**
         * Passes info under the key "EXTRA_DATA". putExtra accepts it only as a Parcelable or
         * Serializable value.
         */
        fun startActivity(context: Context, info: CreationListInfo) {
            val intent = Intent(context, CreationActivity::class.java)
            intent.putExtra("EXTRA_DATA", info)
            context.startActivity(intent)
        }
    }

    /**
     * MAIN thread mode makes finish run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(refresh: EventRefresh?) {
        refresh?.let {
            // Closes this screen only for the CLOSE_CREATION path. Other refresh events are
            // ignored.
            if (it.path == EventRefresh.CLOSE_CREATION) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is cancelled when onCancel never stored a call.
        mCall?.let {
            if (it != null) {
                mCall!!.cancel()
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_creation
    }

    /**
     * Created during construction, so it already exists when init attaches it to b.
     */
    var watcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            // Deleting inside afterTextChanged calls the watcher again with length 200. That
            // second pass only refreshes the counter.
            if (editable.length > 200) {
                editable.delete(200, editable.length);
            }
            var textString = "${editable.length}/200"
            var spannableString = SpannableString(textString)
            // Only the count digits are white. For 57 characters the text is "57/200" and the span
            // covers indices 0 to 2, so "/200" keeps o's own color.
            spannableString.setSpan(ForegroundColorSpan(Color.WHITE), 0, "${editable.length}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.o.setText(spannableString)
        }
    }


}

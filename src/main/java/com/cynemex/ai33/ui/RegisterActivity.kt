/*
 * Registers an account from a username field, a password field and a confirmation field. The tap
 * handler on a runs local checks in a fixed order and stops with a toast or dialog at the first
 * failure. It then shows a progress dialog that cannot be cancelled and calls
 * HttpManager.register. The callback switches to the UI thread and dismisses that dialog. An empty
 * returned userName means failure, with passWord carrying the message. Otherwise EventRegister is
 * posted on EventBus and the screen closes. agreementChecked records the agreement tick that
 * registration requires.
 */
package com.cynemex.ai33.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.duiyou.kailingte.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.cynemex.ai33.databinding.ActivityRegisterDaohang19Binding
import com.cynemex.ai33.dialog.PublicDialog
import com.cynemex.ai33.net.HttpManager
import com.cynemex.ai33.net.event.EventRegister
import org.greenrobot.eventbus.EventBus
import com.mylhyl.circledialog.CircleDialog
import v1.ToastUtil
import java.util.regex.Pattern

class RegisterActivity : BaseActivity<ActivityRegisterDaohang19Binding>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register_daohang19
    }

    /**
     * Holds the progress dialog from the register tap until the register callback dismisses it.
     */
    private var circleDialog: BaseCircleDialog? = null

    fun getCircleDialog(): BaseCircleDialog? {
        return circleDialog
    }

    fun setCircleDialog(circleDialog: BaseCircleDialog?) {
        this.circleDialog = circleDialog
    }

    /**
     * Starts false, so a fresh screen always requires the agreement to be ticked before
     * registering.
     */
    private var agreementChecked = false

    fun getAgreementChecked(): Boolean {
        return agreementChecked
    }

    fun setAgreementChecked(agreementChecked: Boolean) {
        this.agreementChecked = agreementChecked
    }

    /**
     * Returns true if any character from the ASCII or full-width punctuation set appears anywhere
     * in the text. For example, "abc123" gives false and "abc!23" gives true. A null argument
     * becomes the string "null" and gives false.
     */
    private fun hasSpecialCharacter(text: String?): Boolean {
        val regEx = "[`~!@#\$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val pattern = Pattern.compile(regEx)
        val matcher = pattern.matcher(text.toString());
        return matcher.find();
    }

    val usernameEmptyMessage = "用户名不能为空"
    val passwordEmptyMessage = "密码不能为空"
    open fun showToast(str: String) {
        ToastUtil.showTimedToast(this, str, Toast.LENGTH_SHORT)
    }

    override fun init() {
        findViewById<View>(R.id.imgClickFinish).setOnClickListener {
            finish()
        }
        viewBinding.b.setOnClickListener { finish() }
        // h and f toggle the same flag and both redraw the image on f, so the image always matches
        // agreementChecked.
        viewBinding.h.setOnClickListener {
            agreementChecked = !agreementChecked
            viewBinding.f.setImageResource(if (agreementChecked) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.f.setOnClickListener {
            agreementChecked = !agreementChecked
            viewBinding.f.setImageResource(if (agreementChecked) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.g.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this, 1)
        }
        viewBinding.i.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this, 2)
        }
        // Check order: username non-empty, username length 3 to 11 inclusive, password non-empty,
        // password length 6 to 16, confirmation non-empty, no special characters in the password,
        // password equals confirmation, agreement ticked. For example, a username of "ab" (length
        // 2) stops at the length toast.
        viewBinding.a.setOnClickListener {
            if (TextUtils.isEmpty(viewBinding.c.text.toString())) {
                showToast(usernameEmptyMessage)
                return@setOnClickListener
            }
            if (viewBinding.c.text.toString().length >= 3 && viewBinding.c.text.toString().length <= 11) {

            } else {
                ToastUtil.showToast(this, "请输入3-11位的用户名")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(viewBinding.d.text.toString())) {
                showToast(passwordEmptyMessage)
                return@setOnClickListener
            }
            if (viewBinding.d.text.toString().length >= 6 && viewBinding.d.text.toString().length <= 16) {

            } else {
                ToastUtil.showToast(this, "请输入6-16位的密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(viewBinding.e.text.toString())) {
                showToast(passwordEmptyMessage)
                return@setOnClickListener
            }
            // Only the password is scanned. A confirmation with special characters either fails
            // the equality check below or equals a password that already failed here.
            if (hasSpecialCharacter(viewBinding.d.text.toString())) {
                ToastUtil.showToast(this, "密码只能输入字母和数字")
                return@setOnClickListener
            }

            if (viewBinding.d.text.toString() != viewBinding.e.text.toString()) {
                ToastUtil.showResToast(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT)
                return@setOnClickListener
            }

            // Without the tick, PublicDialog type 3 is shown with an empty callback and the
            // request is not sent. The user must tick the agreement and tap again.
            if (!agreementChecked) {
                val dialog = PublicDialog.newInstance(3)
                dialog.setCallback {

                }
                dialog.show((this).supportFragmentManager, "PublicDialog")
                return@setOnClickListener
            }
            // Because the dialog cannot be cancelled, the user cannot start a second request while
            // one is pending.
            circleDialog = CircleDialog.Builder()
                .setWidth(0.5F).setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setProgressText("正在注册...")
                .setProgressStyle(1)
                .show(this.supportFragmentManager)
            HttpManager.register(viewBinding.c.text.toString(), viewBinding.d.text.toString()) {
                userName, passWord ->
                runOnUiThread {
                    circleDialog?.dismiss()
                    // An empty userName marks failure, and passWord is reused as the error text,
                    // with a fixed fallback if that is empty too.
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtil.showTimedToast(
                            this,
                            if (TextUtils.isEmpty(passWord)) "注册失败" else passWord,
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        // Posts the new credentials for other subscribers before finishing, so
                        // they receive them even though this screen closes.
                        EventBus.getDefault().post(EventRegister(userName, passWord))
                        ToastUtil.showTimedToast(this, "注册成功", Toast.LENGTH_SHORT)
                        finish()
                    }
                }
            }
        }
    }
}

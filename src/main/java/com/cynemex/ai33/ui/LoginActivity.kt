/*
 * Runs a login and registration screen: an entry view with two buttons opens a shared form that
 * showForm switches between login (formMode 1) and registration (formMode 2), and adds
 * phone-number and SMS-code fields when the cached NEED_SMS_VERIFICATION_CODE flag is set. The
 * submit button validates the fields, shows a blocking progress dialog and calls loginOrRegister,
 * which sends either NetManager.login or one of two HttpManager register calls. A successful
 * registration flips the form to login and posts EventRegister, which onRegisterEvent turns into a
 * login with the same credentials. An AutoLoginEvent closes the progress dialog and finishes the
 * activity on success. formMode and circleDialog are the state shared across these steps.
 */
package com.cynemex.ai33.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.duiyou.kailingte.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.cynemex.ai33.databinding.ActivityLoginDaohang19Binding
import com.cynemex.ai33.dialog.DialogTipAiFirst
import com.cynemex.ai33.ext.toast
import com.cynemex.ai33.net.CacheUtils
import com.cynemex.ai33.net.HttpManager
import com.cynemex.ai33.net.NetManager
import com.cynemex.ai33.net.constants.SysConfigEnum
import com.cynemex.ai33.net.event.AutoLoginEvent
import com.cynemex.ai33.net.event.EventRegister

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.mylhyl.circledialog.CircleDialog

import v1.ClipboardHelper
import v1.ToastUtil

class LoginActivity : BaseActivity<ActivityLoginDaohang19Binding?>() {
    /**
     * Toggled by both layoutCheck and ivCheck; submission in either mode stops at the agreement
     * dialog until this is true.
     */
    var agreementChecked: Boolean = false // 检查是否选择了隐私 服务协议

    /**
     * Holds only the most recently shown progress dialog; the submit path, onRegisterEvent and the
     * send-code button replace it, and the register, send-code and auto-login callbacks dismiss
     * whatever it points to.
     */
    var circleDialog: BaseCircleDialog? = null

    /**
     * 用户名提示消息
     */
    var usernameEmptyMessage: String = ""

    /**
     * 密码 提示消息
     */
    val passwordEmptyMessage: String = "密码不能为空"


    /**
     * 1是登录 2是注册
     */
    var formMode: Int = 0

    /**
     * 判断字符串是否有特殊字符
     * @param str 待检验的字符串
     * @return true:包含特殊字符 or false:不包含特殊字符
     */
    private fun hasSpecialCharacter(str: String?): Boolean {
        // Any single character from this class makes the check succeed. It lists ASCII punctuation
        // plus full-width Chinese punctuation and no letters or digits, so "abc123" passes while
        // "abc@123" and "abc，123" are rejected.
        val regEx: String =
            "[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        val pattern: Pattern = Pattern.compile(regEx)
        // For a null argument, toString() gives the text "null", which contains no listed
        // character, so null yields false.
        val matcher: Matcher = pattern.matcher(str.toString())
        // find() succeeds on a match anywhere in the string; it does not require the whole string
        // to match.
        return matcher.find()
    }

    /**
     * Any formMode other than 1 (including the initial 0) takes the registration branch. The SMS
     * flag is read again on each call, so it picks the endpoint that matches the current config.
     */
    private fun loginOrRegister() {
        if (formMode == 1) {
            NetManager.login(
                viewBinding!!.etUsername.getText().toString(),
                viewBinding!!.etPassword.getText().toString()
            )
        } else {
            // showForm uses the same flag to decide whether the code field is visible, so in SMS
            // mode etCode holds what the user typed on the registration form.
            if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) { //短信注册
                HttpManager.registerSms(
                    viewBinding!!.etUsername.getText().toString(),
                    viewBinding!!.etPassword.getText().toString(), viewBinding!!.etCode.getText().toString()
                ) { userName, password ->
                    runOnUiThread {
                        if (circleDialog != null) {
                            circleDialog!!.dismiss()
                        }
                        // The callback reuses its second argument: with an empty user name it
                        // carries the error text, and when that is also empty the fixed failure
                        // message is shown.
                        if (TextUtils.isEmpty(userName)) {
                            ToastUtil.show(
                                this@LoginActivity,
                                if (TextUtils.isEmpty(password)) "注册失败" else password,
                                Toast.LENGTH_SHORT
                            )
                        } else {
                            // Switch to login without clearing the fields before posting the
                            // event. The handler onRegisterEvent runs later on the main thread,
                            // sees formMode == 1, shows "正在登录..." and has loginOrRegister()
                            // call login with the same username and password. Posting first
                            // would start another registration instead.
                            showForm(1, false)
                            // Picked up by onRegisterEvent below, which checks the event's name
                            // and password and then logs in automatically.
                            EventBus.getDefault().post(EventRegister(userName, password))
                            ToastUtil.show(this@LoginActivity, "注册成功", Toast.LENGTH_SHORT)
                        }
                    }
                }
            } else { //普通注册
                // Registration without an SMS code sends only the username and password; the
                // callback below mirrors the SMS branch step for step.
                HttpManager.register(
                    viewBinding!!.etUsername.getText().toString(),
                    viewBinding!!.etPassword.getText().toString()
                ) { userName, password ->
                    runOnUiThread {
                        if (circleDialog != null) {
                            circleDialog!!.dismiss()
                        }
                        if (TextUtils.isEmpty(userName)) {
                            ToastUtil.show(
                                this@LoginActivity,
                                if (TextUtils.isEmpty(password)) "注册失败" else password,
                                Toast.LENGTH_SHORT
                            )
                        } else {
                            showForm(1, false)
                            EventBus.getDefault().post(EventRegister(userName, password))
                            ToastUtil.show(this@LoginActivity, "注册成功", Toast.LENGTH_SHORT)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置两个按钮的页面
     */
    private fun showForm(formMode: Int, isCleanText: Boolean) {
        // Skips the rebuild only when the requested mode is already active and the entry screen is
        // hidden, meaning the form already shows that mode. After imgClose2 or back shows
        // layoutEntry again, the same mode is rebuilt, so isCleanText still clears the fields.
        if (this.formMode == formMode && viewBinding!!.layoutEntry.getVisibility() == View.GONE) return
        viewBinding!!.layoutEntryButtons.setVisibility(View.GONE)
        viewBinding!!.layoutEntry.setVisibility(View.GONE)
        viewBinding!!.layoutForm.setVisibility(View.VISIBLE)
        // The password reset link is only offered on the login form.
        viewBinding!!.tvForgetPassword.setVisibility(if (formMode == 1) View.VISIBLE else View.GONE)
        if (isCleanText) {
            viewBinding!!.etUsername.setText("")
            viewBinding!!.etPassword.setText("")
            viewBinding!!.etPasswordConfirm.setText("")
            viewBinding!!.etCode.setText("")
        }
        // formMode is stored before the branch below. Any value other than 2, including 1 and the
        // initial 0, builds the login layout.
        this.formMode = formMode
        if (this.formMode == 2) {
            viewBinding!!.btnSubmit.setText("注册")
            viewBinding!!.tvTitle.setText("注册")
            // The flag is read from the cached config on each call, so the code row follows the
            // current setting whenever the form is rebuilt.
            if (CacheUtils.getConfigBoolean(
                    SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName,
                    false
                )
            ) {
                viewBinding!!.tvCodeLabel.setVisibility(View.VISIBLE)
                viewBinding!!.layoutCode.setVisibility(View.VISIBLE)
                viewBinding!!.tvSendCode.setVisibility(View.VISIBLE)
            } else {
                viewBinding!!.tvCodeLabel.setVisibility(View.GONE)
                viewBinding!!.layoutCode.setVisibility(View.GONE)
                viewBinding!!.tvSendCode.setVisibility(View.GONE)
            }
            // Registration always shows the password confirmation row, which the submit handler
            // compares against etPassword.
            viewBinding!!.tvPasswordConfirmLabel.setVisibility(View.VISIBLE)
            viewBinding!!.layoutPasswordConfirm.setVisibility(View.VISIBLE)
            viewBinding!!.layoutAgreement.setVisibility(View.VISIBLE)
        } else {
            // Login never shows the code row or the send-code button, whatever the SMS flag says.
            viewBinding!!.tvSendCode.setVisibility(View.GONE)
            viewBinding!!.btnSubmit.setText("登录")
            viewBinding!!.tvTitle.setText("登录")
            viewBinding!!.tvCodeLabel.setVisibility(View.GONE)
            viewBinding!!.layoutCode.setVisibility(View.GONE)
            viewBinding!!.tvPasswordConfirmLabel.setVisibility(View.GONE)
            viewBinding!!.layoutPasswordConfirm.setVisibility(View.GONE)
            viewBinding!!.layoutAgreement.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Runs on the main thread for every EventRegister posted, including the one this activity
     * posts after a successful registration. The checks use the event's values, but
     * loginOrRegister reads the form fields, which showForm(1, false) left in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterEvent(event: EventRegister) {
        // A null name drops the event silently. An empty one shows the username prompt held in
        // usernameEmptyMessage.
        if (event.name == null) return
        if (TextUtils.isEmpty(event.name)) {
            ToastUtil.show(this, usernameEmptyMessage, Toast.LENGTH_SHORT)
            return
        }
        if (TextUtils.isEmpty(event.password)) {
            ToastUtil.show(this, passwordEmptyMessage, Toast.LENGTH_SHORT)
            return
        }

        // Non-cancelable, so the user cannot resubmit while the request runs. It is dismissed in
        // the register callbacks or in onAutoLoginEvent.
        val title = if (formMode == 1) "正在登录..." else "正在注册..."
        circleDialog = CircleDialog.Builder()
            .setWidth(0.5f)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setProgressText(title)
            .setProgressStyle(1)
            .show(this.getSupportFragmentManager())

        loginOrRegister()
    }

    /**
     * Dismisses whichever progress dialog circleDialog holds before anything else, so even a null
     * event ends the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLoginEvent(event: AutoLoginEvent?) {
        if (circleDialog != null) circleDialog!!.dismiss()
        if (event == null) return
        if (!event.isSuccess) {
            // In the string template, a null msg shows as the text "null".
            showToast("${event.msg}")
        } else {
            // Success closes the login screen. On failure the form stays open for another attempt.
            finish()
        }
    }

    override fun useEventBus(): Boolean = true

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_login_daohang19
    }

    override fun init() {
        viewBinding!!.tvForgetPassword.setOnClickListener(View.OnClickListener { v: View? ->
            this@LoginActivity.startActivity(
                Intent(
                    this@LoginActivity,
                    ResetPassWordActivity::class.java
                )
            )
        })
        // Shows the clipboard text once, when init runs; the text is not refreshed later.
        this.viewBinding!!.tvClipText.setText(ClipboardHelper.getText())
        // In SMS mode the username field becomes a phone-number field with a phone keypad, hint
        // and label, and the empty-field message switches to the matching resource string.
        if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
            usernameEmptyMessage = resources.getString(R.string.yhmbnwk3)
            viewBinding!!.etUsername.setHint(getString(R.string.qsrsjh))
            viewBinding!!.etUsername.setInputType(InputType.TYPE_CLASS_PHONE)
            viewBinding!!.tvUsernameLabel.setText("手机号")
        } else {
            usernameEmptyMessage = resources.getString(R.string.yhmbnwk)
        }
        this.findViewById<View>(R.id.imgReturn).setOnClickListener { v: View? -> finish() }
        // Returns to the entry screen without touching formMode or the fields; the next showForm
        // call rebuilds the form because layoutEntry is visible again.
        this.findViewById<View>(R.id.imgClose2).setOnClickListener { v: View? ->
            viewBinding!!.layoutEntry.setVisibility(View.VISIBLE)
            viewBinding!!.layoutEntryButtons.setVisibility(View.VISIBLE)
            viewBinding!!.layoutForm.setVisibility(View.GONE)
        }

        // Both entry buttons open the form with cleared fields.
        this.viewBinding!!.btnToRegister.setOnClickListener { v: View? -> showForm(2, true) }

        this.viewBinding!!.btnToLogin.setOnClickListener { v: View? -> showForm(1, true) }

        // Both links open HttpPrivacy3Activity; the agreement link passes 1 and the privacy link
        // passes 2.
        this.viewBinding!!.tvServiceAgreement.setOnClickListener { v: View? ->
            HttpPrivacy3Activity.startIntent(
                this,
                1
            )
        }
        this.viewBinding!!.tvPrivacyPolicy.setOnClickListener { v: View? ->
            HttpPrivacy3Activity.startIntent(
                this,
                2
            )
        }

        this.viewBinding!!.tvSendCode.setOnClickListener(View.OnClickListener { v: View? ->
            val phoneNumber = viewBinding!!.etUsername.getText().toString()
            // Only an 11-character number is sent; anything else falls through to the error toast
            // at the end.
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length == 11) {
                // Unlike the login progress dialog, this one can be cancelled with back or an
                // outside tap.
                circleDialog = CircleDialog.Builder()
                    .setWidth(.5f)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setProgressText("正在发送验证码...")
                    .setProgressStyle(1)
                    .show(this.getSupportFragmentManager())
                HttpManager.sendCode(
                    this.viewBinding!!.etUsername.getText().toString(), { message ->
                        if (circleDialog != null) circleDialog!!.dismiss()
                        // The callback reports success with the exact string "---"; any other
                        // value is shown to the user as the error.
                        if (message.equals("---")) {
                            // Starts the 60-second lockout on the send-code button (see
                            // countDownTimer).
                            countDownTimer.start()
                            toast("验证码已发送")
                        } else {
                            toast(message)
                        }
                    }, this
                )
                return@OnClickListener
            }
            toast("请输入正确的手机号码")
        })

        // layoutCheck and ivCheck each flip agreementChecked and redraw the check icon from the
        // new value.
        viewBinding!!.layoutCheck.setOnClickListener(View.OnClickListener { v: View? ->
            agreementChecked =
                !agreementChecked
            viewBinding!!.ivCheck.setImageResource(if (agreementChecked) R.mipmap.check_c_login else R.mipmap.check_n_login)
        })
        viewBinding!!.ivCheck.setOnClickListener(View.OnClickListener { v: View? ->
            agreementChecked =
                !agreementChecked
            viewBinding!!.ivCheck.setImageResource(if (agreementChecked) R.mipmap.check_c_login else R.mipmap.check_n_login)
        })

        //登录注册逻辑
        this.viewBinding!!.btnSubmit.setOnClickListener { v: View? ->
            if (TextUtils.isEmpty(viewBinding!!.etUsername.getText().toString())
            ) {
                ToastUtil.show(this, usernameEmptyMessage, Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            // With the SMS flag the username must be exactly 11 characters; otherwise it needs 3
            // to 11, so "ab" fails and "abc" passes.
            if (CacheUtils.getConfigBoolean(
                    SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName,
                    false
                )
            ) {
                if (viewBinding!!.etUsername.getText().toString().length != 11) {
                    ToastUtil.show(this, getString(R.string.qsrzqdsjhm), Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }
            } else {
                if (viewBinding!!.etUsername.getText().toString().length < 3 ||
                    viewBinding!!.etUsername.getText().toString().length > 11
                ) {
                    ToastUtil.showShort(this, "请输入3-11位的用户名")
                    return@setOnClickListener
                }
            }
            // Length is checked before content: 6 to 16 inclusive. A 5-character password goes
            // straight to the else branch at the end.
            if (viewBinding!!.etPassword.getText().toString().length >= 6 &&
                viewBinding!!.etPassword.getText().toString().length <= 16
            ) {
                if (hasSpecialCharacter(viewBinding!!.etPassword.getText().toString())) {
                    ToastUtil.showShort(this, "密码只能输入字母和数字")
                    return@setOnClickListener
                } else {
                    // Only registration checks the SMS code and the confirmation field; login goes
                    // straight to the agreement check.
                    if (formMode == 2) {
                        //验证码
                        if (CacheUtils.getConfigBoolean(
                                SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName,
                                false
                            )
                        ) {
                            if (TextUtils.isEmpty(viewBinding!!.etCode.getText().toString())) {
                                ToastUtil.show(
                                    this@LoginActivity,
                                    "请输入验证码",
                                    Toast.LENGTH_SHORT
                                )
                                return@setOnClickListener
                            }
                        }
                        // The confirmation is length-checked before it is compared, so a short,
                        // mismatched confirmation gets the length message rather than the mismatch
                        // one.
                        if (viewBinding!!.etPasswordConfirm.getText().toString().length < 6 ||
                            viewBinding!!.etPasswordConfirm.getText().toString().length > 16
                        ) {
                            ToastUtil.showShort(this, "请输入6-16位的密码")
                            return@setOnClickListener
                        }
                        // Equal passwords fall through the empty branch; a mismatch stops
                        // submission.
                        if (viewBinding!!.etPassword.getText().toString() == viewBinding!!.etPasswordConfirm.getText()
                                .toString()
                        ) {
                        } else {
                            ToastUtil.showRes(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT)
                            return@setOnClickListener
                        }
                    }
                    // The agreement check applies to login and registration alike. The dialog's
                    // callback does nothing, so the user must tick the box and submit again.
                    if (!agreementChecked) {
                        val agreementDialog = DialogTipAiFirst.newInstance(
                            1
                        )
                        agreementDialog.setCallback { }
                        agreementDialog.show(getSupportFragmentManager(), "PublicDialog")
                        return@setOnClickListener
                    }
                    val title = if (formMode == 1) "正在登录..." else "正在注册..."
                    // Non-cancelable like the one in onRegisterEvent; it stays up until a register
                    // callback or onAutoLoginEvent dismisses it.
                    circleDialog = CircleDialog.Builder()
                        .setWidth(0.5f)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setProgressText(title)
                        .setProgressStyle(1)
                        .show(this.getSupportFragmentManager())

                    loginOrRegister()
                }
            } else {
                ToastUtil.showShort(this, "请输入6-16位的密码")
                return@setOnClickListener
            }
        }
    }


    override fun onBackPressed() {
        try {
            // Back from the form returns to the entry screen, as imgClose2 does; only from the
            // entry screen does back leave the activity.
            if (this@LoginActivity.viewBinding!!.layoutForm.getVisibility() == View.VISIBLE) {
                viewBinding!!.layoutEntry.setVisibility(View.VISIBLE)
                viewBinding!!.layoutEntryButtons.setVisibility(View.VISIBLE)
                viewBinding!!.layoutForm.setVisibility(View.GONE)
                return
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs for 60,000 ms with a tick every 1,000 ms and drives the countdown on the send-code
     * button.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59,400 ms left shows as 59.
            val secondsLeft = millisUntilFinished / 1000
            viewBinding!!.tvSendCode.setText("$secondsLeft S后重新获取")
            viewBinding!!.tvSendCode.setTextColor(Color.parseColor("#666666"))
            // Clicks stay blocked for the whole countdown until onFinish re-enables them.
            viewBinding!!.tvSendCode.setClickable(false)
        }

        override fun onFinish() {
            viewBinding!!.tvSendCode.setText("重新获取验证码")
            viewBinding!!.tvSendCode.setTextColor(Color.parseColor("#027BFC"))
            viewBinding!!.tvSendCode.setClickable(true)
        }
    }

    override fun onDestroy() {
        // Stops pending ticks so they do not touch viewBinding after the activity is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    fun showToast(str: String) {
        // Short toast used by onAutoLoginEvent for failure messages.
        ToastUtil.show(this@LoginActivity, str, Toast.LENGTH_SHORT)
    }
}

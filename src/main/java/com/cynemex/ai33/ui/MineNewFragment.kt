/*
 * Shows a profile screen in either a signed-in or a signed-out layout and sends taps on its views
 * to other screens. The layout is never stored in fields: updateData rebuilds it from CacheUtils
 * (cached user name, feature access, pay mode) and AppFlags each time it runs. It runs on every
 * onResume and from the four @Subscribe handlers, which EventBus calls on the main thread after a
 * payment, an auto-login or an account deletion. initData only installs the click listeners.
 * Several of those listeners check the cached user name first and send a signed-out user to
 * LoginActivity.
 */
package com.cynemex.ai33.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.duiyou.kailingte.R
import com.cynemex.ai33.database.entity.CreationListInfo
import com.cynemex.ai33.databinding.ActivityMineMainBinding
import com.cynemex.ai33.dialog.PublicDialog
import com.cynemex.ai33.net.CacheUtils
import com.cynemex.ai33.net.constants.FeatureEnum
import com.cynemex.ai33.net.event.AutoLoginEvent
import com.cynemex.ai33.net.event.DeleteUserEvent
import com.cynemex.ai33.net.event.PayEvent
import com.cynemex.ai33.net.event.PayResultEvent
import config.AppFlags
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineNewFragment : BaseFragment<ActivityMineMainBinding>() {

    companion object {
        fun newInstance(): MineNewFragment {
            return MineNewFragment()
        }
    }

    var list: MutableList<CreationListInfo> = ArrayList()
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine_main
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * A null event is ignored, and only a successful payment refreshes the layout. An exception
     * thrown by the refresh is printed rather than passed on, so it cannot break event delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: PayResultEvent?) {
        try {
            if (event == null) {
                return
            }
            if (event.isSuccess) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same pattern as onPayResultEvent, but this event type reports success through isSucceed and
     * is declared non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(payEvent: PayEvent) {
        try {
            if (payEvent.isSucceed) {
                updateData()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The layout is refreshed only when auto-login succeeds, so the cached user name can switch
     * the screen to the signed-in layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLoginEvent(event: AutoLoginEvent?) {
        if (event != null && event.isSuccess) {
            try {
                updateData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The loading dialog is hidden before the null check, so it is dismissed whatever the outcome.
     * On failure the server message is shown if it is non-empty, otherwise a fixed retry text. On
     * success a toast is shown and the layout is refreshed from whatever CacheUtils now holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteUserEvent(event: DeleteUserEvent?) {
        hideLoadDialog()
        if (event == null) {
            return
        }
        if (!event.isSuccess) {
            if (!TextUtils.isEmpty(event.msg)) {
                Toast.makeText(requireActivity(), event.msg.toString() + "", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show()
            updateData()
        }

    }

    /**
     * a and b open HttpPrivacy3Activity with 1 and 2, and the rest open fixed screens. Listeners
     * that depend on login state read CacheUtils at tap time, not when they are installed.
     */
    private fun initClickListeners() {
        viewBinding.h.setOnClickListener {
            startActivity(
                Intent(requireActivity(), CreationActivity::class.java)
            )
        }
        viewBinding.c.setOnClickListener {
            startActivity(Intent(requireActivity(), ShareAppActivity::class.java))
        }
        viewBinding.j.setOnClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        viewBinding.e.setOnClickListener {
            startActivity(Intent(requireActivity(), FeekCommitActivity::class.java))
        }
        viewBinding.d.setOnClickListener {
            startActivity(Intent(requireActivity(), AboutMeActivity::class.java))
        }
        viewBinding.a.setOnClickListener {
            HttpPrivacy3Activity.startIntent(requireActivity(), 1)
        }
        viewBinding.b.setOnClickListener {
            HttpPrivacy3Activity.startIntent(requireActivity(), 2)
        }
        // o, n and m open LoginActivity only while no user name is cached. Once signed in, a tap
        // on them does nothing.
        viewBinding.o.setOnClickListener {
            if (TextUtils.isEmpty(
                    CacheUtils.getUserPassword().userName
                )
            ) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        viewBinding.n.setOnClickListener {
            if (TextUtils.isEmpty(
                    CacheUtils.getUserPassword().userName
                )
            ) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        viewBinding.k.setOnClickListener {
            startActivity(Intent(requireActivity(), NewHandActivity::class.java))
        }

        viewBinding.m.setOnClickListener {
            if (TextUtils.isEmpty(
                    CacheUtils.getUserPassword().userName
                )
            ) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
        // A signed-in user goes straight to PayActivity. Otherwise PublicDialog type 7 is shown,
        // and its callback opens LoginActivity.
        viewBinding.l.setOnClickListener {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                startActivity(Intent(requireActivity(), PayActivity::class.java))
            } else {
                val dialog = PublicDialog.newInstance(7)
                dialog.setCallback {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
                dialog.show((requireActivity()).supportFragmentManager, "PublicDialog")
            }
        }
    }

    /**
     * Refreshing here means that coming back from login, payment or settings shows the current
     * cached state.
     */
    override fun onResume() {
        super.onResume()
        try {
            updateData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decision table. Signed in, pay mode, canUse true: l gone, f visible, i uses minebgicon4.
     * Signed in, pay mode, canUse false: l visible, f gone, i uses minebgicon3. Signed in, not pay
     * mode: l and f gone, i uses minebgicon4. Signed out: n and m shown, o and f gone, and l with
     * minebgicon3 shown only in pay mode.
     */
    private fun updateData() {
        val canUse = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        run {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                viewBinding.o.text = CacheUtils.getUserPassword().userName
                // Pay mode holds when either AppFlags.isEnabled() or CacheUtils.isNeedPay() is
                // true.
                if (AppFlags.isEnabled() || CacheUtils.isNeedPay()) {
                    viewBinding.l.visibility = if (canUse) View.GONE else View.VISIBLE
                    viewBinding.f.visibility = if (canUse) View.VISIBLE else View.GONE
                    viewBinding.i.setBackgroundResource(if (canUse) R.mipmap.minebgicon4 else R.mipmap.minebgicon3)
                } else {
                    viewBinding.l.visibility = View.GONE
                    viewBinding.i.setBackgroundResource(R.mipmap.minebgicon4)
                    viewBinding.f.visibility = View.GONE
                }
                viewBinding.o.visibility = View.VISIBLE
                viewBinding.n.visibility = View.GONE
                viewBinding.m.visibility = View.GONE
                viewBinding.g.setImageResource(R.mipmap.mienbgs)

            } else {
                viewBinding.g.setImageResource(R.mipmap.mienbg)
                viewBinding.m.visibility = View.VISIBLE
                viewBinding.f.visibility = View.GONE
                viewBinding.o.visibility = View.GONE
                viewBinding.n.visibility = View.VISIBLE

                if (AppFlags.isEnabled() || CacheUtils.isNeedPay()) {
                    viewBinding.l.visibility = View.VISIBLE
                    viewBinding.i.setBackgroundResource(R.mipmap.minebgicon3)
                } else {
                    viewBinding.l.visibility = View.GONE
                    viewBinding.i.setBackgroundResource(R.mipmap.minebgicon4)
                }
            }
        }
    }


    /**
     * Only listeners are set up here. Data is filled in by onResume and the event handlers.
     */
    override fun initData() {
        initClickListeners()
    }


}

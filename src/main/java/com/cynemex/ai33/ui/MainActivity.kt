/*
 * Runs the app's four-tab main screen: a ViewPager2 whose pages come from mFragments, switched by
 * selectTab from the bottom tabs, the create menu and EventBus events. The list order fixes the
 * tab indices. Every handler reaches the drawing fragment as mFragments[1], so viewPagerSet must
 * run before any click or event handler uses it. The create menu and the mode popup pass a mode
 * number from 1 to 6. Home-page events map tags 1 to 7 to either a mode or a preset.
 */
package com.cynemex.ai33.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.duiyou.kailingte.R
import com.cynemex.ai33.databinding.ActivityMainBinding
import com.cynemex.ai33.dialog.DialogTipAiFirst
import com.cynemex.ai33.dialog.PublicDialog
import com.cynemex.ai33.entity.EventBusBean2
import com.cynemex.ai33.entity.EventBusBean3
import com.cynemex.ai33.entity.EventRefresh
import com.cynemex.ai33.entity.RefreshEventbus5
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v1.ClickGuard
import v1.ClipboardHelper
import v1.PrefsHelper
import v1.ToastUtil

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Pages in tab order (0 to 3). The same list object is given to the adapter, and index 1 must
     * stay the drawing fragment because handlers cast it directly.
     */
    private val mFragments = ArrayList<Fragment>()

    override fun useEventBus(): Boolean {
        return true
    }
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun getImmersionTag(): Int {
        return 0
    }

    /**
     * Serves pages straight from the list it is given, so createFragment returns the instance
     * stored in mFragments rather than building a new one.
     */
    class MyPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        private var fragmentList: List<Fragment>? = null

        /**
         * Throws if setFragmentList was never called with a list; getItemCount reports 0 while the
         * list is null.
         */
        override fun createFragment(position: Int): Fragment = fragmentList!![position]

        override fun getItemCount(): Int {
            return fragmentList?.size ?: 0
        }

        fun setFragmentList(fragmentList: List<Fragment>?) {
            this.fragmentList = fragmentList
        }
    }

    // Shows the risk notice only once, the first time it is reached.
    private fun initTip() {
        // The flag is written before the dialog is shown, so the notice counts as seen as soon as
        // it is requested.
        if (!(PrefsHelper.get("RiskTip", false) as Boolean)) {
            PrefsHelper.put("RiskTip", true)
            DialogTipAiFirst.newInstance(0)
                .show(supportFragmentManager, "DialogTipAiFirst")
        }
    }

    // Switches the pager to the given tab and highlights its icon and label.
    private fun selectTab(position: Int) {
        // When the guard refuses, nothing changes: icons, colours and the current page all stay as
        // they were.
        if (!ClickGuard.canClick(100)) return

        // Exactly one tab gets its selected state. For example, position 2 gives ivTab3
        // maintab_3_s and a white tvTab3, while the other three show their _n icon and #999999
        // text. A position outside 0 to 3 leaves every tab unselected.
        viewBinding.ivTab1.setImageResource(if (position == 0) R.mipmap.maintab_1_s else R.mipmap.maintab_1_n)
        viewBinding.ivTab2.setImageResource(if (position == 1) R.mipmap.maintab_2_s else R.mipmap.maintab_2_n)
        viewBinding.ivTab3.setImageResource(if (position == 2) R.mipmap.maintab_3_s else R.mipmap.maintab_3_n)
        viewBinding.ivTab4.setImageResource(if (position == 3) R.mipmap.maintab_4_s else R.mipmap.maintab_4_n)

        viewBinding.tvTab1.setTextColor(if (position == 0) Color.WHITE else Color.parseColor("#999999"))
        viewBinding.tvTab2.setTextColor(if (position == 1) Color.WHITE else Color.parseColor("#999999"))
        viewBinding.tvTab3.setTextColor(if (position == 2) Color.WHITE else Color.parseColor("#999999"))
        viewBinding.tvTab4.setTextColor(if (position == 3) Color.WHITE else Color.parseColor("#999999"))

        // With four pages, a limit of 4 keeps every other page alive around the current one; false
        // on the next line jumps without the scroll animation.
        viewBinding.viewPager.offscreenPageLimit = 4
        viewBinding.viewPager.setCurrentItem(position, false)
    }

    private fun tabClick() {
        viewBinding.layoutTab1.setOnClickListener {
            selectTab(0)
        }
        viewBinding.layoutTab2.setOnClickListener {
            selectTab(1)
        }
        viewBinding.layoutTab3.setOnClickListener {
            selectTab(2)
        }
        viewBinding.layoutTab4.setOnClickListener {
            selectTab(3)
        }
    }

    /**
     * Each call appends four more fragments, so this runs only once, from init.
     */
    private fun viewPagerSet() {
        mFragments.add(MainFragment.newInstance())
        mFragments.add(AiDrawingMainFragment())
        mFragments.add(PicRecordFragment.newInstance(false))
        mFragments.add(MineNewFragment.newInstance())

        val adapter = MyPagerAdapter(this).apply {
            setFragmentList(mFragments)
        }
        viewBinding.viewPager.adapter = adapter
        viewBinding.viewPager.offscreenPageLimit = 4
        // Swiping is disabled; pages change only through selectTab.
        viewBinding.viewPager.isUserInputEnabled = false
    }

    override fun init() {
        // Pager set-up comes first because the menu listeners below cast mFragments[1].
        viewPagerSet()
        tabClick()
        initTip()
        viewBinding.btnCreate.setOnClickListener {
            viewBinding.layoutCreateMenu.visibility = View.VISIBLE
        }
        // Consumes clicks on the menu panel itself.
        viewBinding.layoutCreateMenuContent.setOnClickListener {
        }
        // Menu item n passes mode n to the drawing fragment, then hides the menu.
        viewBinding.menuMode1.setOnClickListener {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).setModeAndRefresh(1)
            viewBinding.layoutCreateMenu.visibility = View.GONE
        }
        viewBinding.menuMode2.setOnClickListener {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).setModeAndRefresh(2)
            viewBinding.layoutCreateMenu.visibility = View.GONE
        }
        viewBinding.menuMode3.setOnClickListener {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).setModeAndRefresh(3)
            viewBinding.layoutCreateMenu.visibility = View.GONE
        }
        viewBinding.menuMode4.setOnClickListener {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).setModeAndRefresh(4)
            viewBinding.layoutCreateMenu.visibility = View.GONE
        }
        viewBinding.menuMode5.setOnClickListener {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).setModeAndRefresh(5)
            viewBinding.layoutCreateMenu.visibility = View.GONE
        }
        viewBinding.menuMode6.setOnClickListener {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).setModeAndRefresh(6)
            viewBinding.layoutCreateMenu.visibility = View.GONE
        }
        viewBinding.btnCloseCreateMenu.setOnClickListener {
            viewBinding.layoutCreateMenu.visibility = View.GONE
        }

        // Checked once at start-up; the toast says there is no network connection and asks the
        // user to check network settings.
        if (!ClipboardHelper.isNetworkAvailable(this)) {
            ToastUtil.show(this, "无网络连接，请检查网络设置")
        }
    }

    /** Receives the mode (1-6) picked in the drawing tab's mode popup. */
    fun interface OnModeSelect {
        fun onSelect(mode: Int)
    }

    /**
     * The drawing tab's mode popup: the six drawing modes under the anchor, the current one
     * highlighted; a pick closes it and is handed to the callback.
     */
    fun showModePopup(callback: OnModeSelect, anchor: View, currentMode: Int) {
        val content = layoutInflater.inflate(R.layout.pop_layout2, null)
        // The final true makes the popup focusable; with the transparent background and
        // isOutsideTouchable set below, a touch outside dismisses it.
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val ids = intArrayOf(R.id.popMode1, R.id.popMode2, R.id.popMode3, R.id.popMode4, R.id.popMode5, R.id.popMode6)
        ids.forEachIndexed { index, id ->
            val item = content.findViewById<TextView>(id)
            // currentMode is 1-based while index is 0-based; a currentMode outside 1 to 6
            // highlights nothing.
            item.setTextColor(if (index + 1 == currentMode) Color.parseColor("#027BFC") else Color.WHITE)
            item.setOnClickListener {
                popup.dismiss()
                callback.onSelect(index + 1)
            }
        }
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        // Measured unconstrained so its width is known before showing. For example, anchor 300 px
        // and content 200 px give an x offset of (300 − 200) / 2 = 50, centring it under the
        // anchor; wider content gives a negative offset.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popup.showAsDropDown(anchor, (anchor.width - content.measuredWidth) / 2, 0)
    }

    /**
     * Back never calls super: it opens a confirm dialog whose callback finishes the activity, and
     * if building or showing the dialog throws, the press does nothing.
     */
    override fun onBackPressed() {
        try {
            val publicDialog = PublicDialog.newInstance(2)
            publicDialog.setCallback {
                finish()
            }
            publicDialog.show(
                supportFragmentManager, "MainDIAlog"
            )
        } catch (e: Exception) {

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenDrawingTabEvent(event: EventRefresh?) {
        // Only OPEN_DRAWING_TAB switches tabs; other paths and null are ignored.
        if (event != null) {
            if (event.path.equals(EventRefresh.OPEN_DRAWING_TAB)) {
                selectTab(1)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenDrawingTabEvent(event: EventBusBean2?) {
        // Any EventBusBean2, even null, opens the drawing tab; its content is not read.
        selectTab(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenDrawingTabEvent(event: RefreshEventbus5?) {
        // event!! throws on a null event; the drawing fragment gets mode 1 together with the
        // event's tag.
        selectTab(1)
        (mFragments[1] as AiDrawingMainFragment).setModeWithPrompt(1, event!!.tag)
    }

    // Opens the drawing tab in the mode or preset requested from the home page.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenDrawingTabEvent(event: EventBusBean3?) {
        // A null event throws here. Tags 1, 6 and 7 set modes 1, 5 and 4; tags 2 to 5 select
        // presets 1, 7, 8 and 9; any other tag does nothing.
        val tag = event!!.tag
        if (tag == 1) {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).setModeAndRefresh(1)
        } else if (tag == 2) {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).selectPresetByIndex(1)
        } else if (tag == 3) {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).selectPresetByIndex(7)
        } else if (tag == 4) {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).selectPresetByIndex(8)
        } else if (tag == 5) {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).selectPresetByIndex(9)
        } else if (tag == 6) {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).setModeAndRefresh(5)
        } else if (tag == 7) {
            selectTab(1)
            (mFragments[1] as AiDrawingMainFragment).setModeAndRefresh(4)
        }
    }
}

/*
 * Wires the home page's click targets and holds no state of its own. A guide button starts
 * NewHandActivity. Seven drawing entries post EventBusBean3 with values 1 to 7, which MainActivity
 * turns into a drawing mode or preset. Eighteen items open OriginalityActivity with an index from
 * 0 to 17. All listeners are set in initData through viewBinding.
 */
package com.cynemex.ai33.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.duiyou.kailingte.R
import com.cynemex.ai33.databinding.FragmentMainBinding
import com.cynemex.ai33.entity.EventBusBean3
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class MainFragment : BaseFragment<FragmentMainBinding>() {

    companion object {
        /**
         * Builds a fragment with no arguments, so nothing needs restoring from a bundle.
         */
        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_main
    }

    override fun initData() {
        viewBinding.btnNewHand.setOnClickListener {
            // requireActivity throws if the fragment is not attached to an activity when the click
            // runs.
            startActivity(Intent(requireActivity(), NewHandActivity::class.java))
        }
        // These entries are handled by MainActivity, which opens the drawing tab.
        viewBinding.btnDrawEntry1.setOnClickListener {
            // Delivery needs MainActivity registered as subscriber; with useEventBus returning
            // true it receives these on the main thread. Each value 1 to 7 maps to a separate
            // branch there.
            EventBus.getDefault().post(EventBusBean3(1))
        }
        viewBinding.btnDrawEntry2.setOnClickListener {
            // Through MainActivity's mapping, entry 2 selects drawing preset 1, and entries 3 to 5
            // select presets 7, 8 and 9.
            EventBus.getDefault().post(EventBusBean3(2))
        }
        viewBinding.btnDrawEntry3.setOnClickListener {
            EventBus.getDefault().post(EventBusBean3(3))
        }
        viewBinding.btnDrawEntry4.setOnClickListener {
            EventBus.getDefault().post(EventBusBean3(4))
        }
        viewBinding.btnDrawEntry5.setOnClickListener {
            EventBus.getDefault().post(EventBusBean3(5))
        }
        viewBinding.btnDrawEntry6.setOnClickListener {
            // Entries 6 and 7 set drawing modes 5 and 4 rather than presets.
            EventBus.getDefault().post(EventBusBean3(6))
        }
        viewBinding.btnDrawEntry7.setOnClickListener {
            EventBus.getDefault().post(EventBusBean3(7))
        }

        viewBinding.itemOriginality0.setOnClickListener {
            // Each item passes the number in its own name, 0 to 17, as OriginalityActivity's
            // index; keep the two in step when adding items.
            OriginalityActivity.startIntent(requireActivity(), 0)
        }
        viewBinding.itemOriginality1.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 1)
        }
        viewBinding.itemOriginality2.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 2)
        }
        viewBinding.itemOriginality3.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 3)
        }
        viewBinding.itemOriginality4.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 4)
        }
        viewBinding.itemOriginality5.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 5)
        }
        viewBinding.itemOriginality6.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 6)
        }
        viewBinding.itemOriginality7.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 7)
        }
        viewBinding.itemOriginality8.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 8)
        }
        viewBinding.itemOriginality9.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 9)
        }
        viewBinding.itemOriginality10.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 10)
        }
        viewBinding.itemOriginality11.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 11)
        }
        viewBinding.itemOriginality12.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 12)
        }
        viewBinding.itemOriginality13.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 13)
        }
        viewBinding.itemOriginality14.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 14)
        }
        viewBinding.itemOriginality15.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 15)
        }
        viewBinding.itemOriginality16.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 16)
        }
        viewBinding.itemOriginality17.setOnClickListener {
            OriginalityActivity.startIntent(requireActivity(), 17)
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}

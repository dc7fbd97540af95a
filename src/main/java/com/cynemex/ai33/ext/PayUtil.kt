/*
 * Decides whether the AI tool may be used. If CacheUtils reports the feature as free or usable,
 * the answer is yes. Otherwise use is allowed only while the stored USE_NUMBER is below the
 * configured FREE_TRIALS.
 */
package com.cynemex.ai33.ext

import com.cynemex.ai33.net.CacheUtils
import com.cynemex.ai33.net.constants.FeatureEnum
import com.cynemex.ai33.net.constants.SysConfigEnum
import v1.PrefsHelper

class PayUtil {
    companion object {
        @JvmStatic
        fun ensureUse(): Boolean {
            if (CacheUtils.isFreeOrCanUse(FeatureEnum.AI_TOOL)) return true
            val freeTrial: Int = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            // A trial count of zero or less denies use.
            if (freeTrial > 0) {
                val use: Int = PrefsHelper.get("USE_NUMBER", 0) as Int
                // For example, with FREE_TRIALS 3, a use count of 2 allows use, while 3 or more
                // denies it.
                if (freeTrial <= use) return false
                else return true
            } else {
                return false
            }
        }
    }
}

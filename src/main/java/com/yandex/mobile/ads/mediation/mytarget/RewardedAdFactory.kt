/*
 * Creates a network RewardedAd for a numeric slot id and the given context.
 */
package com.yandex.mobile.ads.mediation.mytarget

import android.content.Context
import com.my.target.ads.RewardedAd

class RewardedAdFactory {

    fun createRewardedAd(slotId: Int, context: Context) = RewardedAd(slotId, context)
}

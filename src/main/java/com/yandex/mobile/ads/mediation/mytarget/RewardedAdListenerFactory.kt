/*
 * Creates a new MyTargetRewardedAdListener on each call, pairing the host's rewarded listener with
 * the converter used for no-ad failures.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

class RewardedAdListenerFactory {

    fun createRewardedAdListener(
        listener: MediatedRewardedAdapterListener,
        errorConverter: MyTargetAdapterErrorConverter
    ) = MyTargetRewardedAdListener(listener, errorConverter)
}

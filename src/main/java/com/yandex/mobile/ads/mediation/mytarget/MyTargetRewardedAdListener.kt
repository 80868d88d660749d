/*
 * Bridges the network SDK's rewarded-ad callbacks, including the reward, to the host's rewarded
 * listener. No-ad reasons are converted to host errors with code NO_FILL.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.my.target.ads.RewardedAd

class MyTargetRewardedAdListener(
    private val listener: MediatedRewardedAdapterListener,
    private val errorConverter: MyTargetAdapterErrorConverter
) : RewardedAd.RewardedAdListener {

    /**
     * Anyone can read this flag, but only onLoad writes it; a failed load leaves it unchanged.
     */
    var isLoaded = false
        private set

    override fun onLoad() {
        isLoaded = true
        listener.onRewardedAdLoaded()
    }

    override fun onNoAd(reason: String) {
        listener.onRewardedAdFailedToLoad(errorConverter.convertNoAdError(reason))
    }

    override fun onClick() = listener.onRewardedAdClicked()

    override fun onDisplay() = listener.onRewardedAdShown()

    override fun onDismiss() = listener.onRewardedAdDismissed()

    override fun onReward() = listener.onRewarded()
}

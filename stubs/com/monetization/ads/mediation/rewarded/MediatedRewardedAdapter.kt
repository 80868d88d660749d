// Stand-in for the ad-mediation host SDK's rewarded adapter types.
package com.monetization.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo

interface MediatedRewardedAdapterListener {
    fun onRewardedAdLoaded()
    fun onRewardedAdFailedToLoad(error: MediatedAdRequestError)
    fun onRewardedAdShown()
    fun onRewardedAdClicked()
    fun onRewardedAdDismissed()
    fun onRewarded()
}

abstract class MediatedRewardedAdapter {
    abstract fun getAdapterInfo(): MediatedAdapterInfo
    abstract fun isLoaded(): Boolean
    abstract fun loadRewardedAd(context: Context, mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
                                localExtras: Map<String, Any?>, serverExtras: Map<String, String>)
    abstract fun onInvalidate()
    abstract fun showRewardedAd(activity: Activity)
}

/*
 * Acts as one host listener for interstitial, rewarded and bidder-token callbacks, turning each
 * into a short string. Each string is appended to events and also passed to the optional onEvent
 * hook. Both ad types use the same names, so "loaded" or "shown" looks identical whichever adapter
 * sent it.
 */
package com.yandex.mobile.ads.mediation

import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener

class RecordingListener(private val onEvent: (String) -> Unit = {}) :
    MediatedInterstitialAdapterListener, MediatedRewardedAdapterListener, MediatedBidderTokenLoadListener {

    // Tests compare the whole list, so order and repeated entries both count.
    val events = mutableListOf<String>()

    private fun add(event: String) {
        events += event
        onEvent(event)
    }

    // For example, code 3 with "No ad for slot 0" gives "failed 3: No ad for slot 0".
    private fun failed(error: MediatedAdRequestError) = add("failed ${error.code}: ${error.description}")

    override fun onInterstitialLoaded() = add("loaded")
    override fun onInterstitialFailedToLoad(error: MediatedAdRequestError) = failed(error)
    override fun onInterstitialShown() = add("shown")
    override fun onInterstitialClicked() = add("clicked")
    override fun onInterstitialDismissed() = add("dismissed")
    override fun onRewardedAdLoaded() = add("loaded")
    override fun onRewardedAdFailedToLoad(error: MediatedAdRequestError) = failed(error)
    override fun onRewardedAdShown() = add("shown")
    override fun onRewardedAdClicked() = add("clicked")
    override fun onRewardedAdDismissed() = add("dismissed")
    override fun onRewarded() = add("rewarded")
    override fun onBidderTokenLoaded(bidderToken: String) = add("token $bidderToken")
    override fun onBidderTokenFailedToLoad(failureReason: String) = add("token failed: $failureReason")
}

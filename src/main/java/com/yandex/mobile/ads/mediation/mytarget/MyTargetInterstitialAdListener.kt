/*
 * Bridges the network SDK's interstitial callbacks to the host's interstitial listener. No-ad
 * reasons pass through the error converter, and a successful load is recorded for isLoaded.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.my.target.ads.InterstitialAd

class MyTargetInterstitialAdListener(
    private val listener: MediatedInterstitialAdapterListener,
    private val errorConverter: MyTargetAdapterErrorConverter
) : InterstitialAd.InterstitialAdListener {

    /**
     * Only onLoad sets this flag; onNoAd leaves it unchanged.
     */
    private var loaded = false

    fun isLoaded() = loaded

    override fun onLoad() {
        loaded = true
        listener.onInterstitialLoaded()
    }

    /**
     * The host receives code NO_FILL with the SDK's reason text, for example "No ad for slot 0".
     */
    override fun onNoAd(reason: String) {
        listener.onInterstitialFailedToLoad(errorConverter.convertNoAdError(reason))
    }

    override fun onClick() = listener.onInterstitialClicked()

    override fun onDisplay() = listener.onInterstitialShown()

    override fun onDismiss() = listener.onInterstitialDismissed()
}

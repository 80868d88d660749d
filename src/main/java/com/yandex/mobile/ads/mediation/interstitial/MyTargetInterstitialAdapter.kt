/*
 * Bridges the mediation framework's interstitial contract to the myTarget SDK's InterstitialAd.
 * loadInterstitial parses the local and server extras, creates a listener wrapper and an ad for
 * the parsed slot, then loads the ad either from a bid response or normally. The wrapper passes
 * SDK callbacks to the mediation listener and answers isLoaded. showInterstitial and onInvalidate
 * act on the ad stored by the last load, so they rely on loadInterstitial having run first, and a
 * load with a valid slot id replaces both stored references.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.my.target.ads.InterstitialAd
import com.yandex.mobile.ads.mediation.mytarget.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.mytarget.BidderTokenProvider
import com.yandex.mobile.ads.mediation.mytarget.DataParserFactory
import com.yandex.mobile.ads.mediation.mytarget.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.mytarget.MyTargetCustomParamsConfigurator
import com.yandex.mobile.ads.mediation.mytarget.MyTargetDataParser
import com.yandex.mobile.ads.mediation.mytarget.MyTargetInterstitialAdFactory
import com.yandex.mobile.ads.mediation.mytarget.MyTargetInterstitialAdListener
import com.yandex.mobile.ads.mediation.mytarget.MyTargetInterstitialAdListenerFactory
import com.yandex.mobile.ads.mediation.mytarget.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.mytarget.MyTargetRequestParametersConfiguratorFactory

class MyTargetInterstitialAdapter @JvmOverloads constructor(
    private val myTargetAdapterErrorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val myTargetPrivacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: AdapterInfoProvider = AdapterInfoProvider(),
    private val bidderTokenProvider: BidderTokenProvider = BidderTokenProvider(),
    private val dataParserFactory: DataParserFactory = DataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory =
        MyTargetRequestParametersConfiguratorFactory(),
    private val interstitialAdFactory: MyTargetInterstitialAdFactory = MyTargetInterstitialAdFactory(),
    private val interstitialAdListenerFactory: MyTargetInterstitialAdListenerFactory =
        MyTargetInterstitialAdListenerFactory()
) : MediatedInterstitialAdapter(), MediatedBidderTokenLoader {

    /**
     * Set only by loadInterstitial once a slot id is parsed; while it is null, show and invalidate
     * do nothing to an ad.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * isLoaded reads from this wrapper, and onInvalidate clears it so the adapter then reports not
     * loaded.
     */
    private var adListener: MyTargetInterstitialAdListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    /**
     * Returns false when no load has created a listener, or after invalidation.
     */
    override fun isLoaded(): Boolean {
        return adListener?.isLoaded() ?: false
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The extras map is not forwarded; the provider receives null in its place.
        bidderTokenProvider.loadBidderToken(context, listener, null)
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Any throwable from parsing, configuring or the SDK calls is reported as error code 1
        // with its message.
        try {
            val dataParser = MyTargetDataParser(localExtras, serverExtras)
            val slotId = dataParser.getSlotId()
            // A missing slot id fails with code 2 and leaves any earlier ad and listener in place.
            if (slotId != null) {
                adListener = MyTargetInterstitialAdListener(listener, myTargetAdapterErrorConverter)

                // Privacy settings are applied before the ad is built and loaded.
                myTargetPrivacyConfigurator.configure(dataParser)

                val requestParametersConfigurator =
                    MyTargetCustomParamsConfigurator(dataParser)

                interstitialAd = InterstitialAd(slotId, context).apply {
                    useExoPlayer(false)
                    // The listener is attached before loading, so load callbacks reach the
                    // mediation listener.
                    setListener(adListener)
                    requestParametersConfigurator.configure(customParams)
                    // Load from the bid when a bid response is present, otherwise a regular load
                    dataParser.getBidResponse()?.let { loadFromBid(it) } ?: load()
                }
            } else {
                listener.onInterstitialFailedToLoad(MediatedAdRequestError(
                    2,
                    "Invalid ad request parameters"
                ))
            }
        } catch (e: Throwable) {
            // e.message can be null, which is why there is fallback text.
            listener.onInterstitialFailedToLoad(MediatedAdRequestError(
                1,
                e.message ?: "Unknown reason"
            ))
        }
    }

    override fun onInvalidate() {
        adListener = null
        // The listener is detached before destroy, so the SDK ad no longer holds the cleared
        // wrapper.
        interstitialAd?.apply {
            setListener(null)
            destroy()
        }
    }

    override fun showInterstitial(activity: Activity) {
        // Does nothing if no ad has been created.
        interstitialAd?.show(activity)
    }
}

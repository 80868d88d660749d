/*
 * Bridges a mediation framework's rewarded-ad calls to a myTarget RewardedAd. loadRewardedAd
 * parses local and server extras, builds a listener that forwards SDK events to the mediation
 * listener, applies privacy and custom request parameters, then loads either from bid markup or by
 * slot id. The created ad and its listener are kept in two fields that isLoaded, showRewardedAd
 * and onInvalidate read, so those calls have an effect only after a load has set them. Bidder
 * tokens come from a separate provider.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.my.target.ads.RewardedAd
import com.yandex.mobile.ads.mediation.mytarget.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.mytarget.BidderTokenProvider
import com.yandex.mobile.ads.mediation.mytarget.DataParserFactory
import com.yandex.mobile.ads.mediation.mytarget.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.mytarget.MyTargetDataParser
import com.yandex.mobile.ads.mediation.mytarget.MyTargetPrivacyConfigurator
import com.yandex.mobile.ads.mediation.mytarget.MyTargetRequestParametersConfiguratorFactory
import com.yandex.mobile.ads.mediation.mytarget.MyTargetRewardedAdListener
import com.yandex.mobile.ads.mediation.mytarget.RewardedAdFactory
import com.yandex.mobile.ads.mediation.mytarget.RewardedAdListenerFactory

class MyTargetRewardedAdapter @JvmOverloads constructor(
    private val errorConverter: MyTargetAdapterErrorConverter = MyTargetAdapterErrorConverter(),
    private val privacyConfigurator: MyTargetPrivacyConfigurator = MyTargetPrivacyConfigurator(),
    private val adapterInfoProvider: AdapterInfoProvider = AdapterInfoProvider(),
    private val bidderTokenProvider: BidderTokenProvider = BidderTokenProvider(),
    private val dataParserFactory: DataParserFactory = DataParserFactory(),
    private val requestParametersConfiguratorFactory: MyTargetRequestParametersConfiguratorFactory =
        MyTargetRequestParametersConfiguratorFactory(),
    private val rewardedAdFactory: RewardedAdFactory = RewardedAdFactory(),
    private val rewardedAdListenerFactory: RewardedAdListenerFactory = RewardedAdListenerFactory(),
) : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    /**
     * Assigned only after load() or loadFromBid() returns without throwing; showRewardedAd and
     * onInvalidate act on it.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Holds the load state that isLoaded reports; replaced on each load that has a slot id and
     * cleared on invalidate.
     */
    private var rewardedAdListener: MyTargetRewardedAdListener? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun isLoaded(): Boolean {
        // False before any load with a slot id and after invalidate.
        return rewardedAdListener?.isLoaded ?: false
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener,
    ) {
        // The extras are not forwarded; the provider receives null in their place.
        bidderTokenProvider.loadBidderToken(context, listener, null)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>,
    ) {
        try {
            val dataParser: MyTargetDataParser = dataParserFactory.createDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras,
            )
            // A null slot id is rejected below with error code 2 before any listener or ad is
            // created.
            val slotId = dataParser.getSlotId()
            if (slotId != null) {
                val rewardedAdListener: MyTargetRewardedAdListener = rewardedAdListenerFactory
                    .createRewardedAdListener(mediatedRewardedAdapterListener, errorConverter).also {
                        this.rewardedAdListener = it
                    }

                // Privacy settings are applied before the ad is created and loaded.
                privacyConfigurator.configure(dataParser = dataParser)

                val requestParametersConfigurator = requestParametersConfiguratorFactory
                    .createRequestParametersConfigurator(dataParser = dataParser)

                val rewardedAd: RewardedAd = rewardedAdFactory
                    .createRewardedAd(slotId, context).apply {
                        // Turns off ExoPlayer use for this ad.
                        useExoPlayer(false)
                        listener = rewardedAdListener
                    }

                // Custom parameters are filled in before either load call so they go out with the
                // request.
                requestParametersConfigurator.configure(rewardedAd.customParams)

                // Bid markup, when present, is loaded directly; otherwise the ad is requested by
                // slot id alone.
                val adMarkup: String? = dataParser.getBidResponse()
                if (adMarkup != null) {
                    rewardedAd.loadFromBid(adMarkup)
                } else {
                    rewardedAd.load()
                }
                this.rewardedAd = rewardedAd
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    MediatedAdRequestError(2, "Invalid ad request parameters")
                )
            }
        } catch (throwable: Throwable) {
            // Any throwable from parsing, creation or loading is reported as error code 1, using
            // its message or the fixed fallback when the message is null.
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                MediatedAdRequestError(1, throwable.message ?: "Unknown reason")
            )
        }
    }

    override fun onInvalidate() {
        rewardedAdListener = null
        rewardedAd?.apply {
            // The SDK listener is detached before destroy, so events from this ad no longer reach
            // the mediation listener.
            listener = null
            destroy()
        }
    }

    override fun showRewardedAd(activity: Activity) {
        // Does nothing when no ad was created.
        rewardedAd?.show(activity)
    }
}

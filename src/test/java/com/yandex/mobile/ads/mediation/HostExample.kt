/*
 * Runs both adapters through load, show and invalidate under Robolectric, then reads their adapter
 * info and bidder tokens. One RecordingListener and one set of local extras serve every call, so
 * the printed callbacks form a single interleaved trace. Nothing is asserted; the output shows the
 * callback order and the isLoaded values before and after each load.
 */
package com.yandex.mobile.ads.mediation

import android.app.Activity
import com.yandex.mobile.ads.mediation.interstitial.MyTargetInterstitialAdapter
import com.yandex.mobile.ads.mediation.rewarded.MyTargetRewardedAdapter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The example: plays the host SDK with both adapters and prints what comes back.
@RunWith(RobolectricTestRunner::class)
class HostExample {

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val listener = RecordingListener { println("  callback: $it") }
        // age is an Int here, while the tests pass the string "30"; the parser's toString path
        // accepts both.
        val localExtras = mapOf("user_consent" to true, "age_restricted_user" to false, "age" to 30, "gender" to "male")

        val interstitial = MyTargetInterstitialAdapter()
        println("interstitial isLoaded ${interstitial.isLoaded()}")
        interstitial.loadInterstitial(context, listener, localExtras, mapOf("slot_id" to "1"))
        println("interstitial isLoaded ${interstitial.isLoaded()}")
        interstitial.showInterstitial(activity)
        interstitial.onInvalidate()
        // With empty server extras there is no slot_id, a case the test suite expects to fail with
        // code 2.
        interstitial.loadInterstitial(context, listener, localExtras, emptyMap())

        val rewarded = MyTargetRewardedAdapter()
        println("rewarded isLoaded ${rewarded.isLoaded()}")
        // A non-blank bid_response is present here, alongside a positive slot.
        rewarded.loadRewardedAd(context, listener, localExtras, mapOf("slot_id" to "2", "bid_response" to "<bid/>"))
        println("rewarded isLoaded ${rewarded.isLoaded()}")
        rewarded.showRewardedAd(activity)
        rewarded.onInvalidate()

        for (info in listOf(interstitial.getAdapterInfo(), rewarded.getAdapterInfo())) {
            println("adapter info: ${info.adapterVersion}, ${info.networkName}, ${info.networkSdkVersion}")
        }
        interstitial.loadBidderToken(context, emptyMap(), listener)
        rewarded.loadBidderToken(context, emptyMap(), listener)
    }
}

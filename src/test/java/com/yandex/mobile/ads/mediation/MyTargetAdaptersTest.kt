/*
 * Checks both adapters end to end: callback order for a successful load and show, error codes for
 * bad or unfilled requests, the bidder token and adapter info, and whether privacy flags and
 * targeting reach the network SDK. Host callbacks are recorded as strings in a RecordingListener
 * field, and JUnit makes a new instance for each test, so every events list starts empty.
 */
package com.yandex.mobile.ads.mediation

import android.app.Activity
import com.my.target.common.CustomParams
import com.my.target.common.MyTargetManager
import com.my.target.common.MyTargetPrivacy
import com.my.target.common.MyTargetVersion
import com.yandex.mobile.ads.mediation.interstitial.MyTargetInterstitialAdapter
import com.yandex.mobile.ads.mediation.mytarget.MyTargetAdapterErrorConverter
import com.yandex.mobile.ads.mediation.mytarget.MyTargetCustomParamsConfigurator
import com.yandex.mobile.ads.mediation.mytarget.MyTargetDataParser
import com.yandex.mobile.ads.mediation.mytarget.MyTargetInterstitialAdListener
import com.yandex.mobile.ads.mediation.mytarget.MyTargetRewardedAdListener
import com.yandex.mobile.ads.mediation.rewarded.MyTargetRewardedAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyTargetAdaptersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val listener = RecordingListener()

    @Test
    fun interstitialLoadsBySlotIdShowsAndInvalidates() {
        val adapter = MyTargetInterstitialAdapter()
        // Slot 7 is positive, so FullscreenAd.load reports onLoad at once and isLoaded is already
        // true when the call returns.
        adapter.loadInterstitial(context, listener, emptyMap(), mapOf("slot_id" to "7"))
        assertTrue(adapter.isLoaded())
        adapter.showInterstitial(activity)
        adapter.onInvalidate()
        // Invalidation must clear the loaded state; show has already recorded dismissed.
        assertFalse(adapter.isLoaded())
        assertEquals(listOf("loaded", "shown", "dismissed"), listener.events)
    }

    @Test
    fun rewardedLoadsFromBidAndRewardsOnShow() {
        val adapter = MyTargetRewardedAdapter()
        // Slot 0 has no fill of its own, so only the bid can load it.
        adapter.loadRewardedAd(context, listener, emptyMap(), mapOf("slot_id" to "0", "bid_response" to "<bid/>"))
        adapter.showRewardedAd(activity)
        // rewarded falls between shown and dismissed because RewardedAd's onWatched runs after
        // onDisplay and before onDismiss.
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed"), listener.events)
    }

    @Test
    fun loadFailures() {
        // A missing slot_id and "seven" both fail with code 2; slot 0 parses but the load reports
        // no ad.
        MyTargetInterstitialAdapter().loadInterstitial(context, listener, emptyMap(), emptyMap())
        MyTargetRewardedAdapter().loadRewardedAd(context, listener, emptyMap(), mapOf("slot_id" to "seven"))
        MyTargetInterstitialAdapter().loadInterstitial(context, listener, emptyMap(), mapOf("slot_id" to "0"))
        val invalid = "failed 2: Invalid ad request parameters"
        // NO_FILL is 3, so this expects "failed 3: No ad for slot 0".
        val noFill = "failed ${MyTargetAdapterErrorConverter.NO_FILL}: No ad for slot 0"
        assertEquals(listOf(invalid, invalid, noFill), listener.events)
    }

    @Test
    fun bidderTokenAndAdapterInfo() {
        MyTargetRewardedAdapter().loadBidderToken(context, emptyMap(), listener)
        // The expected token comes from the same call, so this only checks that the token reaches
        // the host unchanged.
        assertEquals(listOf("token ${MyTargetManager.getBidderToken(context)}"), listener.events)
        val info = MyTargetInterstitialAdapter().getAdapterInfo()
        // "1.0.0" is what the test expects from the bundled properties resource.
        assertEquals(
            listOf("1.0.0", "MyTarget", MyTargetVersion.VERSION),
            listOf(info.adapterVersion, info.networkName, info.networkSdkVersion)
        )
    }

    @Test
    fun privacyFlagsAndTargetingReachTheNetworkSdk() {
        val localExtras = mapOf("user_consent" to true, "age_restricted_user" to false, "age" to "30", "gender" to "female")
        // The load sets the global privacy flags as a side effect; targeting is checked afterwards
        // on a fresh CustomParams.
        MyTargetRewardedAdapter().loadRewardedAd(context, listener, localExtras, mapOf("slot_id" to "7"))
        assertEquals(true, MyTargetPrivacy.userConsent)
        assertEquals(false, MyTargetPrivacy.userAgeRestricted)
        val customParams = CustomParams()
        MyTargetCustomParamsConfigurator(MyTargetDataParser(localExtras, emptyMap())).configure(customParams)
        assertEquals(30, customParams.age)
        assertEquals(CustomParams.GENDER_FEMALE, customParams.gender)
    }

    @Test
    fun clicksReachTheHost() {
        // The listeners are driven directly, with no adapter or ad, to test the click path on its
        // own.
        MyTargetInterstitialAdListener(listener, MyTargetAdapterErrorConverter()).onClick()
        MyTargetRewardedAdListener(listener, MyTargetAdapterErrorConverter()).onClick()
        assertEquals(listOf("clicked", "clicked"), listener.events)
    }
}

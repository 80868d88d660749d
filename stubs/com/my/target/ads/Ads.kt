// Stand-in for the ad network SDK's full-screen ads: no network; a load is judged from the request
// alone and reported at once, and a show plays as a user who watches to the end.
package com.my.target.ads

import android.app.Activity
import android.content.Context
import com.my.target.common.CustomParams

abstract class FullscreenAd<L : FullscreenAd.Listener>(private val slotId: Int) {
    interface Listener {
        fun onLoad()
        fun onNoAd(reason: String)
        fun onClick()
        fun onDisplay()
        fun onDismiss()
    }

    val customParams = CustomParams()
    var listener: L? = null
    private var loaded = false

    fun useExoPlayer(useExoPlayer: Boolean) {}

    /**
     * Reports at once without any request: a positive slot loads, and any other gives onNoAd.
     * myTarget instead fetches the ad over the network and calls back later.
     */
    fun load() = report(slotId > 0, "No ad for slot $slotId")

    fun loadFromBid(bid: String) = report(bid.isNotBlank(), "Empty bid")

    private fun report(filled: Boolean, reason: String) {
        loaded = filled
        if (filled) listener?.onLoad() else listener?.onNoAd(reason)
    }

    fun show(activity: Activity) {
        if (!loaded) return
        listener?.onDisplay()
        onWatched()
        listener?.onDismiss()
    }

    protected open fun onWatched() {}

    fun destroy() {
        listener = null
    }
}

class InterstitialAd(slotId: Int, context: Context) : FullscreenAd<InterstitialAd.InterstitialAdListener>(slotId) {
    interface InterstitialAdListener : Listener

    fun setListener(listener: InterstitialAdListener?) {
        this.listener = listener
    }
}

class RewardedAd(slotId: Int, context: Context) : FullscreenAd<RewardedAd.RewardedAdListener>(slotId) {
    interface RewardedAdListener : Listener {
        fun onReward()
    }

    override fun onWatched() {
        listener?.onReward()
    }
}

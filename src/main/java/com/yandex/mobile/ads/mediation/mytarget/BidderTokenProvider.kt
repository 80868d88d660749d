/*
 * Fetches the network SDK's bidder token and passes it to the host listener. Any exception becomes
 * a failure callback carrying its message, or "Unknown reason" when the message is null.
 */
package com.yandex.mobile.ads.mediation.mytarget

import android.content.Context
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.my.target.common.MyTargetManager

class BidderTokenProvider {

    fun loadBidderToken(
        context: Context,
        listener: MediatedBidderTokenLoadListener,
        extras: Any?
    ) {
        try {
            listener.onBidderTokenLoaded(MyTargetManager.getBidderToken(context))
        } catch (e: Exception) {
            listener.onBidderTokenFailedToLoad(e.message ?: "Unknown reason")
        }
    }
}

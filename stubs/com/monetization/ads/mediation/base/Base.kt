// Stand-in for the ad-mediation host SDK's base types.
package com.monetization.ads.mediation.base

import android.content.Context

class MediatedAdRequestError(val code: Int, val description: String)

class MediatedAdapterInfo(val adapterVersion: String, val networkName: String, val networkSdkVersion: String)

interface MediatedBidderTokenLoadListener {
    fun onBidderTokenLoaded(bidderToken: String)
    fun onBidderTokenFailedToLoad(failureReason: String)
}

interface MediatedBidderTokenLoader {
    fun loadBidderToken(context: Context, extras: Map<String, String>, listener: MediatedBidderTokenLoadListener)
}

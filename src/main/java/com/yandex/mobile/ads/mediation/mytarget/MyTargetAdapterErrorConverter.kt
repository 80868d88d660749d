/*
 * Turns a network no-ad reason into a host request error with code NO_FILL, using "Unknown reason"
 * for a null reason.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.monetization.ads.mediation.base.MediatedAdRequestError

class MyTargetAdapterErrorConverter {

    fun convertNoAdError(reason: String?) =
        MediatedAdRequestError(NO_FILL, reason ?: "Unknown reason")

    companion object {
        const val NO_FILL = 3
    }
}

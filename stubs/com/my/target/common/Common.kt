// Stand-in for the ad network SDK's settings, version and bidder token.
package com.my.target.common

import android.content.Context

class CustomParams {
    var age: Int? = null
    var gender: Int? = null

    companion object {
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
    }
}

object MyTargetPrivacy {
    var userConsent: Boolean? = null
    var userAgeRestricted: Boolean? = null
}

object MyTargetVersion {
    const val VERSION = "5.27.0"
}

object MyTargetManager {
    /**
     * Returns a hash of package and version, not myTarget's real token.
     */
    fun getBidderToken(context: Context): String =
        Integer.toHexString("${context.packageName}/${MyTargetVersion.VERSION}".hashCode())
}

/*
 * Reads typed values from the host's extras: slot id and bid from the server extras, privacy flags
 * and targeting from the local extras. A missing key or a value of the wrong type gives null.
 */
package com.yandex.mobile.ads.mediation.mytarget

class MyTargetDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String>
) {

    fun getSlotId(): Int? = serverExtras[SLOT_ID]?.toIntOrNull()

    fun getBidResponse(): String? = serverExtras[BID_RESPONSE]

    fun getUserConsent(): Boolean? = localExtras[USER_CONSENT] as? Boolean

    fun isAgeRestrictedUser(): Boolean? = localExtras[AGE_RESTRICTED_USER] as? Boolean

    /**
     * Goes through toString, so 30 and "30" both give 30, while "30.5" or "thirty" give null.
     */
    fun getAge(): Int? = localExtras[AGE]?.toString()?.toIntOrNull()

    fun getGender(): String? = localExtras[GENDER] as? String

    companion object {
        const val SLOT_ID = "slot_id"
        const val BID_RESPONSE = "bid_response"
        const val USER_CONSENT = "user_consent"
        const val AGE_RESTRICTED_USER = "age_restricted_user"
        const val AGE = "age"
        const val GENDER = "gender"
    }
}

/*
 * Pushes the consent and age-restriction flags into the global MyTargetPrivacy object. A missing
 * or non-Boolean flag keeps the earlier global value.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.my.target.common.MyTargetPrivacy

class MyTargetPrivacyConfigurator {

    fun configure(dataParser: MyTargetDataParser) {
        dataParser.getUserConsent()?.let { MyTargetPrivacy.userConsent = it }
        dataParser.isAgeRestrictedUser()?.let { MyTargetPrivacy.userAgeRestricted = it }
    }
}

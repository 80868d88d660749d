/*
 * Copies age and gender targeting from the parsed local extras into the network's CustomParams.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.my.target.common.CustomParams

class MyTargetCustomParamsConfigurator(private val dataParser: MyTargetDataParser) {

    fun configure(customParams: CustomParams) {
        dataParser.getAge()?.let { customParams.age = it }
        // Only the exact lowercase strings match; any other value, such as "Male" or null, leaves
        // gender unchanged.
        when (dataParser.getGender()) {
            "male" -> customParams.gender = CustomParams.GENDER_MALE
            "female" -> customParams.gender = CustomParams.GENDER_FEMALE
        }
    }
}

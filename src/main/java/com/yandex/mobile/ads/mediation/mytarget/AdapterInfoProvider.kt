/*
 * Builds the adapter's info record, reading its version from the version key of a bundled
 * properties resource, next to a fixed network name and the network SDK version.
 */
package com.yandex.mobile.ads.mediation.mytarget

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.my.target.common.MyTargetVersion
import java.util.Properties

class AdapterInfoProvider {

    fun getAdapterInfo() = MediatedAdapterInfo(
        adapterVersion = Properties().also {
            // If the resource is absent, ?. skips the load and use closes the stream once it has
            // loaded.
            javaClass.getResourceAsStream("/mytarget-adapter.properties")?.use(it::load)
        }.getProperty("version"),
        networkName = "MyTarget",
        networkSdkVersion = MyTargetVersion.VERSION
    )
}

/*
 * Wraps the host's local and server extras in a new MyTargetDataParser on each call.
 */
package com.yandex.mobile.ads.mediation.mytarget

class DataParserFactory {

    fun createDataParser(
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String>
    ) = MyTargetDataParser(localExtras, serverExtras)
}

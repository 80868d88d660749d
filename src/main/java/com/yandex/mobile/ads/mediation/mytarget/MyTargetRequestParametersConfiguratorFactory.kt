/*
 * Creates a CustomParams configurator bound to the given parser.
 */
package com.yandex.mobile.ads.mediation.mytarget

class MyTargetRequestParametersConfiguratorFactory {

    fun createRequestParametersConfigurator(dataParser: MyTargetDataParser) =
        MyTargetCustomParamsConfigurator(dataParser)
}

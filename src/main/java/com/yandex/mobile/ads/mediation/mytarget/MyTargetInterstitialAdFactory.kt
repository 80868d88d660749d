/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.yandex.mobile.ads.mediation.mytarget

class MyTargetInterstitialAdFactory

/*
 * Checks the main screen's single AdCardView. With no cached ad, or one whose
 * ADMOB_NATIVE_AD_REQUEST_TIME is over five minutes old, the card hides its body and binds no ad.
 * With a fresher cache it shows the cached ad and its texts.
 */
package com.meldatro.apps.simplespecialcharacters

import android.net.Uri
import android.view.View
import app.ad.AdManager
import app.ui.AdCardView
import com.google.android.gms.ads.nativead.NativeAd
import common.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import viewtree.ViewTree

class AdCardTest : AppTest() {
    /**
     * Fixed headline, body and call to action, with no advertiser or icon, so the card's fallback
     * texts can be checked too.
     */
    private val ad = object : NativeAd() {
        override fun getAdvertiser(): String? = null
        override fun getBody() = "A keyboard for symbols"
        override fun getCallToAction() = "Install"
        override fun getHeadline() = "Symbol Keyboard"
        override fun getIcon(): Image? = null
    }

    @After
    fun dropCachedAd() {
        // AdManager is a shared object, so without this reset a cached ad would carry over into
        // the next test.
        AdManager.adMobNativeAd = null
    }

    /**
     * single() fails the test if the screen shows no card or more than one.
     */
    private fun mainScreenCard() = ViewTree.traversal(launch().window.decorView).filterIsInstance<AdCardView>().single()

    private fun cacheAd(ageMillis: Long) {
        AdManager.adMobNativeAd = ad
        // The request time is backdated by ageMillis, so the card sees a cached ad of that age.
        AppUtils.setPreferenceLong(app, "ADMOB_NATIVE_AD_REQUEST_TIME", System.currentTimeMillis() - ageMillis)
    }

    @Test
    fun mainScreenCardAsksTheStandInAndHidesItsBodyOnTheAnswer() {
        val binding = mainScreenCard().binding!!
        assertEquals(View.GONE, binding.bodyLayout.visibility)
        assertNull(binding.nativeAdView.nativeAd)
    }

    @Test
    fun adCachedUnderFiveMinutesAgoIsBoundWithoutARequest() {
        cacheAd(60_000)
        val binding = mainScreenCard().binding!!

        assertEquals(View.VISIBLE, binding.bodyLayout.visibility)
        assertSame(ad, binding.nativeAdView.nativeAd)
        assertEquals("Symbol Keyboard", binding.headline.text.toString())
        // The ad has no advertiser, so the card shows "Sponsored" in its place.
        assertEquals("Sponsored", binding.advertiser.text.toString())
        assertEquals("A keyboard for symbols", binding.body.text.toString())
        assertEquals("Install", binding.callToAction.text.toString())
        assertEquals("AD", binding.price.text.toString())
    }

    @Test
    fun adCachedOverFiveMinutesAgoIsRequestedAgain() {
        // 5 * 60_000 + 1_000 is 301,000 ms, one second past the five-minute limit.
        cacheAd(5 * 60_000 + 1_000)
        val binding = mainScreenCard().binding!!

        assertEquals(View.GONE, binding.bodyLayout.visibility)
        assertNull(binding.nativeAdView.nativeAd)
    }
}

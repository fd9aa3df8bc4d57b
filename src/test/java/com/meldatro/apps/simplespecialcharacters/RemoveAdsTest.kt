/*
 * Opens the remove-ads dialog from the main screen's first button and reads its title and message.
 * With no billing info cached, the message says the product is not available. Once
 * PLAY_STORE_IN_APP_BILLING_INFO holds product JSON keyed by remove_ads, the dialog shows that
 * product's title. Its message then contains the description and the formatted price.
 */
package com.meldatro.apps.simplespecialcharacters

import android.view.View
import android.widget.TextView
import common.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoveAdsTest : AppTest() {
    private fun dialogTexts(activity: android.app.Activity): Pair<String, String> {
        activity.findViewById<View>(R.id.first_button).performClick()
        idle()
        val dialog = latestDialog()
        return dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString() to
            dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()
    }

    @Test
    fun removeAdsShowsTheCachedProductOrThatItIsNotAvailable() {
        val activity = launch()
        assertEquals(app.getString(R.string.remove_ads_not_available), dialogTexts(activity).second)

        // The same activity is reused, so the dialog reads the cache each time it opens. The extra
        // field in the JSON must be ignored.
        AppUtils.appUtilsHelper.setPreferenceString(
            app, "PLAY_STORE_IN_APP_BILLING_INFO",
            """{"remove_ads": {"productId": "remove_ads", "title": "Remove ads forever", "description": "No more ads",
               "oneTimePurchaseOfferDetails": {"formattedPrice": "$1.99", "priceAmountMicros": 1990000}, "extra": 1}}"""
        )
        val (title, message) = dialogTexts(activity)
        assertEquals("Remove ads forever", title)
        assertTrue(message, message.contains("No more ads") && message.contains("$1.99"))
    }
}

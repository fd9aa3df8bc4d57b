/*
 * Tests library pieces on their own, outside any screen. It covers ObjectPool, ViewTree.traversal,
 * three data-bound layouts, and the Jackson and Parcel round trips of ProductDetailsData and
 * NotificationData. Only the layout test uses the app's theme; the rest need just the application
 * context.
 */
package com.meldatro.apps.simplespecialcharacters

import android.os.Parcel
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderBinding
import app.databinding.ImageBinding
import app.databinding.InputBinding
import app.ui.InputModel
import com.fasterxml.jackson.databind.ObjectMapper
import com.meldatro.apps.simplespecialcharacters.data.NotificationData
import com.meldatro.apps.simplespecialcharacters.data.ProductDetailsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import pool.ObjectPool
import viewtree.ViewTree

class LibraryTest : AppTest() {
    @Test
    fun objectPoolHandsOutTheLastReleasedFirstWithinItsSize() {
        // With a size of 2, the pool takes a and b, refuses c by returning false, and throws when
        // a is released again while it is still held. It then hands back b, then a (last in, first
        // out), and null once empty.
        val pool = ObjectPool(2)
        val (a, b, c) = listOf(Any(), Any(), Any())
        assertNull(pool.acquire())
        assertTrue(pool.release(a) && pool.release(b))
        assertEquals(false, pool.release(c))
        assertThrows(IllegalStateException::class.java) { pool.release(a) }
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun viewTreeYieldsAViewThenItsDescendantsInOrder() {
        // Builds root → [first, inner → [nested], last]. The expected order is depth-first and
        // pre-order: a parent comes before its children, and nested comes before last.
        val root = LinearLayout(app)
        val inner = FrameLayout(app)
        val (first, nested, last) = listOf(TextView(app), TextView(app), TextView(app))
        inner.addView(nested)
        root.addView(first)
        root.addView(inner)
        root.addView(last)
        assertEquals(listOf(root, first, inner, nested, last), ViewTree.traversal(root).toList())
    }

    @Test
    fun headerImageAndInputLayoutsInflateToTheirBindings() {
        // Inflated through a themed wrapper of the application so the layouts' theme attributes
        // can resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val header = DataBindingUtil.inflate<HeaderBinding>(inflater, R.layout.header, null, false)
        val image = DataBindingUtil.inflate<ImageBinding>(inflater, R.layout.image, null, false)
        val input = DataBindingUtil.inflate<InputBinding>(inflater, R.layout.input, null, false)

        assertNotNull(header.icon)
        assertSame(header.rootLayout, header.title.parent)
        assertSame(image.leftLayout, image.image.parent)
        assertSame(image.rightLayout, image.leftLayout.parent)
        assertSame(input.rootLayout, input.clearButton.parent)
        // The edit text sits inside a layout nested within inputLayout, so the check goes up two
        // parents.
        assertSame(input.inputLayout, input.editText.parent.parent)

        // Binding variable 4 accepts an InputModel or null, returning true for both. It throws
        // IllegalArgumentException for a String.
        assertTrue(input.setVariable(4, InputModel()) && input.setVariable(4, null))
        assertThrows(IllegalArgumentException::class.java) { input.setVariable(4, "text") }
    }

    @Test
    fun productDetailsKeepTheirTwoLevelPricingPhasesThroughJsonAndParcel() {
        // The JSON carries an unknown field that reading must ignore. It also nests the phases two
        // levels deep: pricingPhaseList holds an object whose own pricingPhaseList is the array.
        val json = """{"productId": "premium", "unknown": true, "oneTimePurchaseOfferDetails": {"formattedPrice": "$2.99"},
            "subscriptionOfferDetails": [{"basePlanId": "monthly", "pricingPhaseList": {"pricingPhaseList": [
            {"formattedPrice": "$0.99", "priceAmountMicros": 990000, "billingPeriod": "P1M"}]}}]}"""
        val read = ObjectMapper().readValue(json, ProductDetailsData::class.java)

        // The parcel is rewound to 0 after writing; otherwise createFromParcel would read from
        // past the written data.
        val parcel = Parcel.obtain()
        read.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = ProductDetailsData.CREATOR.createFromParcel(parcel)!!
        // The same checks run on the JSON-read object and on its parcel copy, so a field dropped
        // by either writeToParcel or CREATOR fails the test.
        for (product in listOf(read, copy)) {
            assertEquals("premium", product.productId)
            assertEquals("$2.99", product.oneTimePurchaseOfferDetails["formattedPrice"])
            val phase = product.subscriptionOfferDetails.single().pricingPhases.pricingPhaseList.single()
            assertEquals("$0.99" to 990000L, phase.formattedPrice to phase.priceAmountMicros)
            assertEquals("monthly", product.subscriptionOfferDetails[0].basePlanId)
        }
    }

    @Test
    fun notificationDataKeepsItsChannelDefaultAndItsFieldsThroughAParcel() {
        // The JSON has no channelId, so the default GENERAL_NOTIFICATION shows. Priority arrives
        // as a string, and the unknown "extra" field is ignored.
        val read = ObjectMapper().readValue("""{"title": "Hi", "priority": "1", "timeStamp": 42, "extra": "x"}""", NotificationData::class.java)
        assertEquals("GENERAL_NOTIFICATION", read.channelId)

        val parcel = Parcel.obtain()
        read.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = NotificationData.CREATOR.createFromParcel(parcel)
        // The copy is compared with the original through toString, so only the fields that
        // toString prints are checked.
        assertEquals(read.toString(), copy.toString())
    }
}

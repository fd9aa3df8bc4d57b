/*
 * Opens the pack chooser from the main screen's second button and checks its two ways out. Tapping
 * a pack tag moves the ViewPager to that pack and closes the dialog. The close button closes the
 * dialog and leaves the pager on page 0.
 */
package com.meldatro.apps.simplespecialcharacters

import android.view.View
import app.databinding.HashtagBinding
import app.ui.SpecialCharacterPackView
import viewtree.ViewTree
import androidx.viewpager.widget.ViewPager
import com.greenfrvr.hashtagview.HashtagView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PackChooserTest : AppTest() {
    private fun openChooser(activity: android.app.Activity): HashtagView {
        activity.findViewById<View>(R.id.second_button).performClick()
        val tags = latestDialog().findViewById<HashtagView>(R.id.hashtag_view)
        // The tags appear only after the dialog has opened, so the test waits for the first child
        // before reading them.
        waitUntil { tags.childCount > 0 }
        return tags
    }

    @Test
    fun tappingAPackTagMovesToThatPackAndCloses() {
        val activity = launch()
        val tags = openChooser(activity)
        assertEquals(listOf("Arrows", "Math", "Currency", "Shapes"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })

        // Tag 2 is Currency, the third pack, so the pager moves to item 2.
        tags.getChildAt(2).performClick()
        idle()
        assertEquals(2, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
        assertFalse(latestDialog().isShowing)
    }

    @Test
    fun closeButtonClosesWithoutMoving() {
        val activity = launch()
        val tags = openChooser(activity)

        (ViewTree.traversal(latestDialog().window!!.decorView).filterIsInstance<SpecialCharacterPackView>().single().binding as HashtagBinding).closeButton.performClick()
        idle()
        assertFalse(latestDialog().isShowing)
        assertEquals(0, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }
}

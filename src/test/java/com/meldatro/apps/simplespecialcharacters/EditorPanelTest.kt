/*
 * Checks the editor panel that clicking characters opens over the main screen. clickCharacters
 * clicks items of pack 0 in the given order, idling after each click so the panel updates. It then
 * finds the panel by its "specialCharacterView" tag in the MainFragment's content layout. The
 * tests press the panel's buttons and read the clipboard, the toasts and the layout rules.
 */
package com.meldatro.apps.simplespecialcharacters

import android.content.ClipboardManager
import android.content.Context
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ButtonPanelBinding
import app.ui.SpecialCharacterView
import com.meldatro.apps.simplespecialcharacters.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class EditorPanelTest : AppTest() {
    /**
     * Positions index pack 0's list, whose first four items are ←, ↑, → and ↓ in that order.
     */
    private fun clickCharacters(activity: SplashActivity, vararg positions: Int): SpecialCharacterView {
        val list = packList(activity, 0)
        positions.forEach {
            list.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            idle()
        }
        return mainFragment(activity).binding!!.contentLayout.findViewWithTag("specialCharacterView")
    }

    /**
     * Gives null when the clipboard holds no primary clip.
     */
    private fun clipboardText() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun clickedCharactersGoIntoOnePanelAtTheCursor() {
        val activity = launch()
        // Clicking positions 0 and 2 gives "←→" in one input, with the cursor after both. The
        // second click adds to the open panel; it does not add a second panel.
        val panel = clickCharacters(activity, 0, 2)

        val input = panel.binding!!.input
        assertEquals("←→", input.text.toString())
        assertEquals(2, input.selectionStart)
        val root = panel.parent as ConstraintLayout
        assertEquals(1, (0 until root.childCount).count { root.getChildAt(it) is SpecialCharacterView })
    }

    @Test
    fun copyPutsTheTextOnTheClipboardUnlessItIsEmpty() {
        val binding = clickCharacters(launch(), 1).binding!!

        binding.copyButton.performClick()
        assertEquals("↑", clipboardText())
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast())

        // With the input emptied, neither copy button changes the clipboard from "↑". Comparing
        // toast counts checks that no toast is shown at all, which comparing the toast text would
        // not show.
        binding.input.text!!.clear()
        val toasts = ShadowToast.shownToastCount()
        binding.copyButton.performClick()
        binding.copyAndFinishButton.performClick()
        assertEquals("↑", clipboardText())
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun copyAndFinishFinishesTheActivityOnScreen() {
        val activity = launch()
        clickCharacters(activity, 3).binding!!.copyAndFinishButton.performClick()

        assertEquals("↓", clipboardText())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun positionButtonsMoveThePanelAndCloseRemovesIt() {
        val panel = clickCharacters(launch(), 0)
        val binding = panel.binding as ButtonPanelBinding
        // Written as a lambda so the rules are read after each click, not once. Each position
        // button sets its own rule and clears the one set before it; for example, top then center
        // leaves ALIGN_PARENT_TOP at 0.
        val rules = { (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).rules }

        binding.topButton.performClick()
        assertTrue(rules()[RelativeLayout.ALIGN_PARENT_TOP] != 0 && rules()[RelativeLayout.ALIGN_PARENT_BOTTOM] == 0)
        binding.centerButton.performClick()
        assertTrue(rules()[RelativeLayout.CENTER_VERTICAL] != 0 && rules()[RelativeLayout.ALIGN_PARENT_TOP] == 0)
        binding.bottomButton.performClick()
        assertTrue(rules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 && rules()[RelativeLayout.CENTER_VERTICAL] == 0)

        val root = panel.parent as ConstraintLayout
        // Close takes the panel out of its parent, so neither the tag lookup nor
        // isAttachedToWindow finds it afterwards.
        binding.closeButton.performClick()
        assertNull(root.findViewWithTag("specialCharacterView"))
        assertFalse(panel.isAttachedToWindow)
    }
}

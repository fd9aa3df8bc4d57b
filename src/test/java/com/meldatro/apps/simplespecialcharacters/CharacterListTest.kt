/*
 * Drives the character pack pages of the launched app and calls CharacterManager directly. A page
 * is found by its position argument and its RecyclerView is read. The characters reach the adapter
 * only when the main looper runs, so the tests idle or wait before checking counts.
 */
package com.meldatro.apps.simplespecialcharacters

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import characters.CharacterListFragment
import constants.ArgumentKeys
import com.meldatro.apps.simplespecialcharacters.manager.CharacterManager
import com.meldatro.apps.simplespecialcharacters.view.ScrollArrowView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import recycler.ListItem
import viewtree.ViewTree

class CharacterListTest : AppTest() {
    @Test
    fun packPageShowsItsCharactersInFourColumnsAndScrollsBackToTop() {
        val activity = launch()
        val list = packList(activity, 0)
        val page = list.parent as View

        // Pack 0 holds 32 characters, four to a row, which makes eight rows. Scrolling to position
        // 31 therefore moves the first row off screen.
        assertEquals(32, list.adapter!!.itemCount)
        assertEquals(4, (list.layoutManager as GridLayoutManager).spanCount)
        val shown = ViewTree.traversal(list).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertEquals(listOf("←", "↑", "→", "↓"), shown.take(4))
        assertEquals(View.GONE, page.findViewById<ProgressBar>(R.id.progress_bar).visibility)

        // The scroll arrow stays hidden while item 0 is the first visible item. It shows once the
        // list has scrolled past item 0.
        val arrow = ViewTree.traversal(page).filterIsInstance<ScrollArrowView>().single()
        assertEquals(View.GONE, arrow.visibility)
        list.scrollToPosition(31)
        idle()
        val layout = list.layoutManager as GridLayoutManager
        assertTrue(layout.findFirstVisibleItemPosition() > 0)
        assertEquals(View.VISIBLE, arrow.visibility)

        // Clicking the arrow scrolls back to position 0, which hides the arrow again.
        arrow.performClick()
        idle()
        assertEquals(0, layout.findFirstVisibleItemPosition())
        assertEquals(View.GONE, arrow.visibility)
    }

    @Test
    fun aPageListGetsItsCharactersOnlyOnTheMainThread() {
        val activity = launch()
        // Page 3 is selected here rather than through packList, because packList would wait for
        // the fill and so skip the state that this test checks.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 3
        val page = mainFragment(activity).childFragmentManager.fragments.filterIsInstance<CharacterListFragment>()
            .single { it.requireArguments().getInt(ArgumentKeys.positionKey()) == 3 }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // The background fill has long ended, but the main thread has not run since.
        Thread.sleep(500)
        assertEquals(0, list.adapter!!.itemCount)
        waitUntil { list.adapter!!.itemCount == 16 }
    }

    @Test
    fun unknownOrMissingPackGivesNoCharacters() {
        // An unknown pack name, a null name and a null context each give an empty list, not null.
        assertEquals(0, CharacterManager.getCharacterList(app, "no_such_pack")!!.size)
        assertEquals(0, CharacterManager.getCharacterList(app, null)!!.size)
        assertEquals(0, CharacterManager.getCharacterList(null, "arrows")!!.size)

        // fillCharacterList replaces what the list held. The "stale" entry is gone, and only the
        // 16 shapes items, all of view type 0, remain.
        val items = mutableListOf<Any>("stale")
        CharacterManager.fillCharacterList(app, items, "shapes")
        assertEquals(16, items.size)
        assertTrue(items.all { it is ListItem && it.viewType == 0 })
    }
}

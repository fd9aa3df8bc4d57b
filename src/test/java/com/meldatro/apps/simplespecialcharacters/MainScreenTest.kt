/*
 * Launches the app and checks the main screen. It expects four tabs titled Arrows, Math, Currency
 * and Shapes over a four-page ViewPager, the activity reported as current by ActivityTracker, and
 * a GENERAL_NOTIFICATION channel existing once launched.
 */
package com.meldatro.apps.simplespecialcharacters

import android.app.NotificationManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import tracking.ActivityTracker

class MainScreenTest : AppTest() {
    @Test
    fun launcherShowsOneTabPerPackTitledFromStrings() {
        val activity = launch()

        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Arrows", "Math", "Currency", "Shapes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(4, activity.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        assertSame(activity, ActivityTracker.currentActivity())
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("GENERAL_NOTIFICATION"))
    }
}

/*
 * Exercises the settings dialog opened by the MainFragment's menu button, picking items by index
 * with clickListItem. Item 0 opens the theme list, item 1 turns notifications off, and item 2
 * opens the privacy policy in WebViewActivity. The tests check the saved preferences, the night
 * mode, the started intent and the web screen.
 */
package com.meldatro.apps.simplespecialcharacters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewActivityBinding
import viewtree.ViewTree
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import com.meldatro.apps.simplespecialcharacters.ui.splash.SplashActivity
import com.meldatro.apps.simplespecialcharacters.custom.toolbar.CustomToolbar
import com.meldatro.apps.simplespecialcharacters.ui.webview.WebViewActivity
import common.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import theme.ThemeHelper

class SettingsTest : AppTest() {
    private fun openSettings(activity: SplashActivity) {
        mainFragment(activity).binding!!.menuButton.performClick()
        idle()
    }

    @Test
    fun darkThemeIsSavedAndApplied() {
        val activity = launch()
        openSettings(activity)
        // Item 0 opens a second dialog, the theme list, and its item 2 is the dark theme.
        clickListItem(latestDialog(), 0)
        try {
            clickListItem(latestDialog(), 2)
            assertEquals("dark", AppUtils.getPrefString(app, "THEME_PREF", null))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            ThemeHelper.applyTheme("default")
        }
    }

    @Test
    fun notificationsItemShowsItsStateAndTurnsItOff() {
        val activity = launch()
        openSettings(activity)
        val dialog = latestDialog()
        // Gathers every label in the dialog to show that the notification item reads as on before
        // anything has changed it.
        val labels = ViewTree.traversal(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(labels.toString(), app.getString(R.string.setting_notification_on) in labels)

        clickListItem(dialog, 1)
        // The read defaults to 1, so a 0 here can only come from the click.
        assertEquals(0, AppUtils.appUtilsHelper.getPreferenceInt(app, "NOTIFICATION_IS_ENABLE", 1))
    }

    @Test
    fun privacyPolicyOpensTheWebPageScreen() {
        val activity = launch()
        openSettings(activity)
        clickListItem(latestDialog(), 2)

        // The click only records the intent, so the test builds WebViewActivity from that same
        // intent to check what it loads.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val web = start(Robolectric.buildActivity(WebViewActivity::class.java, intent))
        val webView = web.findViewById<WebView>(R.id.web_view)
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(webView).lastLoadedUrl)
        assertEquals(app.getString(R.string.setting_privacy_policy), web.findViewById<TextView>(R.id.toolbar_title).text.toString())

        // Robolectric's WebView loads nothing, so the page finish is signalled by hand; this is
        // what hides the progress bar.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, web.findViewById<View>(R.id.progress_bar).visibility)
        web.findViewById<CustomToolbar>(R.id.toolbar).backIb!!.performClick()
        assertTrue(web.isFinishing)

        // A second instance checks that the layout's close button finishes the screen just as the
        // toolbar's back button did.
        val again = start(Robolectric.buildActivity(WebViewActivity::class.java, intent))
        // The close button is reached through the data binding of the content view's first child,
        // the activity's inflated layout.
        DataBindingUtil.getBinding<WebViewActivityBinding>(again.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.closeButton.performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun toolbarIconComesFromItsAttribute() {
        val activity = launch()
        // Builds a CustomToolbar with only backButtonBackground set. "close" selects ic_close, and
        // another value such as "purple" gives ic_back.
        val icon = { name: String ->
            CustomToolbar(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.backButtonBackground, name).build()).backKeyResId
        }
        assertEquals(R.drawable.ic_close, icon("close"))
        assertEquals(R.drawable.ic_back, icon("purple"))
    }
}

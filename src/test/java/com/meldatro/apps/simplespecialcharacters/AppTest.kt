package com.meldatro.apps.simplespecialcharacters

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import characters.CharacterListFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.meldatro.apps.simplespecialcharacters.ui.main.main.MainFragment
import com.meldatro.apps.simplespecialcharacters.ui.splash.SplashActivity
import constants.ArgumentKeys
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The app as the host runs it: each test gets a new BaseApplication; what a test starts is stopped
 * after it, and Koin with it, so the next application can start Koin again.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: Application get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * The platform creates the manifest's content providers as the process starts; Robolectric does
     * not, and keeps static state from test to test, so each test starts them afresh.
     */
    @Before
    fun startProviders() {
        FirebaseApp.clearInstancesForTest()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    @After
    fun stopApp() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Idles the main looper until the condition holds, while background work goes on. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition never held")
    }

    fun <T : Activity> start(controller: ActivityController<T>): T {
        controllers += controller
        return controller.setup().get().also { idle() }
    }

    /** Starts the launcher activity as the launcher does. */
    fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(Robolectric.buildActivity(SplashActivity::class.java, intent))
    }

    fun mainFragment(activity: SplashActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /** The recycler of the pack page at this position, once its characters are in. */
    fun packList(activity: SplashActivity, position: Int): RecyclerView {
        val page = mainFragment(activity).childFragmentManager.fragments.filterIsInstance<CharacterListFragment>()
            .single { it.requireArguments().getInt(ArgumentKeys.positionKey()) == position }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        return list
    }

    fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    fun clickListItem(dialog: MaterialDialog, index: Int) {
        dialog.getRecyclerView().findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }
}

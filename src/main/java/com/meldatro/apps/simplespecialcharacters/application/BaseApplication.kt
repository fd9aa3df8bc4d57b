/*
 * Application entry point that sets up process-wide services in onCreate: the app manager, the ads
 * SDK, the saved theme, a Koin graph built from appModule and commonModule, and the notification
 * channel. It then registers itself with ProcessLifecycleOwner, whose callbacks here only log
 * foreground and background moves. onTrimMemory and onLowMemory pass memory pressure on to Glide's
 * caches.
 */
package com.meldatro.apps.simplespecialcharacters.application

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.meldatro.apps.simplespecialcharacters.BuildConfig
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import androidx.multidex.MultiDex
import common.utils.AppUtils
import di.appModule
import di.commonModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import manager.AppManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import theme.ThemeHelper
import helper.NotificationHelper

class BaseApplication : Application(), DefaultLifecycleObserver {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes held in secondary dex files can load during the setup
        // steps.
        MultiDex.install(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        Logger.debug("DefaultLifecycleObserver onCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger.debug("DefaultLifecycleObserver onStart (App in foreground)")
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.debug("DefaultLifecycleObserver onStop (App in background)")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.debug("DefaultLifecycleObserver onDestroy")
    }

    override fun onCreate() {
        super<Application>.onCreate()

        val logEnabled = BuildConfig.DEBUG
        Logger.debug("DEBUG $logEnabled")

        AppManager.initialize(this)

        // Initialize the Mobile Ads SDK
        CoroutineScope(Dispatchers.Main).launch {
            // Dispatchers.Main posts this block instead of running it inline, so ad initialization
            // starts after onCreate returns. The empty callback ignores the initialization status.
            MobileAds.initialize(this@BaseApplication) {}
        }

        // Apply the saved theme
        val themePref = AppUtils.getPrefString(this, "THEME_PREF", "default")
        Logger.debug("themePref : $themePref")
        // A null preference falls back to "default", the same value used when the key is missing.
        ThemeHelper.applyTheme(themePref ?: "default")

        startKoin {
            androidContext(this@BaseApplication)
            modules(
                listOf(
                    appModule,
                    commonModule
                )
            )
        }

        // Create notification channel when app starts
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist only from API 26, so older devices skip this call.
            NotificationHelper.createNotificationChannel(this)
        }

        // Observe app foreground/background changes
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Passes the trim level through, so Glide releases as much cached image memory as that
        // level asks for.
        Glide.get(this).trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Drops all of Glide's in-memory caches rather than trimming them.
        Glide.get(this).clearMemory()
    }
}

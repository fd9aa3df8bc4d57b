/*
 * Hosts MainFragment directly in the activity's content view.
 */
package com.meldatro.apps.simplespecialcharacters.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldatro.apps.simplespecialcharacters.ui.main.main.MainFragment

/**
 * The launcher activity: it shows the main screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores MainFragment itself, so it is added only on
        // a fresh start. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MainFragment()).commitNow()
        }
    }
}

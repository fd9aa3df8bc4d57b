/*
 * Registers ActivityTracker so it receives every activity's lifecycle callbacks.
 */
package manager

import android.app.Application
import tracking.ActivityTracker

object AppManager {
    fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityTracker)
    }
}

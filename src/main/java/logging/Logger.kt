package logging

import android.util.Log
import com.meldatro.apps.simplespecialcharacters.BuildConfig

/**
 * The app's one logger. Debug and info lines are written only in a debug build; errors always.
 */
object Logger {
    private const val TAG = "SimpleSpecialCharacters"

    fun debug(message: String) {
        if (BuildConfig.DEBUG) Log.d(TAG, message)
    }

    fun info(message: String) {
        if (BuildConfig.DEBUG) Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}

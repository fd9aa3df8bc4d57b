/*
 * Instance helpers for preferences, stream reading and dp-to-pixel conversion. The preference
 * methods work on the same file as AppUtils.preferences, so a value written by either side is seen
 * by the other.
 */
package common.utils

import android.content.Context
import android.util.TypedValue
import java.io.InputStream
import kotlin.math.roundToInt

/**
 * The helper that Koin's commonModule serves as AppUtils.appUtilsHelper.
 */
class AppUtilsHelper {
    fun readStreamToString(inputStream: InputStream): String =
        inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }

    fun getPreferenceString(context: Context?, key: String, defValue: String?): String? =
        AppUtils.getPrefString(context, key, defValue)

    fun setPreferenceString(context: Context?, key: String, value: String?) {
        AppUtils.preferences(context).edit().putString(key, value).apply()
    }

    fun getPreferenceInt(context: Context?, key: String, defValue: Int): Int =
        AppUtils.preferences(context).getInt(key, defValue)

    fun setPreferenceInt(context: Context?, key: String, value: Int) {
        AppUtils.preferences(context).edit().putInt(key, value).apply()
    }

    fun toPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()
}

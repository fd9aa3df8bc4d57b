/*
 * Wraps one private SharedPreferences file named "app_preferences", which AppUtilsHelper also
 * reads and writes through preferences. It also holds string-resource, clipboard and toast
 * helpers.
 */
package common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * App-wide helpers. The preferences read here work before Koin starts; appUtilsHelper needs Koin.
 */
object AppUtils : KoinComponent {
    val appUtilsHelper: AppUtilsHelper
        get() = get()

    fun preferences(context: Context?): SharedPreferences =
        context!!.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getPrefString(context: Context?, key: String, defValue: String?): String? =
        preferences(context).getString(key, defValue)

    fun getPreferenceLong(context: Context?, key: String, defValue: Long): Long =
        preferences(context).getLong(key, defValue)

    fun setPreferenceLong(context: Context?, key: String, value: Long) {
        preferences(context).edit().putLong(key, value).apply()
    }

    /**
     * The text of the app's string resource with this name.
     */
    fun getStringResource(context: Context?, name: String): String {
        val resources = context!!.resources
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException. A pack name with no matching string resource therefore
        // fails its pager title.
        return resources.getString(resources.getIdentifier(name, "string", context.packageName))
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Builds and posts notifications through NotificationCompat on a channel that
 * createNotificationChannel registers. Both show methods share builder, which sets the title,
 * text, time, priority and tap intent. showImageNotification adds a downloaded image on an IO
 * coroutine before posting. Each post takes a fresh id from a counter shared by all instances, so
 * a new notification does not replace an earlier one.
 */
package helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.meldatro.apps.simplespecialcharacters.R
import com.meldatro.apps.simplespecialcharacters.data.NotificationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

class NotificationHelper(private val context: Context) {

    companion object {
        const val CHANNEL_ID = "GENERAL_NOTIFICATION"
        /**
         * A process-wide counter. incrementAndGet makes the first id 1.
         */
        private val nextId = AtomicInteger()

        fun createNotificationChannel(context: Context) {
            // Creating the channel again with the same id updates its name rather than adding a
            // second channel.
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }

        /**
         * True while an activity of the app is started.
         */
        fun isAppInForeground(context: Context): Boolean =
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    fun showNotification(title: String?, message: String?, timeStamp: String, intent: Intent, priority: Int, data: NotificationData) {
        notify(builder(title, message, timeStamp, intent, priority, data))
    }

    /**
     * The image is fetched off the main thread; when it cannot be loaded, the plain notification is
     * shown.
     */
    fun showImageNotification(title: String?, message: String?, timeStamp: String, intent: Intent, priority: Int, data: NotificationData, imageUrl: String?) {
        // Network reads are not allowed on the main thread, so both the fetch and the post run on
        // an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val builder = builder(title, message, timeStamp, intent, priority, data)
            val bitmap: Bitmap? = try {
                // A null or malformed URL also throws inside the try. decodeStream returns null
                // for data that is not an image. Either way the result is the plain notification.
                URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                Logger.error(e, "notification image $imageUrl")
                null
            }
            if (bitmap != null) {
                builder.setLargeIcon(bitmap).setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            }
            notify(builder)
        }
    }

    /**
     * A channel id in data overrides CHANNEL_ID. On Android 8 and later that channel must already
     * exist for the notification to appear.
     */
    private fun builder(title: String?, message: String?, timeStamp: String, intent: Intent, priority: Int, data: NotificationData) =
        NotificationCompat.Builder(context, data.channelId ?: CHANNEL_ID)
            .setSmallIcon(R.drawable.image_default)
            .setContentTitle(title)
            .setContentText(message)
            .setWhen(timeStamp.toLongOrNull()?.takeIf { it > 0 } ?: System.currentTimeMillis())
            .setPriority(priority)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

    private fun notify(builder: NotificationCompat.Builder) {
        context.getSystemService(NotificationManager::class.java).notify(nextId.incrementAndGet(), builder.build())
    }
}

/*
 * Calls FireBaseMessagingService's callbacks directly with a RemoteMessage built from string
 * pairs. It reads the posted notifications back from the NotificationManager shadow. In the
 * background a message becomes a notification. With an activity launched it goes out as a local
 * broadcast of NotificationData instead. An empty message, or one received while notifications are
 * turned off, posts nothing.
 */
package com.meldatro.apps.simplespecialcharacters

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.meldatro.apps.simplespecialcharacters.data.NotificationData
import com.meldatro.apps.simplespecialcharacters.services.fcm.FireBaseMessagingService
import common.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class PushTest : AppTest() {
    private val service by lazy { Robolectric.setupService(FireBaseMessagingService::class.java) }
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(vararg data: Pair<String, String>) {
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
    }

    private fun Notification.text(key: String) = extras.getCharSequence(key)?.toString()

    @Test
    fun inTheBackgroundAMessageIsPostedWithItsTitleOrTheAppsName() {
        receive("title" to "Hello", "message" to "New pack")
        // A message without a title takes R.string.devel as its title. The results are compared as
        // a set, so the order of the notifications does not matter.
        receive("message" to "No title")

        assertEquals(
            setOf("Hello" to "New pack", app.getString(R.string.devel) to "No title"),
            notifications.map { it.text(Notification.EXTRA_TITLE) to it.text(Notification.EXTRA_TEXT) }.toSet()
        )
        assertEquals("GENERAL_NOTIFICATION", notifications[0].channelId)
    }

    @Test
    fun aMessageWithAPhotoPostsTheBigPictureNotification() {
        // A real 8×8 PNG on disk gives the message a file URI that can be loaded. The notification
        // is posted only after the picture is loaded, so the test waits for it.
        val image = File.createTempFile("photo", ".png").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image)
        receive("title" to "Photo", "message" to "Look", "photoUrl" to image.toURI().toString())

        waitUntil { notifications.isNotEmpty() }
        assertTrue(notifications[0].extras.containsKey(Notification.EXTRA_PICTURE))
    }

    @Test
    fun nothingIsPostedWhenTurnedOffOrWithoutData() {
        receive()
        // With NOTIFICATION_IS_ENABLE at 0, the second message posts nothing even though it has
        // data, just as the empty first message posted nothing.
        AppUtils.appUtilsHelper.setPreferenceInt(app, "NOTIFICATION_IS_ENABLE", 0)
        receive("title" to "Hello", "message" to "Muted")

        assertEquals(0, notifications.size)
    }

    @Test
    fun inTheForegroundTheDataGoesOutAsALocalBroadcastWithPriorityZero() {
        // Launching puts an activity on screen, which sends the message out as a broadcast instead
        // of a notification.
        launch()
        val received = mutableListOf<NotificationData>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getParcelableExtra<NotificationData>("notification")!!
            }
        }, IntentFilter("com.meldatro.apps.simplespecialcharacters.NOTIFICATION_RECEIVER"))

        // A priority of "2" arrives as 0 in the broadcast NotificationData, and no notification is
        // posted.
        receive("title" to "Hello", "message" to "In app", "priority" to "2")
        idle()

        assertEquals(listOf("Hello" to 0), received.map { it.title to it.priority })
        assertEquals(0, notifications.size)
    }

    @Test
    fun aNewTokenIsSaved() {
        // The token is stored under PUSH_TOKEN in the app's preferences.
        service.onNewToken("token-1")
        assertEquals("token-1", AppUtils.appUtilsHelper.getPreferenceString(app, "PUSH_TOKEN", null))
    }
}

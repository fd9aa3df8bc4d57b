/*
 * Receives Firebase Cloud Messaging data messages, turns their key-value data into
 * NotificationData through JSON, and either hands it to the running app as a local broadcast or
 * shows a system notification. onMessageReceived converts the data map, sets the sender, and calls
 * showNotification. showNotification broadcasts when the app is in the foreground. Otherwise it
 * checks the NOTIFICATION_IS_ENABLE preference and chooses a plain or image notification by
 * photoUrl. onNewToken stores each new token in preferences and subscribes to two topics.
 */
package com.meldatro.apps.simplespecialcharacters.services.fcm

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.meldatro.apps.simplespecialcharacters.R
import com.meldatro.apps.simplespecialcharacters.data.NotificationData
import com.meldatro.apps.simplespecialcharacters.ui.splash.SplashActivity
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import common.utils.AppUtils
import logging.Logger
import helper.NotificationHelper
import helper.ObjectUtils

class FireBaseMessagingService : FirebaseMessagingService() {

    private var notificationHelper : NotificationHelper? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from
        Logger.info("From: $from")

        if (ObjectUtils.isEmpty(remoteMessage)) {
            Logger.info("remoteMessage == null")
            return
        }

        // Only data payloads are handled, so a message with an empty data map does nothing. Any
        // conversion failure is logged and the message is dropped.
        if (remoteMessage.data.size > 0) {
            try {
                val mapper = ObjectMapper()
                mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true)

                // Writes the data map to a JSON string and reads it back, so Jackson maps the
                // string values onto NotificationData fields.
                val message = mapper.writeValueAsString(remoteMessage.data)
                Logger.info("Message Data $message")

                val notificationData = mapper.readValue(message, NotificationData::class.java)
                if(notificationData != null) {
                    // Sets the sender on the payload, since the data map does not carry it.
                    notificationData.from = from
                    showNotification(remoteMessage, notificationData)
                }
            } catch (e: java.lang.Exception) {
                Logger.error(e, "notification data json parsing")
                return
            }
        }
    }

    override fun onNewToken(token: String) {
        Logger.info("Refreshed token received")

        savePushToken(token)

        //push token 정보가 신규 또는 변경 시 초기 구독 설정
        sendRegistrationToServer(token)
        // Topic subscriptions are repeated on every new token, so a changed token is subscribed
        // again.
        FirebaseMessaging.getInstance().subscribeToTopic("notice")
        FirebaseMessaging.getInstance().subscribeToTopic("notice_android")
    }

    private fun showNotification(remoteMessage: RemoteMessage, notificationData: NotificationData) {
        // Falls back to the devel string resource when the payload has no title.
        var title: String? = applicationContext.getString(R.string.devel)
        if(!ObjectUtils.isEmpty(notificationData.title)) {
            title = notificationData.title
            Logger.info("타이틀 : $title")
        }

        val notifyIntent = Intent(applicationContext, SplashActivity::class.java)

        // In the foreground no system notification is shown. Instead, priority
        // is forced to 0 and the data goes out as a local broadcast.
        if(NotificationHelper.isAppInForeground(applicationContext)) {
            Logger.info("app is in foreground")

            notificationData.priority =  0
            sendNotificationBroadcast(notificationData)

            return
        }

        Logger.info("app is in background")

        // 앱 설정에 따른 알람 유무
        if(AppUtils.appUtilsHelper.getPreferenceInt(applicationContext, "NOTIFICATION_IS_ENABLE", 1) == 0) {
            Logger.info("설정에 알림 설정에 따라 알람 유무 : " +  AppUtils.appUtilsHelper.getPreferenceInt(applicationContext, "NOTIFICATION_IS_ENABLE", 1))
            return
        }

        // Puts the payload on the intent so the show methods can read back its priority and the
        // opened screen can receive it.
        notifyIntent.putExtra("notification", notificationData as Parcelable)

        // An empty or null photoUrl picks the plain notification; any other value is passed as the
        // image URL.
        if (TextUtils.isEmpty(notificationData.photoUrl)) {
            showPlainNotification(applicationContext, title, notificationData.message, notificationData.timeStamp.toString(), notifyIntent)
        } else {
            showImageNotification(applicationContext, title, notificationData.message, notificationData.timeStamp.toString(), notifyIntent, notificationData.photoUrl)
        }
        Logger.info("\n[FCM JSON DATA START]\n$notificationData\n[FCM JSON DATA END]\n")
    }

    private fun sendNotificationBroadcast(notificationData: NotificationData) {
        // A receiver must register for this exact action with LocalBroadcastManager to get
        // messages while the app is in the foreground.
        val receivePush = Intent("com.meldatro.apps.simplespecialcharacters.NOTIFICATION_RECEIVER")
        receivePush.putExtra("notification", notificationData as Parcelable)
        LocalBroadcastManager.getInstance(this).sendBroadcast(receivePush)
    }

    private fun savePushToken(pushToken : String) {
        AppUtils.appUtilsHelper.setPreferenceString(applicationContext, "PUSH_TOKEN", pushToken)
    }

    /**
     * Only logs; no request is made.
     */
    private fun sendRegistrationToServer(token: String) {
        Logger.info("sendRegistrationToServer")
    }

    private fun showPlainNotification(context: Context, title: String?, message: String?, timeStamp: String, intent: Intent) {
        notificationHelper = NotificationHelper(context)
        val notificationData: NotificationData? = intent.getParcelableExtra("notification")
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK makes the
        // splash screen the only activity in that task when the notification is tapped.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Priority comes from the parcel extra put on the intent in showNotification, so that
        // extra must be set before this is called.
        notificationHelper!!.showNotification(title, message, timeStamp, intent, notificationData!!.priority, notificationData)
    }

    private fun showImageNotification(
        context: Context,
        title: String?,
        message: String?,
        timeStamp: String,
        intent: Intent,
        imageUrl: String?
    ) {
        notificationHelper = NotificationHelper(context)
        // Reads the payload back from the intent exactly as showPlainNotification does; only the
        // helper method and the image URL differ.
        val notificationData: NotificationData? = intent.getParcelableExtra("notification")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationHelper!!.showImageNotification(title, message, timeStamp, intent, notificationData!!.priority, notificationData, imageUrl)
    }
}

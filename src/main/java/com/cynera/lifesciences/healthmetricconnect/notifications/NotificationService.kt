/*
 * Receives Firebase Cloud Messaging messages and turns each into a background notification job.
 * onMessageReceived reads fields from the data map when it is non-empty, otherwise from the
 * notification payload, and drops a message that has neither. In both branches it derives a
 * channel id, description and sound resource, creates or updates that channel through
 * Utils.createOrUpdateNotificationChannel, and enqueues a NotificationWorker with the fields as
 * input data, so the notification is posted by the worker, not here. The two branches differ in
 * where fields come from and in their fallback channel id.
 */
package com.cynera.lifesciences.healthmetricconnect.notifications

import android.net.Uri
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.healthmetricconnect.R
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.util.HashMap
import java.util.Locale

/**
 * This class triggers when a new message arrives.
 *
 * It forwards a notification via OneTimeWorkRequest of NotificationWorker.
 */
@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {

    /**
     * Runs when the service instance is created, so this logs once per instance.
     */
    init {
        Utils.log(Utils.LOG.DEBUG, "NotificationService", "Initializing Notifications")
    }

    /**
     * A new token is only logged here; storing it under push_id happens in App when the app
     * starts.
     */
    override fun onNewToken(token: String) {
        Utils.log(Utils.LOG.DEBUG, "NotificationService", "Refreshed token: $token")
    }

    /*
        A message carries a data payload, a notification payload, or both.
        If remoteMessage.data is not empty it is used and
        remoteMessage.notification is ignored.
    */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Declared without values and assigned in whichever branch runs; the data branch sets
        // every one, the notification branch reuses only channelId, sound and imageUrl.
        var messageBody: String?
        var messageTitle: String?
        var imageUrl: String?
        var tag: String?
        var channelId: String?
        var sound: String?
        var clickAction: String?
        var deepLink:String?
        super.onMessageReceived(remoteMessage)

        Utils.log(Utils.LOG.DEBUG, "NotificationService", "From: ${remoteMessage.from}")
        Utils.log(Utils.LOG.DEBUG, "NotificationService", "Message priority is set to: ${remoteMessage.priority}")


        /*
            Handle remoteMessage.data if is not null
        */
        if (remoteMessage.data.isNotEmpty()) {
            Utils.log(Utils.LOG.DEBUG, "NotificationService", "Message data payload: " + remoteMessage.data)
            Utils.log(Utils.LOG.DEBUG, "NotificationService", "Notifications Start of remoteMessage.data")
            for ((key, value) in remoteMessage.data) {
                Utils.log(Utils.LOG.DEBUG, "NotificationService", "Message remoteMessage.data.$key : $value")
            }

            // A key absent from the data map reads as null, and that null is passed on to the
            // worker unchanged.
            messageBody = remoteMessage.data["body"]
            messageTitle = remoteMessage.data["title"]
            imageUrl = remoteMessage.data["imageUrl"]
            sound = remoteMessage.data["sound"]
            channelId = remoteMessage.data["android_channel_id"]
            clickAction = remoteMessage.data["click_action"]
            deepLink = remoteMessage.data["link"]
            tag = remoteMessage.data["tag"]
            Utils.log(Utils.LOG.DEBUG, "NotificationService", "Notifications End of remoteMessage.data\n\n")
            val description: String

            // If android_channel_id exists use that,
            // otherwise create default channel
            description = if (channelId != null) {
                // For example android_channel_id "Water_Reminder" gives description "water
                // reminder" and, below, channelDesc "water reminder channel".
                channelId.replace("_", " ").lowercase(Locale.ROOT)
            } else {
                "no channel name"
            }
            // Fallback id for data messages that name no channel.
            var id = "HC_DEFAULT_CHANNEL"
            if (channelId != null) {
                id = channelId
            }
            // Only the exact values food, water and steps pick their own sound; any other value,
            // or none, keeps generic_reminder.
            var audioFileSelect = Uri.parse("android.resource://${packageName}/${R.raw.generic_reminder}") // Default notification sound
            if (sound != null) {
                when (sound) {
                    "food" -> audioFileSelect = Uri.parse("android.resource://${packageName}/${R.raw.food}")
                    "water" -> audioFileSelect = Uri.parse("android.resource://${packageName}/${R.raw.water}")
                    "steps" -> audioFileSelect = Uri.parse("android.resource://${packageName}/${R.raw.steps}")
                }
            }
            // description and channelDesc go to the channel call below, whose returned id replaces
            // id and is what the worker receives as channelID.
            val channelDesc = "$description channel"
            // The channel for id and this sound is created here, before the work request is enqueued.
            id = Utils.createOrUpdateNotificationChannel(applicationContext, id, description, audioFileSelect, channelDesc)
            // Compute notificationId from date/time. Narrowing epochSecond to Int keeps only the low
            // 32 bits. Messages that arrive within the same second get the same notificationId.
            val notificationId = Instant.now().epochSecond.toInt()
            // Values are Any? so Int and String fields share one map for Data.Builder.putAll.
            val inputData = HashMap<String, Any?>()
            // imageUrl is added only when present, so the worker then sees no such key rather than
            // a null entry; the other keys are always put.
            if (imageUrl != null) {
                inputData["imageUrl"] = imageUrl
            }
            inputData["notificationId"] = notificationId
            // Null when the payload names no channel, not the fallback id used for the channel above;
            // else the id of the channel with this sound.
            inputData["channelID"] = channelId?.let { id }
            inputData["sound"] = sound
            inputData["message"] = messageBody
            inputData["title"] = messageTitle
            inputData["tag"] = tag
            inputData["clickAction"] = clickAction
            inputData["deepLink"] = deepLink.toString()
            val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                .setInputData(Data.Builder().putAll(inputData).build())
                .build()
            // Enqueueing hands the work to WorkManager and returns; the notification appears once
            // NotificationWorker runs with this input.
            WorkManager.getInstance(this).enqueue(request)
        } else {
            /*
                Handle remoteMessage.notification if is not null
            */
            if (remoteMessage.notification != null) {
                val description: String

                Utils.log(
                    Utils.LOG.DEBUG,
                    "NotificationService",
                    "Message Notification Body: ${remoteMessage.notification?.body}"
                )
                Utils.log(
                    Utils.LOG.DEBUG,
                    "NotificationService",
                    "Message Notification tag: ${remoteMessage.notification?.tag}"
                )
                Utils.log(
                    Utils.LOG.DEBUG,
                    "NotificationService",
                    "Message Notification title: ${remoteMessage.notification?.title}"
                )
                Utils.log(
                    Utils.LOG.DEBUG,
                    "NotificationService",
                    "Message Notification imageUrl: ${remoteMessage.notification?.imageUrl}"
                )
                Utils.log(
                    Utils.LOG.DEBUG,
                    "NotificationService",
                    "Message Notification channelID: ${remoteMessage.notification?.channelId}"
                )
                Utils.log(
                    Utils.LOG.DEBUG,
                    "NotificationService",
                    "Message Notification sound: ${remoteMessage.notification?.sound}"
                )
                Utils.log(
                    Utils.LOG.DEBUG,
                    "NotificationService",
                    "Message Notification clickAction: ${remoteMessage.notification?.clickAction}"
                )
                Utils.log(
                    Utils.LOG.DEBUG,
                    "NotificationService",
                    "Message Notification icon: ${remoteMessage.notification?.icon}"
                )
                Utils.log(
                    Utils.LOG.DEBUG,
                    "NotificationService",
                    "Message Notification deep_link ${remoteMessage.notification?.link}")
                // From here the steps mirror the data branch, with fields read from the
                // notification payload instead of the data map.
                channelId = remoteMessage.notification?.channelId

                // If android_channel_id exists use that,
                // otherwise create default channel
                description = if (channelId != null) {
                    channelId.replace("_", " ").lowercase(Locale.ROOT)
                } else {
                    "no channel name"
                }
                // This fallback differs from HC_DEFAULT_CHANNEL in the data branch and from
                // HC_DEFAULT registered in App, so a message naming no channel lands in a
                // different channel depending on its payload kind.
                var id = "Connect_Generic_Reminder"
                if (channelId != null) {
                    id = channelId
                }
                var audioFileSelect = Uri.parse("android.resource://${packageName}/${R.raw.generic_reminder}") // Default notification sound
                // Same sound choice as the data branch: food, water or steps pick their file,
                // anything else the generic one.
                sound = remoteMessage.notification?.sound
                if (sound != null) {
                    when (sound) {
                        "food" -> audioFileSelect = Uri.parse("android.resource://${packageName}/${R.raw.food}")
                        "water" -> audioFileSelect = Uri.parse("android.resource://${packageName}/${R.raw.water}")
                        "steps" -> audioFileSelect = Uri.parse("android.resource://${packageName}/${R.raw.steps}")
                    }
                }
                val channelDesc = "$description channel"
                // As in the data branch, the returned id replaces id before it reaches the input
                // data.
                id = Utils.createOrUpdateNotificationChannel(applicationContext, id, description, audioFileSelect, channelDesc)
                // Compute notificationId from date/time
                val notificationId = Instant.now().epochSecond.toInt()
                val inputData = HashMap<String, Any?>()
                // The notification payload gives imageUrl as a Uri; it is turned into a string so
                // the worker gets the same type from both branches.
                val uriImageUrl= remoteMessage.notification!!.imageUrl
                if (uriImageUrl != null) {
                    imageUrl = uriImageUrl.toString()
                    inputData["imageUrl"] = imageUrl
                }
                inputData["notificationId"] = notificationId
                // Null when the payload names no channel, not the fallback id; else the id of the
                // channel with this sound.
                inputData["channelID"] = remoteMessage.notification!!.channelId?.let { id }
                inputData["sound"] = sound
                // body, title, tag and clickAction may each be null and are passed on as null.
                inputData["message"] = remoteMessage.notification!!.body
                inputData["title"] = remoteMessage.notification!!.title
                inputData["tag"] = remoteMessage.notification!!.tag
                inputData["clickAction"] = remoteMessage.notification!!.clickAction
                inputData["deepLink"] = remoteMessage.notification!!.link.toString()
                val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                    .setInputData(Data.Builder().putAll(inputData).build())
                    .build()
                WorkManager.getInstance(this).enqueue(request)
            }
        }
    }
}

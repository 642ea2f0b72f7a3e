package com.cynera.lifesciences.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.util.Log

object Utils {
    init {
        log(LOG.INFO, "GlowUtils", "Finishing GlowUtils  Constructor")
    }

    fun createOrUpdateNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        soundUri: Uri?,
        descriptionText: String
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val existingChannel = notificationManager.getNotificationChannel(channelId)

        // An app can't change a channel's sound or vibration after creating it, so a mismatching
        // channel is deleted and recreated with the same id.
        if (existingChannel == null || existingChannel.importance != NotificationManager.IMPORTANCE_DEFAULT ||
            existingChannel.vibrationPattern?.isNotEmpty() != true || existingChannel.sound != soundUri) {

            if (existingChannel != null) {
                notificationManager.deleteNotificationChannel(channelId)
            }

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                setSound(soundUri, audioAttributes)
                enableVibration(true)
                // Durations are milliseconds, alternating wait and vibrate, starting with a 0 ms
                // delay.
                vibrationPattern = longArrayOf(0, 100, 100, 100, 100, 100, 300, 300, 300, 300, 100, 100, 100)
                description = descriptionText
            }

            notificationManager.createNotificationChannel(channel)
        }
    }

    @JvmStatic
    fun log(log: LOG, tag: String, message: String) {
        when (log) {
            LOG.INFO -> Log.i(tag, message)
            LOG.DEBUG -> Log.d(tag, message)
            LOG.ERROR -> Log.e(tag, message)
            LOG.WARN -> Log.w(tag, message)
            LOG.VERBOSE -> Log.v(tag, message)
            // NOTICE has no Android level of its own and logs as a warning.
            LOG.NOTICE -> Log.w(tag, message)
        }
    }

    enum class LOG {
        INFO,
        DEBUG,
        ERROR,
        WARN,
        VERBOSE,
        NOTICE
    }
}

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

    /**
     * Returns the id to post on: [channelId], or, when that channel already has another sound, an id
     * of [channelId] and the sound's last path segment.
     */
    fun createOrUpdateNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        soundUri: Uri?,
        descriptionText: String
    ): String {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val firstChannel = notificationManager.getNotificationChannel(channelId)
        // An app can't change a channel's sound after creating it, and a deleted channel comes back
        // with its old settings when its id is created again, so another sound gets its own channel.
        val id = if (firstChannel == null || firstChannel.sound == soundUri) channelId else "${channelId}_${soundUri?.lastPathSegment}"
        val existingChannel = if (id == channelId) firstChannel else notificationManager.getNotificationChannel(id)

        // A channel that exists keeps its settings, which the user may have changed.
        if (existingChannel == null) {

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            val channel = NotificationChannel(
                id,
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
        return id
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

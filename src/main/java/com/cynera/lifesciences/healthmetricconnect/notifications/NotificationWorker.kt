/*
 * WorkManager job that posts one notification described by its input data while keeping the number
 * of this app's visible notifications under 100. If 100 or more are already showing, it does not
 * post and instead enqueues a copy of itself with the same input data, delayed 10 minutes and
 * waiting for a network connection. Text-only notifications are built and posted here. When an
 * image URL is present, it hands off to the top-level sendNotification in this package, which
 * posts later from a coroutine. Retrying comes only from that re-enqueue, not from WorkManager's
 * own retry.
 */
package com.cynera.lifesciences.healthmetricconnect.notifications

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES.TIRAMISU

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.healthmetricconnect.MainActivity
import com.cynera.lifesciences.healthmetricconnect.R

import java.util.concurrent.TimeUnit

class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {

        //Check the number of active notifications
        val nm = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // activeNotifications lists only this app's notifications currently shown; for example,
        // 100 showing sends the run to the else branch and defers it.
        val nmActiveCount = nm.activeNotifications.size

        //Check if the notification count is less than 100
        if (nmActiveCount  < 100) { //If less, proceed to send notifications

            // Send the notification described by the input data
            sendNotification()

        } else { // If greater, requeue
                enqueue()
        }

        // The work always reports success
        return Result.success()
    }

    /**
     * Every input key has a fallback, so a request with no data still posts a notification; with
     * the default id 1, such notifications replace one another.
     */
    fun sendNotification() {
        val nm = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java) as NotificationManager
        val title = inputData.getString("title") ?: "Sunmeadow"
        val message = inputData.getString("message") ?: "Notification"
        val notificationTag = inputData.getString("tag") ?: "tag"
        val imgURL = inputData.getString("imageUrl") ?: ""
        val notificationId = inputData.getInt("notificationId", 1)
        val clickAction = inputData.getString("clickAction") ?: "OPEN_ACTIVITY"
        val channelID = inputData.getString("channelID") ?: "HC_DEFAULT"
        val deepLink = inputData.getString("deepLink") ?: "https://www.sunmeadow.example"

        Utils.log(Utils.LOG.DEBUG, "NotificationWorker", "Sending Notification")

        // The action comes from clickAction and the data URI from deepLink. Both are delivered
        // explicitly to MainActivity.
        val goToActivityIntent = Intent(clickAction, Uri.parse(deepLink), applicationContext, MainActivity::class.java)

        Utils.log(Utils.LOG.DEBUG, "NotificationManager", "sendNotification called")
        Utils.log(Utils.LOG.DEBUG, "NotificationManager", "sendNotification deepLink is $deepLink")
        Utils.log(Utils.LOG.DEBUG, "Notifications", "Tag is $notificationTag")
        Utils.log(Utils.LOG.DEBUG, "Notifications", "imgURL is $imgURL")
        Utils.log(Utils.LOG.DEBUG, "Notifications", "ChannelID is $channelID")
        Utils.log(Utils.LOG.DEBUG, "Notifications", "notificationId is $notificationId")

// Build the PendingIntent.
        val startPendingIntent =
            TaskStackBuilder.create(applicationContext).run {
                addNextIntentWithParentStack(goToActivityIntent)
                // notificationId is the request code, so notifications with different ids get
                // separate PendingIntents instead of sharing one; FLAG_IMMUTABLE stops the
                // receiver from altering the intent.
                getPendingIntent(notificationId,PendingIntent.FLAG_IMMUTABLE)
            }


        Utils.log(Utils.LOG.DEBUG, "NotificationManager", "notificationTag == $notificationTag")

        // Blank strings such as spaces count as no image and take the text-only path here.
        if(imgURL.isNullOrBlank()) {
            //Creates notification with default icon, with no Expandable image

            val builder= NotificationCompat.Builder(applicationContext, channelID)
            builder.let{
                it.setContentTitle(title)
                it.setContentText(message)
                it.setSmallIcon(R.mipmap.ic_launcher)
                it.priority = NotificationCompat.PRIORITY_DEFAULT
                // Notifications sharing this group key can be bundled together by the system.
                it.setGroup("com.cynera.lifesciences.healthmetricconnet.GROUP_NOTIFICATIONS")
                it.setContentIntent(startPendingIntent)
                it.setAutoCancel(true)
            }

            if (VERSION.SDK_INT >= TIRAMISU) {
                val notificationManager = NotificationManagerCompat.from(applicationContext)
                if (ActivityCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // For an Int, hashCode() returns the value itself, so id 7 is posted as 7, the
                    // same id the image path uses.
                    notificationManager.notify(notificationId.hashCode(), builder.build())
                }
            } else {
                // Below Android 13 no runtime permission exists, so the platform manager fetched
                // earlier posts directly.
                nm.notify(notificationId.hashCode(), builder.build())
            }

        }else{
            // The named arguments select the top-level function, not this parameterless method; it
            // returns at once and the picture or fallback notification appears later.
            sendNotification(
                applicationContext = applicationContext,
                notificationId = notificationId,
                messageBody = message,
                title = title,
                clickPendingIntent = startPendingIntent,
                channelId = channelID,
                imageUrl = imgURL)
        }
    }

    /**
     * Each over-limit run adds one new request, not a unique work chain, so several deferred runs
     * can pile up and retry independently.
     */
    private fun enqueue(){ //Posts the work to the work manager to be redeployed in 10 mins

        val timeDelay :Long = 10 //How long the delay should be, in minutes
        // Only a connected network is required; the other constraints are turned off explicitly.
        val constraints = Constraints(
            requiredNetworkType = NetworkType.CONNECTED,
            requiresBatteryNotLow = false,
            requiresCharging = false,
            requiresDeviceIdle = false,
            requiresStorageNotLow = false,
            contentUriTriggers = mutableSetOf<Constraints.ContentUriTrigger>().toSet()
        )

        val newWork = OneTimeWorkRequestBuilder<NotificationWorker>().apply {
            setInitialDelay(timeDelay, TimeUnit.MINUTES)
            setConstraints(constraints)
            // The whole input data is copied, so the deferred run posts the same title, message,
            // id and links as this one.
            setInputData(inputData)

        }.build()

        WorkManager.getInstance(applicationContext).enqueue(newWork)

    }
}

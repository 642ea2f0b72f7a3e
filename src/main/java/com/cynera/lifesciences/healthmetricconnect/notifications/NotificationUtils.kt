/*
 * Posts a notification built from a title, text, channel and tap action, adding an expandable
 * picture when the image URL contains "https" and Glide can load it. sendNotification moves the
 * work onto an IO coroutine and hands off to showImageNotification, so the caller returns before
 * anything is posted. If the picture fails to load, showImageNotification calls itself again with
 * an empty URL, which ends in the text-only branch. Both branches build the same base
 * notification, and on Android 13 and later they post only when POST_NOTIFICATIONS is granted;
 * otherwise nothing is shown and no error is raised.
 */
package com.cynera.lifesciences.healthmetricconnect.notifications

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat.getColor

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.healthmetricconnect.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun sendNotification(
    applicationContext: Context,
    notificationId: Int,
    messageBody: String,
    title: String,
    imageUrl: String,
    channelId: String,
    clickPendingIntent: PendingIntent
) {
    // The launch is not awaited or kept, so any later failure or cancellation goes unseen by the
    // caller.
    CoroutineScope(Dispatchers.IO).launch {
        showImageNotification(
            applicationContext,
            messageBody,
            title,
            imageUrl,
            channelId,
            clickPendingIntent,
            notificationId
        )
    }
}

fun showImageNotification(
    context: Context,
    text: String,
    title: String,
    imageUrl: String,
    channelId: String,
    intent: PendingIntent,
    notificationId: Int
) {

    Utils.log(Utils.LOG.DEBUG, "showImage", "Image URL value is $imageUrl")

    // The replaced value is not used; the original URL is what gets loaded
    if (imageUrl.contains("http")) {
        imageUrl.replace("http", "https")
    }

    // An empty URL, like the one passed back from onLoadFailed, fails this test and reaches the
    // text-only branch, so the retry cannot loop.
    if (imageUrl.contains("https")) {
        imageUrl.replace("http", "https")

        // Glide loads the bitmap asynchronously, and the notification is built only inside the
        // target's callbacks, never on this line's return.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(
                object : CustomTarget<Bitmap>() {
                    // Nothing is done here because the bitmap is handed straight to the
                    // notification and not kept in any view or field.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    // A picture that can't be loaded leaves the notification as text only.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showImageNotification(context, text, title, "", channelId, intent, notificationId)
                    }
                    // The picture's notification is posted once the bitmap arrives.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val notification = Notification.Builder(context, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(text)
                            .setColor(getColor(context, R.color.black))
                            .setContentIntent(intent)
                            .setAutoCancel(true)
                            .setStyle(Notification.BigPictureStyle().bigPicture(resource))
                            .build()

                        // From Android 13 the user must grant POST_NOTIFICATIONS at runtime;
                        // without it this branch silently drops the notification.
                        if (SDK_INT >= TIRAMISU) {
                            val notificationManager = NotificationManagerCompat.from(context)
                            if (ActivityCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                notificationManager.notify(notificationId, notification)
                            }
                        } else {
                            // Before Android 13 there is no runtime notification permission, so
                            // the notification is posted directly.
                            val notificationManager = NotificationManagerCompat.from(context)
                            notificationManager.notify(notificationId, notification)
                        }
                    }
                }
            )


    } else {


        // This is the same builder as the picture path but without BigPictureStyle, and it reuses
        // notificationId, so it replaces any notification already shown with that id.
        val notification = Notification.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setColor(getColor(context, R.color.black))
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()

        if (SDK_INT >= TIRAMISU) {
            val notificationManager = NotificationManagerCompat.from(context)
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationManager.notify(notificationId, notification)
            }
        } else {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(notificationId, notification)
        }
    }
}

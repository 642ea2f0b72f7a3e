/*
 * Feeds data-only RemoteMessages straight into NotificationService.onMessageReceived and checks
 * what the shadow NotificationManager holds afterwards. The tests cover channel, title, text, tap
 * intent and channel sound; a second sound on the same channel; a picture URL that cannot load;
 * and a hundred notifications already showing, which defers the message to WorkManager. setUp
 * installs a synchronous test WorkManager and grants POST_NOTIFICATIONS before each test. Deferred
 * work can then be driven by hand, and posting is not refused for lack of permission.
 */
package com.cynera.lifesciences.healthmetricconnect.notifications

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.cynera.lifesciences.healthmetricconnect.MainActivity
import com.cynera.lifesciences.healthmetricconnect.R
import com.google.firebase.messaging.RemoteMessage
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class NotificationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The !! makes a missing service fail when the test class is built, not partway through a
     * test.
     */
    private val nm = app.getSystemService(NotificationManager::class.java)!!

    @Before
    fun setUp() {
        // SynchronousExecutor runs work on the calling thread, so a worker whose conditions are
        // met finishes inside the test driver call.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun receive(vararg data: Pair<String, String>) {
        // Only data pairs are added, with no notification payload, so the message is data-only.
        val message = RemoteMessage.Builder("to").apply { data.forEach { addData(it.first, it.second) } }.build()
        // setupService creates the service and runs onCreate, and the message is then handed over
        // directly without Firebase delivery.
        Robolectric.setupService(NotificationService::class.java).onMessageReceived(message)
    }

    @Test
    fun dataMessageIsPostedOnItsChannelWithItsSound() {
        receive("title" to "Drink", "body" to "A glass now", "sound" to "water", "android_channel_id" to "Water_Reminder",
            "click_action" to "OPEN_WATER", "link" to "https://app-host.example/water")

        val posted = shadowOf(nm).allNotifications.single()
        assertEquals("Water_Reminder", posted.channelId)
        assertEquals("Drink", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A glass now", posted.extras.getString(Notification.EXTRA_TEXT))
        // savedIntents holds the intents the PendingIntent wraps; last() is the top one when there
        // are several.
        val opens = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(listOf(MainActivity::class.java.name, "OPEN_WATER", "https://app-host.example/water"), listOf(opens.component?.className, opens.action, opens.dataString))
        // The sound is read from the channel, because from Android 8 the channel's settings decide
        // what plays; R.raw.water is the resource id inside the android.resource URI.
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.water}"), nm.getNotificationChannel("Water_Reminder").sound)
    }

    @Test
    fun anotherSoundOnAChannelIsPostedOnAChannelWithThatSound() {
        receive("title" to "Drink", "body" to "A glass now", "sound" to "water", "android_channel_id" to "Reminder")
        // Android fixes a channel's sound once the channel is created, so this food sound has to
        // go to a channel with another id. The original Reminder channel keeps water and is not
        // deleted.
        receive("title" to "Eat", "body" to "A snack now", "sound" to "food", "android_channel_id" to "Reminder")

        val posted = shadowOf(nm).allNotifications.last()
        assertEquals("Eat", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.food}"), nm.getNotificationChannel(posted.channelId).sound)
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.water}"), nm.getNotificationChannel("Reminder").sound)
        assertFalse(shadowOf(nm).isChannelDeleted("Reminder"))
    }

    @Test
    fun pictureThatCannotBeLoadedLeavesTheMessageAsText() {
        // Binding port 0 and closing the socket gives a port that was free a moment ago and now
        // refuses connections, so the image load fails quickly.
        val closedPort = ServerSocket(0).use { it.localPort }
        receive("title" to "New plan", "body" to "See it", "imageUrl" to "http://127.0.0.1:$closedPort/https/plan.png")

        // Glide loads on its own threads and answers on the main looper.
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper between 20 ms sleeps, until something
        // is posted.
        while (shadowOf(nm).allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() checks that the failed picture led to exactly one notification, neither none
        // nor a duplicate.
        assertEquals("See it", shadowOf(nm).allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun hundredShowingDefersTheMessageTenMinutesOnANetwork() {
        // Fills the shade with ids 0 to 99 on HC_DEFAULT, so the new message arrives with a
        // hundred already showing.
        repeat(100) { nm.notify(it, Notification.Builder(app, "HC_DEFAULT").setSmallIcon(R.mipmap.ic_launcher).build()) }
        receive("title" to "Later", "body" to "Steps", "android_channel_id" to "Steps_Reminder")

        // The count is still 100, so the new message was not posted on top.
        assertEquals(100, shadowOf(nm).allNotifications.size)
        // WorkManager tags each request with its worker's class name, so the deferred request is
        // found by that tag.
        val deferred = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker::class.java.name).get()
            .single { it.state == WorkInfo.State.ENQUEUED }
        // 600,000 ms is 10 minutes.
        assertEquals(600_000L, deferred.initialDelayMillis)
        assertEquals(NetworkType.CONNECTED, deferred.constraints.requiredNetworkType)

        // Once the notifications are gone and the delay and network are met, the message is posted.
        nm.cancelAll()
        // The test driver marks the delay and the constraints as met; with the synchronous
        // executor, the worker posts before these calls return.
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setInitialDelayMet(deferred.id); setAllConstraintsMet(deferred.id) }
        assertEquals("Later", shadowOf(nm).allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
    }
}

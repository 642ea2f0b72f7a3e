/*
 * Sets up the application at start: it registers the default notification channel, then asks
 * Firebase Messaging for the push registration token and keeps it in DataStoreManager under
 * "push_id". The token request finishes later on a callback, and the stored value is compared and
 * written in a coroutine on dispatchers.io, so onCreate returns before either is done.
 */
package com.cynera.lifesciences.healthmetricconnect

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.cynera.lifesciences.common.DispatchProvider
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.data.repository.DataStoreManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltAndroidApp
class App : Hilt_App() {

    /* Class Name */
    val tag = "App"

    @Inject
    lateinit var data: DataStoreManager

    @Inject
    lateinit var dispatchers: DispatchProvider

    /*
        Initialize the application
     */
    override fun onCreate() {
        // Must come first, because Hilt injects data and dispatchers in the generated superclass
        // here, and the token callback below reads both.
        super.onCreate()
        Utils.log(Utils.LOG.DEBUG, tag, "App ID is ${BuildConfig.APPLICATION_ID}")
        Utils.log(Utils.LOG.DEBUG, tag, "Creating Notification Channel?")
        val notificationChannel = NotificationChannel(
            "HC_DEFAULT",
            "HC_DEFAULT",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = "Default Channel"
        val notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // The id HC_DEFAULT is registered on every start; Android keeps one channel per id, so
        // later calls update that channel instead of adding a copy.
        notificationManager.createNotificationChannel(notificationChannel)
        Utils.log(Utils.LOG.DEBUG, tag, "App created")
        
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                task.exception?.let { exception ->
                    Log.d(tag, "Fetching FCM registration token failed", exception)
                }
                return@addOnCompleteListener
            }

            val newToken = task.result
            // Store the token only when it differs from the saved one
            CoroutineScope(dispatchers.io).launch {
                val previousToken = data.readString("push_id")
                // Writing only on change means a restart that gets the same token leaves the store
                // untouched.
                if (previousToken != newToken) {
                    data.saveString("push_id", newToken)
                    Utils.log(Utils.LOG.DEBUG, tag, "Firebase Token is $newToken")
                }
            }
            Utils.log(Utils.LOG.DEBUG, tag, "Firebase Token is $newToken")
        }
    }

}

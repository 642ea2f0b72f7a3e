/*
 * Covers three start-up pieces outside the composed app. The first is the push-token request: it
 * fails in this host, and the stored push id must then stay empty. The second is the update
 * screen's store button, checked through the intent it starts. The third is
 * NetworkConnectivityObserver, whose flow is driven by calling its registered network callback by
 * hand. The server rule comes first. A second rule then registers ComponentActivity with the
 * shadow package manager so createComposeRule can launch its host, and the compose rule comes
 * last.
 */
package com.cynera.lifesciences.healthmetricconnect

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cynera.lifesciences.dataclasses.ConnectivityObserver
import com.cynera.lifesciences.dataclasses.NetworkConnectivityObserver
import com.cynera.lifesciences.healthmetricconnect.ui.navigation.UpdateScreen
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(AndroidJUnit4::class)
class StartupTest {
    @get:Rule(order = 0)
    val server = StubServerRule()

    /** createComposeRule's host activity, which no manifest here declares. */
    @get:Rule(order = 1)
    val hostActivity = object : ExternalResource() {
        override fun before() {
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 2)
    val compose = createComposeRule()

    /**
     * This field is declared after hostActivity, but only hostActivity's before() reads it, after
     * construction has finished.
     */
    private val context = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun failedPushTokenRequestStoresNothingAndTheAppRuns() {
        val token = FirebaseMessaging.getInstance().token
        // Advances the paused main looper in 50 ms steps until the task settles; with no timeout,
        // the test hangs if it never does.
        while (!token.isComplete) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
        assertFalse(token.isSuccessful)
        // The activity is launched only after the token request has failed, so push_id must read
        // back empty.
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            assertEquals("", runBlocking { activity.preferences.readString("push_id") })
        }
    }

    @Test
    fun updateButtonOpensTheStoreListing() {
        compose.setContent { UpdateScreen() }
        compose.onNodeWithContentDescription("Playstore Link").performClick()
        // Takes the first intent the app started; a null here means the click started nothing, and
        // the next line then throws.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(context.getString(R.string.play_store_link), intent.dataString)
        // Setting the package pins the view intent to the Play Store app instead of any handler of
        // the link.
        assertEquals("com.android.vending", intent.`package`)
    }

    @Test
    fun connectivityObserverFollowsTheNetworkCallbacks() {
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val statuses = mutableListOf<ConnectivityObserver.Status>()
        // Dispatchers.Unconfined starts the collector at once on this thread, so observe() has
        // registered its callback before the next line looks for it. Each callback call then
        // appends to statuses synchronously.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch {
            NetworkConnectivityObserver(context).observe().collect { statuses += it }
        }
        // single() fails if observe registered no callback or more than one.
        val callback = connectivity.networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        callback.onAvailable(network)
        callback.onLost(network)
        assertEquals(listOf(ConnectivityObserver.Status.Available, ConnectivityObserver.Status.Lost), statuses)
        collecting.cancel()
        // Cancelling the collection must have unregistered the callback again.
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }
}

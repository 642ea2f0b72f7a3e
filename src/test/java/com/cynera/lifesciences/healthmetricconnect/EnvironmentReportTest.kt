/*
 * Launches MainActivity against a stub server and checks what the report it sends on resume leaves
 * in the preferences. The rule is set up for stub-connected-device and useDevice switches it, so
 * one test expects a gym and trainer and the other expects none. The third test aims the app at a
 * socket that listens but never accepts, and checks that the screen still reaches resumed.
 */
package com.cynera.lifesciences.healthmetricconnect

import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cynera.lifesciences.data.repository.DataStoreManager
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class EnvironmentReportTest {
    @get:Rule
    val server = StubServerRule("stub-connected-device")

    /** Starts MainActivity, whose onResume reports to the server, and hands back its preferences. */
    private fun resumedPreferences(): DataStoreManager {
        // lateinit is needed because the value is set inside onActivity, which runs the block on
        // the main thread and returns after it.
        lateinit var preferences: DataStoreManager
        ActivityScenario.launch(MainActivity::class.java).onActivity { preferences = it.preferences }
        return preferences
    }

    /** The report runs after onResume returns: [check] is tried until it passes or 10 s are gone. */
    private fun eventually(check: suspend () -> Unit) = runBlocking {
        val end = System.currentTimeMillis() + 10_000
        while (runCatching { check() }.isFailure && System.currentTimeMillis() < end) delay(20)
        // The last try runs outside runCatching, so a check that never passed fails with its own
        // assertion message.
        check()
    }

    @Test
    fun connectedDeviceStoresItsGymAndTrainer() {
        val preferences = resumedPreferences()
        eventually {
            assertTrue(preferences.readBoolean("in_gym"))
            assertEquals("trainer-001", preferences.readString("trainer_id"))
            assertEquals("Stub Fitness Co.", preferences.readString("company_name"))
            assertEquals("Sam Stubbs", preferences.readString("trainer_name"))
            assertEquals(server.server.baseUrl() + "images/trainer.png", preferences.readString("trainer_image"))
            assertEquals(server.server.baseUrl() + "images/gym.png", preferences.readString("gym_image"))
            assertEquals(19, preferences.readInt("appBuild"))
        }
    }

    @Test
    fun unknownDeviceIsNotInAGym() {
        // The device is switched before launch, so the first report already goes out as this
        // device.
        server.useDevice("unknown-device")
        val preferences = resumedPreferences()
        eventually {
            assertEquals(19, preferences.readInt("appBuild"))
            assertFalse(preferences.readBoolean("in_gym"))
            assertEquals("", preferences.readString("company_name"))
        }
    }

    @Test
    fun serverThatDoesNotAnswerDoesNotHoldTheScreen() {
        // Port 0 takes any free loopback port. Nothing calls accept, so connections wait with no
        // reply.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { silent ->
            System.setProperty("hmc.api.url", "http://${silent.inetAddress.hostAddress}:${silent.localPort}/")
            val started = System.nanoTime()
            // use closes the scenario when the block ends.
            ActivityScenario.launch(MainActivity::class.java).use { assertEquals(Lifecycle.State.RESUMED, it.state) }
            // The app waits up to 30 s for an answer; the screen must not.
            assertTrue(System.nanoTime() - started < 15_000_000_000)
        }
    }
}

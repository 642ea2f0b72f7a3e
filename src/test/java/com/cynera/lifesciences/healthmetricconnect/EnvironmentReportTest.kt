package com.cynera.lifesciences.healthmetricconnect

import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cynera.lifesciences.data.repository.DataStoreManager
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
        lateinit var preferences: DataStoreManager
        ActivityScenario.launch(MainActivity::class.java).onActivity { preferences = it.preferences }
        return preferences
    }

    @Test
    fun connectedDeviceStoresItsGymAndTrainer() = runBlocking {
        val preferences = resumedPreferences()
        assertTrue(preferences.readBoolean("in_gym"))
        assertEquals("trainer-001", preferences.readString("trainer_id"))
        assertEquals("Stub Fitness Co.", preferences.readString("company_name"))
        assertEquals("Sam Stubbs", preferences.readString("trainer_name"))
        assertEquals(server.server.baseUrl() + "images/trainer.png", preferences.readString("trainer_image"))
        assertEquals(server.server.baseUrl() + "images/gym.png", preferences.readString("gym_image"))
        assertEquals(19, preferences.readInt("appBuild"))
    }

    @Test
    fun unknownDeviceIsNotInAGym() = runBlocking {
        server.useDevice("unknown-device")
        val preferences = resumedPreferences()
        assertFalse(preferences.readBoolean("in_gym"))
        assertEquals("", preferences.readString("company_name"))
    }
}

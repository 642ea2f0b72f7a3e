/*
 * Starts MainActivity with StubServerRule in place and checks for two texts on its first screen.
 */
package com.cynera.lifesciences.healthmetricconnect

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LaunchTest {
    /**
     * The lower order makes this the outer rule, so the server starts before the activity
     * launches.
     */
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstScreenAsksForTheRegistrationKey() {
        compose.onNodeWithText("You are about to connect with a Trainer").assertExists()
        compose.onNodeWithText("Enter Key").assertExists()
    }
}

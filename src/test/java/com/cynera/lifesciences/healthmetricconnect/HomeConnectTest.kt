package com.cynera.lifesciences.healthmetricconnect

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeConnectTest {
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun enterKey(key: String) {
        compose.onNodeWithText("Enter Key").performClick()
        // Targets the one editable field; performTextInput fails if the dialog ever shows two.
        compose.onNode(hasSetTextAction()).performTextInput(key)
        compose.onNodeWithText("Enter").performClick()
    }

    /**
     * Polls the semantics tree until some node shows exactly this text, and fails after 5 seconds.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun seededKeyConnectsThenDisconnectReturnsToTheKeyScreen() {
        enterKey("STUB-GYM-KEY")
        waitForText("You are connected to Stub Fitness Co.")
        waitForText("Goals")
        compose.onNodeWithText("Progress").assertExists()

        compose.onNodeWithText("Disconnect").performClick()
        waitForText("Enter Key")
        // The test waits for Goals to vanish rather than asserting at once, because the screen
        // changes only after recomposition.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Goals").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun wrongKeyShowsTheServerMessageInTheDialog() {
        enterKey("WRONG-KEY")
        // Expects one text holding the dialog title and the server's message on two lines.
        waitForText("Enter Registration Key\nInvalid registration key")
        compose.onNodeWithText("You are about to connect with a Trainer").assertExists()
    }
}

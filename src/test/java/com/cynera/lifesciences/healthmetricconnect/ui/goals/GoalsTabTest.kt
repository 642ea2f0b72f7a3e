package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cynera.lifesciences.healthmetricconnect.MainActivity
import com.cynera.lifesciences.healthmetricconnect.StubServerRule
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class GoalsTabTest {
    @get:Rule(order = 0)
    val server = StubServerRule("stub-connected-device")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Unlike the other tests' helpers, this matches substrings, so a label prefix such as the
     * error screen's matches whatever message follows it.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    // The stand-in's completed flag for today's warm-up (task 101), asked over HTTP.
    private fun warmUpDone(): Boolean {
        // ordinal runs from Monday as 0 to Sunday as 6 and picks the server's day key; on a
        // Thursday it gives "Thurs".
        val day = listOf("Mon", "Tues", "Wed", "Thurs", "Fri", "Sat", "Sun")[LocalDate.now().dayOfWeek.ordinal]
        // baseUrl already ends in a slash, so the path follows directly.
        val answer = URL(server.server.baseUrl() + "connect/client/@/user_goals?vid=stub-connected-device").readText()
        // Walks payload.dailyTasks to the entry with task_id 101 and reads that day's completed
        // flag; first() throws if the task is missing.
        return JsonParser.parseString(answer).asJsonObject["payload"].asJsonObject["dailyTasks"].asJsonArray
            .map { it.asJsonObject }.first { it["task_id"].asString == "101" }[day].asJsonObject["completed"].asBoolean
    }

    private fun openGoalsTab() {
        waitForText("Goals")
        compose.onNodeWithText("Goals").performClick()
        waitForText("Your Daily Goals")
    }

    @Test
    fun showsTodaysGoalsAndTasksTicksOneOffAndShowsItsPicture() {
        openGoalsTab()
        listOf("45.0 Minutes", "500.0 Calories", "8000 Steps", "8.0 Hours")
            .forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Daily Tasks"))
        listOf("1 set of 10 minutes", "1 set of 3  km", "1 set of 15 minutes")
            .forEach { compose.onNodeWithText(it).assertExists() }

        // The first toggleable node is taken to be the warm-up, task 101.
        val warmUp = compose.onAllNodes(isToggleable())[0]
        // Scrolling first brings the box on screen so the click lands on it.
        warmUp.assertIsOff().performScrollTo().performClick()
        // Waits until the server, not just the UI, has recorded the tick.
        compose.waitUntil(10_000) { warmUpDone() }
        // Back on the tab, the box shows the server's flag once user_goals answers.
        compose.onNodeWithText("Home").performClick()
        compose.onNodeWithText("Goals").performClick()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Daily Tasks"))
        // runCatching turns the failing assertion into a retry until the box shows as ticked.
        compose.waitUntil(10_000) { runCatching { warmUp.assertIsOn() }.isSuccess }
        // Unticking must clear the server flag again.
        warmUp.performClick()
        compose.waitUntil(10_000) { !warmUpDone() }

        // Takes the first of possibly several nodes with this description.
        compose.onAllNodesWithContentDescription("dailyTaskImage_101")[0].performClick()
        compose.onNode(hasText("Dynamic warm-up") and hasAnyAncestor(isDialog())).assertExists()
        // Both checks are scoped to the dialog, so copies in the list behind it cannot satisfy
        // them.
        compose.onNode(hasContentDescription("dailyTaskImage_101") and hasAnyAncestor(isDialog())).assertExists()
        compose.onNodeWithText("Close").performClick()
        compose.onNode(isDialog()).assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun todaysTasksShowInAnotherLanguage() {
        openGoalsTab()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Daily Tasks"))
        // The same English task text must show under the French locale.
        compose.onNodeWithText("1 set of 10 minutes").assertExists()
    }

    @Test
    fun tasksWithNothingToDoAreLeftOutOfThatDay() {
        // Gets the activity-scoped view model and starts a load directly, without going through
        // the tab.
        val viewModel = ViewModelProvider(compose.activity)[HomeGoalsViewViewModel::class.java]
        viewModel.getTodayGoals()
        // Polls the state until the load succeeds; any other final state makes the wait time out
        // after 10 seconds.
        compose.waitUntil(10_000) { viewModel.uiState.value is HomeGoalsUIState.Success }
        val goals = viewModel.uiState.value as HomeGoalsUIState.Success
        // Seed: on Sun Water (qty) has units "0" and Squats (rep) 0 sets; on Sat Protein shake (qty)
        // has units "0:0".
        assertEquals(listOf("101"), goals.preWorkout["Sun"]?.map { it.taskId })
        assertEquals(listOf("202"), goals.workout["Sun"]?.map { it.taskId })
        assertEquals(listOf("301"), goals.postWorkout["Sat"]?.map { it.taskId })
    }

    @Test
    fun failedAnswerShowsNoDataAndAnExceptionShowsTheErrorScreen() {
        // Waits for the tabs to appear before changing the server's state.
        waitForText("Goals")
        (URL(server.server.baseUrl() + "connect/client/@/disconnect_user").openConnection() as HttpURLConnection).run {
            // Posts a disconnect straight to the server, so the app learns of it only on its next
            // fetch.
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"environment":{"vid":"stub-connected-device"},"payload":{"disconnect":"true"}}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        compose.onNodeWithText("Goals").performClick()
        // The now-unsuccessful answer shows as the no-data screen, with its reason after the
        // label.
        waitForText("No Data Screen Screen: Device is not connected to a gym")

        // With the server stopped, the request itself fails, which shows as the error screen.
        server.server.stop()
        // Leaving the tab and returning to it makes the tab load again.
        compose.onNodeWithText("Home").performClick()
        compose.onNodeWithText("Goals").performClick()
        waitForText("Error Exception Screen: ")
    }
}

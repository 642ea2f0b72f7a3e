package com.cynera.lifesciences.healthmetricconnect.ui.progress

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cynera.lifesciences.healthmetricconnect.MainActivity
import com.cynera.lifesciences.healthmetricconnect.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ProgressTest {
    @get:Rule(order = 0)
    val server = StubServerRule("stub-connected-device")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitForChart(chart: String) {
        val url = server.server.baseUrl() + "/connect/graph?vid=stub-connected-device&chart=$chart"
        compose.waitUntil(5_000) {
            webViews(compose.activity.window.decorView).any { shadowOf(it).lastLoadedUrl == url }
        }
    }

    @Test
    fun buttonsSwitchTheChartPageForThisDevice() {
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Progress").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Progress").performClick()
        waitForChart("vitals")
        for (chart in listOf("Daily", "Weekly", "Vitals")) {
            compose.onNodeWithText(chart).performClick()
            waitForChart(chart.lowercase())
        }
    }
}

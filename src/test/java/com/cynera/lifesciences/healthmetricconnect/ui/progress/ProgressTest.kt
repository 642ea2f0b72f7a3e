package com.cynera.lifesciences.healthmetricconnect.ui.progress

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cynera.lifesciences.healthmetricconnect.MainActivity
import com.cynera.lifesciences.healthmetricconnect.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /**
     * Depth-first walk of the view tree that collects every WebView.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitForChart(chart: String) {
        val url = server.server.baseUrl() + "/connect/graph?vid=stub-connected-device&chart=$chart"
        compose.waitUntil(5_000) {
            // lastLoadedUrl keeps only the latest load, so each wait checks the chart just chosen.
            webViews(compose.activity.window.decorView).any { shadowOf(it).lastLoadedUrl == url }
        }
    }

    private fun openProgressTab() {
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Progress").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Progress").performClick()
        waitForChart("vitals")
    }

    @Test
    fun buttonsSwitchTheChartPageForThisDevice() {
        openProgressTab()
        for (chart in listOf("Daily", "Weekly", "Vitals")) {
            compose.onNodeWithText(chart).performClick()
            // Lower-casing maps each button label to its chart name, so Weekly becomes weekly.
            waitForChart(chart.lowercase())
        }
    }

    @Test
    fun aLinkInTheVitalsPageOpensInItsPlace() {
        openProgressTab()
        // single() requires exactly one WebView on the tab.
        val webView = webViews(compose.activity.window.decorView).single()
        val link = Uri.parse(server.server.baseUrl() + "help")
        // A hand-built request for a main-frame GET with a user gesture, like a click on a link in
        // the page.
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the client on the UI thread, where a WebView would call it.
        compose.runOnUiThread {
            // true: the view loads the link itself and the original navigation stops.
            assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, request))
        }
        // The client loaded the link into the same WebView, which the shadow recorded.
        assertEquals(link.toString(), shadowOf(webView).lastLoadedUrl)
    }
}

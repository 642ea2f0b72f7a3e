/*
 * Three composables show a bordered card with a title, a loading animation and an embedded WebView
 * that displays a page whose URL comes from the caller's getViewUrl, called with "daily", "vitals"
 * or "weekly". Each keeps a remembered isLoading flag that starts true, is passed to
 * AnimateLoading, and is set to false by a WebView callback. The daily and weekly views load their
 * URL in the AndroidView update block and clear the flag when the chrome client reports 100%
 * progress. The vitals view loads its URL once in the factory, clears the flag in onPageFinished
 * and keeps link navigation inside the same WebView. WebView content debugging is switched on only
 * when the app is built debuggable.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.progress

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.healthmetricconnect.ui.navigation.AnimateLoading

/**
 * Masks the application flags with FLAG_DEBUGGABLE, so the result is true only when that bit is
 * set.
 */
private fun isDebuggableBuild(context: Context): Boolean =
    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/**
 * Shows the daily page; the lint suppression covers turning on JavaScript in the WebView below.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HomeProgressDailyView(getViewUrl: (progressType: String) -> String) {
    // getViewUrl is called again on every recomposition, and the update block reads the newest
    // value.
    val progressDailyViewUrl = getViewUrl("daily")
    // Read during composition and captured by the factory, which runs only when the WebView is
    // first created, so a later theme change does not reach an existing WebView.
    val isDarkTheme = isSystemInDarkTheme()
    // remember keeps the flag across recompositions; the WebView callback writes it, and because
    // isLoading.value is read in this composable, that write triggers a recomposition.
    val isLoading = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .padding(top = 7.dp, bottom = 7.dp, start = 7.dp, end = 7.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This outer card fills only the width, while the vitals and weekly cards use fillMaxSize.
        Card(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(7.dp, vertical = 20.dp),
            backgroundColor = MaterialTheme.colors.background,
            border = BorderStroke(1.dp, MaterialTheme.colors.onBackground),
            elevation = 7.dp,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Today's Progress",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, bottom = 20.dp),
                    style = MaterialTheme.typography.h2,
                )
                // Receives the current flag value, so the animation follows whatever the chrome
                // client last wrote.
                AnimateLoading(loadingScreen = isLoading.value, tag = "HomeProgressView")
                // Display the progress view.
                Card(
                    modifier = Modifier
                        .fillMaxSize(),
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp
                ){
                    Column(
                        modifier = Modifier
                            .padding(7.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The factory runs once to build the WebView, and the update block runs
                        // after it and again on recompositions, which is where this view loads its
                        // URL.
                        AndroidView(factory = { context ->
                            WebView(context).apply {
                                // With useWideViewPort, the page's viewport meta tag decides the
                                // layout width instead of the view's own width.
                                settings.javaScriptEnabled = true
                                settings.useWideViewPort = true

                                // isAlgorithmicDarkeningAllowed exists only from API 33, so older
                                // devices skip it and keep the WebView's default.
                                if (android.os.Build.VERSION.SDK_INT >= 33) {
                                    settings.isAlgorithmicDarkeningAllowed = isDarkTheme
                                }

                                // This setting is static and applies to every WebView in the
                                // process, not only this one.
                                WebView.setWebContentsDebuggingEnabled(isDebuggableBuild(context))

                                // The system night mode is checked only to write a debug log; no
                                // WebView setting depends on it.
                                val uiManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                                if (uiManager.nightMode == UiModeManager.MODE_NIGHT_YES) {
                                    Utils.log(Utils.LOG.DEBUG, "webview", "DarkMode")

                                }
                                WebView.setWebContentsDebuggingEnabled(isDebuggableBuild(context))

                                // Here onPageFinished only logs; the loading flag is cleared in
                                // the chrome client instead.
                                webViewClient = object : WebViewClient() {
                                    override fun onPageFinished(view: WebView, weburl: String) {
                                        Utils.log(Utils.LOG.DEBUG, "CustomClient", "Did Finish Loading")
                                    }
                                }

                                webChromeClient = object : WebChromeClient() {
                                    // progress runs from 0 to 100, and only exactly 100 clears the
                                    // flag; for example, 40 logs "Loading: Page loading : 40%" and
                                    // leaves the animation on. No code sets the flag back to true,
                                    // so later loads do not show the animation again.
                                    override fun onProgressChanged(view: WebView, progress: Int) {
                                        var message = "Page loading : $progress%"
                                        if (progress == 100) {
                                            message = "Page Loaded."
                                            isLoading.value = false
                                        }
                                        Utils.log(Utils.LOG.DEBUG, "CustomClient", "Loading: " + message)
                                    }
                                }
                            }
                        }, update = {
                            it.loadUrl(progressDailyViewUrl)
                        })
                    }
                }
            }
        }
    }
}

/**
 * Shows the vitals page; it differs from the daily and weekly views in where it loads the URL and
 * how it detects the end of loading.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HomeProgressVitalsView(getViewUrl: (progressType: String) -> String) {
    // Computed on every recomposition, but only the value seen when the factory runs is ever
    // loaded.
    val progressVitalsViewUrl = getViewUrl("vitals")
    val isDarkTheme = isSystemInDarkTheme()
    // Set to false from onPageFinished below, and never set back to true.
    val isLoading = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .padding(top = 7.dp, bottom = 7.dp, start = 7.dp, end = 7.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unlike the daily card, this one fills the whole size available.
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(7.dp, vertical = 20.dp),
            backgroundColor = MaterialTheme.colors.background,
            border = BorderStroke(1.dp, MaterialTheme.colors.onBackground),
            elevation = 7.dp,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Overall Progress",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, bottom = 20.dp),
                    style = MaterialTheme.typography.h2,
                )
                AnimateLoading(loadingScreen = isLoading.value, tag = "HomeProgressView")
                // Display the progress view.
                Card(
                    modifier = Modifier
                        .fillMaxSize(),
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp
                ){
                    Column(
                        modifier = Modifier
                            .padding(7.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // There is no update block, so the factory's single loadUrl is the only
                        // load this composable starts; URLs returned on later recompositions are
                        // not loaded.
                        AndroidView(factory = { context ->
                            WebView(context).apply {
                                settings.javaScriptEnabled = true
                                settings.useWideViewPort = true

                                if (android.os.Build.VERSION.SDK_INT >= 33) {
                                    settings.isAlgorithmicDarkeningAllowed = isDarkTheme
                                }

                                // This setting is process-wide, so it also affects the other
                                // WebViews in the app.
                                WebView.setWebContentsDebuggingEnabled(isDebuggableBuild(context))

                                // Used only for a debug log, not for styling.
                                val uiManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                                if (uiManager.nightMode == UiModeManager.MODE_NIGHT_YES) {
                                    Utils.log(Utils.LOG.DEBUG, "webview", "DarkMode")

                                }
                                WebView.setWebContentsDebuggingEnabled(isDebuggableBuild(context))
                                // The load is started before the client is assigned, but both
                                // steps run in the same factory call on the main thread, and
                                // WebView delivers its callbacks on that thread, so the page
                                // events reach this client.
                                loadUrl(progressVitalsViewUrl)
                                webViewClient = object : WebViewClient() {
                                    override fun onPageFinished(view: WebView, weburl: String) {
                                        Utils.log(Utils.LOG.DEBUG, "CustomClient", "Did Finish Loading")
                                        // onPageFinished fires for each finished page, including
                                        // pages reached by following links, and each time it
                                        // writes false again.
                                        isLoading.value = false
                                    }

                                    // Overrides the request-based variant; returning true after
                                    // calling loadUrl means WebView does not handle the navigation
                                    // itself.
                                    override fun shouldOverrideUrlLoading(
                                        view: WebView,
                                        request: WebResourceRequest
                                    ): Boolean {
                                        // The link or redirect opens in this view, in place
                                        // of the start page.
                                        view.loadUrl(request.url.toString())
                                        return true
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}

/**
 * Shows the weekly page; its loading logic matches the daily view and its card layout matches the
 * vitals view.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HomeProgressWeeklyView(getViewUrl: (progressType: String) -> String) {
    // Called on each recomposition, and the update block reloads whatever this returns.
    val progressWeeklyViewUrl = getViewUrl("weekly")
    val isDarkTheme = isSystemInDarkTheme()
    // Cleared only when the chrome client reports exactly 100% progress.
    val isLoading = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .padding(top = 7.dp, bottom = 7.dp, start = 7.dp, end = 7.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(7.dp, vertical = 20.dp),
            backgroundColor = MaterialTheme.colors.background,
            border = BorderStroke(1.dp, MaterialTheme.colors.onBackground),
            elevation = 7.dp,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "7-day progress",
                    modifier = Modifier
                        .padding(start = 10.dp, top = 10.dp, bottom = 20.dp),
                    style = MaterialTheme.typography.h2,
                )
                // Shares its tag string with the other two views.
                AnimateLoading(loadingScreen = isLoading.value, tag = "HomeProgressView")
                // Display the progress view.
                Card(
                    modifier = Modifier
                        .fillMaxSize(),
                    backgroundColor = MaterialTheme.colors.background,
                    elevation = 0.dp
                ) {
                    Column(
                        modifier = Modifier
                            .padding(7.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The factory configures the WebView, and the update block performs the
                        // load, on first composition and again on recompositions.
                        AndroidView(factory = { context ->
                            WebView(context).apply {
                                settings.javaScriptEnabled = true
                                settings.useWideViewPort = true

                                if (android.os.Build.VERSION.SDK_INT >= 33) {
                                    // Applied only on API 33 and above, using the theme value
                                    // captured at creation.
                                    settings.isAlgorithmicDarkeningAllowed = isDarkTheme
                                }

                                // Static, so whichever view runs this last sets the value for the
                                // whole process.
                                WebView.setWebContentsDebuggingEnabled(isDebuggableBuild(context))

                                // Only logs when the system reports night mode, without changing
                                // any WebView setting.
                                val uiManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                                if (uiManager.nightMode == UiModeManager.MODE_NIGHT_YES) {
                                    Utils.log(Utils.LOG.DEBUG, "webview", "DarkMode")

                                }
                                WebView.setWebContentsDebuggingEnabled(isDebuggableBuild(context))

                                // Only logs; this view has no shouldOverrideUrlLoading override.
                                webViewClient = object : WebViewClient() {
                                    override fun onPageFinished(view: WebView, weburl: String) {
                                        Utils.log(Utils.LOG.DEBUG, "CustomClient", "Did Finish Loading")
                                    }
                                }

                                webChromeClient = object : WebChromeClient() {
                                    // Example: progress 100 sets the message to "Page Loaded." and
                                    // clears the flag, while any lower value only logs the
                                    // percentage.
                                    override fun onProgressChanged(view: WebView, progress: Int) {
                                        var message = "Page loading : $progress%"
                                        if (progress == 100) {
                                            message = "Page Loaded."
                                            isLoading.value = false
                                        }
                                        Utils.log(Utils.LOG.DEBUG, "CustomClient", "Loading: " + message)
                                    }
                                }
                            }
                        }, update = {
                            it.loadUrl(progressWeeklyViewUrl)
                        })
                    }
                }
            }
        }
    }
}

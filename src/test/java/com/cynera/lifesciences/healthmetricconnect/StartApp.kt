/*
 * main runs StartHarness through JUnitCore as a single test class, prints each failure's trace and
 * turns the result into the exit code. The harness launches MainActivity under the server rule,
 * waits for the UI to go idle, dumps every text node and draws the window's decor view into a
 * bitmap. Native graphics mode lets the drawing produce real pixels. The 360x640 dp xhdpi (2x)
 * qualifier fixes the image size at about 720x1280 pixels.
 */
package com.cynera.lifesciences.healthmetricconnect

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app in Robolectric, its host here, against the server
 * stand-in, prints the texts on the first screen and writes target/start-screen.png.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartHarness::class.java)
        result.failures.forEach { println(it.trace) }
        // The exit status is 0 only when every test passed, so a script can check it.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartHarness {
    @get:Rule(order = 0)
    val server = StubServerRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        compose.waitForIdle()
        println("== Texts on the screen")
        // A node's Text property is a list, and merged nodes hold several strings, so flatMap
        // prints one line per string.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
            .forEach(::println)
        val view = compose.activity.window.decorView
        // waitForIdle has laid the view out first; at zero width or height createBitmap would
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if the target
        // folder does not exist.
        val png = File("target/start-screen.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screen written to ${png.absolutePath}")
    }
}

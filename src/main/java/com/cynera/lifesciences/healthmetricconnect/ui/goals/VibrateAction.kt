package com.cynera.lifesciences.healthmetricconnect.ui.goals

import android.view.View

/**
 * Function object that calls vibrate on the view it was built with.
 * Wraps vibrate(view) as a no-argument callback for bouncingClickable's onClick.
 */
internal class VibrateAction(private val view: View) : () -> Unit {
    override fun invoke() {
        view.vibrate()
    }
}

package com.cynera.lifesciences.healthmetricconnect.ui.goals

import android.view.View

/**
 * Function object that calls vibrate on the view it was built with.
 */
internal class VibrateAction(private val view: View) : () -> Unit {
    override fun invoke() {
        vibrate(view)
    }
}

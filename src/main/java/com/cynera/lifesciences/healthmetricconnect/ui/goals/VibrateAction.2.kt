package com.cynera.lifesciences.healthmetricconnect.ui.goals

import android.view.View
import kotlin.jvm.functions.Function0

/**
 * Wraps vibrate(view) as a no-argument callback for bouncingClickable's onClick.
 */
internal class VibrateAction(val view: View) : Function0<Unit> {
    override fun invoke() {
        vibrate(view)
    }
}

package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import com.cynera.lifesciences.common.Utils

/**
 * Logs a debug message indicating a loading screen was touched.
 *
 * Captures the `tag` to associate with the log entry and writes a debug-level message when invoked.
 */
class AnimateLoadingTouch(private val tag: String) : () -> Unit {
    /**
     * Logs a debug message indicating a loading screen touch action.
     */
    override fun invoke() {
        // Each call writes one debug entry under the captured tag, always with the same fixed
        // text.
        Utils.log(Utils.LOG.DEBUG, tag, "Loading Screen Touch")
    }
}

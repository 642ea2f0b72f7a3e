package com.cynera.lifesciences.healthmetricconnect.ui.navigation

/**
 * A Function0 implementation that dismisses an error by calling the provided error callback with `(false, "")`.
 *
 * @param errorFunction Callback invoked with `(isError: Boolean, message: String)` to indicate error state and message.
 */
class ErrorDismissAction(private val errorFunction: (Boolean, String) -> Unit) : () -> Unit {
    /**
     * Invoke the provided error callback to clear any error state.
     *
     * Calls the configured errorFunction with `false` for the error flag and an empty string for the error message.
     */
    override fun invoke() {
        // Passing false with an empty message resets both the error flag and its text; calling it
        // again leaves the same state.
        errorFunction(false, "")
    }
}

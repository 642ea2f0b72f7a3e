package com.cynera.lifesciences.healthmetricconnect.ui.navigation

/**
 * Represents a default Function0 implementation that does nothing when invoked.
 *
 * Used as a no-op callback for API alerts.
 */
object ApiAlertNoOp : () -> Unit {
    /**
         * No-op invocation handler.
         *
         * Immediately returns without performing any work. Serves as a default no-operation placeholder.
         */
        override fun invoke() {}
}

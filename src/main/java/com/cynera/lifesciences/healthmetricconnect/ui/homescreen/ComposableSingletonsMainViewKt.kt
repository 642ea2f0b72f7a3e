/*
 * Holds fixed composable lambdas as object properties, built once and reused: row-scoped button
 * labels, a plain label, and a load view with its dialog forced open.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.homescreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.cynera.lifesciences.common.Utils

@Suppress("Unused")
object ComposableSingletonsMainViewKt {
    internal val lambda1: @Composable RowScope.() -> Unit = @Composable {
        Text("Disconnect")
    }

    /**
     * Both callbacks ignore their argument and only write a fixed debug log line, so the dialog's
     * actions do nothing else here.
     */
    internal val lambda2: @Composable () -> Unit = @Composable {
        HomeMainLoadView(
            showDialog = true,
            errorMessage = "",
            joinGymFunction = { message ->
                Utils.log(Utils.LOG.DEBUG, "debug", "function")
            }
        ) { cancel ->
            Utils.log(Utils.LOG.DEBUG, "debug", "cancelDialog")
        }
    }

    internal val lambda3: @Composable RowScope.() -> Unit = @Composable {
        Text("Confirm")
    }

    internal val lambda4: @Composable RowScope.() -> Unit = @Composable {
        Text("Cancel")
    }

    internal val lambda5: @Composable () -> Unit = @Composable {
        Text("Registration Key")
    }

    /**
     * Only label here that sets a color, taken from the theme's onBackground.
     */
    internal val lambda6: @Composable RowScope.() -> Unit = @Composable {
        Text("Allow Access", color = MaterialTheme.colors.onBackground)
    }

}

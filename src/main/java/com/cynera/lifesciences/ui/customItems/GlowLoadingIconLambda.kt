/*
 * Wraps a GlowLoadingIcon call in an object that can be invoked later.
 */
package com.cynera.lifesciences.ui.customItems

import androidx.compose.runtime.Composable

class GlowLoadingIconLambda {
    @Composable
    inline operator fun invoke() {
        GlowLoadingIcon()
    }
}

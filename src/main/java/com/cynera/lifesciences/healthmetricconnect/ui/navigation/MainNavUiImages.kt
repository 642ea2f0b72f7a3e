/*
 * Draws two images loaded asynchronously with Coil at the bottom of the available space, one at
 * the left edge and one at the right. The image sources come from State holders and are read
 * during composition, so a new value recomposes the images. Both images share one modifier and one
 * alpha, and each falls back to a bundled drawable while loading and on failure.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.cynera.lifesciences.healthmetricconnect.R

/**
 * Acts as a composable function object, so an instance can be passed where a composable lambda is
 * expected; the caller supplies the image states, the shared modifier and the alpha.
 */
class MainNavUiImages(
    private val trainerImage: State<String?>,
    private val trainerImageModifier: Modifier,
    private val alpha: Float,
    private val gymImage: State<String?>,
    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Filling the whole space with bottom arrangement pushes the single row down to the bottom
        // edge.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween with two children puts the first at the start and the second at the end
            // of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Reading trainerImage.value here subscribes this composition to that state; the
                // app icon covers the loading and error cases.
                AsyncImage(
                    model = trainerImage.value,
                    contentDescription = "My image description",
                    modifier = trainerImageModifier,
                    placeholder = painterResource(id = R.drawable.hmc_appicon),
                    error = painterResource(id = R.drawable.hmc_appicon),
                    alpha = alpha
                )
                // Uses trainerImageModifier as well, so both images get the same size and shape;
                // the default company logo covers loading and failure.
                AsyncImage(
                    model = gymImage.value,
                    contentDescription = "My image description",
                    modifier = trainerImageModifier,
                    placeholder = painterResource(id = R.drawable.company_logo_default),
                    error = painterResource(id = R.drawable.company_logo_default),
                    alpha = alpha
                )
            }
        }
    }
}

package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynera.lifesciences.healthmetricconnect.R

/**
 * The only action offered is opening the store listing; nothing here dismisses the screen.
 */
@Composable
fun UpdateScreen() {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp), // Adjust the padding as needed for your design
            backgroundColor = MaterialTheme.colors.surface, // You can customize the card's color as per your design
            elevation = 8.dp,
        ) {
            // Inside the Card, add a vertical layout to arrange the text using Column
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally // Center the text horizontally within the Column
            ) {
                // Add the title text
                Text(
                    text = "Update Required",
                    style = MaterialTheme.typography.h1
                )

                val forcedUpdateText = stringResource(R.string.forced_update_text)
                Text(
                    text = forcedUpdateText,
                    modifier = Modifier.padding(10.dp),
                    style = MaterialTheme.typography.body1
                )
            }

            val downloadFromPlayStore = stringResource(R.string.play_store_link)

            // Card stacks its children, so this full-size Box overlaps the text Column rather than
            // following it.
            Box(
                modifier = Modifier
                    .fillMaxSize(), // This Box will fill the entire screen
                contentAlignment = Alignment.TopStart // Align the Button at the top start (top-left) corner of the Box
            ) {
                // The align modifier overrides the Box's TopStart alignment, so the button sits in
                // the middle of the card.
                Button(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            // The link comes from a string resource and is not checked before
                            // parsing.
                            data = Uri.parse(downloadFromPlayStore)
                            // This limits the intent to the Play Store app. If that app is absent,
                            // startActivity throws ActivityNotFoundException, which nothing here
                            // catches.
                            setPackage("com.android.vending")
                        }
                        // Launch the intent to open the Play Store with the specified link
                        context.startActivity(intent)
                    },
                    modifier = Modifier.align(Alignment.Center), // Align the Button to the center of the Box
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.google_play_logo),
                        contentDescription = "Playstore Link"
                    )
                }
            }
        }
    }
}

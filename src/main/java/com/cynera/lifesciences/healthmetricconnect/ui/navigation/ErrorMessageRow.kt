package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cynera.lifesciences.ui.customItems.AutoResizedText

/**
 * Displays a single-row error widget aligned to the end, showing an auto-resize text error label.
 *
 * @param errorMessage The text to display as the error message.
 */
@Composable
fun ErrorMessageRow(errorMessage: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the only weighted child, the text fills the row's remaining width whatever the weight
        // value; its start padding adds to the row's 10 dp, giving 20 dp on the leading side.
        AutoResizedText(
            modifier = Modifier
                .weight(3f)
                .padding(start = 10.dp),
            text = errorMessage,
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.onError
        )
    }
}

/*
 * Draws an elevated card with square corners, showing the given name in bold at the start of a
 * single row and a 40dp outlined button at the end that calls onProfileChanged when tapped.
 */
package com.calberio.android.eticketing.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ProfileHeader(name: String, modifier: Modifier = Modifier, onProfileChanged: () -> Unit) {
    Card(modifier = modifier, shape = RectangleShape, elevation = 8.dp) {
        Row(modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body1)
            // The weighted spacer takes all leftover row width, which pushes the button to the far
            // end; weight is only available inside the Row scope.
            Spacer(modifier = Modifier.weight(1f))
            val modifierStroke = BorderStroke(1.dp, MaterialTheme.colors.primary)
            // Content padding is set to zero so the small 40dp button gives its whole area to the
            // icon instead of the default inner padding.
            OutlinedButton(
                onClick = onProfileChanged,
                Modifier.size(40.dp),
                border = modifierStroke,
                contentPadding = PaddingValues(0.dp)
            ) {
                profileHeaderSwitchIcon()
            }
        }
    }
}

/*
 * Lays out a full-width row with a bold label on the left and, only when a button label is given,
 * a trailing button that calls onClick. The caller's modifier applies to the row, while the label
 * and button build their own modifiers.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MenuCardWithButton(
    text: String,
    buttonText: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(12.dp)
                .align(Alignment.CenterVertically),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // A null buttonText leaves out the button, so onClick can never fire.
        buttonText?.let {
            Button(
                onClick = onClick,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(4.dp)
            ) {
                Text(
                    text = it,
                    color = MaterialTheme.colors.onPrimary
                )
            }
        }

    }
}

/*
 * Renders a category header: the title in upper case in a light sans-serif font, then an optional
 * small icon button that calls onInfoClicked. The hasInfoButton flag decides whether the button
 * exists. The icon argument only picks which drawable it shows, falling back to the design
 * module's info drawable when icon is null.
 */
package com.calberio.menu.menu.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calberio.design.R

@Composable
fun MenuCategoryHeader(
    text: String,
    @DrawableRes icon: Int?,
    hasInfoButton: Boolean,
    modifier: Modifier = Modifier,
    onInfoClicked: () -> Unit = {}
) {
    Row(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text.uppercase(),
            modifier = Modifier
                .padding(end = 4.dp)
                .align(Alignment.CenterVertically),
            fontSize = 13.sp,
            fontWeight = FontWeight.Light,
            fontFamily = FontFamily.SansSerif
        )
        // The icon argument is ignored when this is false, e.g. a non-null icon with hasInfoButton
        // false still shows only the text.
        if (hasInfoButton) {
            IconButton(
                onClick = { onInfoClicked() },
                modifier = Modifier
                    .padding(4.dp)
                    .size(14.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Icon(
                    painter = painterResource(icon ?: R.drawable.ic_info_black_24dp),
                    contentDescription = null,
                )
            }
        }
    }
}

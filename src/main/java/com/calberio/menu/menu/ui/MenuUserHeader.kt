/*
 * Draws a fixed 64dp header card with an account icon, the given text in bold and, when
 * hasLoggedInActions is true, a trailing overflow icon. The flag decides where the single onClick
 * is wired. When it is false, the whole card gets the click. When it is true, only the trailing
 * icon gets it and the card itself is disabled.
 */
package com.calberio.menu.menu.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.util.instantColors
import com.calberio.menu.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MenuUserHeader(
    text: String,
    hasLoggedInActions: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The guard matches enabled below. With logged-in actions present the card neither reacts nor
    // fires onClick, so taps on the avatar or text do nothing and one tap cannot run the callback
    // twice.
    Card(
        onClick = { if (!hasLoggedInActions) onClick() },
        modifier = modifier.requiredHeight(64.dp),
        enabled = !hasLoggedInActions,
        shape = RectangleShape,
        backgroundColor = MaterialTheme.instantColors.lightGreySurface,
        elevation = 1.dp
    ) {
        // fillMaxHeight makes the row span the card's 64dp, giving the children's CenterVertically
        // alignment room to centre them.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                modifier = Modifier
                    .requiredWidth(24.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.ic_account_circle),
                contentDescription = null
            )

            // weight(1f) gives the text all the width left after the 24dp icons, which pushes the
            // optional trailing icon to the far end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = 12.dp),
                text = text,
                fontWeight = FontWeight.Bold
            )

            // When the card is disabled, this icon is the only place onClick can be reached.
            if (hasLoggedInActions) {
                Image(
                    modifier = Modifier
                        .requiredWidth(24.dp)
                        .clickable {
                            onClick()
                        }
                        .align(Alignment.CenterVertically),
                    painter = painterResource(id = com.calberio.core.R.drawable.ic_more_vert_black_24dp),
                    contentDescription = null
                )
            }
        }
    }
}

/*
 * Shows a ticket entry as a clickable Material card holding a round ticket icon and a one-line
 * styled title. Tapping the card passes the hosting fragment to the stored callback from inside a
 * coroutine. Equality, hashing and the string form all use both the title and the callback, so two
 * items match only when both fields do.
 */
package com.calberio.homearoundme.widgets.ticketing.ui

import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.calberio.design.compose.util.toAnnotatedString
import com.calberio.homearoundme.widgets.ticketing.R
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

class CurrentTicket(
        val title: Spanned,
        val onCurrentTicketClicked: (NavigationFragment) -> Unit
) : WidgetItem() {

    /**
     * Combines the two field hashes with the usual multiply-by-31 step, which keeps the result
     * consistent with equals, since equals compares the same two fields.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + onCurrentTicketClicked.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CurrentTicket) {
            return false
        }
        if (this.title != other.title) {
            return false
        }

        // Relies on the callback's own equals, so two items with the same title but different
        // function objects are unequal.
        return this.onCurrentTicketClicked == other.onCurrentTicketClicked
    }

    override fun toString(): String {
        return "CurrentTicket(title=$title, onCurrentTicketClicked=$onCurrentTicketClicked)"
    }

    /**
     * The Card overload that takes onClick is marked experimental in Compose Material, so the
     * opt-in is required for it to compile.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        val modifier = Modifier.padding(paddingValues)

        Card(
                onClick =  {
                    fragment.lifecycleScope.launch {
                        onCurrentTicketClicked(fragment)
                    }
                },
                modifier = modifier
        ) {
            Row(
                    modifier = Modifier
                            .padding(vertical = 2.dp)
                            .padding(start = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding comes before background, so the 8dp gap sits outside the
                // secondary-coloured circle rather than inside it.
                Box(
                        modifier = Modifier.padding(8.dp).background(color = MaterialTheme.colors.secondary, shape = CircleShape),
                ) {
                    // A 32dp icon with 6dp padding leaves a 20dp glyph within the circle; the null
                    // description treats it as decorative beside the title.
                    Icon(
                            painter = painterResource(R.drawable.ic_eticket_white),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp).padding(6.dp),
                            tint = Color.White
                    )
                }
                Spacer(modifier = Modifier.padding(start = 8.dp))
                // Weight 1 gives the column the rest of the row's width, so a long title is cut to
                // one ellipsized line instead of overflowing.
                Column(verticalArrangement = Arrangement.Top, modifier = Modifier.weight(1f)) {
                    Text(
                            text = title.toAnnotatedString(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                    )
                }
            }
        }
    }
}

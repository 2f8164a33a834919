/*
 * Renders one selectable profile as a card with a radio button, the profile's full name, its
 * support number and an optional edit button. A null item puts the card in a loading state: each
 * element is covered by a fading placeholder and taps do nothing. Tapping the card or the radio
 * button passes the item to onClick. Only the edit button calls onEdit.
 */
package com.calberio.android.eticketing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem

/**
 * The opt-in is needed because the Material Card overload that takes onClick is experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongParameterList")
@Composable
fun ProfileCard(
    item: TicketingProfileChooseItem?,
    modifier: Modifier = Modifier,
    editAvailable: Boolean = false,
    onClick: (TicketingProfileChooseItem) -> Unit = {},
    onEdit: (TicketingProfileChooseItem) -> Unit = {},
) {
    // Card and RadioButton both route taps through item?.let, so nothing is called while item is
    // null.
    Card(
        onClick = { item?.let(onClick) },
        modifier = modifier.padding(vertical = 4.dp, horizontal = 8.dp),
    ) {
        Row(
            modifier = Modifier.padding(start = 8.dp, end = 16.dp, top = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When item is null, selected falls back to false, so the placeholder radio shows as
            // unchecked.
            RadioButton(
                selected = item?.checked ?: false,
                onClick = { item?.let(onClick) },
                modifier = Modifier
                    .placeholder(
                        visible = item == null,
                        highlight = PlaceholderHighlight.fade(),
                    )
                    .defaultMinSize(minHeight = 24.dp),
            )
            // weight(1f) makes the text column take the width left in the row, which pushes the
            // edit button to the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // With a null item the text is empty, so defaultMinSize keeps the row 24dp tall
                // and the placeholder stays visible.
                Text(
                    text = item?.fullName.orEmpty(),
                    modifier = Modifier
                        .placeholder(
                            visible = item == null,
                            highlight = PlaceholderHighlight.fade(),
                        )
                        .defaultMinSize(minHeight = 24.dp)
                        .fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1,
                )
                // A supportId of 42 shows as "N° 42". A null item gives an empty string, held 12dp
                // tall.
                Text(
                    text = item?.let { "N° ${it.supportId}" }.orEmpty(),
                    modifier = Modifier
                        .placeholder(
                            visible = item == null,
                            highlight = PlaceholderHighlight.fade(),
                        )
                        .defaultMinSize(minHeight = 12.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body2,
                )
            }
            // Comparing isEditable to true treats a null item as not editable. It also smart-casts
            // item to non-null, so onEdit(item) compiles.
            if (editAvailable && item?.isEditable == true) {
                Button(
                    onClick = { onEdit(item) },
                    modifier = Modifier.size(40.dp),
                    contentPadding = PaddingValues(8.dp),
                ) {
                    // Because contentDescription is null, accessibility services get no label for
                    // this icon.
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/*
 * Renders a wallet contract as a tappable card with its image, name, remaining-ticket count and
 * optional caption, and shows fading placeholders while the item is null. When an item is present,
 * the image loads asynchronously and a state overlay is drawn on top of it. Consumed contracts get
 * a translucent veil, ongoing ones get a lock panel with a validation count, and locked ones get a
 * lock panel whose remaining-time text is refreshed every second. The image and all overlays share
 * one rounded shape and a 2 dp inset so they line up inside the card.
 */
package com.calberio.android.eticketing.components

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.contract.WalletContractItem
import com.calberio.core.util.date.CoreFormatTools
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A null item renders a skeleton: the card and name get placeholders, the card is disabled, and no
 * image, overlay, count or caption line is drawn.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContractCard(
    item: WalletContractItem?,
    resources: Resources,
    modifier: Modifier = Modifier,
    onClick: (WalletContractItem) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = CenterHorizontally
    ) {
        // The card is capped at the ticket image dimensions and then fills up to that cap. Its
        // click lambda checks for null, so onClick only ever receives a real item, and a null item
        // also leaves the card disabled.
        Card(
            onClick = { if (item != null) onClick(item) },
            modifier = Modifier
                .heightIn(min = 0.dp, max = dimensionResource(R.dimen.ticket_image_height))
                .widthIn(min = 0.dp, max = dimensionResource(R.dimen.ticket_image_width))
                .fillMaxSize()
                .placeholder(
                    visible = item == null,
                    highlight = PlaceholderHighlight.fade(),
                ),
            enabled = item?.enabled ?: false,
            shape = contractCardRoundedShape(),
            elevation = 8.dp
        ) {
            if (item != null) {
                Box(modifier = Modifier) {
                    // Both a null URL (fallback) and a failed load (error) show the same default
                    // ticket drawable. Size.ORIGINAL requests the full image, and
                    // ContentScale.Crop below fits it to the card.
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(item.imgUrl)
                            .fallback(R.drawable.e_ticket_default)
                            .error(R.drawable.e_ticket_default)
                            .scale(Scale.FIT)
                            .size(Size.ORIGINAL)
                            .build()
                    )
                    // The 2 dp padding and the shared clip shape match the overlays, so the image
                    // and its veil cover exactly the same rounded area.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                            .padding(2.dp)
                            .clip(shape = contractCardRoundedShape()),
                        contentScale = ContentScale.Crop
                    )
                    // Declared after the image, so the overlay is drawn on top of it.
                    // matchParentSize makes it cover the same box.
                    ContractOverlay(item, resources, Modifier.matchParentSize())
                }
            }
        }
        Text(
            item?.name?: "", modifier = Modifier
                .padding(horizontal = 8.dp)
                .defaultMinSize(minWidth = 200.dp, minHeight = 24.dp)
                .placeholder(
                    visible = item == null,
                    highlight = PlaceholderHighlight.fade(),
                ),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        // The count line appears only for a positive count. getQuantityString uses the count both
        // to choose the plural form and as the number formatted into it, so 3 selects the plural
        // form with 3 inserted.
        if (item != null && item.remainingTickets > 0) {
            Text(
                text = resources.getQuantityString(
                    R.plurals.mTicket_available_tickets_cell_availablevalue,
                    item.remainingTickets,
                    item.remainingTickets
                ),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.caption
            )
        }
        // The caption line is added only when the caption is non-null.
        item?.caption?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * A 60 % alpha surface dims the image without adding any text or icon.
 */
@Composable
private fun ConsumedOverlay(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.padding(2.dp),
        shape = contractCardRoundedShape(),
        color = MaterialTheme.colors.surface.copy(alpha = 0.6f),
        elevation = 0.dp
    ) {}
}

@Composable
private fun ContractOverlay(
    item: WalletContractItem?,
    resources: Resources,
    modifier: Modifier,
) {
    // Dispatches on the contract subtype. Null and any other subtype get no overlay, which leaves
    // the image uncovered.
    when (item) {
        is WalletContractItem.ConsumedContract -> {
            ConsumedOverlay(modifier = modifier)
        }
        is WalletContractItem.OngoingContract -> {
            OngoingOverlay(item.validationQuantity, resources, modifier = modifier)
        }
        is WalletContractItem.LockedContract -> {
            LockedBySupportOverlay(item.endDate, resources, modifier = modifier)
        }
        else -> { }
    }
}

/**
 * Shared lock panel: an 80 % onSurface veil with a centred lock icon and the message drawn in the
 * surface colour for contrast.
 */
@Composable
private fun DefaultLockedOverlay(
    text: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.padding(2.dp),
        shape = contractCardRoundedShape(),
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.8f),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.ic_locked),
                modifier = Modifier.size(30.dp),
                contentDescription = null
            )
            Text(
                text = text,
                color = MaterialTheme.colors.surface,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@Composable
private fun LockedBySupportOverlay(
    endDate: Date,
    resources: Resources,
    modifier: Modifier = Modifier
) {
    // remember keeps the text across recompositions. It starts empty, so the first frame shows the
    // message with a blank time until the effect runs.
    var remainingTime by remember { mutableStateOf("") }

    // Keyed on endDate: a new date cancels the old loop and starts a new one, and leaving
    // composition cancels it, which ends the isActive loop.
    LaunchedEffect(endDate) {
        // Refreshes the remaining time every second in the effect's scope
        launch {
            while (isActive) {
                remainingTime = CoreFormatTools.formatDurationToDisplay(
                    endDate.time,
                    resources,
                    CoreFormatTools.DurationDepth.Hour
                ).toString()
                // delay is cancellable, so the loop stops within a tick when the effect's scope is
                // cancelled.
                delay(1.seconds)
            }
        }
    }
    // The remaining time is formatted into the message, and each state update triggers a
    // recomposition with the new text.
    DefaultLockedOverlay(
        stringResource(R.string.mticket_not_on_this_support, remainingTime),
        modifier
    )
}

@Composable
private fun OngoingOverlay(
    validationQuantity: Int,
    resources: Resources,
    modifier: Modifier = Modifier
) {
    // validationQuantity both selects the plural form and is the number shown in the lock message.
    DefaultLockedOverlay(
        resources.getQuantityString(
            R.plurals.mTicket_available_tickets_cell_locked_messagevalue,
            validationQuantity,
            validationQuantity,
        ),
        modifier
    )
}

/**
 * Single source for the corner radius, read from a dimension resource so the card, the image clip
 * and all overlays stay consistent.
 */
@Composable
private fun contractCardRoundedShape(): RoundedCornerShape =
    RoundedCornerShape(dimensionResource(R.dimen.ticket_image_corner_radius))

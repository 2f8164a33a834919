/*
 * Renders one evidence entry as a clickable card in Jetpack Compose. EvidenceCard pulls the name,
 * status and expiration out of a possibly null item and passes them to EvidenceBaseContent, which
 * draws the title row, the status line from StatusText and an expiration line. Below that,
 * EvidenceComment adds a grey panel for uploaded items. A null item draws the same layout with
 * fading placeholders, and the card accepts clicks only while the item's uploadEnabled is true.
 */
package com.calberio.android.eticketing.ui.evidences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.evidences.EvidenceItem
import com.calberio.design.compose.util.instantColors
import com.`is`.android.sharedextensions.shortDayMonthYear
import java.util.Date

/**
 * The showPlaceholder flag reaches only the name and the status line; the expiration line is
 * skipped when expiration is null, which it always is for a loading card.
 */
@Composable
private fun EvidenceBaseContent(uploadEnabled: Boolean, name: String, status: EvidenceItem.UploadedEvidenceItem.Status?, expiration: Date?, showPlaceholder: Boolean = false) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (uploadEnabled) {
                Icon(painter = painterResource(com.calberio.design.R.drawable.ic_download),
                     contentDescription = null,
                     modifier = Modifier.height(20.dp),
                     tint = MaterialTheme.instantColors.onSurface)
            }
            // weight(1f) gives the name whatever row width the optional icon leaves. The 24dp
            // minimum height keeps the placeholder box visible when the name is the empty string
            // used for a null item.
            Text(text = name, color = MaterialTheme.instantColors.onSurface, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body1, modifier = Modifier
                .weight(1f)
                .defaultMinSize(minHeight = 24.dp)
                .placeholder(showPlaceholder, highlight = PlaceholderHighlight.fade()))
        }
        StatusText(status, showPlaceholder)
        // The date is compared with the current time at each composition. A date still in the
        // future picks the expiration-date wording; a date equal to now or earlier picks the
        // expired wording. Both format the date with shortDayMonthYear.
        expiration?.let {
            val text = if (it > Date()) {
                stringResource(R.string.mticket_product_evidence_expiration_date, it.shortDayMonthYear())
            } else stringResource(R.string.mticket_product_evidence_expired_date, it.shortDayMonthYear())
            Text(text = text,
                 color = MaterialTheme.instantColors.lightGreyText,
                 fontStyle = FontStyle.Italic,
                 style = MaterialTheme.typography.body2)
        }
    }
}

@Composable
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
fun EvidenceCard(item: EvidenceItem?, modifier: Modifier = Modifier, onClick: (EvidenceItem) -> Unit = {}) {
    // A null item gives false, so a loading card is drawn disabled and cannot be clicked.
    val uploadEnabled = item?.uploadEnabled ?: false
    // The callback runs only for a non-null item, so callers never receive null even though the
    // card itself accepts a null item.
    Card(onClick = {
        item?.let { onClick(it) }
    }, modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 12.dp, vertical = 6.dp), enabled = uploadEnabled) {
        Column(verticalArrangement = Arrangement.Top) {
            val name = item?.name.orEmpty()
            // Only UploadedEvidenceItem carries a status and expiration. Any other item passes
            // null for both, so StatusText falls back to its upload prompt and no date line
            // appears.
            val status = (item as? EvidenceItem.UploadedEvidenceItem)?.status
            val date = (item as? EvidenceItem.UploadedEvidenceItem)?.expiration
            // A null item renders as a loading placeholder
            EvidenceBaseContent(uploadEnabled, name, status, date, showPlaceholder = item == null)
            if (item is EvidenceItem.UploadedEvidenceItem) {
                // The replace prompt appears for a refused evidence or one whose isExpired is
                // true. For example, a WAITING item that is expired still shows it.
                EvidenceComment(item.comment, item.status == EvidenceItem.UploadedEvidenceItem.Status.REFUSED || item.isExpired)
            }
        }
    }
}

@Composable
private fun EvidenceComment(comment: String?, showReplace: Boolean) {
    // With no comment and no replace prompt, nothing is emitted, not even the grey background
    // panel.
    if (comment != null || showReplace) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.instantColors.lightGreySurface)
            .padding(16.dp),
               verticalArrangement = Arrangement.spacedBy(8.dp),
               horizontalAlignment = Alignment.Start) {

            comment?.let {
                Text(text = it,
                     style = MaterialTheme.typography.body2)
            }
            if (showReplace) {
                Text(text = stringResource(R.string.mticket_product_evidence_replace),
                     color = MaterialTheme.colors.primary,
                     fontWeight = FontWeight.SemiBold,
                     textAlign = TextAlign.Start,
                     style = MaterialTheme.typography.body2,
                     modifier = Modifier
                         .padding(vertical = 8.dp)
                         .fillMaxWidth())
            }
        }
    }
}

@Composable
private fun StatusText(status: EvidenceItem.UploadedEvidenceItem.Status?, showPlaceholder: Boolean = false) {
    // A null status, which covers non-uploaded and loading items, and any status not listed go to
    // the else branch and show the upload prompt. VALIDATED yields no text, so no status line is
    // drawn for it.
    val text = when (status) {
        EvidenceItem.UploadedEvidenceItem.Status.REFUSED -> stringResource(R.string.mticket_product_evidence_status_refused)
        EvidenceItem.UploadedEvidenceItem.Status.WAITING -> stringResource(R.string.mticket_product_evidence_status_waiting)
        EvidenceItem.UploadedEvidenceItem.Status.VALIDATED -> null
        else -> stringResource(R.string.mticket_product_evidence_upload)
    }
    // The colour branches mirror the text branches. The Unspecified colour for VALIDATED is never
    // drawn, because its text is null.
    val color = when (status) {
        EvidenceItem.UploadedEvidenceItem.Status.REFUSED -> colorResource(R.color.mticket_evidence_status_invalid)
        EvidenceItem.UploadedEvidenceItem.Status.WAITING -> colorResource(R.color.mticket_evidence_status_waiting)
        EvidenceItem.UploadedEvidenceItem.Status.VALIDATED -> Color.Unspecified
        else -> MaterialTheme.colors.primary
    }

    // A missing status line leaves no 24dp gap, since the Column only spaces the children it
    // actually emits.
    text?.let {
        Text(text = it,
             color = color,
             fontWeight = FontWeight.SemiBold,
             style = MaterialTheme.typography.body2,
             modifier = Modifier
                 .defaultMinSize(minHeight = 24.dp)
                 .placeholder(showPlaceholder, highlight = PlaceholderHighlight.fade()))
    }
}

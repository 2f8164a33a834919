/*
 * Stacks an optional line header above a wrapping row of disruption and equipment cards, and turns
 * the caller's id-based favorite callback into a per-line toggle.
 */
package com.calberio.feature.schedules.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow
import com.calberio.feature.schedules.common.data.Line
import com.calberio.ktulu.schedules.model.DisruptionRecap

@Composable
fun LineDisruptionDetailToolbar(
    line: Line?,
    pdfViewState: PdfViewState,
    onFavoriteClicked: (id: String, favorite: Boolean) -> Unit,
    onPdfClicked: (Line) -> Unit,
    modifier: Modifier = Modifier,
    disruptions: DisruptionRecap.V4 = DisruptionRecap.V4(emptyList()),
    equipments: Int = 0,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header appears only when a line is given; the cards below always render, even if
        // only with their empty-list and zero defaults.
        line?.let {
            // Keyed on both callback and line, so the lambda keeps its identity across
            // recompositions and is rebuilt only when either changes, always binding the current
            // line id.
            val onLineFavoriteClicked = remember(onFavoriteClicked, line) { { fav: Boolean -> onFavoriteClicked.invoke(line.id, fav) } }
            LineHeader(
                line = line,
                pdfViewState = pdfViewState,
                favoriteClicked = onLineFavoriteClicked,
                onPdfClicked = onPdfClicked,
            )
        }
        // The two cards sit side by side and wrap onto a new row when width runs out, with 8 dp
        // gaps on both axes.
        FlowRow(mainAxisSpacing = 8.dp, crossAxisSpacing = 8.dp) {
            DisruptionCard(disruptions = disruptions)
            EquipmentStatusCard(count = equipments)
        }
    }
}

/*
 * Renders a disruption's detail card in Jetpack Compose: a header with an icon and title, the
 * disruption messages as one block of rich text, any repetition patterns, then a divider and a
 * section listing affected lines and networks. The resource-based overload only builds a 24dp
 * image from a drawable id and a string id, then delegates to the slot-based overload, which does
 * all the layout. Message text is rebuilt only when the message list changes. Line chips are
 * capped at ten until the user taps a toggle, which flips an expansion flag held inside the
 * composable. Line clicks, link clicks and pattern expansion are handed back to the caller through
 * callbacks.
 */
package com.calberio.feature.schedules.disruptions.detail.components

import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.calberio.design.compose.transport.ui.ModeAndLine
import com.calberio.design.compose.util.SpannedRenderableNodeList
import com.calberio.design.compose.util.asRenderableComposeNodes
import com.calberio.feature.schedules.disruptions.R
import com.calberio.ktulu.schedules.model.DisruptionMessage
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.model.core.data.transport.toLegacy
import com.`is`.android.sharedextensions.linkifyHtml
import com.`is`.android.sharedextensions.parseColor

/**
 * Convenience overload for callers that hold resource ids instead of a composable icon.
 * iconDescriptionRes becomes the image's content description, so screen readers announce it.
 */
@Composable
internal fun DisruptionDetail(
    @DrawableRes iconRes: Int,
    @StringRes iconDescriptionRes: Int,
    title: String,
    description: List<DisruptionMessage>,
    repetitionPattern: List<RepetitionPattern>,
    lines: List<LineWithDirection>,
    networks: List<String>,
    onLineClicked: (LineWithDirection) -> Unit,
    onLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    startUnfoldedIfRepeated: Boolean = false,
    onPatternExpanded: () -> Unit = {},
) {
    // onLineClicked is passed by position. This compiles only while it sits in the same slot as
    // the onLineClicked parameter of the target overload, so reordering that signature would break
    // or mismatch this call.
    DisruptionDetail(
        icon = {
            Image(
                painter = painterResource(
                    id = iconRes
                ),
                contentDescription = stringResource(id = iconDescriptionRes),
                modifier = Modifier.size(24.dp)
            )
        },
        title = title,
        description = description,
        repetitionPatterns = repetitionPattern,
        lines = lines,
        networks = networks,
        onLineClicked,
        onLinkClicked = onLinkClicked,
        modifier = modifier,
        startUnfoldedIfRepeated = startUnfoldedIfRepeated,
        onPatternExpanded = onPatternExpanded
    )
}

@Composable
internal fun DisruptionDetail(
    icon: @Composable () -> Unit,
    title: String,
    description: List<DisruptionMessage>,
    repetitionPatterns: List<RepetitionPattern>,
    lines: List<LineWithDirection>,
    networks: List<String>,
    onLineClicked: (LineWithDirection) -> Unit,
    onLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    startUnfoldedIfRepeated: Boolean = false,
    onPatternExpanded: () -> Unit = {},
) {
    // Merging descendants makes accessibility services treat the whole card as one node, so the
    // icon description, title and messages are read together.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.Top
    ) {

        Column(
            modifier = Modifier
                .padding(12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Centering vertically keeps the 24dp icon aligned with the single-line title.
            Row(verticalAlignment = Alignment.CenterVertically) {
                icon()
                Text(
                    title,
                    modifier = Modifier.padding(start = 8.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.height(18.dp))
            // Keyed on description, so the builder runs again only when a list that is not equal
            // to the previous one arrives. Messages are joined with a newline between entries but
            // none after the last. An unrecognised messageType adds nothing yet still gets its
            // separator. For example, [plain "A", other, HTML "B"] becomes "A", an empty line,
            // then "B".
            val renderableList = remember(description) {
                SpannableStringBuilder().apply {
                    description.mapIndexed { index, it ->
                        if (it.messageType == "TEXT_PLAIN") {
                            append(it.message)
                        } else if (it.messageType == "TEXT_HTML") {
                            append(it.message.linkifyHtml())
                        } else {
                            append("")
                        }
                        if (index != description.lastIndex) {
                            append("\n")
                        }
                    }
                }.let { SpannedString(it).asRenderableComposeNodes() }
            }
            // Link taps inside the rendered text are forwarded unchanged to onLinkClicked.
            SpannedRenderableNodeList(
                nodes = renderableList,
                modifier = Modifier.fillMaxWidth(),
                onLinkClicked = onLinkClicked
            )
            Spacer(Modifier.height(18.dp))
            // Every pattern gets the same initial unfold setting and the same expansion callback,
            // so the caller cannot tell which pattern was expanded.
            repetitionPatterns.forEach {
                RepetitionPattern(
                    pattern = it,
                    modifier = Modifier,
                    fontWeight = FontWeight.Bold,
                    startUnfoldedIfRepeated = startUnfoldedIfRepeated,
                    onPatternExpanded = onPatternExpanded
                )
            }
        }
        Divider(
            modifier = Modifier.padding(vertical = 6.dp)
        )
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                stringResource(id = R.string.schedules_line_detail_disruption_affected_lines),
                modifier = Modifier.padding(bottom = 8.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // Not keyed on lines, so the flag keeps its value when the list changes. It is plain
            // remember, so it returns to collapsed whenever this composable leaves composition.
            val isExpanded = remember {
                mutableStateOf(false)
            }
            // Only the first 10 lines are shown until the list is expanded
            val shouldShowExpanded = remember(lines) {
                derivedStateOf { lines.size > 10 }
            }
            FlowRow(
                Modifier
                    .fillMaxWidth(),
                mainAxisAlignment = MainAxisAlignment.Start,
                mainAxisSpacing = 8.dp,
                crossAxisAlignment = FlowCrossAxisAlignment.Center,
                crossAxisSpacing = 8.dp,
                lastLineMainAxisAlignment = MainAxisAlignment.Start,
            ) {
                // Because the derived block reads isExpanded, it recomputes when the toggle flips
                // as well as when lines changes. With 14 lines, the collapsed view shows the first
                // 10 and the expanded view shows all 14.
                val visibleLines by remember(lines) {
                    derivedStateOf {
                        if (isExpanded.value) lines else lines.take(10)
                    }
                }
                visibleLines.forEach { line ->
                    val mode = line.mode
                    ModeAndLine(
                        mode = mode.toLegacy(),
                        color = Color(line.color.parseColor(Color.Black.toArgb())),
                        number = line.number,
                        iconName = line.imageName,
                        modifier = Modifier.clickable { onLineClicked(line) },
                        commercialMode = line.commercialMode
                    )
                }
                // The ellipsis sits inline after the tenth chip to show that entries are hidden.
                // It disappears once the list is expanded.
                if (shouldShowExpanded.value && !isExpanded.value) {
                    Text(
                        "...", modifier = Modifier.padding(horizontal = 8.dp)
                    )
                }
            }
            // Only one toggle text is shown at a time: "see more" sets the flag to true and "see
            // less" sets it back to false. Lists of ten or fewer lines show neither.
            if (shouldShowExpanded.value && !isExpanded.value) {

                Text(
                    stringResource(id = R.string.schedules_lines_disruptions_details_see_more),
                    modifier = Modifier
                        .clickable {
                            isExpanded.value = true
                        }
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            } else if (shouldShowExpanded.value && isExpanded.value) {
                Text(
                    stringResource(id = R.string.schedules_lines_disruptions_detail_see_less),
                    modifier = Modifier
                        .clickable {
                            isExpanded.value = false
                        }
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    color = MaterialTheme.colors.primary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // The gap is added only when at least one network follows, so an empty network list
            // leaves no trailing space.
            if (networks.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
            }
            networks.forEach {
                // Each network name is inserted as the format argument of the same string
                // resource, giving one italic line per network in list order.
                Text(
                    stringResource(
                        id = R.string.schedules_line_detail_disruption_affected_network, it
                    ),
                    fontStyle = FontStyle.Italic,
                    style = MaterialTheme.typography.subtitle2
                )
            }
        }

    }
}

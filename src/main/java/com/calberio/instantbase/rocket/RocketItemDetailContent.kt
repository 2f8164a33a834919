/*
 * Builds the Compose detail screen for a rocket card: a colored header card with decorative icons,
 * up to two action buttons joined into one pill, an optional description caption, and an optional
 * providers block. RocketItemDetailContent lays these out in a ConstraintLayout and turns the
 * first two of card.actions into action models with toActionModel. It hands each one, with its
 * loading flag and click callback, to HeaderButton. Each block is placed by a constraint helper
 * that receives the references it depends on, mostly the header's.
 */
package com.calberio.instantbase.rocket

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.google.accompanist.flowlayout.FlowRow
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.design.compose.common.LoadableButton
import com.calberio.design.compose.common.LoaderWithPill
import com.calberio.design.compose.util.instantColors
import com.calberio.design.compose.util.lighten
import com.calberio.design.compose.util.resolveResource
import com.calberio.instantbase.rocket.data.toActionModel
import com.calberio.instantbase.rocket.domain.getDrawable
import com.calberio.instantbase.rocket.domain.getDrawableUri
import com.calberio.model.core.data.layouts.RocketItem
import com.`is`.android.sharedextensions.getIdentifier

/**
 * One half (or the whole) of the action pill: a 48dp-high LoadableButton that forwards its action
 * to the callback, squares the corners named by flatStart/flatEnd, and paints its background from
 * action.enabled.
 */
@Composable
private fun HeaderButton(
    loading: Boolean,
    action: RocketHubItem.Action,
    onActionClicked: (RocketHubItem.Action) -> Unit,
    flatStart: Boolean,
    flatEnd: Boolean,
    minButtonSize: Dp,
    modifier: Modifier = Modifier
) {
    // sizeIn sets only a minimum width, so a long label can still make the button wider than
    // minButtonSize.
    LoadableButton(
        loading = loading,
        onClick = { onActionClicked(action) },
        modifier = modifier
            .sizeIn(minWidth = minButtonSize)
            .height(48.dp),
        // Flat sides have square corners so two buttons join seamlessly
        shape = RoundedCornerShape(
            topStart = if (flatStart) CornerSize(0) else MaterialTheme.shapes.small.topStart,
            bottomStart = if (flatStart) CornerSize(0) else MaterialTheme.shapes.small.bottomStart,
            topEnd = if (flatEnd) CornerSize(0) else MaterialTheme.shapes.small.topEnd,
            bottomEnd = if (flatEnd) CornerSize(0) else MaterialTheme.shapes.small.bottomEnd
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (action.enabled) {
                MaterialTheme.colors.primary
            } else {
                // A lightened primary marks a disabled action; here enabled affects only the
                // color, and onClick is passed to LoadableButton the same way.
                MaterialTheme.colors.primary.lighten(0.6f)
            }
        ),
        loader = {
            LoaderWithPill(loading = loading, modifier = Modifier.width(24.dp))
        }
    ) {
        // The button content gets the whole action, so its label and icon come from the model.
        ConstraintLayout {
            HeaderButtonContent(action)
        }
    }
}

/**
 * A 180dp rounded card in the given color with two faint, oversized copies of the card's drawable
 * as backdrop and the main icon centered at 82dp.
 */
@Composable
fun RocketDetailHeader(
    card: RocketItem.Card,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The named resource wins; when resolveResource returns null, the service picks a drawable for
    // this card.
    val headerDrawableRes = card.iconResName.resolveResource("drawable")
        ?: card.service.getDrawable(card)
    // A URI, when present, replaces only the center icon; both backdrop copies always use
    // headerDrawableRes.
    val headerDrawableUri = card.service.getDrawableUri(card)
    Card(
        modifier = modifier
            .height(180.dp)
            .layoutId("container"),
        shape = RoundedCornerShape(20.dp),
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        Box {
            // Black tint at 10% alpha, scaled 1.6x and shifted 30dp up and left, so the icon runs
            // past the top-left corner.
            Image(
                painterResource(headerDrawableRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .alpha(0.1f)
                    .size(130.dp)
                    .scale(1.6f)
                    .offset((-30).dp, (-30).dp)
                    .layoutId("top-left-icon"),
                colorFilter = ColorFilter.tint(Color.Black)
            )
            // Larger white copy, 180dp scaled 2x, anchored to the right edge at the same 10%
            // alpha.
            Image(
                painterResource(headerDrawableRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .alpha(0.1f)
                    .size(180.dp)
                    .scale(2f)
                    .layoutId("middle-right-icon"),
                colorFilter = ColorFilter.tint(Color.White)
            )
            // Loads the URI when there is one, otherwise the resource id; only the resource
            // version is tinted white, so a remote image keeps its own colors.
            AsyncImage(
                model = headerDrawableUri ?: headerDrawableRes,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(82.dp)
                    .layoutId("center-icon"),
                colorFilter = if (headerDrawableUri != null) null else ColorFilter.tint(
                    Color.White
                )
            )
        }
    }
}

@Composable
fun RocketItemDetailContent(
    card: RocketItem.Card,
    color: Color,
    showProvidersBlock: Boolean,
    primaryActionIsLoading: Boolean,
    secondaryActionIsLoading: Boolean,
    modifier: Modifier = Modifier,
    onPrimaryActionClicked: (RocketHubItem.Action) -> Unit = {},
    onSecondaryActionClicked: (RocketHubItem.Action) -> Unit = {}
) {
    ConstraintLayout(
        modifier = modifier
    ) {

        // All five refs are created up front, but the description and the two provider refs are
        // constrained only when those blocks are shown.
        val (headerRef, actionsRef, descriptionRef, operatorsRef, operatorTitleRef) = createRefs()

        // Needed both to build action models and to look up the description string id.
        val context = LocalContext.current

        RocketDetailHeader(
            card = card,
            backgroundColor = color,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                .constrainAs(headerRef) {
                    headerConstraints()
                }
                .layoutId("rocket-detail-header")
        )
        // Every action is mapped, though only the first two are shown.
        val actionModels = card.actions.map { it.toActionModel(card, context) }
        val primaryAction = actionModels.firstOrNull()
        // The size check keeps the index-1 access in bounds for zero or one action.
        val secondaryAction = if (actionModels.size > 1) actionModels[1] else null
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(actionsRef) {
                    actionsConstraints(headerRef)
                }
                .height(48.dp)
                .offset(y = -(4).dp)
        ) {
            // Example: two actions give each button at least 160dp, so the pair plus the 1dp
            // divider is at least 321dp wide; a single action gets 272dp; none gives 0dp.
            val minButtonSize = when {
                primaryAction != null && secondaryAction != null -> 160.dp
                primaryAction == null && secondaryAction == null -> 0.dp
                else -> 272.dp
            }
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
            ) {
                // A button is drawn only when its actionResName is non-null, while the divider,
                // flat sides and minButtonSize depend only on whether the action exists.
                if (primaryAction?.actionResName != null) {
                    // Positional arguments are loading flag, action and callback, in that order.
                    HeaderButton(
                        primaryActionIsLoading,
                        primaryAction,
                        onPrimaryActionClicked,
                        flatStart = false,
                        flatEnd = secondaryAction != null,
                        minButtonSize = minButtonSize
                    )
                }
                // 1dp divider spanning the 48dp row height, colored onPrimary, between the two
                // buttons.
                if (primaryAction != null && secondaryAction != null) {
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = MaterialTheme.instantColors.onPrimary
                    )
                }
                if (secondaryAction?.actionResName != null) {
                    // Square left corners when a primary action exists, so this button meets the
                    // divider flush.
                    HeaderButton(
                        secondaryActionIsLoading,
                        secondaryAction,
                        onSecondaryActionClicked,
                        flatStart = primaryAction != null,
                        flatEnd = false,
                        minButtonSize = minButtonSize
                    )
                }
            }
        }
        // A name with no matching string id yields null here, and the description is then left
        // out.
        val descriptionResId = context.getIdentifier(card.descriptionResName)
        val descriptionText = if (descriptionResId != null) {
            stringResource(descriptionResId)
        } else {
            null
        }
        // Whether the description shows also changes the providers title's padding and constraints
        // below.
        if (descriptionText != null) {
            Text(
                descriptionText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 48.dp, bottom = 24.dp)
                    .constrainAs(descriptionRef) {
                        captionConstraints(headerRef)
                    },
                style = MaterialTheme.typography.caption
            )
        }
        // Title and provider list appear or disappear together.
        if (showProvidersBlock) {
            Text(
                stringResource(R.string.rockethub_details_operators_title).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = if (descriptionText == null) 36.dp else 0.dp)
                    .constrainAs(operatorTitleRef) {
                        // Receives descriptionText along with both refs, since descriptionRef is
                        // constrained only when the description was drawn.
                        providersTitleConstraints(descriptionText, descriptionRef, headerRef)
                    },
                fontWeight = FontWeight.Bold
            )
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(operatorsRef) {
                        // The provider list hangs below the title through operatorTitleRef.
                        providerListConstraints(operatorTitleRef)
                    }
                    .padding(horizontal = 24.dp, vertical = 8.dp)
            ) {
                // ProviderItems gets the whole card and fills the wrapping row.
                ProviderItems(card)
            }
        }
    }
}

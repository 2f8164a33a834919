package com.calberio.instantbase.rocket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.calberio.core.feature.rocket.RocketHubItem
import com.calberio.model.core.data.layouts.RocketItem

/** The header card sits at the top, across the screen. */
internal fun ConstrainScope.headerConstraints() {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/** The action buttons sit on the header card's lower edge. */
internal fun ConstrainScope.actionsConstraints(header: ConstrainedLayoutReference) {
    top.linkTo(header.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/** The description follows the header (its top padding clears the buttons). */
internal fun ConstrainScope.captionConstraints(header: ConstrainedLayoutReference) {
    top.linkTo(header.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/** The providers' title follows the description when there is one, else the header. */
internal fun ConstrainScope.providersTitleConstraints(
    description: String?,
    descriptionRef: ConstrainedLayoutReference,
    header: ConstrainedLayoutReference,
) {
    top.linkTo(if (description != null) descriptionRef.bottom else header.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/** The providers follow their title. */
internal fun ConstrainScope.providerListConstraints(title: ConstrainedLayoutReference) {
    top.linkTo(title.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/** The button's label, centred. */
@Composable
internal fun ConstraintLayoutScope.HeaderButtonContent(action: RocketHubItem.Action) {
    val label = createRef()
    Text(
        stringResource(action.actionResName!!),
        modifier = Modifier.constrainAs(label) { centerTo(parent) }
    )
}

/** The providers that the card's actions go through, each with its logo and name. */
@Composable
internal fun ProviderItems(card: RocketItem.Card) {
    card.actions.flatMap { it.providers }.distinctBy { it.id }.forEach { provider ->
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(8.dp)
        ) {
            AsyncImage(model = provider.logo, contentDescription = null, modifier = Modifier.size(48.dp))
            Text(provider.name)
        }
    }
}

/*
 * Shows a favorite as a clickable card with an icon, a title, the description text and a trailing
 * overflow button. Both clicks pass the hosting NavigationFragment to callbacks given at
 * construction. The ConstraintLayout positions its four references with small constraint classes
 * that each capture neighbouring references, so all four must come from the same createRefs call.
 * The information flow is collected into Compose state that starts as an empty list.
 */
package com.calberio.homearoundme.widgets.favorites.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

data class FavoriteBikeStationWidget(
    val title: String,
    val subtitle: StringResource,
    val iconUrl: String,
    val description: String,
    private val information: Flow<List<InformationBox>>,
    val onFavoriteClicked: (NavigationFragment) -> Unit,
    val onMoreActionClicked: (NavigationFragment) -> Unit,
) : WidgetItem() {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(
        paddingValues: PaddingValues,
        fragment: NavigationFragment,
    ) {
        // Holds the empty list until the flow first emits, and each later emission triggers
        // recomposition.
        val informationList by information.collectAsState(initial = emptyList())
        // mergeDescendants makes accessibility services treat the whole card content as a single
        // node.
        Card(
            onClick = {
                fragment.lifecycleScope.launch {
                    // The coroutine runs in the fragment's lifecycleScope, which is cancelled when
                    // that lifecycle is destroyed.
                    onFavoriteClicked(fragment)
                }
            },
            modifier = Modifier
                .padding(paddingValues)
                .semantics(mergeDescendants = true) {},
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
            ) {
                // The constraint objects refer to each other's references, so the order of the
                // composables below does not change the layout.
                val (iconRef, titleRef, subTitleRef, moreActionsRef) = createRefs()
                // The image is decorative (no content description) and is placed 16dp from the
                // parent start, vertically centred between the title's top and the description's
                // bottom.
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(iconRef, TitleConstraints(titleRef, subTitleRef)),
                )
                // The title fills the width between the icon's end, with a 16dp gap, and the
                // overflow button's start, and sits 8dp below the parent top.
                Text(
                    text = title,
                    modifier = Modifier.constrainAs(titleRef, IconConstraints(iconRef, moreActionsRef)),
                )
                // The description is placed below the title, starts where the title starts and
                // stretches up to the overflow button.
                Text(
                    text = description,
                    modifier = Modifier.constrainAs(subTitleRef, MoreActionsConstraints(titleRef, moreActionsRef)),
                )
                // Unlike the card click, this callback is called directly, with no coroutine.
                IconButton(
                    onClick = MoreActionClick(this@FavoriteBikeStationWidget, fragment),
                    modifier = Modifier.constrainAs(moreActionsRef) {
                        // These two links pin the button to the card's top-end corner.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                ) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
            }
        }
    }
}

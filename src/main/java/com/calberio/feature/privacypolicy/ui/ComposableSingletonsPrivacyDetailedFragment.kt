/*
 * Holds two composable lambdas: a list item that shows the improve-experience description in
 * padded, dark-grey body1 text, and a self-contained block that renders PrivacyDetailedScreen with
 * three sample trackers. The third tracker's flag is backed by remembered state that the switch
 * callback updates, so toggling it recomposes the list, while the other two trackers stay fixed.
 */
package com.calberio.feature.privacypolicy.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.util.instantColors
import com.calberio.feature.privacypolicy.R

internal object ComposableSingletonsPrivacyDetailedFragment {

    /**
     * Runs in LazyItemScope, so it is meant as the content of one lazy list item; the colour is
     * applied to a copy of body1, which leaves the theme typography unchanged.
     */
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.privacy_category_improve_exp_description),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.instantColors.darkGreyText)
        )
    }

    @JvmField
    val lambda2 = @Composable {

        // remember keeps this flag across recompositions; without it the flag would reset to false
        // on every recomposition and the switch could never stay on.
        var clickable by remember { mutableStateOf(false) }

        // The list is rebuilt on each recomposition, so the third Tracker picks up the current
        // clickable value; for example, after a switch to true it is created with true.
        val list = listOf(
            PrivacyViewState.Tracker("test", "Test!", false),
            PrivacyViewState.Tracker("test2", "Enabled!", true),
            PrivacyViewState.Tracker("clickable", "Clickable", clickable)
        )

        // Only the "clickable" tracker reacts to switching
        val onTrackerSwitched: (key: String, newValue: Boolean) -> Unit = { key, newValue ->
            if (key == "clickable")
                clickable = newValue
        }

        // Calls with the keys "test" or "test2" fall through the callback, so those two rows keep
        // their fixed values.
        PrivacyDetailedScreen(list, onTrackerSwitched)
    }
}

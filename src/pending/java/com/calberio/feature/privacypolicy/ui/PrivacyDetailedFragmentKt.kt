@file:JvmName("PrivacyDetailedFragmentKt")

package com.calberio.feature.privacypolicy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.layoutId
import com.calberio.feature.privacypolicy.R
import com.calberio.feature.privacypolicy.ui.components.LabeledSwitch

@Composable
fun PrivacyDetailedScreen(
    trackers: List<PrivacyViewState.Tracker>,
    onPrivacyChecked: (String, Boolean) -> Unit
) = LazyColumn(
    Modifier
        .background(MaterialTheme.colors.surface)
        .fillMaxSize()
        .padding(top = 8.dp)
) {
    // The description stays as the first row and scrolls with the list.
    item {
        Text(
            text = stringResource(id = R.string.privacy_category_improve_exp_desc),
            style = MaterialTheme.typography.subtitle2.copy(
                fontSize = 12.sp
            ),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    // Tracker rows are keyed by position only, so reordering the list moves switch state by index
    // rather than by tracker id.
    items(
        count = trackers.size,
        contentType = { null }
    ) { index ->
        val item = trackers[index]
        // Each switch shows item.enabled as given and only reports changes upward with the tracker
        // id; it flips after the state holder emits a new list.
        LabeledSwitch(
            text = item.name,
            onClick = { onPrivacyChecked(item.id, it) },
            checked = item.enabled,
            textStyle = MaterialTheme.typography.subtitle2,
            modifier = Modifier
                .padding(16.dp)
                .layoutId("tracker-id-${item.id}")
        )

        Divider(Modifier.padding(start = 16.dp))
    }
}

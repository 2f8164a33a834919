/*
 * Holds Compose content lambdas for the profile-choosing screen: one builds each lazy-list item
 * and one fills the add-traveler button.
 */
package com.calberio.android.eticketing.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.components.ProfileCard

/**
 * The Int item index is ignored, so every item draws the same ProfileCard, given null.
 */
val profileCardItem: @Composable LazyItemScope.(Int) -> Unit = {
    ProfileCard(null)
}

/**
 * The icon's content description is null, so the padded text label is what describes this button.
 */
val addTravelerButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Add, null)
    Text(stringResource(R.string.mTicket_profile_add_traveler), Modifier.padding(8.dp))
}

/*
 * Covers the map with a box in the theme's background colour, holding a 24dp loader, while
 * isMapLoaded is false. It appears with no animation and fades out once the map reports loaded.
 */
package com.calberio.maps.google.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calberio.design.compose.common.DefaultLoader

@Composable
fun MapLoader(
    isMapLoaded: Boolean,
    modifier: Modifier = Modifier,
    loaderModifier: Modifier = Modifier
) {
    AnimatedVisibility(
        visible = !isMapLoaded,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = fadeOut(),
    ) {
        Box(
            modifier = Modifier.background(MaterialTheme.colors.background),
            contentAlignment = Alignment.Center,
        ) {
            // Both loading and the visibility read isMapLoaded, so loading is already false while
            // the fade-out is still running.
            DefaultLoader(
                loading = !isMapLoaded,
                modifier = loaderModifier.height(24.dp),
            )
        }
    }
}

package com.calberio.feature.schedules.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.statusBarsHeight
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.feature.schedules.line.ui.MapState
import com.calberio.maps.model.Marker

/**
 * Composable that displays the schedules map with a system bar dimmer and a back button on top
 *
 * @param mapState The [MapState] state
 * @param onGoToSchedulesClicked Callback to go to the schedules of a stop point
 * @param onMarkerClicked Callback when a marker is clicked
 * @param onBackPressed Callback when back button is clicked
 * @param uiSettings UI settings for the Map
 * @param mapProperties Properties for the Map
 * @param backButton Back button composable
 * @param systemBarDimmer System bar dimmer composable
 */
@Composable
fun SchedulesMapContainer(
    mapState: MapState,
    onGoToSchedulesClicked: (MapStopPoint) -> Unit,
    onMarkerClicked: (Marker, MapStopPoint) -> Unit,
    onBackPressed: () -> Unit,
    uiSettings: MapUiSettings = rememberMapUiSettings(),
    mapProperties: MapProperties = rememberMapProperties(),
    backButton: @Composable BoxScope.(onBackPressed: () -> Unit) -> Unit = { onBack ->
        DefaultMapContainerBackButton(
            onBack
        )
    },
    systemBarDimmer: @Composable BoxScope.() -> Unit = {
        DefaultMapSystemBarDimmer()
    }
) {
    // Children stack in call order, so the dimmer draws over the map and the back button draws
    // over both.
    Box(modifier = Modifier) {
        SchedulesMap(mapState, onGoToSchedulesClicked, onMarkerClicked, uiSettings, mapProperties)
        systemBarDimmer()
        backButton(onBackPressed)
    }
}

@Composable
private fun BoxScope.DefaultMapContainerBackButton(onBackPressed: () -> Unit) {
    // A translucent strip sized to the status bar height sits behind the button, so the default
    // button also dims that area.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.4f))
            .statusBarsHeight()
            .fillMaxWidth()
    )
    // Elevation is zero in both states, so the translucent button casts no shadow over the map.
    FloatingActionButton(
        onClick = onBackPressed,
        modifier = Modifier
            .statusBarsPadding()
            .padding(16.dp)
            .defaultMinSize(minWidth = 38.dp, minHeight = 38.dp),
        backgroundColor = Color.Black.copy(alpha = 0.4f),
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp
        )
    ) {
        Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White, modifier = Modifier.size(30.dp))
    }
}

/**
 * Dims the status bar area in portrait orientation and switches the status bar to light content
 * while it is shown.
 */
@Composable
private fun BoxScope.DefaultMapSystemBarDimmer() {
    // The dimmer shows only in portrait, so a landscape status bar keeps its normal content color.
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
        // statusBarsPadding on an empty Box gives it a height equal to the status bar inset, so it
        // covers just that strip.
        Box(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.4f))
                .statusBarsPadding()
                .fillMaxWidth()
        )
        val systemUiController = rememberSystemUiController()
        // Keyed on Unit, so the status bar switches to light content once when the dimmer enters
        // composition, not on every recomposition. Rotating to landscape drops this branch and
        // runs onDispose.
        DisposableEffect(Unit) {
            systemUiController.statusBarDarkContentEnabled = false
            // Restores dark status bar content when the dimmer leaves, for example on navigation
            // away or rotation to landscape. Without it the light icons would stay on screens with
            // a light background.
            onDispose {
                systemUiController.statusBarDarkContentEnabled = true
            }
        }
    }
}

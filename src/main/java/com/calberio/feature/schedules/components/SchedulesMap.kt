/*
 * Draws a schedules map in Compose: one polyline per decoded shape in the MapState, plus one
 * marker per stop whose icon is loaded asynchronously through Coil and shown once a bitmap is
 * ready. SchedulesMap moves the camera once, to either the bounds or the position and zoom from
 * the MapState, and pads the map so its lower half and the top bar area stay clear. A MapLoader
 * overlay sits on top, driven by a loaded flag taken from the same state. Tapping a marker shows a
 * card info window, and tapping that window hands the stop to the caller. In inspection mode a
 * plain placeholder replaces the map.
 */
package com.calberio.feature.schedules.components

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat

import coil.Coil

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.calberio.core.util.getModeIconUrl
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.feature.schedules.line.ui.MapState
import com.calberio.feature.schedules.line.ui.lineColoredBitmap
import com.calberio.maps.google.compose.MapLoader
import com.calberio.maps.google.compose.getColoredMarkerBitmap
import com.calberio.maps.google.model.GoogleMarker
import com.calberio.sdk.tools.AndroidTools
import com.`is`.android.sharedextensions.buildImageRequest
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.toBitmap

import kotlinx.coroutines.delay

@Composable
fun SchedulesMap(
    mapState: MapState,
    onGoToSchedulesClicked: (MapStopPoint) -> Unit,
    onMarkerClicked: (com.calberio.maps.model.Marker, MapStopPoint) -> Unit,
    uiSettings: MapUiSettings = rememberMapUiSettings(),
    mapProperties: MapProperties = rememberMapProperties(),
) {
    // In previews, a placeholder is shown instead of the map
    val localInspectionMode = LocalInspectionMode.current
    val ctx = LocalContext.current
    // Pixel size of the outer Box, written by onSizeChanged; it starts at zero, so the bottom
    // padding is only 8dp until the first layout pass.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val localDensity = LocalDensity.current
    // Bottom padding is 8dp plus half the box height, so for a 1600px box at density 2 it is 8dp +
    // 400dp = 408dp. Top padding is 52dp (converted to px) plus the status bar height in px,
    // converted back to dp.
    val (bottomContentPadding, topContentPadding) = with(localDensity) {
        (8.dp + (size.height / 2).toDp()) to (ctx.dp2px(52) + AndroidTools.statusBarHeight).toDp()
    }

    Box(modifier = Modifier
        .fillMaxSize()
        .onSizeChanged { size = it }) {

        // An explicit loading flag wins when it is non-null. When it is null, the map counts as
        // loaded as soon as zoomBounds or zoomPosition is set. For example, loading = null with
        // zoomBounds set gives true. This is recomputed only when the mapState instance changes.
        val isLoaded = remember(mapState) {
            mapState.loading?.not() ?: (mapState.zoomBounds != null || mapState.zoomPosition != null)
        }

        if (localInspectionMode) {
            Row(Modifier
                .fillMaxSize()
                .background(Color(100, 149, 237)), verticalAlignment = Alignment.Top) {

                Text(
                    "Map",
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )

            }

        } else {
            // Survives recomposition, so once a camera move has been started, later changes to the
            // zoom keys are ignored.
            var didZoomToUserPosition by remember {
                mutableStateOf(false)
            }

            val cameraPositionState = rememberCameraPositionState()
            // Remembered without keys, so only the first uiSettings and mapProperties passed in
            // are used; later arguments do not reach the map.
            var mapSettings by remember {
                mutableStateOf(uiSettings)
            }
            var currentMapProperties by remember {
                mutableStateOf(mapProperties)
            }

            // Restarts whenever bounds, position or zoom level change. A restart cancels the
            // pending 300ms delay, so rapid changes only act on the last values.
            LaunchedEffect(mapState.zoomBounds, mapState.zoomPosition, mapState.zoomLevel) {
                // The camera is only moved once
                if (didZoomToUserPosition) {
                    return@LaunchedEffect
                }

                delay(300)
                val moveCamera: suspend (CameraUpdate) -> Unit = if (mapState.doNotAnimatePositionChanges) {
                    { cameraPositionState.animate(it) }
                } else {
                    { cameraPositionState.move(it) }
                }

                // Any exception thrown while moving the camera is caught and dropped. The flag is
                // set before each move, so a move that throws still blocks later attempts.
                runCatching {
                    // The bounds are padded by 48dp (converted to px) on each side. If both bounds
                    // and position plus level are present, both moves run in order and the
                    // position move is applied last.
                    mapState.zoomBounds?.let { latLngBounds ->
                        didZoomToUserPosition = true
                        moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                LatLngBounds(
                                    LatLng(
                                        latLngBounds.southwest.latitude,
                                        latLngBounds.southwest.longitude,
                                    ),
                                    LatLng(
                                        latLngBounds.northeast.latitude,
                                        latLngBounds.northeast.longitude,
                                    )
                                ),
                                ctx.dp2px(48)
                            )
                        )
                    }

                    // A position alone does nothing; a zoom level is also required.
                    mapState.zoomPosition?.let { zoomPosition ->
                        mapState.zoomLevel?.let { zoomLevel ->
                            didZoomToUserPosition = true
                            moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        zoomPosition.latitude,
                                        zoomPosition.longitude,
                                    ),
                                    zoomLevel
                                )
                            )
                        }
                    }
                }
            }

            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = currentMapProperties,
                uiSettings = mapSettings,
                contentPadding = PaddingValues(top = topContentPadding, bottom = bottomContentPadding),
            ) {
                val lineColor = mapState.lineColor
                // Falls back to opaque black when the state has no line color. This ARGB int
                // colors the polylines and the marker icons.
                val color = remember(lineColor) {
                    mapState.lineColor ?: Color.Black.toArgb()
                }
                // Each inner list of decoded positions becomes its own polyline; the conversion is
                // redone only when decodedShapes changes.
                val latLngs = remember(mapState.decodedShapes) {
                    mapState.decodedShapes.map { it.map { position -> LatLng(position.latitude, position.longitude) } }
                }
                latLngs.forEach { latLng ->
                    Polyline(points = latLng, color = Color(color), width = ctx.dp2px(4).toFloat())
                }

                // Icons from any explicit source use the 24dp size; the generated default marker
                // uses 12dp.
                val iconSize = ctx.dp2px(24)
                val defaultIconSize = ctx.dp2px(12)

                // Default marker icon, recreated when the line color changes
                val defaultIcon = remember(color) {
                    // Colored dot 12dp across with a 3dp border, shared by every stop that has no
                    // icon of its own and used as the last fallback when a load fails.
                    getColoredMarkerBitmap(
                        ctx,
                        -1,
                        color,
                        ctx.dp2px(12),
                        borderWidth = ctx.dp2px(3)
                    )
                }

                // Each stop keeps its own bitmap state. Its marker is not drawn until the image
                // request has either succeeded or failed.
                mapState.stops.forEach { stop ->
                    var image: Bitmap? by remember { mutableStateOf(null) }

                    val context = LocalContext.current
                    val loader = Coil.imageLoader(LocalContext.current)

                    // Keyed on the loader, the line color and the stop's marker icon, so the
                    // request is re-sent when the color or marker icon changes.
                    LaunchedEffect(loader, color, mapState.markerIcons[stop.id]) {
                        // Starts at the default size and is raised to iconSize inside the model
                        // builder, so the success and error callbacks rasterize at whichever size
                        // the chosen source uses.
                        var scaledIconSize = defaultIconSize
                        loader.enqueue(
                            buildImageRequest(context) {

                                val markerIcon = mapState.markerIcons[stop.id]
                                // Source precedence is: a markerIcons entry for this stop (tinted
                                // with the line color), then a mode icon URL from
                                // stopPointImageName, then stopPointImageRes, then the default
                                // dot.
                                model(when {
                                    markerIcon != null -> {
                                        scaledIconSize = iconSize
                                        lineColoredBitmap(
                                            markerIcon.drawableRes,
                                            color,
                                            ctx,
                                            iconSize,
                                            markerIcon.drawableShadowRes
                                        )
                                    }
                                    stop.stopPointImageName != null -> {
                                        scaledIconSize = iconSize
                                        stop.stopPointImageName!!.getModeIconUrl()
                                    }
                                    stop.stopPointImageRes != null -> {
                                        scaledIconSize = iconSize
                                        stop.stopPointImageRes
                                    }
                                    else -> {
                                        defaultIcon
                                    }
                                })

                                // On error, fall back to the stop's image resource, then to the default icon
                                listener(onError = { _, _ ->
                                    image = stop.stopPointImageRes
                                        ?.let { ContextCompat.getDrawable(context, it) }
                                        ?.toBitmap(scaledIconSize, scaledIconSize)
                                        ?.scaledBy(stop.scale)
                                        ?: defaultIcon
                                },
                                    onSuccess = { _, res ->
                                        image = res.drawable.toBitmap(scaledIconSize, scaledIconSize).scaledBy(stop.scale)
                                    })
                                size(iconSize)
                            })
                    }

                    // The stop position is first converted to the app's own LatLng model and then,
                    // in the next step, back to the Google Maps LatLng that the marker needs.
                    val markerPosition = remember(stop.latLng) {
                        com.calberio.maps.model.LatLng(
                            stop.latLng.latitude,
                            stop.latLng.longitude
                        )
                    }
                    // Rotation in degrees from the stop's marker icon, or 0 when the stop has
                    // none.
                    val rotation = mapState.markerIcons[stop.id]?.rotation ?: 0.0
                    val markerLatLng = remember(markerPosition) {
                        markerPosition.run {
                            LatLng(latitude, longitude)
                        }
                    }

                    image?.let { newBitmap ->
                        val markerState = rememberMarkerState(key = "${stop.id}-$rotation", position = markerLatLng)
                        markerState.position = markerLatLng
                        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(newBitmap)

                        // An anchor of (0.5, 0.5) centers the icon on the stop. The info window is
                        // anchored to the icon's top center.
                        MarkerInfoWindow(markerState,
                            anchor = Offset(0.5f, 0.5f),
                            icon = bitmapDescriptor,
                            infoWindowAnchor = Offset(0.5f, 0.0f),
                            rotation = rotation.toFloat(),
                            title = stop.name,
                            onInfoWindowClick = {
                                onGoToSchedulesClicked(stop)
                            },
                            content = { marker ->
                                onMarkerClicked(GoogleMarker(marker), stop)
                                InfoWindowContent(marker)
                            })
                    }
                }
            }
        }

        // Drawn over the map with the same top and bottom padding, so the loader is centered
        // within the visible, unpadded area.
        MapLoader(
            isLoaded,
            Modifier.matchParentSize(),
            Modifier.padding(top = topContentPadding, bottom = bottomContentPadding)
        )
    }
}

@Composable
fun rememberMapProperties(): MapProperties {
    // A single default MapProperties kept for the life of the call site; it is the default
    // argument of SchedulesMap.
    return remember {
        MapProperties()
    }
}

@Composable
fun rememberMapUiSettings(): MapUiSettings {
    return remember {
        MapUiSettings()
    }
}

/**
 * A scale of exactly 1 returns the same instance with no copy. Otherwise each side is multiplied
 * and truncated, so a 48x48 bitmap at scale 0.5 becomes 24x24. A scale that truncates a side to
 * zero or less makes createScaledBitmap throw.
 */
fun Bitmap.scaledBy(scale: Float): Bitmap {
    if (scale == 1f) {
        return this
    }
    return Bitmap.createScaledBitmap(this, (width * scale).toInt(), (height * scale).toInt(), true)
}

@Composable
private fun InfoWindowContent(marker: Marker) {
    // A marker without a title shows an empty title in the card.
    InfoWindowContent(marker.title ?: "")
}

@Composable
private fun InfoWindowContent(title: String) {
    Card(elevation = 4.dp) {
        // Bold title, then an 8dp gap, then a right-arrow icon whose content description comes
        // from a string resource for accessibility.
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, fontWeight = FontWeight.Bold)

            Spacer(Modifier.size(8.dp))
            Image(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = stringResource(R.string.schedules_a11y_map_info_window_action)
            )
        }
    }
}

/*
 * Draws a transport mode icon at a fixed height, never narrower than that height. The two public
 * overloads both delegate to the private one: the schedule-model overload converts the mode with
 * toLegacy and passes the commercial mode's icon name, while the legacy overload passes none. With
 * an icon name or brand, the icon is fetched from a bucket URL, and the mode's local circle
 * drawable is shown if loading fails. Otherwise that local drawable is painted directly.
 */
package com.calberio.design.compose.transport.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.BucketHelper
import com.calberio.design.R
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.toLegacy

@Composable
fun Mode(
    mode: Mode,
    commercialMode: CommercialMode?,
    modifier: Modifier = Modifier,
    small: Boolean = false
) {
    // A null commercialMode gives a null icon name, so the local drawable path is taken.
    Mode(mode.toLegacy(), modifier, commercialMode?.iconName(), null, small)
}

@Composable
fun Mode(
    mode: Modes,
    modifier: Modifier = Modifier,
    small: Boolean = false
) {
    Mode(mode, modifier, null, null, small)
}

@Composable
private fun Mode(
    mode: Modes,
    modifier: Modifier = Modifier,
    iconName: String? = null,
    brand: AppNetwork.Operator? = null,
    small: Boolean = false
) {
    val defaultHeight = dimensionResource(R.dimen.mode_height)
    // Small icons use a fixed 20dp; otherwise the height comes from the mode_height dimension
    // resource.
    val height = remember(small) {
        if (small) 20.dp else defaultHeight
    }
    val ctx = LocalContext.current
    if (iconName != null || brand != null) {
        val capitalizedModeName =
            mode.getCapitalizedModeName(LocalContext.current.resources)
        // An icon name wins over the brand logo; the !! relies on the check above, which
        // guarantees brand is non-null when iconName is null.
        val logo = iconName ?: brand!!.logoUrl
        // The request size is the height in pixels, so 20dp at density 2 decodes at 40px.
        // defaultMinSize keeps the width at least equal to the height.
        AsyncImage(
            ImageRequest.Builder(ctx)
                .data(BucketHelper.getModeIconUrl(logo))
                .size(with(LocalDensity.current) { height.toPx() }.toInt())
                .error(mode.getDrawableCircle(ctx))
                .build(),
            capitalizedModeName,
            modifier
                .height(height)
                .defaultMinSize(minWidth = height),
            contentScale = ContentScale.FillHeight
        )
    } else {
        // No remote icon available: fall back to the mode's bundled drawable
        Image(
            rememberDrawablePainter(mode.getDrawableCircle(LocalContext.current)),
            mode.getCapitalizedModeName(LocalContext.current.resources),
            modifier
                .height(height)
                .defaultMinSize(minWidth = height),
            contentScale = ContentScale.FillHeight
        )

    }
}

/*
 * Builds a fresh MenuTarget for the traffic disruptions entry on each call. It pairs off and on
 * drawables so the icon can show selection, ties the entry to the fragnav disruptions navigation
 * id, and opens a disruption board fragment found from its class-name string.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events
import com.ncapdevi.fragnav.R as FragnavR
import com.calberio.core.R as CoreR

/**
 * Each call runs the class-name lookup again and tags the target with the traffic bottom-bar event
 * value.
 */
internal val TrafficInfoV2MenuTarget = {
    MenuTarget(
        navigationId = FragnavR.id.navigation_disruptions,
        imageResId = ImageResource.Selectable(
            R.drawable.ic_disruptions_off, R.drawable.ic_disruptions_on
        ),
        title = StringResource(CoreR.string.bottom_bar_item_info_traffic),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation("com.calberio.feature.schedules.disruptions.board.DisruptionBoardFragment".getRawFragmentWithName().kotlin),
        tag = Events.TRAFIC_BOTTOM.value,

    )
}

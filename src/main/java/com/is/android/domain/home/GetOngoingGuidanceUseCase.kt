/*
 * Builds the home panel section for an ongoing guidance: it reads the guiding manager's current
 * step index, finds that step in the journey and wraps it in a guidance card. Clicking the card
 * sends tracking events and then opens the guiding screen. Each collection of the flow emits
 * exactly one value and then completes.
 */
package com.`is`.android.domain.home

import com.calberio.homearoundme.widgets.ui.GuidanceCard
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.views.guiding.GuidingFragment
import com.`is`.android.views.guiding.geofencing.GuidingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOngoingGuidanceUseCase(private val guidingManager: GuidingManager, val sdkTagManager: SDKTagManager) :
    WidgetDataProvider {

    override operator fun invoke(activeForUpdates: Flow<Boolean>): Flow<Section?> = flow {
        val itemData = guidingManager.currentStepIndex.value?.let {
            // getOrNull turns an index past the end of the steps into null instead of throwing.
            // For example, index 3 with three steps gives no card.
            guidingManager.journey.steps?.getOrNull(it)?.let { journeyStep ->
                GuidanceCard(journeyStep.duration) { widget ->
                    sdkTagManager.track {
                        mixpanel(Events.HOME_SHUTTER_LIVE.value) {
                            extras = listOf(BaseTag(Events.TYPE.value, Events.HOME_SHUTTER_LIVE_GUIDANCE.value))
                        }
                        batch(Events.HOME_SHUTTER_LIVE) {
                            tags = listOf(BaseTag(Events.TYPE.value, Events.HOME_SHUTTER_LIVE_GUIDANCE.value))
                        }
                        xiti(XitiEvents.WIDGET.value) {
                            chapter1 = XitiEvents.WIDGET.value
                        }
                    }
                    widget.findNavController().navigate(GuidingFragment())
                }
            }
        }
        // Emits null when no guidance step is currently ongoing
        emit(itemData?.let { DataSection(listOf(it)) })
    }

    /**
     * Ties this provider to the ongoing-trips panel slot.
     */
    override val provides: HomePanelsV2
        get() = HomePanelsV2.ONGOING_TRIPS
}

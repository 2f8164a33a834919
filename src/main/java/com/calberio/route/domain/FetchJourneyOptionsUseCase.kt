/*
 * Turns the journey options from the layouts store into settings sections keyed by section label,
 * each a list of mode options. FetchJourneyOptionsUseCase streams the cached options and also asks
 * for a refresh. For each data emission, the private extension builds the map, enabling modes
 * found in the caller's saved set and resolving operator ids against the current network's brands.
 * Loading, no-data and error responses pass through untouched.
 */
package com.calberio.route.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.webservice.core.data.route.options.JourneyOptionResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private fun List<JourneyOptionResponse>.createSettingModesList(
        savedModes: Set<Modes>,
        network: AppNetwork
): Map<String, List<SettingsJourneyModeOptions.ModeOption>> {

    // associate keeps the last option when two share a section label, and every option needs a
    // non-null sectionLabel because !! throws otherwise.
    return this.associate { option ->
        option.sectionLabel!! to option.sections.map {
            val mode = Modes.fromEnum(it.displayMode)
            // A display mode that fromEnumNullable cannot map yields null, which never matches the
            // non-null saved set, so that option stays unchecked.
            val isChecked = savedModes.contains(Modes.fromEnumNullable(it.displayMode))
            // Brand ids missing from network.brands are dropped, and a null operators list becomes
            // an empty one.
            val operatorsSection = it.operators?.mapNotNull { brandId ->
                val brand = network.brands[brandId]
                brand?.let {
                    SettingsJourneyModeOptions.Operator(it.id, it.name, it.logoUrl)
                }
            } ?: emptyList()
            // Submodes are the section's other modes, with the display mode itself excluded,
            // unless showChildren is false; a null showChildren counts as true here and in the
            // built option.
            val modesChild = if (it.showChildren == false) emptyList() else it.modes.filter { child ->
                child != it.displayMode
            }.mapNotNull { Modes.fromEnumNullable(it) }
            SettingsJourneyModeOptions.ModeOption(
                    mode = mode,
                    enabled = isChecked,
                    operators = operatorsSection,
                    submodes = modesChild,
                    showChildren = it.showChildren ?: true)
        }
    }
}

/**
 * Journey options of the network as settings sections, read from the cached layouts and refreshed
 * from the server.
 */
class FetchJourneyOptionsUseCase(
    private val layoutsRepository: LayoutsRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    operator fun invoke(savedModes: Set<Modes>): Flow<StoreResponse<Map<String, List<SettingsJourneyModeOptions.ModeOption>>>> =
        layoutsRepository.getJourneyOptions()
            .stream(StoreRequest.cached(Unit, true))
            .map { response ->
                when (response) {
                    is StoreResponse.Data -> StoreResponse.Data(
                        response.value.createSettingModesList(savedModes, appNetworkManager.network),
                        response.origin
                    )
                    is StoreResponse.Loading -> response
                    is StoreResponse.NoNewData -> response
                    is StoreResponse.Error.Exception -> response
                    is StoreResponse.Error.Message -> response
                }
            }
}

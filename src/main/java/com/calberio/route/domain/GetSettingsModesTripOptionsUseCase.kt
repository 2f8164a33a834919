/*
 * Builds the journey-mode settings from the current network. Each supported mode becomes an option
 * that is enabled unless excluded and lists the brands that serve it, and the options are split
 * into public-transport and other groups. The network is read through the manager on every access,
 * so each call reflects whichever network is current then.
 */
package com.calberio.route.domain

import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes

class GetSettingsModesTripOptionsUseCase(
    private val appNetwork: AppNetworkManager
) {
    private val network: AppNetwork
        get() = appNetwork.network

    private fun createSettingModesList(
        modes: List<Modes>,
        savedModes: Set<Modes>
    ): List<SettingsJourneyModeOptions.ModeOption> = modes.map { mode ->
        SettingsJourneyModeOptions.ModeOption(
            mode = mode,
            enabled = savedModes.contains(mode),
            operators = network.brands.values.mapNotNull { operator ->
                operator.modes.firstOrNull { it == mode || mode hasScooterMode it }
                    ?.let {
                        SettingsJourneyModeOptions.Operator(
                            operator.id,
                            operator.name,
                            operator.logoUrl
                        )
                    }
            }
        )
    }

    private infix fun Modes.hasScooterMode(operatorMode: Modes): Boolean =
        this == Modes.FREEFLOATINGSCOOTER && operatorMode.mode == "SCOOTER"

    operator fun invoke(excludedModes: List<Modes>): SettingsJourneyModeOptions {
        val noPrivateCarList = mutableListOf<SettingsJourneyModeOptions.ModeOption>()
        val privateCarList = mutableListOf<SettingsJourneyModeOptions.ModeOption>()

        // The feeder mode is never offered as a setting.
        val supportedModes = network.modes.toMutableList().apply {
            removeAll(listOf(Modes.FEEDERPUBLICTRANSPORT))
        }
        // Excluded modes that are not supported have no effect; every remaining supported mode
        // starts enabled.
        val savedModesSet = (supportedModes - excludedModes).toSet()
        supportedModes
            .groupBy { mode -> Modes.PUBLIC_TRANSPORT_MODES.contains(mode) }
            .forEach { (isPublicTransport, modes) ->
                val targetList = if (isPublicTransport) noPrivateCarList else privateCarList
                targetList.addAll(createSettingModesList(modes, savedModesSet))
            }

        return SettingsJourneyModeOptions(publicModes = noPrivateCarList, otherModes = privateCarList)
    }
}

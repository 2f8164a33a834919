/*
 * Koin definition that creates BottomSheetSettingsViewModel; all four constructor arguments are
 * resolved by type from the container, and none are passed as parameters.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsViewModel
import org.koin.core.definition.Definition

val BottomSheetSettingsViewModelDefinition : Definition<BottomSheetSettingsViewModel> = {
    BottomSheetSettingsViewModel(
        getHomeCard = get(),
        updateHomeCard = get(),
        dispatcher = get(),
        sdkTagManager = get()
    )
}

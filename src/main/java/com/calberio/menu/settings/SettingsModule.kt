/*
 * Registers the settings screens' dependencies with Koin: the use cases and the settings delegate
 * as factories, which build a new instance on each lookup, and four view models. SettingsViewModel
 * and AccessibilitySettingsViewModel both take the accessible-items use case. SettingsViewModel
 * and DeveloperSettingsViewModel both take the environment-switch reset, and each gets its own
 * instance.
 */
package com.calberio.menu.settings

import com.calberio.menu.settings.accessibility.AccessibilitySettingsViewModel
import com.calberio.menu.settings.accessibility.GetAccessibleItemsUseCase
import com.calberio.menu.settings.developer.DeveloperSettingsViewModel
import com.calberio.menu.settings.general.FeaturesViewModel
import com.calberio.menu.settings.general.SettingsDelegate
import com.calberio.menu.settings.general.SettingsDelegateImpl
import com.calberio.menu.settings.general.SettingsViewModel
import com.calberio.menu.settings.general.usecases.ResetDataOnEnvSwitch
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The settings screens: general, features, accessibility and developer settings.
 */
val settingsModule = module {
    // Reads the resources of the application context, so the use case holds no activity.
    factory { GetAccessibleItemsUseCase(resources = androidContext().resources, prefs = get()) }
    factory { ResetDataOnEnvSwitch(prefs = get()) }
    // A network may declare its own delegate; the default one adds no specific item.
    factory<SettingsDelegate> { SettingsDelegateImpl() }

    viewModel {
        SettingsViewModel(
            resources = androidContext().resources,
            getAccessibleItems = get(),
            prefs = get(),
            application = androidApplication(),
            networkManager = get(),
            settingsDelegate = get(),
            resetDataOnEnvSwitch = get(),
            tagManager = get(),
            networkRepo = get(),
            findMenuEntry = get()
        )
    }
    viewModel { FeaturesViewModel(context = androidContext(), prefs = get()) }
    viewModel { AccessibilitySettingsViewModel(getAccessibleItems = get()) }
    // getOrNull leaves airship and batch null when no module declares them. getAll gives every
    // declared address and module setting, or an empty list when there are none.
    viewModel {
        DeveloperSettingsViewModel(
            resources = androidContext().resources,
            prefs = get(),
            tagManager = get(),
            resetDataOnEnvSwitch = get(),
            messaging = get(),
            airship = getOrNull(),
            batch = getOrNull(),
            alerting = get(),
            additionalAddresses = getAll(),
            moduleSettings = getAll()
        )
    }
}

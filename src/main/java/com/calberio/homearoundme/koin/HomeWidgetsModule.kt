/*
 * Registers the home widgets view model and the card configuration use case into whatever module
 * runs this block.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.home.GetCardConfigurationUseCase
import com.calberio.homearoundme.ui.widgets.HomeWidgetsViewModel
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * A lambda with a Module receiver, so it adds its definitions to the module that invokes it.
 */
internal val homeWidgets: Module.() -> Unit = {
    viewModel {
        val context = androidContext()
        val tagManager: SDKTagManager = get()
        // getAll gathers every WidgetDataProvider binding, including the factory below; distinct
        // removes entries that are equal, keeping the first of each.
        val widgetProviders = getAll<WidgetDataProvider>().distinct()
        // The three bare get() calls resolve by the parameter types of this constructor at their
        // positions.
        HomeWidgetsViewModel(
            context,
            tagManager,
            get(),
            widgetProviders,
            get(),
            get()
        )
    }

    // Also exposed as a WidgetDataProvider so the view model collects it through getAll
    factory {
        // A factory definition, so each resolution, including each getAll, creates a new instance.
        GetCardConfigurationUseCase(get())
    } bind WidgetDataProvider::class
}

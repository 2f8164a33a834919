/*
 * Registers the Koin module that builds LineViewModel. It takes the SavedStateHandle from the
 * parameters supplied when the view model is requested, and resolves the other dependencies from
 * the container.
 */
package com.calberio.feature.schedules.line.koin

import com.calberio.feature.schedules.line.ui.LineViewModel
import com.calberio.maps.google.compose.DefaultMapDelegate
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val lineModule = module {

    // Each view model instance gets its own new DefaultMapDelegate rather than one shared through
    // the container.
    viewModel { params ->
        LineViewModel(
            savedStateHandle = params.get(),
            schedulesRepository = get(),
            lineRepository = get(),
            mapDelegate = DefaultMapDelegate(),
            disruptionsRepository = get(),
            pdfViewStateProvider = get(),
            downloadFile = get(),
            addLineToFavorites = get(),
            deleteLineFromFavorites = get(),
            sdkTagManager = get(),
            lineStoreRepository = get()
        )
    }
}

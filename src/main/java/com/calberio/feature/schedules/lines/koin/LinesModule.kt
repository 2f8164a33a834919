/*
 * Registers the line pager and line search view models with Koin, each built when a screen
 * requests it.
 */
package com.calberio.feature.schedules.lines.koin

import com.calberio.feature.schedules.lines.ui.ModeLinePagerViewModel
import com.calberio.feature.schedules.linesearch.LineSearchVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val linesModule = module {
    viewModel {
        ModeLinePagerViewModel(
            layoutRepo = get(),
            sdkTagManager = get(),
            lineRepository = get()
        )
    }
    // Both dependencies are resolved by type and passed positionally.
    viewModel { LineSearchVM(get(), get()) }
}

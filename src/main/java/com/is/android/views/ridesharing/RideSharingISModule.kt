/*
 * Registers a Koin module that provides a new RidesharingFragment on each request, plus a
 * CommunitiesViewModel.
 */
package com.`is`.android.views.ridesharing

import com.`is`.android.views.communities.CommunitiesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rideSharingISModule = module {
    factory { RidesharingFragment() }
    viewModel { CommunitiesViewModel(get()) }
}

package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.domain.profile.ChooseNewProfileUseCase
import com.calberio.android.eticketing.domain.profile.CreateTicketingProfileUseCase
import com.calberio.android.eticketing.domain.profile.GetCurrentTicketingProfileNameUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfileListUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfilesFlowUseCase
import com.calberio.android.eticketing.domain.profile.UpdateTicketingProfileUseCase
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileViewModel
import com.calberio.android.eticketing.ui.profile.CreateTicketingProfileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Use cases are factories, so every injection gets a fresh instance and no state is shared between
 * screens. Each get() is resolved by type from the other Koin modules, so the argument count must
 * match the constructor.
 */
val ticketingProfileModule = module {
    factory { GetCurrentTicketingProfileNameUseCase(get(), get(), get(), get()) }
    factory { GetTicketingProfileListUseCase(get(), get(), get(), get()) }
    factory { GetTicketingProfilesFlowUseCase(get()) }
    factory { ChooseNewProfileUseCase(get(), get(), get(), get()) }
    // Nine dependencies; adding a constructor parameter needs another get() here or the build
    // fails.
    factory { CreateTicketingProfileUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { UpdateTicketingProfileUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }

    // ViewModels are scoped to their owner by Koin and survive configuration changes.
    viewModel { ChooseTicketingProfileViewModel(get(), get(), get()) }
    viewModel { CreateTicketingProfileViewModel(get(), get()) }
}

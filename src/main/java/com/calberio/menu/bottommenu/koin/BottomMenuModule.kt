/*
 * Koin wiring for the bottom menu: one shared data source over the app resources, a new use case
 * for each injection, and the view model that receives it.
 */
package com.calberio.menu.bottommenu.koin

import com.calberio.menu.bottommenu.BottomMenuViewModel
import com.calberio.menu.bottommenu.domain.GetBottomBarUseCase
import com.calberio.repository.bottommenu.BottomMenuLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val bottomMenuModule = module {

    single { BottomMenuLocalDataSource(androidContext().resources) }

    factory {
        GetBottomBarUseCase(
                context = androidContext(),
                networkManager = get(),
                dataSource = get(),
                handler = get()
        )
    }

    viewModel {
        // listenToUserConnection uses getOrNull, so the view model is still created, with null,
        // when no definition for it is registered.
        BottomMenuViewModel(
                dispatcherProvider = get(),
                listenToUserConnection = getOrNull(),
                getBottomMenuItems = get(),
                tagManager = get()
        )
    }
}

/*
 * Declares the Koin definitions for the menu feature: one shared MenuLocalDataSource built from
 * app resources, the menu view model, and the use cases and handler it uses. MenuViewModel gets
 * GetMenuUseCase and GetAccountForwardMenuUseCase, and the latter also gets GetMenuUseCase; both
 * read the same data source. Dependencies fetched with getOrNull get null when no loaded module
 * provides them, while get fails resolution instead. Neither module builds anything at start,
 * since createdAtStart is false.
 */
package com.calberio.menu.koin

import com.calberio.menu.menu.MenuViewModel
import com.calberio.menu.menu.domain.DefaultMenuItemHandler
import com.calberio.menu.menu.domain.FindMenuEntry
import com.calberio.menu.menu.domain.GetAccountForwardMenuUseCase
import com.calberio.menu.menu.domain.GetMenuUseCase
import com.calberio.menu.menu.domain.MenuItemHandler
import com.calberio.repository.menu.MenuLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

internal val menuRepositoryModule = module(createdAtStart = false) {
    // single, so every consumer shares one data source instance.
    single {
        MenuLocalDataSource(
            resources = androidContext().resources,
        )
    }
}

internal val menuModule = module(createdAtStart = false) {
    // The viewModel definition lets Android ViewModel scoping keep this instance.
    viewModel {
        MenuViewModel(
            getMenuItems = get(), // GetMenuUseCase
            getAccountForwardMenuUseCase = getOrNull(), // GetAccountForwardMenuUseCase
            networkManager = get(), // AppNetworkManager
            sdkTagManager = get(), // SDKTagManager
            displayContacts = get(), // DisplayContactsPickerUseCase
            startPhoneCall = get(), // StartPhoneCallUseCase
            context = androidContext(), // android.content.Context
            launchSearchUseCase = get(), // LaunchSearchUseCase from instantbase
            getUser = getOrNull(), // GetUserUseCase
            logout = getOrNull() // LogOutUserUseCase
        )
    }

    // factory builds a new use case each time it is resolved.
    factory { _ ->
        GetMenuUseCase(
            context = androidContext(),
            handler = get(), // DefaultMenuItemHandler
            dataSource = get(), // MenuLocalDataSource
            networkManager = get(), // AppNetworkManager
            user = getOrNull(), // GetUserUseCase
            getNotificationCount = getOrNull(), // GetUnreadNotificationCountUseCase
        )
    }

    // bind also registers this factory under MenuItemHandler, so requests for that interface get a
    // DefaultMenuItemHandler.
    factory { _ ->
        DefaultMenuItemHandler()
    } bind (MenuItemHandler::class)

    factory { _ ->
        GetAccountForwardMenuUseCase(
            dataSource = get(), // MenuLocalDataSource
            getUser = getOrNull(), // GetUserUseCase
            getMenu = get(), // GetMenuUseCase
            maasProMenuBuilder = getOrNull() // MaasProMenuItemBuilder from maaspro
        )
    }

    factory { _ ->
        FindMenuEntry(
            resources = androidContext().resources,
            dataSource = get(), // MenuLocalDataSource
        )
    }
}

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

/**
 * Single instance, so every use case reads menu data through the same MenuLocalDataSource.
 */
internal val menuRepositoryModule = module(createdAtStart = false) {
    single {
        MenuLocalDataSource(
            resources = androidContext().resources,
        )
    }
}

internal val menuModule = module(createdAtStart = false) {
    // A new MenuViewModel is built for each owner; getOrNull() lets the menu work when an optional
    // use case has no binding in the app.
    viewModel {
        MenuViewModel(
            getMainMenuUseCase = get(), // GetMenuUseCase
            getAccountForwardMenuUseCase = getOrNull(), // GetAccountForwardMenuUseCase
            appNetworkManager = get(), // AppNetworkManager
            tagSender = get(), // SDKTagManager
            displayContactsPickerUseCase = get(), // DisplayContactsPickerUseCase
            startPhoneCallUseCase = get(), // StartPhoneCallUseCase
            context = androidContext(), // android.content.Context
            launchSearchUseCase = get(), // LaunchSearchUseCase from instantbase
            getUserUseCase = getOrNull(), // GetUserUseCase
            logOutUserUseCase = getOrNull() // LogOutUserUseCase
        )
    }

    // Factory, so every injection gets a new GetMenuUseCase; the user and unread-count use cases
    // may be absent and are passed as null.
    factory { _ ->
        GetMenuUseCase(
            context = androidContext(),
            itemHandler = get(), // DefaultMenuItemHandler
            local = get(), // MenuLocalDataSource
            appNetworkManager = get(), // AppNetworkManager
            getUserUseCase = getOrNull(), // GetUserUseCase
            getUnreadNotificationCountUseCase = getOrNull(), // GetUnreadNotificationCountUseCase
        )
    }

    // Bound to MenuItemHandler so that get() in GetMenuUseCase resolves this handler through the
    // interface.
    factory { _ ->
        DefaultMenuItemHandler()
    } bind (MenuItemHandler::class)

    // Depends on GetMenuUseCase from this module; the MaasProMenuItemBuilder may be absent and is
    // then passed as null.
    factory { _ ->
        GetAccountForwardMenuUseCase(
            local = get(), // MenuLocalDataSource
            getUserUseCase = getOrNull(), // GetUserUseCase
            getMenuUseCase = get(), // GetMenuUseCase
            maasProMenuItemBuilder = getOrNull() // MaasProMenuItemBuilder from maaspro
        )
    }

    factory { _ ->
        FindMenuEntry(
            resources = androidContext().resources,
            local = get(), // MenuLocalDataSource
        )
    }
}

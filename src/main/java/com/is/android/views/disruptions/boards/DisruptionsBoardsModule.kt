/*
 * Declares the Koin bindings for the disruption boards screens. The repository, the remote data
 * source and the items builder are singles, so one instance is shared by all their users. Adapter
 * item factories and use cases are factories, so a new one is built for each injection. Each get()
 * is resolved by Koin from the constructor parameter's type, so every requested type must be bound
 * in some loaded module, or creation fails at runtime. The view model definitions take runtime
 * parameters, which callers must supply in the declared order.
 */
package com.`is`.android.views.disruptions.boards

import com.calberio.core.R
import com.`is`.android.data.disruptions.boards.BoardsRemoteDataSource
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.disruptions.boards.BoardUseCase
import com.`is`.android.domain.disruptions.boards.BoardsLinesUseCase
import com.`is`.android.domain.disruptions.boards.BoardsSubnetworksUseCase
import com.`is`.android.domain.disruptions.boards.GetSubnetworkDisruptionsUseCase
import com.`is`.android.domain.disruptions.boards.v2.BoardV2UseCase
import com.`is`.android.domain.disruptions.boards.v2.BoardWithAreaUseCase
import com.`is`.android.domain.disruptions.boards.v2.BoardsLinesV2UseCase
import com.`is`.android.domain.disruptions.boards.v2.BoardsSubnetworksV2UseCase
import com.`is`.android.domain.disruptions.boards.v2.DisruptionsItemsBuilder
import com.`is`.android.domain.disruptions.boards.v2.GetAreaSubnetworksUseCase
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.views.disruptions.boards.v2.DisruptionsAreaViewModel
import com.`is`.android.views.disruptions.boards.v2.DisruptionsBoardsV2ViewModel
import com.`is`.android.views.disruptions.states.factory.DisruptionsBoardStatesAdapterItemFactory
import com.`is`.android.views.disruptions.states.factory.DisruptionsSubNetworkBoardStatesAdapterItemFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/*************************APP MODULE DISRUPTIONS*********************************/
val disruptionsBoardsModule = module {

    /** REPOSITORIES */

    single {
        // There is one repository instance, shared by every use case and view model that injects
        // it.
        BoardsRepository(
            get()
        )
    }
    // The resources are taken from the Android context once, when the single is first created, and
    // kept for as long as the instance lives.
    single { BoardsRemoteDataSource(get(), get(), get(), androidContext().resources) }
    // The second argument must be a FavoritesManagerImpl, so this binding relies on the favorites
    // dependency resolving to that concrete class. The use cases below rely on the same thing.
    single { DisruptionsItemsBuilder(get(), get() as FavoritesManagerImpl, androidContext(), get()) }

    /** FACTORY */
    factory { DisruptionsBoardStatesAdapterItemFactory() }
    // A factory gives each injection its own adapter item factory, so no state is shared between
    // screens.
    factory { DisruptionsSubNetworkBoardStatesAdapterItemFactory() }

    /** USE CASE **/
    factory {
        BoardUseCase(
            get(),
            get(),
            get() as FavoritesManagerImpl,
            get(),
        )
    }
    factory {
        // The v2 use cases take only injected dependencies and, unlike the first-version ones, no
        // FavoritesManagerImpl.
        BoardV2UseCase(get(), get())
    }

    factory {
        BoardsSubnetworksUseCase(
            get(),
            get(),
            get() as FavoritesManagerImpl
        )
    }
    factory {
        BoardsSubnetworksV2UseCase(get(), get())
    }
    factory {
        BoardWithAreaUseCase(get(), get(), get())
    }
    factory {
        GetAreaSubnetworksUseCase(get(), get())
    }
    factory {
        BoardsLinesUseCase(
            get(),
            get(),
            get() as FavoritesManagerImpl
        )
    }
    factory { BoardsLinesV2UseCase(get(), get()) }
    factory {
        GetSubnetworkDisruptionsUseCase(
            get()
        )
    }

    /** VIEWMODEL */
    viewModel { (lineCode: String) ->
        DisruptionsBoardsViewModel(
            sdkTagManager = get(),
            disruptionsType = lineCode,
            getBoard = get(),
            getBoardsSubnetworks = get(),
            getBoardsLines = get(),
            getSubnetworkDisruptions = get(),
            dispatcher = get(),
            disruptionRepository = get(),
            applicationContext = androidApplication(),
        )
    }
    // The caller supplies the line code through parametersOf. markNotificationsAsReadWhenSeen is
    // read from a boolean resource each time a view model is created, rather than being injected.
    viewModel { (lineCode: String) ->
        DisruptionsBoardsV2ViewModel(
            sdkTagManager = get(),
            disruptionsType = lineCode,
            getBoard = get(),
            getBoardsSubnetworks = get(),
            getBoardsLines = get(),
            getBoardsWithAreas = get(),
            dispatcher = get(),
            disruptionRepository = get(),
            markNotificationsAsReadWhenSeen = androidApplication().resources.getBoolean(R.bool.mark_notifications_as_read_when_seen)
        )
    }
    // Parameters are destructured by position: the area code comes first and the boolean second. A
    // type mismatch makes creation fail.
    viewModel { (code: String, isCurrent: Boolean) ->
        DisruptionsAreaViewModel(
            areaId = code,
            isCurrent = isCurrent,
            dispatcher = get(),
            getAreaSubnetwork = get(),
        )
    }
}

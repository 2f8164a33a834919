/*
 * Registers the disruption feature's Koin definitions: use cases that fetch and group board
 * disruptions, the board, line-detail and single-disruption view models, and notification-count
 * flow creators. The definitions are split across three private modules that koinModules returns
 * together. Factory definitions build a new instance on every lookup, while single definitions are
 * built once per Koin container and shared. The line-detail and single view models take their
 * first constructor argument from definition parameters, so whoever resolves them must pass that
 * value.
 */
package com.calberio.feature.schedules.disruptions.koin

import androidx.annotation.Keep
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountDisruptionFlowCreator
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountFavoriteLinesFlowCreator
import com.calberio.feature.interop.instantbase.workmanager.SelfRegisteredWorkManagerTask
import com.calberio.feature.interop.transport.DisruptionPatternAndroidViewFactory
import com.calberio.feature.schedules.disruptions.board.DisruptionBoardViewModel
import com.calberio.feature.schedules.disruptions.board.domain.FetchBoardDisruptions
import com.calberio.feature.schedules.disruptions.board.domain.FetchV4BoardDisruptions
import com.calberio.feature.schedules.disruptions.board.domain.GroupBoardDisruptions
import com.calberio.feature.schedules.disruptions.board.domain.GroupFavoriteBoardDisruptions
import com.calberio.feature.schedules.disruptions.board.domain.GroupV4BoardDisruptions
import com.calberio.feature.schedules.disruptions.board.domain.GroupV4FavoriteBoardDisruptions
import com.calberio.feature.schedules.disruptions.detail.components.SchedulesV2DisruptionPatternAndroidViewFactory
import com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailViewModel
import com.calberio.feature.schedules.disruptions.detail.line.domain.FetchLineDisruptionAndTransform
import com.calberio.feature.schedules.disruptions.detail.single.DisruptionSingleViewModel
import com.calberio.feature.schedules.disruptions.notifications.RegisterSchedulesV2DisruptionNotificationCleanWorker
import com.calberio.feature.schedules.disruptions.notifications.SchedulesV2NotificationCountDisruptionFlowCreator
import com.calberio.feature.schedules.disruptions.notifications.SchedulesV2NotificationCountFavoriteLinesFlowCreator
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

@Keep
class DisruptionModule : KoinModuleInterface {

    private val disruptionModule = module {
        // Each get() is filled by type from the definitions loaded into the container, so every
        // constructor parameter type must have a definition somewhere, or resolution fails at
        // runtime.
        factory { FetchBoardDisruptions(get(), get()) }
        factory { GroupBoardDisruptions(get(), androidContext(), get()) }
        factory { GroupFavoriteBoardDisruptions() }

        factory { FetchV4BoardDisruptions(get(), get()) }
        factory { GroupV4BoardDisruptions(get(), get(), get()) }
        factory { GroupV4FavoriteBoardDisruptions() }

        // androidContext() only works if Koin was started with an Android context, and throws
        // otherwise.
        factory { DisruptionBoardViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get(), get() ,get()) }

        // Only the interface type is registered, so lookups must ask for
        // DisruptionPatternAndroidViewFactory, not the SchedulesV2 class.
        single<DisruptionPatternAndroidViewFactory> { SchedulesV2DisruptionPatternAndroidViewFactory(get()) }

        single<NotificationCountDisruptionFlowCreator> { SchedulesV2NotificationCountDisruptionFlowCreator(get()) }
        single<NotificationCountFavoriteLinesFlowCreator> {
            SchedulesV2NotificationCountFavoriteLinesFlowCreator(get())
        }
        // binds also registers the worker under SelfRegisteredWorkManagerTask, so lookups by that
        // type return it too.
        factory { RegisterSchedulesV2DisruptionNotificationCleanWorker() } binds arrayOf(SelfRegisteredWorkManagerTask::class)
    }

    private val detailDisruptionModule = module {

        // The SavedStateHandle comes from the definition parameters
        factory { params ->
            DisruptionLineDetailViewModel(
                params.get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory { FetchLineDisruptionAndTransform(get(), get(), get(), get()) }
    }

    private val singleDisruptionModule = module {
        // params.get() takes the first parameter passed at resolution, and resolving without
        // parameters fails.
        factory { params -> DisruptionSingleViewModel(params.get(), androidContext(), get(), get(), get(), get()) }
    }

    /**
     * No two definitions across the three modules share a type, so loading them in this order
     * overrides nothing.
     */
    override fun koinModules(): List<Module> =
        listOf(disruptionModule, detailDisruptionModule, singleDisruptionModule)
}

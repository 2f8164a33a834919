/*
 * Declares a Koin module that exposes the Schedules facade's repositories and line store to the
 * container, and wires the PDF and favorite-line use cases on top of them. Each binding is a
 * lambda that resolves its dependencies only when first requested, so Schedules,
 * SuspendingAlertingManagerInjectable and SDKTagManager must be resolvable from the container by
 * then.
 */
package com.calberio.feature.schedules.common.koin

import com.calberio.feature.interop.instantbase.alerting.SuspendingAlertingManagerInjectable
import com.calberio.feature.schedules.common.domain.AddLineToFavoritesUseCase
import com.calberio.feature.schedules.common.domain.DeleteLineFromFavoritesUseCase
import com.calberio.feature.schedules.common.domain.DownloadPdfFileUseCase
import com.calberio.feature.schedules.common.state.PdfViewStateDefaultProvider
import com.calberio.ktulu.schedules.Schedules
import com.calberio.ktulu.schedules.SchedulesRepository
import com.calberio.ktulu.schedules.SchedulesStoreRepository
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.line.LineAction
import com.calberio.ktulu.schedules.line.LineSideEffect
import com.calberio.ktulu.schedules.line.LineState
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.search.SearchRepository
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.ktulu.shared.internal.Store
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Because createdAtStart is false, the singles here are built lazily on first lookup, so a missing
 * Schedules binding surfaces then rather than at application start.
 */
val schedulesCommonKoinModule: Module = module(createdAtStart = false) {
    single { DownloadPdfFileUseCase() }
    single {
        PdfViewStateDefaultProvider(
            get<FavoriteLineRepository>(),
            get<DownloadPdfFileUseCase>()
        )
    }
    // This binding carries a qualifier, so a lookup reaches this instance only when it passes
    // named("LineSchedules").
    single<FavoriteLineRepository>(named("LineSchedules")) { get<Schedules>().lineRepository }
    single<DisruptionsRepository> { get<Schedules>().disruptionRepository }
    single<SchedulesRepository> { get<Schedules>().repository }
    single<SearchRepository> { get<Schedules>().searchRepository }
    single<StopRepository>(named("StopSchedules")) {
        get<Schedules>().stopRepository
    }
    // As a factory, every injection calls lineStore() again, so each consumer receives whatever
    // that call returns at that moment rather than one cached instance.
    factory<Store<LineState, LineAction, LineSideEffect>> { get<Schedules>().lineStore() }
    single<LineStoreRepository> { get<Schedules>().lineStoreRepository }
    single<SchedulesStoreRepository> { get<Schedules>().schedulesStoreRepository }
    // This and the next use case are factories, so each injection builds a new instance.
    factory {
        DeleteLineFromFavoritesUseCase(
            get<FavoriteLineRepository>(),
            get<SuspendingAlertingManagerInjectable>()
        )
    }
    factory {
        AddLineToFavoritesUseCase(
            get<FavoriteLineRepository>(),
            get<SuspendingAlertingManagerInjectable>(),
            get<Store<LineState, LineAction, LineSideEffect>>(),
            get<SDKTagManager>()
        )
    }
}

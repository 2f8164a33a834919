/*
 * Declares the Koin dependency graph for guiding screens: two view models, a singleton
 * GuidingManager built from a qualified Activity class, a deep link derived from that manager, a
 * notification channel id, and singleton repository and use case. Entries that need a non-unique
 * type such as Class or String are looked up by StringQualifier, so the qualifier names must match
 * between declaration and get.
 */
package com.`is`.android.views.guiding

import android.app.Activity
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.guiding.data.GuidingRepository
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.usecase.GetGuidingUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

val guidingModule: Module =
    module {

        /**
         * @see BikeGuidingViewModel
         */
        viewModel {
            // A view model definition resolves each constructor argument by type with get() when
            // the view model is created.
            BikeGuidingViewModel(
                application = androidApplication(),
                bikeItineraryRepository = get(),
                fusedLocationClient = get(),
                navManager = get(),
                searchBikeItinerary = get(),
                tripPreferences = get()
            )
        }

        /**
         * @see GuidingViewModel
         */
        viewModel {
            GuidingViewModel(
                context = get(),
                appNetworkManager = get(),
                sdkTagManager = get(),
                guidingManager = get(),
                ttsHelper = get(),
                getGuiding = get(),
                locationClient = get(),
                journeyRepository = get()
            )
        }

        // Supplies the Activity class that the GuidingManager singleton below resolves through the
        // same "mainActivityClass" qualifier.
        factory<Class<out Activity>>(StringQualifier("mainActivityClass")) { MainCalbeRio::class.java }

        single {
            GuidingManager(
                mainActivityClass = get(StringQualifier("mainActivityClass"))
            )
        }

        // As a factory, each resolution builds a new NavigationDeepLink from the singleton
        // manager's current deepLink uri and extra.
        factory<NavigationDeepLink>(StringQualifier("deepLinkJourneyArgs")) {
            (get<GuidingManager>().deepLink.run { NavigationDeepLink(uri, extra) })
        }

        // A String needs this qualifier because its type alone would not select it; each
        // resolution returns the same literal id.
        factory<String>(StringQualifier("guidingNotificationChannelId")) {
            "4"
        }

        single { GuidingRepository() }

        // Its constructor argument is resolved by type from this graph, once, since the use case
        // is a singleton.
        single { GetGuidingUseCase(get()) }
    }

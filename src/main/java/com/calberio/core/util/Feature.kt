/*
 * Gathers feature descriptors and helpers through which core code reaches feature screens by their
 * class names as strings. Fragments are resolved through getRawFragmentWithName, and their
 * arguments are built as Bundles with fixed string keys. Each FeatureInfo gives the name of its
 * BuildConfig switch, an optional preference and an optional Koin module class name. Nested
 * objects group the helpers of each feature. Settings.changeSettings is the only suspending
 * helper: it navigates, then resumes when the settings screen is destroyed.
 */
package com.calberio.core.util

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.findNavController
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.reflect.KClass

/**
 * The app's features. Each one is switched on by the int the app's BuildConfig holds under the
 * feature's name (see hasFeature), and may bring Koin modules named by class.
 */
object Feature {

    /**
     * isAlwaysPresent defaults to false, and no descriptor in this object overrides it.
     */
    interface FeatureInfo {
        /** Name of the BuildConfig field that switches the feature. */
        val name: String

        /** Preference that turns on a feature marked settable; null when it cannot be set. */
        val preferenceName: String?

        /** Fully qualified name of the feature's KoinModuleInterface class, if it has one. */
        val koinModule: String?

        /** The feature's Koin modules are loaded even when the feature is off. */
        val isAlwaysPresent: Boolean
            get() = false
    }

    /**
     * Authentication, Route and Eticketing are the only descriptors here that name a Koin module
     * class.
     */
    object Authentication : FeatureInfo {
        override val name = "authentication"
        override val preferenceName: String? = null
        override val koinModule = "com.calberio.authentication.koin.AuthenticationServiceModules"

        /** The screen that signs the user in. */
        fun getMainClass(context: Context): KClass<out Fragment> =
            getRawFragmentWithName("com.calberio.authentication.ui.main.AuthenticationMainFragment").kotlin

        object Main {
            object Bundles {
                /**
                 * The two bundles share one key and differ only in its value.
                 */
                fun keycloakUserProfileUserInfos(): Bundle = bundleOf("keycloak_user_profile_section" to "user_infos")

                fun keycloakUserProfileUserPassword(): Bundle = bundleOf("keycloak_user_profile_section" to "user_password")
            }
        }
    }

    object HomeAroundMe : FeatureInfo {
        override val name = "home_around_me"
        override val preferenceName = "pref_home_around_me"
        // Its modules are chosen by the app between the map and the cluster module.
        override val koinModule: String? = null

        /** The home screen while it is shown, to be driven from elsewhere in the app. */
        var homeListener: HomeFeatureInterface? = null

        interface HomeFeatureInterface {
            enum class DetailType {
                BikeSharingStation,
            }

            fun showDetail(location: LatLng, id: String, detailType: DetailType, operator: AppNetwork.Operator)

            fun launchAroundMe()

            fun onCategorySelected(category: ProximityFilters.Category)
        }

        /**
         * Each home sub-feature has its own switch and preference and no Koin module of its own.
         */
        object ProximityV2 : FeatureInfo {
            override val name = "home_around_me_proximity_v2"
            override val preferenceName = "pref_home_around_me_proximity_v2"
            override val koinModule: String? = null
        }

        object MapCluster : FeatureInfo {
            override val name = "home_around_me_map_cluster"
            override val preferenceName = "pref_home_around_me_map_cluster"
            override val koinModule: String? = null
        }

        object FavoritePlaces : FeatureInfo {
            override val name = "home_around_me_favorite_places"
            override val preferenceName = "pref_home_around_me_favorite_places"
            override val koinModule: String? = null
        }

        object CardsSettings : FeatureInfo {
            override val name = "home_around_me_cards_settings"
            override val preferenceName = "pref_home_around_me_cards_settings"
            override val koinModule: String? = null
        }
    }

    object Maas : FeatureInfo {
        override val name = "maas"
        override val preferenceName: String? = null
        override val koinModule: String? = null

        /**
         * Returns only the class name; the caller resolves it to a fragment.
         */
        fun getBookingsFragment(context: Context): String = "com.calberio.maas.booking.ui.BookingsFragment"

        /**
         * For example, field "email" gives the key "intent-pre-fill-email".
         */
        object Form {
            /** Key under which the form finds the value of its field [field]. */
            @Suppress("FunctionName")
            fun INTENT_PRE_FILL(field: String): String = "intent-pre-fill-$field"
        }

        object Quote {
            /**
             * Only actions that are Parcelable are kept, so an action that is not Parcelable is
             * dropped without notice. Three actions of which two are Parcelable give a list of
             * two.
             */
            fun freeFloatingVehicle(vehicleId: String, brandId: String, actions: List<Action>): Bundle = bundleOf(
                "vehicle_id" to vehicleId,
                "brand_id" to brandId,
                "actions" to ArrayList(actions.filterIsInstance<Parcelable>()),
            )

            /**
             * Same keys and contents as freeFloatingVehicle.
             */
            fun genericVehicle(vehicleId: String, brandId: String, actions: List<Action>): Bundle = bundleOf(
                "vehicle_id" to vehicleId,
                "brand_id" to brandId,
                "actions" to ArrayList(actions.filterIsInstance<Parcelable>()),
            )

            /**
             * The operator id goes under "brand_id". A null station or operator is stored as a
             * null value under its key.
             */
            fun kickscooter(vehicleId: String, stationId: String?, operatorId: String?): Bundle = bundleOf(
                "vehicle_id" to vehicleId,
                "station_id" to stationId,
                "brand_id" to operatorId,
            )
        }

        object Services {
            fun getServicesFragment(context: Context): String = "com.calberio.maas.ui.services.ServicesFragment"
        }
    }

    object Route : FeatureInfo {
        override val name = "route"
        override val preferenceName = "pref_route"
        override val koinModule = "com.calberio.route.koin.RouteModule"

        /**
         * Both ends are required here. The use case is created fresh, and the controller comes
         * from the fragment.
         */
        fun startRoute(fragment: Fragment, start: Poi, end: Poi) =
            startRoute(NavigateToTripSearchFragmentUseCase(), fragment.findNavController(), start, end)

        /**
         * from and to may be null, which opens the search with that end left empty.
         */
        fun startRoute(navigator: NavigateToTripSearchFragmentUseCase, navController: NavController, from: Poi?, to: Poi?) =
            navigator(navController, from, to)
    }

    object Settings {
        /** Opens the journey settings and returns once the user has left them. */
        suspend fun changeSettings(navController: NavController) = suspendCancellableCoroutine { left ->
            val settings = getRawFragmentWithName("com.calberio.route.ui.settings.JourneySettingsFragment").newInstance()
            // Resumes only on ON_DESTROY and only while the continuation is active, so a cancelled
            // wait is never resumed.
            settings.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && left.isActive) left.resume(Unit)
            })
            // The observer is added before navigating, so the destroy event cannot be missed.
            navController.navigate(settings)
        }
    }

    object OnBoarding : FeatureInfo {
        override val name = "onboarding"
        override val preferenceName: String? = null
        override val koinModule: String? = null
    }

    object Eticketing : FeatureInfo {
        override val name = "eticketing"
        override val preferenceName: String? = null
        override val koinModule = "com.calberio.android.eticketing.koin.ETicketingModule"

        fun createOnboardingArgs(showAgainSinceDate: String): Bundle =
            bundleOf("show_onboarding_again_since_date" to showAgainSinceDate)
    }

    object UgapEticketing : FeatureInfo {
        override val name = "ugap_eticketing"
        override val preferenceName: String? = null
        override val koinModule: String? = null

        /**
         * Builds the same bundle, under the same key, as Eticketing.createOnboardingArgs.
         */
        fun createOnboardingArgs(showAgainSinceDate: String): Bundle =
            bundleOf("show_onboarding_again_since_date" to showAgainSinceDate)
    }

    object SmsEticketing : FeatureInfo {
        override val name = "sms_eticketing"
        override val preferenceName: String? = null
        override val koinModule: String? = null
    }

    /**
     * INTENT_TITLE holds the string resource id, not the resolved text.
     */
    object InstantBase {
        /** Extras of the web view activity: the page to show and the title of the screen. */
        @Suppress("FunctionName")
        fun BASE_WEB_VIEW_ACTIVITY_EXTRAS(url: String, @StringRes title: Int): Bundle =
            bundleOf("INTENT_HTML" to url, "INTENT_TITLE" to title)

        object CommercialBrand {
            // Lock arguments carry the vehicle name and mode "lock". Return arguments carry only
            // the brand and mode "return".
            fun lockArguments(brandId: String, vehicleName: String): Bundle =
                bundleOf("brand_id" to brandId, "vehicle_name" to vehicleName, "mode" to "lock")

            fun returnArguments(brandId: String): Bundle = bundleOf("brand_id" to brandId, "mode" to "return")
        }

        object ChargingStationDetail {
            /**
             * The place id is the only argument of the charging station detail.
             */
            fun arguments(placeId: String): Bundle = bundleOf("place_id" to placeId)
        }
    }
}

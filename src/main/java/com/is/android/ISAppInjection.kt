/*
 * Builds the full list of Koin modules the app starts with by joining five groups in a fixed
 * order: modules always referenced directly, prebuilt module lists, a home-around-me map variant,
 * feature modules and app-specific modules. The feature-gated groups check each feature against
 * the Context with hasFeature. They then load their modules by class name through reflection, so
 * each named class must be on the classpath, implement KoinModuleInterface and offer a no-argument
 * constructor.
 */
package com.`is`.android

import android.content.Context

import com.calberio.bicollector.koin.biCollectorModule
import com.calberio.core.app.IDFM
import com.calberio.core.app.Sytral
import com.calberio.core.feature.Airship
import com.calberio.core.feature.Google
import com.calberio.core.feature.Huawei
import com.calberio.core.feature.Menu
import com.calberio.core.feature.Mixpanel
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.feature.Ridesharing
import com.calberio.core.feature.Schedules
import com.calberio.core.feature.batch.Batch
import com.calberio.core.feature.branch.BranchFeature
import com.calberio.core.feature.dashboard.Dashboard
import com.calberio.core.feature.demat.ConduentSDK
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.feature.marketplace.MarketplaceFeature
import com.calberio.core.feature.notification.NotificationFeature
import com.calberio.core.feature.payment.Payment
import com.calberio.core.feature.paymentlyra.PaymentLyraFeature
import com.calberio.core.feature.recognizer.Recognizer
import com.calberio.core.feature.sqlcipher.SqlCipher
import com.calberio.core.feature.storeweb.StoreWeb
import com.calberio.core.feature.ticketing.Ticketing
import com.calberio.core.feature.wootric.Wootric
import com.calberio.core.feature.wordline.Wordline
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.core.koin.coreModule
import com.calberio.core.koin.networkModules
import com.calberio.core.util.Feature
import com.calberio.core.util.features.Search
import com.calberio.core.util.hasFeature
import com.calberio.feature.transport.transportModule
import com.calberio.instantbase.actions.koin.ActionsModule
import com.calberio.instantbase.rocket.rocketModule
import com.calberio.menu.bottommenu.koin.bottomMenuModule
import com.calberio.menu.settings.settingsModule
import com.calberio.mixpanelcollector.koin.mixPanelCollectorModule
import com.calberio.repository.core.koin.coreModules
import com.calberio.repository.proximity.koin.proximityModule
import com.calberio.repository.searchplace.koin.placeModule
import com.calberio.repository.place.koin.placeModule as placeRepositoryModule
import com.calberio.sdktagmanager.koin.sdkTagManagerModule
import com.calberio.toggling.koin.togglingModule
import com.`is`.android.domain.alerting.alertingModule
import com.`is`.android.favorites.koin.favoriteModule
import com.`is`.android.nornetor.nornetorModule
import com.`is`.android.koin.remoteDataSourceModule
import com.`is`.android.views.main.mainActivityModule
import com.`is`.android.views.disruptions.disruptionModule
import com.`is`.android.views.disruptions.boards.disruptionsBoardsModule
import com.`is`.android.views.favorites.koin.favoriteViewsModule
import com.`is`.android.views.favorites.koin.legacyFavoritesModule
import com.`is`.android.views.guiding.guidingModule
import com.`is`.android.views.home.koin.bottomSheetModule
import com.`is`.android.views.home.koin.homeWidgetProvidersModule
import com.`is`.android.views.home.koin.journeysModule
import com.`is`.android.views.home.koin.mapLineModule
import com.`is`.android.views.launchnews.launchNewsModule
import com.`is`.android.views.othermodes.koin.otherModesModule
import com.`is`.android.views.passwordreset.updatePasswordModule
import com.`is`.android.views.passwordreset.passwordchanged.passwordChangedModule
import com.`is`.android.views.ridesharing.rideSharingISModule
import com.`is`.android.views.roadmap.roadMapModule
import com.`is`.android.views.schedules.scheduleModule
import com.`is`.android.views.schedules.airports.flightsModule
import com.`is`.android.views.schedules.favoritesv2.favoriteNextDepartureModule
import com.`is`.android.views.serveractionviews.serverActionViewModules
import com.`is`.android.views.thematicmap.thematicMapModule
import com.`is`.android.views.usefullinks.usefulLinkModule
import com.`is`.android.views.user.userModule

import org.koin.core.module.Module

/**
 * List plus keeps every element in order and removes no duplicates, so a module reached through
 * two groups appears twice in the result.
 */
fun collectModulesForInjection(context: Context): List<Module> =
    defaultModules() + defaultComposedModules + homeAroundMeKoinModules(context) + featureModules(context) + appModules(context)

/**
 * At most one of the two classes is loaded, and MapCluster is only checked once HomeAroundMe is
 * enabled. For example, HomeAroundMe on and MapCluster off gives HomeAroundMeMapModule, while
 * HomeAroundMe off gives nothing whatever MapCluster says.
 */
private fun homeAroundMeKoinModules(context: Context): List<Module> =
    if (hasFeature(context, Feature.HomeAroundMe)) {
        if (hasFeature(context, Feature.HomeAroundMe.MapCluster)) {
            classAsKoinModule("com.calberio.homearoundme.koin.HomeAroundMeClusterModule")
        } else {
            classAsKoinModule("com.calberio.homearoundme.koin.HomeAroundMeMapModule")
        }
    } else {
        emptyList()
    }

/**
 * IDFM and Sytral are passed as FeatureInfo values, so they go through the same
 * enabled-or-always-present check as the other features.
 */
private fun appModules(context: Context): List<Module> = (
    getKoinModules(
        context,
        IDFM,
        Sytral
    )
    )

/**
 * These modules are listed directly and are included whatever features are enabled. ActionsModule
 * is instantiated here and its modules are appended after the list.
 */
private fun defaultModules(): List<Module> = listOf(
    coreModule,
    sdkTagManagerModule,
    appModule,
    favoriteModule,
    remoteDataSourceModule,
    mainActivityModule,
    userModule,
    roadMapModule,
    settingsModule,
    launchNewsModule,
    disruptionModule,
    favoriteNextDepartureModule,
    bottomSheetModule,
    journeysModule,
    homeWidgetProvidersModule,
    updatePasswordModule,
    passwordChangedModule,
    guidingModule,
    nornetorModule,
    disruptionsBoardsModule,
    usefulLinkModule,
    scheduleModule,
    flightsModule,
    thematicMapModule,
    proximityModule,
    placeModule,
    placeRepositoryModule,
    bottomMenuModule,
    rocketModule,
    mapLineModule,
    transportModule,
    rideSharingISModule,
    mixPanelCollectorModule,
    favoriteViewsModule,
    otherModesModule,
    legacyFavoritesModule,
    alertingModule,
    togglingModule
) + ActionsModule().koinModules()

/**
 * The spread entries expand each feature group's array in place, so the modules come out in the
 * argument order. Feature.HomeAroundMe also appears here, so its own koinModule, if set, is added
 * alongside the map variant chosen above.
 */
private fun featureModules(context: Context): List<Module> = getKoinModules(
    context,
    Feature.Authentication,
    Feature.HomeAroundMe,
    Feature.Maas,
    Search,
    MaasPro,
    Feature.Route,
    Wootric,
    Recognizer,
    Ridesharing,
    MarketplaceFeature,
    Payment,
    Wordline,
    Ticketing.Core,
    Ticketing.QRCode,
    Ticketing.Geofence,
    Ticketing.Ubi,
    Ticketing.Nfc,
    Ticketing.Airweb,
    Ticketing.ExternalTicketing,
    Dashboard,
    NotificationFeature,
    *Google.features,
    *Huawei.features,
    *Airship.features,
    *Mixpanel.features,
    SqlCipher,
    BranchFeature,
    Schedules,
    *Batch.features,
    PaymentLyraFeature,
    Menu,
    PrivacyPolicy,
    StoreWeb,
    ConduentSDK,
)

// A feature contributes its modules when it is enabled or always present
private fun getKoinModules(context: Context, vararg infos: Feature.FeatureInfo): List<Module> = infos.map { info ->
    val koinModule = info.koinModule
    // A feature without a module class name contributes nothing, even when it is enabled.
    if (koinModule != null) {
        // isAlwaysPresent bypasses the hasFeature lookup, so such a feature's module loads even
        // when the feature is switched off.
        if (hasFeature(context, info) || info.isAlwaysPresent) {
            classAsKoinModule(koinModule)
        } else {
            // Empty lists vanish in the flatten below, so skipped features leave no entries.
            emptyList()
        }
    } else {
        emptyList()
    }
}.flatten()

/**
 * A getter, not a stored value, so the concatenation is rebuilt on every read.
 */
private val defaultComposedModules: List<Module>
    get() = coreModules + networkModules + biCollectorModule + serverActionViewModules

/**
 * The cast of Class.forName's result to a typed Class is unchecked. A class that does not
 * implement KoinModuleInterface gets past it and fails with ClassCastException only once its
 * instance is used as one.
 */
@Suppress("UNCHECKED_CAST")
private fun classAsKoinModule(name: String): List<Module> {
    // A name that is not on the classpath throws ClassNotFoundException. Nothing catches it here,
    // so it propagates out of collectModulesForInjection.
    val java = Class.forName(name) as Class<KoinModuleInterface>
    // Creates an instance through the class's no-argument constructor. The variable holds that
    // instance, not a constructor.
    val constructor = java.newInstance()
    // The result is whatever module list that class declares, which may contain several modules.
    return constructor.koinModules()
}

// Module's creation-at-start members are published only for Koin's inline DSL.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.CoreApiService
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.TripPreferencesRepository
import com.calberio.repository.core.data.checkdata.CheckDataRepository
import com.calberio.repository.core.data.checkdata.CheckDataSource
import com.calberio.repository.core.data.fcm.FCMTokenRepository
import com.calberio.repository.core.data.line.LineRemoteDataSource
import com.calberio.repository.core.data.line.LineRepository
import com.calberio.repository.core.data.transport.NetworkLocalDataSource
import com.calberio.repository.core.data.transport.NetworkRemoteDataSource
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.banners.BannersRepository
import com.calberio.repository.core.data.transport.banners.LocalBannerDataSource
import com.calberio.repository.core.data.transport.banners.RemoteBannerDataSource
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.repository.core.data.transport.disruptions.LocalDisruptionDataSource
import com.calberio.repository.core.data.transport.disruptions.RemoteDisruptionDataSource
import com.calberio.repository.core.data.transport.home.DefaultHomeWidgetsRepository
import com.calberio.repository.core.data.transport.home.HomeSettingsDataSource
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository
import com.calberio.repository.core.data.transport.home.HomeWidgetsRepository
import com.calberio.repository.core.data.transport.home.RemoteHomeWidgetsDataSource
import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import com.calberio.repository.core.data.transport.networkplans.LocalNetworkPlanDataSource
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import com.calberio.repository.core.data.transport.networkplans.RemoteNetworkPlanDataSource
import com.calberio.repository.core.data.transport.trafficinfos.RemoteTrafficInfosDataSource
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.security.ISCrypto
import definitions.DefinitionRegistrar
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.bind

/**
 * Declares thirty-four singleton definitions on a Koin module, covering the core interceptors, API
 * services, crypto, database, preferences, data sources and repositories. For each type it turns a
 * provider object's invoke into a definition function and wraps it in a root-scope BeanDefinition
 * with no name qualifier. It then passes that definition and the module to
 * DefinitionRegistrar.register and keeps the SingleInstanceFactory it returns. When the module was
 * declared to create its instances at start, each factory is also queued for eager creation;
 * otherwise Koin builds each instance on its first lookup. Only DefaultHomeWidgetsRepository gets
 * an extra binding, under HomeWidgetsRepository.
 */
internal object CoreModuleLambda : Function1<Module, Unit> {
  /**
   * Takes the module being declared and registers each type through the same steps. Adding a type
   * means repeating the whole block with a new factory variable and its own createdAtStart check,
   * because a factory left out of that check is never created eagerly.
   */
  override fun invoke(module: Module) {
    // The method reference gives the provider object's invoke the shape Koin expects for a
    // definition. Koin calls it with the scope doing the lookup and the ParametersHolder passed to
    // get, and only when an instance is actually built, not here.
    val basicInterceptorDefinition: Function2<Scope, ParametersHolder, BasicInterceptor> =
        BasicInterceptorDefinition::invoke
    // The arguments, in order: the root scope qualifier places the definition in the root scope
    // rather than a named scope. BasicInterceptor::class is the primary lookup key. Null means no
    // name qualifier, so the type alone identifies the definition. Kind.Singleton with a
    // SingleInstanceFactory means the first instance built is cached and returned on every later
    // lookup. The empty list means no secondary types at this point.
    val singleInstanceFactory0: SingleInstanceFactory<BasicInterceptor> =
        DefinitionRegistrar.register(
        BeanDefinition<BasicInterceptor>(ScopeRegistry.rootScopeQualifier, BasicInterceptor::class,
        null, basicInterceptorDefinition, Kind.Singleton, listOf()), module)
    // The factory returned by register is what gets queued, so this check has to come after
    // registration. In a module declared with createdAtStart = true, the interceptor is built when
    // the Koin application starts; otherwise it is built on its first lookup.
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory0)
    }
    Pair(module, singleInstanceFactory0)
    // Every consumer that resolves HttpLoggingInterceptor from this container receives the same
    // shared instance, so a setting changed on it is seen by all holders.
    val httpLoggingInterceptorDefinition: Function2<Scope, ParametersHolder, HttpLoggingInterceptor>
        = HttpLoggingInterceptorDefinition::invoke
    val singleInstanceFactory1: SingleInstanceFactory<HttpLoggingInterceptor> =
        DefinitionRegistrar.register(
        BeanDefinition<HttpLoggingInterceptor>(ScopeRegistry.rootScopeQualifier,
        HttpLoggingInterceptor::class, null, httpLoggingInterceptorDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory1)
    }
    Pair(module, singleInstanceFactory1)
    // V1 and V3 are separate class keys with separate factories, so each gets its own singleton
    // and a request for one never returns the other.
    val instantCoreServiceV1Definition: Function2<Scope, ParametersHolder, InstantCoreServiceV1> =
        InstantCoreServiceV1Factory::invoke
    val singleInstanceFactory2: SingleInstanceFactory<InstantCoreServiceV1> =
        DefinitionRegistrar.register(
        BeanDefinition<InstantCoreServiceV1>(ScopeRegistry.rootScopeQualifier,
        InstantCoreServiceV1::class, null, instantCoreServiceV1Definition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory2)
    }
    Pair(module, singleInstanceFactory2)
    // Building V3 does not build V1. Each factory creates its instance only when its own key is
    // first requested or, in a createdAtStart module, when the eager instances are made.
    val instantCoreServiceV3Definition: Function2<Scope, ParametersHolder, InstantCoreServiceV3> =
        InstantCoreServiceV3Factory::invoke
    val singleInstanceFactory3: SingleInstanceFactory<InstantCoreServiceV3> =
        DefinitionRegistrar.register(
        BeanDefinition<InstantCoreServiceV3>(ScopeRegistry.rootScopeQualifier,
        InstantCoreServiceV3::class, null, instantCoreServiceV3Definition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory3)
    }
    Pair(module, singleInstanceFactory3)
    // Like every provider here, CoreApiService's provider receives the lookup scope and can
    // resolve other types registered in this method from it while it builds.
    val coreApiServiceDefinition: Function2<Scope, ParametersHolder, CoreApiService> =
        CoreApiServiceFactory::invoke
    val singleInstanceFactory4: SingleInstanceFactory<CoreApiService> =
        DefinitionRegistrar.register(
        BeanDefinition<CoreApiService>(ScopeRegistry.rootScopeQualifier, CoreApiService::class,
        null, coreApiServiceDefinition, Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory4)
    }
    Pair(module, singleInstanceFactory4)
    // The lookup key is ISCrypto::class even though the provider object is CryptoDefinition, so
    // consumers must ask for ISCrypto. The provider's name plays no part in resolution.
    val isCryptoDefinition: Function2<Scope, ParametersHolder, ISCrypto> =
        CryptoDefinition::invoke
    val singleInstanceFactory5: SingleInstanceFactory<ISCrypto> =
        DefinitionRegistrar.register(
        BeanDefinition<ISCrypto>(ScopeRegistry.rootScopeQualifier, ISCrypto::class, null,
        isCryptoDefinition, Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory5)
    }
    Pair(module, singleInstanceFactory5)
    // Because instances are built on demand, the order of registration here does not fix the order
    // of construction. If a provider resolves another type from its scope, that type is built at
    // that moment, wherever its block appears.
    val lineRemoteDataSourceDefinition: Function2<Scope, ParametersHolder, LineRemoteDataSource> =
        LineRemoteDataSourceDefinition::invoke
    val singleInstanceFactory6: SingleInstanceFactory<LineRemoteDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<LineRemoteDataSource>(ScopeRegistry.rootScopeQualifier,
        LineRemoteDataSource::class, null, lineRemoteDataSourceDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory6)
    }
    Pair(module, singleInstanceFactory6)
    // Singleton here means one LineRepository per Koin application, not one per caller.
    val lineRepositoryDefinition: Function2<Scope, ParametersHolder, LineRepository> =
        LineRepositoryDefinition::invoke
    val singleInstanceFactory7: SingleInstanceFactory<LineRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<LineRepository>(ScopeRegistry.rootScopeQualifier, LineRepository::class,
        null, lineRepositoryDefinition, Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory7)
    }
    Pair(module, singleInstanceFactory7)
    // This method records no link between CheckDataSource and CheckDataRepository. Whatever one
    // needs from the other is left to their providers to resolve when they are built.
    val checkDataSourceDefinition: Function2<Scope, ParametersHolder, CheckDataSource> =
        CheckDataSourceDefinition::invoke
    val singleInstanceFactory8: SingleInstanceFactory<CheckDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<CheckDataSource>(ScopeRegistry.rootScopeQualifier, CheckDataSource::class,
        null, checkDataSourceDefinition, Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory8)
    }
    Pair(module, singleInstanceFactory8)
    // An exception thrown by a provider surfaces when Koin builds that instance. With eager
    // creation it appears at application start; otherwise it appears at the first get of the type.
    val checkDataRepositoryDefinition: Function2<Scope, ParametersHolder, CheckDataRepository> =
        CheckDataRepositoryDefinition::invoke
    val singleInstanceFactory9: SingleInstanceFactory<CheckDataRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<CheckDataRepository>(ScopeRegistry.rootScopeQualifier,
        CheckDataRepository::class, null, checkDataRepositoryDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory9)
    }
    Pair(module, singleInstanceFactory9)
    // The factories are numbered in registration order, so singleInstanceFactory10 is the eleventh
    // definition. The number is only a local name and has no effect on lookup.
    val networkLocalDataSourceDefinition:
        Function2<Scope, ParametersHolder, NetworkLocalDataSource> =
        NetworkLocalDataSourceDefinition::invoke
    val singleInstanceFactory10: SingleInstanceFactory<NetworkLocalDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<NetworkLocalDataSource>(ScopeRegistry.rootScopeQualifier,
        NetworkLocalDataSource::class, null, networkLocalDataSourceDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory10)
    }
    Pair(module, singleInstanceFactory10)
    val networkRemoteDataSourceDefinition:
        Function2<Scope, ParametersHolder, NetworkRemoteDataSource> =
        NetworkRemoteDataSourceDefinition::invoke
    val singleInstanceFactory11: SingleInstanceFactory<NetworkRemoteDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<NetworkRemoteDataSource>(ScopeRegistry.rootScopeQualifier,
        NetworkRemoteDataSource::class, null, networkRemoteDataSourceDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory11)
    }
    Pair(module, singleInstanceFactory11)
    // NetworkRepository, like every repository here apart from the one bound below, is registered
    // by its own class with no secondary type. A request for a supertype of it is not served by
    // this definition.
    val networkRepositoryDefinition: Function2<Scope, ParametersHolder, NetworkRepository> =
        NetworkRepositoryDefinition::invoke
    val singleInstanceFactory12: SingleInstanceFactory<NetworkRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<NetworkRepository>(ScopeRegistry.rootScopeQualifier,
        NetworkRepository::class, null, networkRepositoryDefinition, Kind.Singleton, listOf()),
        module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory12)
    }
    Pair(module, singleInstanceFactory12)
    // AppNetworkManagerImpl and AppNetworkManager below are two keys with two
    // SingleInstanceFactory objects. A request for AppNetworkManager runs
    // AppNetworkManagerDefinition, never this factory, so whether both lookups end at one object
    // depends on what that provider returns.
    val appNetworkManagerImplDefinition:
        Function2<Scope, ParametersHolder, AppNetworkManagerImpl> =
        AppNetworkManagerImplDefinition::invoke
    val singleInstanceFactory13: SingleInstanceFactory<AppNetworkManagerImpl> =
        DefinitionRegistrar.register(
        BeanDefinition<AppNetworkManagerImpl>(ScopeRegistry.rootScopeQualifier,
        AppNetworkManagerImpl::class, null, appNetworkManagerImplDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory13)
    }
    Pair(module, singleInstanceFactory13)
    // AppNetworkManager is registered with its own class as the primary key and no bind call, so a
    // request for AppNetworkManagerImpl is not served by this definition.
    val appNetworkManagerDefinition: Function2<Scope, ParametersHolder, AppNetworkManager> =
        AppNetworkManagerDefinition::invoke
    val singleInstanceFactory14: SingleInstanceFactory<AppNetworkManager> =
        DefinitionRegistrar.register(
        BeanDefinition<AppNetworkManager>(ScopeRegistry.rootScopeQualifier,
        AppNetworkManager::class, null, appNetworkManagerDefinition, Kind.Singleton, listOf()),
        module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory14)
    }
    Pair(module, singleInstanceFactory14)
    // As a singleton, TransportDatabase is shared by every consumer that resolves it for the life
    // of the Koin application. With eager creation on, it is built while Koin starts rather than
    // on first use.
    val transportDatabaseDefinition: Function2<Scope, ParametersHolder, TransportDatabase> =
        TransportDatabaseDefinition::invoke
    val singleInstanceFactory15: SingleInstanceFactory<TransportDatabase> =
        DefinitionRegistrar.register(
        BeanDefinition<TransportDatabase>(ScopeRegistry.rootScopeQualifier,
        TransportDatabase::class, null, transportDatabaseDefinition, Kind.Singleton, listOf()),
        module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory15)
    }
    Pair(module, singleInstanceFactory15)
    // TripPreferences and TripPreferencesRepository are separate keys, so resolving the repository
    // does not by itself hand out the preferences object. Each lookup goes through its own
    // factory.
    val tripPreferencesDefinition: Function2<Scope, ParametersHolder, TripPreferences> =
        TripPreferencesDefinition::invoke
    val singleInstanceFactory16: SingleInstanceFactory<TripPreferences> =
        DefinitionRegistrar.register(
        BeanDefinition<TripPreferences>(ScopeRegistry.rootScopeQualifier, TripPreferences::class,
        null, tripPreferencesDefinition, Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory16)
    }
    Pair(module, singleInstanceFactory16)
    val tripPreferencesRepositoryDefinition:
        Function2<Scope, ParametersHolder, TripPreferencesRepository> =
        TripPreferencesRepositoryDefinition::invoke
    val singleInstanceFactory17: SingleInstanceFactory<TripPreferencesRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<TripPreferencesRepository>(ScopeRegistry.rootScopeQualifier,
        TripPreferencesRepository::class, null, tripPreferencesRepositoryDefinition,
        Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory17)
    }
    Pair(module, singleInstanceFactory17)
    // The banner group registers the local and remote sources before BannersRepository. That order
    // has no effect on when each instance is built.
    val localBannerDataSourceDefinition:
        Function2<Scope, ParametersHolder, LocalBannerDataSource> =
        LocalBannerDataSourceDefinition::invoke
    val singleInstanceFactory18: SingleInstanceFactory<LocalBannerDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<LocalBannerDataSource>(ScopeRegistry.rootScopeQualifier,
        LocalBannerDataSource::class, null, localBannerDataSourceDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory18)
    }
    Pair(module, singleInstanceFactory18)
    val remoteBannerDataSourceDefinition:
        Function2<Scope, ParametersHolder, RemoteBannerDataSource> =
        RemoteBannerDataSourceDefinition::invoke
    val singleInstanceFactory19: SingleInstanceFactory<RemoteBannerDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<RemoteBannerDataSource>(ScopeRegistry.rootScopeQualifier,
        RemoteBannerDataSource::class, null, remoteBannerDataSourceDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory19)
    }
    Pair(module, singleInstanceFactory19)
    val bannersRepositoryDefinition:
        Function2<Scope, ParametersHolder, BannersRepository> =
        BannersRepositoryDefinition::invoke
    val singleInstanceFactory20: SingleInstanceFactory<BannersRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<BannersRepository>(ScopeRegistry.rootScopeQualifier,
        BannersRepository::class, null, bannersRepositoryDefinition, Kind.Singleton, listOf()),
        module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory20)
    }
    Pair(module, singleInstanceFactory20)
    // HomeSettingsDataSource is built by an object named with Definition, while its repository
    // below uses one named with Factory. Both are simply the objects whose invoke is referenced,
    // and the registration treats them alike.
    val homeSettingsDataSourceDefinition:
        Function2<Scope, ParametersHolder, HomeSettingsDataSource> =
        HomeSettingsDataSourceDefinition::invoke
    val singleInstanceFactory21: SingleInstanceFactory<HomeSettingsDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<HomeSettingsDataSource>(ScopeRegistry.rootScopeQualifier,
        HomeSettingsDataSource::class, null, homeSettingsDataSourceDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory21)
    }
    Pair(module, singleInstanceFactory21)
    val homeSettingsRepositoryDefinition:
        Function2<Scope, ParametersHolder, HomeSettingsRepository> =
        HomeSettingsRepositoryFactory::invoke
    val singleInstanceFactory22: SingleInstanceFactory<HomeSettingsRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<HomeSettingsRepository>(ScopeRegistry.rootScopeQualifier,
        HomeSettingsRepository::class, null, homeSettingsRepositoryDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory22)
    }
    Pair(module, singleInstanceFactory22)
    val remoteHomeWidgetsDataSourceDefinition:
        Function2<Scope, ParametersHolder, RemoteHomeWidgetsDataSource> =
        RemoteHomeWidgetsDataSourceFactory::invoke
    val singleInstanceFactory23: SingleInstanceFactory<RemoteHomeWidgetsDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<RemoteHomeWidgetsDataSource>(ScopeRegistry.rootScopeQualifier,
        RemoteHomeWidgetsDataSource::class, null, remoteHomeWidgetsDataSourceDefinition,
        Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory23)
    }
    Pair(module, singleInstanceFactory23)
    // The primary key of this definition is the concrete DefaultHomeWidgetsRepository, not
    // HomeWidgetsRepository. The second key is added only by the bind call after the
    // createdAtStart check.
    val defaultHomeWidgetsRepositoryDefinition:
        Function2<Scope, ParametersHolder, DefaultHomeWidgetsRepository> =
        HomeWidgetsRepositoryFactory::invoke
    val singleInstanceFactory24: SingleInstanceFactory<DefaultHomeWidgetsRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<DefaultHomeWidgetsRepository>(ScopeRegistry.rootScopeQualifier,
        DefaultHomeWidgetsRepository::class, null, defaultHomeWidgetsRepositoryDefinition,
        Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory24)
    }
    // bind adds HomeWidgetsRepository as a secondary type of this definition and maps it to
    // singleInstanceFactory24. As a result, get<HomeWidgetsRepository>() and
    // get<DefaultHomeWidgetsRepository>() return the same cached object. No other definition in
    // this method gets a secondary type.
    Pair(module, singleInstanceFactory24) bind HomeWidgetsRepository::class
    // Network plans register the remote source before the local one, the reverse of the banner and
    // disruption groups. Lookup is by type, so the order changes nothing for consumers.
    val remoteNetworkPlanDataSourceDefinition:
        Function2<Scope, ParametersHolder, RemoteNetworkPlanDataSource> =
        RemoteNetworkPlanDataSourceFactory::invoke
    val singleInstanceFactory25: SingleInstanceFactory<RemoteNetworkPlanDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<RemoteNetworkPlanDataSource>(ScopeRegistry.rootScopeQualifier,
        RemoteNetworkPlanDataSource::class, null, remoteNetworkPlanDataSourceDefinition,
        Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory25)
    }
    Pair(module, singleInstanceFactory25)
    val localNetworkPlanDataSourceDefinition:
        Function2<Scope, ParametersHolder, LocalNetworkPlanDataSource> =
        LocalNetworkPlanDataSourceFactory::invoke
    val singleInstanceFactory26: SingleInstanceFactory<LocalNetworkPlanDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<LocalNetworkPlanDataSource>(ScopeRegistry.rootScopeQualifier,
        LocalNetworkPlanDataSource::class, null, localNetworkPlanDataSourceDefinition,
        Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory26)
    }
    Pair(module, singleInstanceFactory26)
    val networkPlanRepositoryDefinition:
        Function2<Scope, ParametersHolder, NetworkPlanRepository> =
        NetworkPlanRepositoryFactory::invoke
    val singleInstanceFactory27: SingleInstanceFactory<NetworkPlanRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<NetworkPlanRepository>(ScopeRegistry.rootScopeQualifier,
        NetworkPlanRepository::class, null, networkPlanRepositoryDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory27)
    }
    Pair(module, singleInstanceFactory27)
    val remoteTrafficInfosDataSourceDefinition:
        Function2<Scope, ParametersHolder, RemoteTrafficInfosDataSource> =
        RemoteTrafficInfosDataSourceFactory::invoke
    val singleInstanceFactory28: SingleInstanceFactory<RemoteTrafficInfosDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<RemoteTrafficInfosDataSource>(ScopeRegistry.rootScopeQualifier,
        RemoteTrafficInfosDataSource::class, null, remoteTrafficInfosDataSourceDefinition,
        Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory28)
    }
    Pair(module, singleInstanceFactory28)
    // Because TrafficInfosRepository is declared as Kind.Singleton, parameters passed to get are
    // seen only by the call that first builds it. Later calls get the cached instance, and their
    // parameters are not used.
    val trafficInfosRepositoryDefinition:
        Function2<Scope, ParametersHolder, TrafficInfosRepository> =
        TrafficInfosRepositoryFactory::invoke
    val singleInstanceFactory29: SingleInstanceFactory<TrafficInfosRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<TrafficInfosRepository>(ScopeRegistry.rootScopeQualifier,
        TrafficInfosRepository::class, null, trafficInfosRepositoryDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory29)
    }
    Pair(module, singleInstanceFactory29)
    val localDisruptionDataSourceDefinition:
        Function2<Scope, ParametersHolder, LocalDisruptionDataSource> =
        LocalDisruptionDataSourceFactory::invoke
    val singleInstanceFactory30: SingleInstanceFactory<LocalDisruptionDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<LocalDisruptionDataSource>(ScopeRegistry.rootScopeQualifier,
        LocalDisruptionDataSource::class, null, localDisruptionDataSourceDefinition,
        Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory30)
    }
    Pair(module, singleInstanceFactory30)
    val remoteDisruptionDataSourceDefinition:
        Function2<Scope, ParametersHolder, RemoteDisruptionDataSource> =
        RemoteDisruptionDataSourceFactory::invoke
    val singleInstanceFactory31: SingleInstanceFactory<RemoteDisruptionDataSource> =
        DefinitionRegistrar.register(
        BeanDefinition<RemoteDisruptionDataSource>(ScopeRegistry.rootScopeQualifier,
        RemoteDisruptionDataSource::class, null, remoteDisruptionDataSourceDefinition,
        Kind.Singleton, listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory31)
    }
    Pair(module, singleInstanceFactory31)
    // DisruptionRepository is the thirty-third definition. Like the others it sits in the root
    // scope, so it lives as long as the Koin application and is not dropped when a narrower scope
    // closes.
    val disruptionRepositoryDefinition:
        Function2<Scope, ParametersHolder, DisruptionRepository> =
        DisruptionRepositoryFactory::invoke
    val singleInstanceFactory32: SingleInstanceFactory<DisruptionRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<DisruptionRepository>(ScopeRegistry.rootScopeQualifier,
        DisruptionRepository::class, null, disruptionRepositoryDefinition, Kind.Singleton,
        listOf()), module)
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory32)
    }
    Pair(module, singleInstanceFactory32)
    // FCMTokenRepository is the last definition. Its provider object is FcmTokenRepositoryFactory,
    // but the class key FCMTokenRepository is what consumers must request.
    val fCMTokenRepositoryDefinition:
        Function2<Scope, ParametersHolder, FCMTokenRepository> =
        FcmTokenRepositoryFactory::invoke
    val singleInstanceFactory33: SingleInstanceFactory<FCMTokenRepository> =
        DefinitionRegistrar.register(
        BeanDefinition<FCMTokenRepository>(ScopeRegistry.rootScopeQualifier,
        FCMTokenRepository::class, null, fCMTokenRepositoryDefinition, Kind.Singleton, listOf()),
        module)
    // The check runs once per definition rather than once for the module, so every factory, this
    // last one included, is queued on its own.
    if (module._createdAtStart) {
      module.prepareForCreationAtStart(singleInstanceFactory33)
    }
    Pair(module, singleInstanceFactory33)
  }
}

/*
 * Wires the ticketing data layer into Koin as singletons, each built the first time it is
 * requested, so the order of declarations does not matter. One Room database is registered under a
 * type qualifier, and its DAOs feed the local datasources. Retrofit services are built on a
 * dedicated OkHttp client that stamps a device id header, and they feed the remote datasources.
 * Repositories and delegates combine both sides. The module itself resolves SharedPreferences,
 * TokenRepository, AppNetworkManager, an unqualified OkHttpClient, a String named "deviceId" and
 * BaseUrlString.MTicket without declaring them, while the flipper interceptor is optional.
 */
package com.calberio.android.eticketing.koin

import android.app.Application
import android.content.SharedPreferences
import androidx.room.Room
import com.calberio.android.eticketing.data.TicketingDatabase
import com.calberio.android.eticketing.data.dao.ContractDao
import com.calberio.android.eticketing.data.dao.EticketProfileDao
import com.calberio.android.eticketing.data.dao.OfflineValidationDao
import com.calberio.android.eticketing.data.dao.ProductFilterDao
import com.calberio.android.eticketing.data.dao.UserDao
import com.calberio.android.eticketing.data.dao.ValidationDao
import com.calberio.android.eticketing.datasource.EticketingLocalDatasource
import com.calberio.android.eticketing.datasource.EticketingRemoteDatasource
import com.calberio.android.eticketing.datasource.EvidencesRemoteDatasource
import com.calberio.android.eticketing.datasource.TicketingProductFilterLocalDatasource
import com.calberio.android.eticketing.repositories.AuthenticationDelegate
import com.calberio.android.eticketing.repositories.DefaultAuthenticationDelegate
import com.calberio.android.eticketing.repositories.DefaultEvidencesDelegate
import com.calberio.android.eticketing.repositories.EvidencesDelegate
import com.calberio.android.eticketing.repositories.TicketRepository
import com.calberio.android.eticketing.repositories.TicketingProductFilterRepository
import com.calberio.android.eticketing.request.EvidencesService
import com.calberio.android.eticketing.request.TicketService
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.util.safeProceed
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val eTicketingRepositoryModule: Module = module {
    // The delegates passed in are the same singletons that are registered below, and
    // EvidencesDelegate also receives the shared AuthenticationDelegate, so all three objects work
    // with one authentication instance.
    single<TicketRepository> {
        val localDatasource = get<EticketingLocalDatasource>()
        val remoteDatasource = get<EticketingRemoteDatasource>()
        val tokenRepository = get<TokenRepository>()
        val preferences = get<SharedPreferences>()
        val context = androidContext()
        val authenticationDelegate = get<AuthenticationDelegate>()
        val evidencesDelegate = get<EvidencesDelegate>()
        // The arguments are positional, and the evidences delegate comes before the authentication
        // delegate even though they are resolved in the opposite order.
        TicketRepository(
            localDatasource,
            remoteDatasource,
            tokenRepository,
            preferences,
            context,
            evidencesDelegate,
            authenticationDelegate
        )
    }
    single<TicketingProductFilterRepository> {
        TicketingProductFilterRepository(get<TicketingProductFilterLocalDatasource>())
    }
    // The delegate shares its local and remote datasource instances with TicketRepository, so
    // anything either one writes through them is visible to the other.
    single<AuthenticationDelegate> {
        val localDatasource = get<EticketingLocalDatasource>()
        val remoteDatasource = get<EticketingRemoteDatasource>()
        val tokenRepository = get<TokenRepository>()
        val context = androidContext()
        DefaultAuthenticationDelegate(context, tokenRepository, localDatasource, remoteDatasource)
    }
    single<EvidencesDelegate> {
        DefaultEvidencesDelegate(get<EvidencesRemoteDatasource>(), get<AuthenticationDelegate>())
    }
    // The remote datasources pair a service with the shared AppNetworkManager, and both services
    // ultimately go through the MTICKET_CLIENT client.
    single<EticketingRemoteDatasource> { EticketingRemoteDatasource(get<AppNetworkManager>(), get<TicketService>()) }
    single<EticketingLocalDatasource> {
        val validationDao = get<ValidationDao>()
        val userDao = get<UserDao>()
        val eticketProfileDao = get<EticketProfileDao>()
        val contractDao = get<ContractDao>()
        val offlineValidationDao = get<OfflineValidationDao>()
        // The DAOs are passed in the constructor's positional order, which differs from the order
        // they are resolved in above, so contract comes before offline validation and the profile
        // DAO goes last.
        EticketingLocalDatasource(
            validationDao,
            userDao,
            contractDao,
            offlineValidationDao,
            eticketProfileDao
        )
    }
    single<TicketingProductFilterLocalDatasource> { TicketingProductFilterLocalDatasource(get<ProductFilterDao>()) }
    single<EvidencesRemoteDatasource> { EvidencesRemoteDatasource(get<AppNetworkManager>(), get<EvidencesService>()) }
    // The database is bound under a TypeQualifier, so a plain get<TicketingDatabase>() would not
    // match it. Every DAO binding below therefore passes the same qualifier.
    single<TicketingDatabase>(TypeQualifier(TicketingDatabase::class)) { createDb(androidApplication()) }
    single<UserDao> { getUserDao(get<TicketingDatabase>(TypeQualifier(TicketingDatabase::class))) }
    single<ContractDao> { getContractDao(get<TicketingDatabase>(TypeQualifier(TicketingDatabase::class))) }
    single<ValidationDao> { getValidationDao(get<TicketingDatabase>(TypeQualifier(TicketingDatabase::class))) }
    single<OfflineValidationDao> {
        getOfflineValidationDao(get<TicketingDatabase>(TypeQualifier(TicketingDatabase::class)))
    }
    single<ProductFilterDao> { getProductFilterDao(get<TicketingDatabase>(TypeQualifier(TicketingDatabase::class))) }
    single<EticketProfileDao> { getEticketProfileDao(get<TicketingDatabase>(TypeQualifier(TicketingDatabase::class))) }
    // getOrNull lets the client build when no flipper interceptor is registered. newBuilder
    // derives this client from the shared base client, and OkHttp shares its connection pool and
    // dispatcher.
    single<OkHttpClient>(named("MTICKET_CLIENT")) {
        val deviceId = get<String>(named("deviceId"))
        createTicketClient(
            get<OkHttpClient>(),
            deviceId,
            getOrNull<Interceptor>(named("flipper"))
        )
    }
    single<TicketService> {
        val client = get<OkHttpClient>(named("MTICKET_CLIENT"))
        // Both services use the same base URL, which Retrofit rejects at build time unless it ends
        // in a slash.
        val baseUrl = get<BaseUrlString.MTicket>()
        Retrofit.Builder().baseUrl(baseUrl.url).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(TicketService::class.java)
    }
    single<EvidencesService> {
        val client = get<OkHttpClient>(named("MTICKET_CLIENT"))
        val baseUrl = get<BaseUrlString.MTicket>()
        Retrofit.Builder().baseUrl(baseUrl.url).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(EvidencesService::class.java)
    }
}

/**
 * A database at version 34 that opens as 38 runs 34_35, 35_36, 36_37 and 37_38 in sequence. Any
 * upgrade without a registered path, for example from below 32, drops and recreates the tables
 * because of the destructive fallback. A new schema version therefore needs its migration added
 * here to keep stored data.
 */
private fun createDb(app: Application): TicketingDatabase =
    Room.databaseBuilder(app, TicketingDatabase::class.java, "ticketing.db")
        .fallbackToDestructiveMigration()
        .addMigrations(TicketingDatabase.MIGRATION_32_33)
        .addMigrations(TicketingDatabase.MIGRATION_33_34)
        .addMigrations(TicketingDatabase.MIGRATION_34_35)
        .addMigrations(TicketingDatabase.MIGRATION_35_36)
        .addMigrations(TicketingDatabase.MIGRATION_36_37)
        .addMigrations(TicketingDatabase.MIGRATION_37_38)
        .build()

/**
 * For example, base interceptors [A, F] become [A, F, D] after the device-id interceptor D is
 * added, then [A, D] after the removal, then [A, D, F]. This lets F observe the request with the
 * X-Device-ID header already set.
 */
private fun createTicketClient(
    client: OkHttpClient,
    deviceId: String,
    flipperInterceptor: Interceptor?
): OkHttpClient =
    client.newBuilder()
        // Adds the device id header to every ticketing request
        .addInterceptor(Interceptor { chain ->
            chain.safeProceed(chain.request().newBuilder().addHeader("X-Device-ID", deviceId).build())
        })
        .apply {
            // Moves the Flipper interceptor, when present, to the end of the chain
            interceptors().removeIf { it == flipperInterceptor }
            // When getOrNull found no flipper interceptor, nothing is appended, and the device-id
            // interceptor stays last in the chain.
            if (flipperInterceptor != null) {
                addInterceptor(flipperInterceptor)
            }
        }
        .build()

/**
 * Each helper only forwards to the database's DAO accessor, and because every binding is a single,
 * each DAO is obtained once.
 */
private fun getUserDao(db: TicketingDatabase): UserDao = db.userDao()

private fun getContractDao(db: TicketingDatabase): ContractDao = db.contractDao()

private fun getValidationDao(db: TicketingDatabase): ValidationDao = db.validationDao()

private fun getOfflineValidationDao(db: TicketingDatabase): OfflineValidationDao = db.offlineValidationDao()

private fun getProductFilterDao(db: TicketingDatabase): ProductFilterDao = db.productFilterDao()

private fun getEticketProfileDao(db: TicketingDatabase): EticketProfileDao = db.eticketProfileDao()

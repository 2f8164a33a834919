/*
 * Coordinates e-ticketing data for the signed-in customer by combining a remote datasource, a
 * local datasource and two Store4 caches keyed by user id and optional profile id. Contract and
 * validation-history reads go through these stores: the fetcher calls the API, the writer replaces
 * local rows only on success, and the readers emit the local rows as flows; every contract fetch
 * also refreshes validations. A boolean resource chooses between keeping validation history on the
 * device and mirroring the server's history, which changes how contracts are pruned and whether
 * validations are fetched at all. Ticket validations and transfers go to the server when the
 * network is up, or are recorded locally and queued for a later sync when offline use is allowed.
 * Enrollment and profile selection update a shared status flow, and many calls run inside
 * authenticateRequest, which hands them the user and profile ids.
 */
package com.calberio.android.eticketing.repositories

import android.content.Context
import android.content.SharedPreferences
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.ContractsResponse
import com.calberio.android.eticketing.data.EticketUser
import com.calberio.android.eticketing.data.Invoice
import com.calberio.android.eticketing.data.InvoicesResponse
import com.calberio.android.eticketing.data.NotEnrolledException
import com.calberio.android.eticketing.data.NotLoggedException
import com.calberio.android.eticketing.data.ODEntry
import com.calberio.android.eticketing.data.ODResponse
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.PaymentFormResponse
import com.calberio.android.eticketing.data.Product
import com.calberio.android.eticketing.data.ProductsResponse
import com.calberio.android.eticketing.data.ProfileResponse
import com.calberio.android.eticketing.data.ProfilesResponse
import com.calberio.android.eticketing.data.SavedCard
import com.calberio.android.eticketing.data.SavedCardsResponse
import com.calberio.android.eticketing.data.StatusType
import com.calberio.android.eticketing.data.SubNetwork
import com.calberio.android.eticketing.data.SubNetworkResponse
import com.calberio.android.eticketing.data.TicketingProfile
import com.calberio.android.eticketing.data.TicketingProfileParameters
import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.data.TotalPrice
import com.calberio.android.eticketing.data.TotalPriceResponse
import com.calberio.android.eticketing.data.TransactionState
import com.calberio.android.eticketing.data.ValidationHistory
import com.calberio.android.eticketing.data.ValidationsHistoryResponse
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity
import com.calberio.android.eticketing.data.entity.ValidationEntity
import com.calberio.android.eticketing.data.entity.toContract
import com.calberio.android.eticketing.data.entity.toEntity
import com.calberio.android.eticketing.data.entity.toUser
import com.calberio.android.eticketing.data.entity.toValidation
import com.calberio.android.eticketing.data.parseContracts
import com.calberio.android.eticketing.data.toEticketUser
import com.calberio.android.eticketing.data.toInvoices
import com.calberio.android.eticketing.data.toODEntries
import com.calberio.android.eticketing.data.toPaymentForm
import com.calberio.android.eticketing.data.toProducts
import com.calberio.android.eticketing.data.toSavedCards
import com.calberio.android.eticketing.data.toSubNetwork
import com.calberio.android.eticketing.data.toTicketingProfile
import com.calberio.android.eticketing.data.toTotalPrice
import com.calberio.android.eticketing.data.toValidationHistory
import com.calberio.android.eticketing.datasource.EticketingLocalDatasource
import com.calberio.android.eticketing.datasource.EticketingRemoteDatasource
import com.calberio.android.eticketing.request.ODPriceRequest
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.request.TicketingProfileRequest
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.android.eticketing.request.ValidationRequestOffline
import com.calberio.android.eticketing.request.ValidationRequestOfflineItem
import com.calberio.core.util.NetworkState
import com.calberio.core.util.retrieveNetworkId
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.eticketing.R
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.withoutMillis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.ParseErrorLogger
import org.koin.core.component.KoinComponent
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days

/**
 * Members of EvidencesDelegate and AuthenticationDelegate are forwarded to the injected instances
 * through Kotlin class delegation, so calls such as clearEvidences and authenticateRequest below
 * run on those objects.
 */
open class TicketRepository(
    private val local: EticketingLocalDatasource,
    private val remote: EticketingRemoteDatasource,
    private val tokenRepository: TokenRepository,
    open val sharedPreferences: SharedPreferences,
    open val context: Context,
    private val evidencesDelegate: EvidencesDelegate,
    private val authenticationDelegate: AuthenticationDelegate
) : KoinComponent, EvidencesDelegate by evidencesDelegate, AuthenticationDelegate by authenticationDelegate {

    /**
     * Held by retrieveUserOrEnroll so that the local lookup and a possible remote authentication
     * run as one step, and concurrent callers wait their turn instead of authenticating in
     * parallel.
     */
    private val mutex: Mutex = Mutex()

    // Used to avoid multiple sync requests at once
    private var hasSyncOngoing = false

    /**
     * Read once, on first use. When true, validation history lives on the device: the validations
     * store never fetches remotely, its writer does nothing, contract pruning keeps active
     * contracts, and fetched lists are cut to the last 30 days.
     */
    private val hasLocalValidation: Boolean by lazy { context.resources.getBoolean(R.bool.eticketing_local_validation_history) }

    /**
     * The key is (userId, profileId), so a null profileId is its own key, separate from any real
     * profile. The fetched value is a Result, so an error still reaches the writer, which persists
     * only Success; the reader maps the stored entities back to Contract.
     */
    internal val contracts: Store<Pair<Int, Long?>, List<Contract>> = StoreBuilder.from(
        fetcher = Fetcher.of<Pair<Int, Long?>, Result<List<Contract>>> { (userId, profileId): Pair<Int, Long?> ->
            val result: Result<ContractsResponse> = remote.retrieveContracts(userId, profileId)
            // Returning the smart-cast error as a Result of the converted type compiles because
            // Result.Error is not tied to the success type, so this and the same pattern below
            // forward errors unchanged.
            val data: Result<List<Contract>> = when (result) {
                is Result.Error -> result
                is Result.Success -> Result.Success(result.data.parseContracts())
            }
            // Every contract fetch also forces a validation refresh, whatever the contract result
            // was; the validation outcome is discarded and only the contract data is returned.
            fetchValidations(true)
            return@of data
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = { (userId, profileId): Pair<Int, Long?> ->
                local.findAllContractAsFlow(userId, profileId).map { entities -> entities.map { it.toContract() } }
            },
            writer = { params: Pair<Int, Long?>, data: Result<List<Contract>> ->
                if (data is Result.Success) saveContracts(params.first, params.second, data.data)
            }
        )
    ).build()

    /**
     * Uses the same key as contracts. With on-device history the fetcher never calls the API;
     * otherwise each successful fetch replaces all stored validations with the server list, after
     * deleteAllValidations runs without any user or profile argument.
     */
    val validations: Store<Pair<Int, Long?>, List<ValidationHistory>> = StoreBuilder.from(
        fetcher = Fetcher.of<Pair<Int, Long?>, Result<List<ValidationHistory>>> { (userId, _): Pair<Int, Long?> ->
            return@of if (hasLocalValidation) {
                // Returns an error, so the writer gets nothing to store; readers keep emitting the
                // locally saved validations.
                Result.error(NotImplementedError())
            } else {
                val result: Result<ValidationsHistoryResponse> = remote.retrieveValidationsHistory(userId)
                when (result) {
                    is Result.Error -> result
                    is Result.Success -> Result.Success(result.data.toValidationHistory())
                }
            }
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = { (userId, profileId): Pair<Int, Long?> ->
                local.loadValidationAsFlow(userId, profileId).map { entities -> entities.map { it.toValidation() } }
            },
            writer = { (userId, profileId): Pair<Int, Long?>, data: Result<List<ValidationHistory>> ->
                if (hasLocalValidation) return@of
                val validationEntity = when (data) {
                    is Result.Error -> return@of
                    is Result.Success -> data.data
                }.map { it.toEntity(userId, profileId) }
                local.deleteAllValidations()
                local.saveValidations(validationEntity)
            }
        )
    ).build()

    /**
     * Starts as NOT_ENROLLED and changes only through setUserStatus; outside code sees it through
     * the read-only StateFlow view below.
     */
    private val _ticketingUserStatusFlow: MutableStateFlow<TicketingUserStatus> = MutableStateFlow(TicketingUserStatus.NOT_ENROLLED)
    val ticketingUserStatusFlow: StateFlow<TicketingUserStatus> get() = _ticketingUserStatusFlow

    /**
     * A new flow object is built on every read of this property; distinctUntilChanged drops
     * repeated equal current-profile emissions before they reach TicketRepositoryProfileNameFlow.
     */
    val currentProfileNameAsFlow: Flow<String?>
        get() = TicketRepositoryProfileNameFlow(local.getCurrentProfileAsFlow().distinctUntilChanged(), this)

    /**
     * On success the status becomes the given value. Errors are mapped by exception type:
     * NoProfileException yields ENROLLED, and every other error, NotLoggedException included,
     * yields NOT_ENROLLED. Example: selectNewProfile failing with any other exception sets
     * NOT_ENROLLED, not PROFILE_SELECTED.
     */
    fun <T : Any> setUserStatus(result: Result<T>, ticketingUserStatus: TicketingUserStatus) {
        when (result) {
            is Result.Error -> _ticketingUserStatusFlow.value = when (result.exception) {
                is NotLoggedException -> TicketingUserStatus.NOT_ENROLLED
                is NoProfileException -> TicketingUserStatus.ENROLLED
                else -> TicketingUserStatus.NOT_ENROLLED
            }
            is Result.Success -> _ticketingUserStatusFlow.value = ticketingUserStatus
        }
    }

    /**
     * Sub-networks are requested without user or profile ids and without authenticateRequest.
     */
    suspend fun getSubNetworks(): Result<List<SubNetwork>> = executeGetSubNetworks()

    /**
     * When profiles are enabled, the call runs inside authenticateRequest and the supplied
     * profileId is forwarded. Otherwise products are requested with neither a profile id nor a
     * support id.
     */
    open suspend fun fetchProduct(subNetworkId: String): Result<List<Product>> {
        return if (userProfileEnabled) {
            authenticateRequest { _, profileId -> executeFetchProductOnline(subNetworkId, profileId = profileId) }
        } else {
            executeFetchProductOnline(subNetworkId)
        }
    }

    /**
     * supportId and profileId both default to null, so callers without a support or profile share
     * this path; the remote call runs inside onEticketStatusUp.
     */
    suspend fun executeFetchProductOnline(
        subNetworkId: String,
        supportId: String? = null,
        profileId: Long? = null,
    ): Result<List<Product>> = onEticketStatusUp {
        val result: Result<ProductsResponse> = remote.retrieveProducts(subNetworkId, supportId, profileId)
        when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.toProducts())
        }
    }

    /**
     * Each SubNetworkResponse is converted on its own with toSubNetwork.
     */
    private suspend fun executeGetSubNetworks(): Result<List<SubNetwork>> {
        val result: Result<List<SubNetworkResponse>> = remote.getSubNetworks()
        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.map { it.toSubNetwork() })
        }
    }

    /** For the given sub network and product [productId], retrieve the ODs */
    open suspend fun fetchODEntries(subNetworkId: String, productId: String): Result<List<ODEntry>> {
        // Both ids go to the API as given, and the response is converted with toODEntries.
        val result: Result<ODResponse> = remote.retrieveODsList(subNetworkId, productId)
        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.toODEntries())
        }
    }

    /** Request the total price information for the items the customer want to purchase */
    open suspend fun requestBasketPrice(purchaseRequest: PurchaseRequest): Result<TotalPrice> = requestBasketPriceRemote(purchaseRequest)
    /**
     * supportId defaults to null, and requestBasketPrice always calls with none.
     */
    suspend fun requestBasketPriceRemote(
        purchaseRequest: PurchaseRequest,
        supportId: String? = null
    ): Result<TotalPrice> {
        val result: Result<TotalPriceResponse> = remote.requestBasketPrice(purchaseRequest, supportId)
        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.toTotalPrice())
        }
    }

    /**
     * Prices the ODPriceRequest for productId and converts the response with toTotalPrice, the
     * same conversion the basket price uses.
     */
    suspend fun requestODPrice(
        productId: String,
        odPriceRequest: ODPriceRequest
    ): Result<TotalPrice> {
        val result: Result<TotalPriceResponse> = remote.requestODPrice(productId, odPriceRequest)
        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.toTotalPrice())
        }
    }

    /**
     * The user and profile ids come from authenticateRequest and are passed unchanged to
     * requestPaymentRemote.
     */
    open suspend fun requestPayment(purchaseRequest: PurchaseRequest): Result<PaymentForm> = authenticateRequest { userId, profileId ->
        requestPaymentRemote(userId, profileId, purchaseRequest)
    }

    suspend fun requestPaymentRemote(
        userId: Int,
        profileId: Long?,
        purchaseRequest: PurchaseRequest
    ): Result<PaymentForm> {
        val result: Result<PaymentFormResponse> = remote.requestPayment(userId, profileId, purchaseRequest)
        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.toPaymentForm())
        }
    }

    /**
     * Saved cards are requested without user or profile ids and mapped with toSavedCards.
     */
    suspend fun getCreditCards(): Result<List<SavedCard>> {
        val result: Result<SavedCardsResponse> = remote.getCreditCards()
        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.toSavedCards())
        }
    }

    suspend fun deleteCreditCard(
        creditCardId: String
    ): Result<Unit> {
        // The remote result is returned as is; nothing local is updated.
        return remote.deleteCreditCard(creditCardId)
    }

    /** Fetch the customer contracts */
    open suspend fun retrieveContracts(
        refresh: Boolean
    ): Result<List<Contract>> =
        authenticateRequest { userId, profileId ->
            Result.Success(if (refresh) contracts.fresh(userId to profileId) else contracts.get(userId to profileId))
        }

    /** Fetch the customer contracts Remote only*/
    suspend fun retrieveContractsHistory(): Result<List<Contract>> = authenticateRequest { userId, profileId ->
        retrieveRemoteContractsHistory(userId, profileId)
    }

    private suspend fun retrieveRemoteContractsHistory(
        userId: Int,
        profileId: Long?
    ): Result<List<Contract>> {
        // Bypasses the contracts store, so history contracts are neither cached nor written to
        // local storage.
        val contracts: Result<ContractsResponse> = remote.retrieveContractsHistory(userId, profileId)
        return when (contracts) {
            is Result.Error -> contracts
            is Result.Success -> Result.Success(contracts.data.parseContracts())
        }
    }

    /**
     * Read from local storage only; no remote call is made.
     */
    open suspend fun retrieveRemainingTime(contractId: Int): Result<Long> =
        local.getContractRemainingTime(contractId)

    /** Fetch the customer validations */
    open suspend fun fetchValidations(
        refresh: Boolean
    ): Result<List<ValidationHistory>> =
        authenticateRequest { userId, profileId ->
            Result.Success(
                (if (refresh) validations.fresh(userId to profileId) else validations.get(userId to profileId))
                    .filterLocalValidations()
            )
        }

    /** Fetch the contract validations */
    open suspend fun loadContractValidations(
        contractId: Int
    ): Result<List<ValidationHistory>> =
        loadContractValidationsLocal(contractId)

    /**
     * The lambda ignores the ids supplied by authenticateRequest; validations are read locally by
     * contractId alone and converted with toValidation.
     */
    private suspend fun loadContractValidationsLocal(contractId: Int): Result<List<ValidationHistory>> = authenticateRequest { _, _ ->
        when (val result = local.loadValidations(contractId)) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.map { it.toValidation() })
        }
    }

    /**
     * Unwraps retrieveValidationQuantity into a plain count, with 0 for the Error branch.
     */
    open suspend fun validationCounter(contractId: Int): Int {
        val result: Result<Int> = retrieveValidationQuantity(contractId)
        return when (result) {
            is Result.Error -> 0
            is Result.Success -> result.data
        }
    }

    /**
     * Returns the local value directly. The declared type is Success, so callers get no error case
     * from here.
     */
    open suspend fun retrieveValidationQuantity(contractId: Int): Result.Success<Int> {
        return local.getContractValidationQuantity(contractId)
    }

    /**
     * Declared as a member extension so it can read hasLocalValidation. With on-device history
     * only recent validations are kept; otherwise the list is returned unchanged.
     */
    internal fun List<ValidationHistory>.filterLocalValidations(): List<ValidationHistory> =
        if (hasLocalValidation) {
            // The cut-off is now minus 2,592,000,000 ms (30 days). A validation made 31 days ago
            // fails the strict greater-than test and is dropped; one made 29 days ago is kept.
            val startDate = Date().time - 30.days.inWholeMilliseconds
            filter { it.validationTimestamp.time > startDate }
        } else {
            this
        }

    /**
     * Always Success; the value is true when at least one pending offline validation exists for
     * userId, which is what performSync would send.
     */
    suspend fun hasOfflineValidations(userId: Int): Result<Boolean> =
        Result.success(local.retrievePendingOfflineValidation(userId).isNotEmpty())

    /**
     * Download the electronic invoice (facture) for the given [invoiceId]
     */
    open suspend fun downloadInvoice(invoiceId: Int): Result<File> {
        // The Int id is sent as its decimal string.
        return executeDownloadInvoiceOnline(invoiceId.toString())
    }

    /**
     * Download the electronic invoice (facture) for the given [invoiceId]
     */
    suspend fun executeDownloadInvoiceOnline(invoiceId: String): Result<File> {
        return remote.downloadInvoice(invoiceId)
    }

    /**
     * Get history of payments
     */
    open suspend fun getInvoices(): Result<List<Invoice>> {
        // Invoices are fetched without a supportId.
        return getInvoicesRemote()
    }

    /**
     * Get history of payments
     */
    suspend fun getInvoicesRemote(supportId: String? = null): Result<List<Invoice>> {
        val result: Result<InvoicesResponse> = remote.getInvoices(supportId)
        return when (result) {
            is Result.Error -> result
            is Result.Success -> Result.Success(result.data.toInvoices())
        }
    }

    /**
     * Perform complete unregistration of the user
     *
     * This will delete the contracts, profiles, user and evidences from local storage
     */
    open suspend fun unregister() {
        // Contracts go first, with validations where applicable, then profiles and users. The
        // status update follows the user deletion, and evidences are cleared last.
        deleteAllContracts()
        local.deleteAllProfiles()
        // A successful delete sets NOT_ENROLLED; a failed one is still mapped by setUserStatus
        // from its exception.
        local.deleteAllUsers().also { result ->
            setUserStatus(result, TicketingUserStatus.NOT_ENROLLED)
        }

        clearEvidences()
    }

    /**
     * Delete all contracts
     */
    private suspend fun deleteAllContracts() {
        // With on-device history only inactive contracts are removed and stored validations are
        // kept. Otherwise all validations and all contracts are wiped.
        if (hasLocalValidation) {
            local.deleteNotActive()
        } else {
            local.deleteAllValidations()
            local.deleteAllContracts()
        }
    }

    /**
     * Delete the contracts having an expired validation
     */
    private suspend fun deleteExpiredContracts(userId: Int, profileId: Long?) {
        // Forces a validation refresh first; if it fails, the method returns without deleting
        // anything.
        val history = when (val result = fetchValidations(true)) {
            is Result.Error -> return
            is Result.Success -> result.data
        }
        // Example: two history entries for contract 7 that ended yesterday and one for contract 9
        // ending tomorrow give [7]; distinct keeps 7 from being passed twice. An entry ending
        // exactly now counts as expired because of the <= test.
        val expiredContractIds = history
            .filter { it.endValidityDate <= Date() }
            .map { it.contractId }
            .distinct()
        local.deleteContractByIds(userId, profileId, expiredContractIds)
    }

    /**
     * Called by the contracts store writer with freshly fetched data for this user and profile.
     */
    private suspend fun saveContracts(userId: Int, profileId: Long?, list: List<Contract>) {
        // Without on-device history the fetched list replaces every stored contract. With it,
        // inactive contracts for this user and profile and contracts with expired validations are
        // removed first, and the fetched list is then saved on top.
        if (!hasLocalValidation) {
            local.deleteAllContracts()
        } else {
            local.deleteNotActive(userId, profileId)
            // This triggers another validation refresh through fetchValidations and
            // authenticateRequest, from inside the contracts writer.
            deleteExpiredContracts(userId, profileId)
        }
        local.saveAllContracts(list.map { it.toEntity(userId, profileId) })
    }

    /**
     * Get enrolled user, or customer.
     */
    override suspend fun getEnrolledUser(): Result<EticketUser> {
        // Forwards explicitly to the delegate, the same target that class delegation would use.
        return authenticationDelegate.getEnrolledUser()
    }

    /**
     * Retrieve Enrolled User
     */
    open suspend fun retrieveEnrolledUser(userId: Int): Result<EticketUser> {
        // With no connected user in the token repository, stored ticketing users are wiped and
        // NotLoggedException is returned. This early return leaves the status flow untouched.
        if (!tokenRepository.hasConnectedUser()) {
            local.deleteAllUsers()
            return Result.Error(NotLoggedException())
        }
        // A local miss surfaces as the datasource's error, which retrieveUserOrEnroll takes as the
        // cue to authenticate remotely.
        val result: Result<EticketUser> = when (val user = local.getTicketUser(userId)) {
            is Result.Error -> user
            is Result.Success -> Result.Success(user.data.toUser())
        }
        return result.also {
            // On success the status becomes ENROLLED; on error it is derived from the exception.
            setUserStatus(it, TicketingUserStatus.ENROLLED)
        }
    }

    /**
     * Authenticate the customer against Ticketing API.
     *
     * @param userId Customer identifier.
     *
     * @return Authentication information.
     */
    open suspend fun authenticateUserRemote(userId: Int): Result<EticketUser> {
        // Every failure, whether a remote error or a user the API reports as not authenticated,
        // comes back as NotEnrolledException, and the original error is dropped.
        return when (val result = remote.authenticate(userId)) {
            is Result.Success -> {
                if (!result.data.ticketingUserAuthenticated) {
                    Result.Error(NotEnrolledException())
                } else {
                    val user = result.data.toEticketUser(userId)
                    // Stored locally so a later retrieveEnrolledUser can find the user; the result
                    // of the save is not checked.
                    saveEnrolledUser(user)
                    Result.Success(user)
                }
            }
            is Result.Error -> Result.Error(NotEnrolledException())
        }
    }

    private suspend fun saveEnrolledUser(user: EticketUser): Result<Unit> {
        return local.saveTicketUser(user.toEntity())
    }

    /**
     * Authenticate the customer against Ticketing API.
     *
     * @param userId Customer identifier.
     *
     * @return Authentication information.
     */
    open suspend fun authenticateTicketUser(userId: Int): Result<EticketUser> =
        retrieveUserOrEnroll(userId).also { result ->
            setUserStatus(result, TicketingUserStatus.ENROLLED)
        }

    /**
     * With profiles disabled the result is NotImplementedError. Otherwise the user is
     * authenticated or enrolled first, and any error from that step is returned before profiles
     * are requested.
     */
    open suspend fun getProfileList(userId: Int, subNetworkId: String?): Result<List<TicketingProfile>> {
        return if (!userProfileEnabled)
            Result.Error(NotImplementedError())
        else {
            val user = authenticateTicketUser(userId)
            if (user is Result.Error) return user
            // A null profiles list becomes empty. A profile whose conversion throws is logged
            // through ParseErrorLogger and skipped, so one bad entry does not fail the whole list.
            val result: Result<ProfilesResponse> = remote.retrieveProfiles(subNetworkId)
            return when (result) {
                is Result.Error -> result
                is Result.Success -> Result.Success(result.data.profiles.orEmpty().mapNotNull { profile ->
                    try {
                        profile.toTicketingProfile()
                    } catch (e: Exception) {
                        ParseErrorLogger.logParseError(e, Timber.Forest, ProfileResponse::class.simpleName ?: "Unknown", profile)
                        null
                    }
                })
            }
        }
    }

    /**
     * Copies the five parameter fields into a TicketingProfileRequest; with profiles disabled no
     * call is made.
     */
    open suspend fun createProfile(ticketingProfile: TicketingProfileParameters): Result<Unit> {
        return if (userProfileEnabled) {
            remote.createProfile(
                ticketingProfile = TicketingProfileRequest(
                    ticketingProfile.firstName,
                    ticketingProfile.lastName,
                    ticketingProfile.email,
                    ticketingProfile.birthdate,
                    ticketingProfile.phone
                )
            )
        } else {
            Result.Error(NotImplementedError())
        }
    }

    /**
     * Same field mapping as createProfile, sent for the existing profileId.
     */
    open suspend fun updateProfile(profileId: Long, ticketingProfile: TicketingProfileParameters): Result<Unit> {
        return if (userProfileEnabled) {
            remote.updateProfile(
                ticketingProfileId = profileId,
                ticketingProfile = TicketingProfileRequest(
                    ticketingProfile.firstName,
                    ticketingProfile.lastName,
                    ticketingProfile.email,
                    ticketingProfile.birthdate,
                    ticketingProfile.phone
                )
            )
        } else {
            Result.Error(NotImplementedError())
        }
    }

    /**
     * Deleting every stored profile first leaves the newly saved one as the only current profile.
     * The status becomes PROFILE_SELECTED on success and is mapped from the exception on failure.
     */
    open suspend fun selectNewProfile(profile: TicketingProfile): Result<Unit> {
        return if (!userProfileEnabled)
            Result.Error(NotImplementedError())
        else {
            local.deleteAllProfiles()
            val eticketProfileEntity = (profile).toEntity()
            val result = local.saveCurrentProfile(eticketProfileEntity)
            setUserStatus(result, TicketingUserStatus.PROFILE_SELECTED)
            result
        }
    }

    /**
     * perform a validation request with [req] element
     */
    open suspend fun validateTicket(
        req: ValidationRequest,
        enableOffline: Boolean,
        isHandwritten: Boolean
    ): Result<Unit> =
        authenticateRequest { userId, profileId ->
            processValidation(
                userId = userId,
                profileId = profileId,
                req = req,
                isTransfer = false,
                enableOffline = enableOffline
            )
        }

    /**
     * perform a transfer request with [req] element
     */
    open suspend fun makeTransfer(
        req: ValidationRequest,
        enableOffline: Boolean,
        isHandwritten: Boolean
    ): Result<Unit> =
        authenticateRequest { userId, profileId ->
            processValidation(
                userId = userId,
                profileId = profileId,
                req = req,
                isTransfer = true,
                enableOffline = enableOffline
            )
        }

    /**
     * Maps the error of a remote validation to a [ValidationException]
     */
    fun mapValidationError(result: Result.Error): Result.Error {
        // Code 480 is checked before the type string, so it maps to KO_LOCATION_OUT_OF_RANGE
        // whatever the type says.
        if (result.code == 480) {
            return Result.Error(ValidationException(ValidationError.KO_LOCATION_OUT_OF_RANGE))
        }
        // Known type strings map to ValidationError values, with several strings sharing one
        // value. Any other type is returned as the original error.
        return when (result.type) {
            "TICKETING_PROVIDER_VALIDATION_FORBIDDEN",
            "VALIDATION_FORBIDDEN",
            "TICKETING_PROVIDER_NO_CONTRACT_FOUND" -> Result.Error(ValidationException(ValidationError.VALIDATION_FORBIDDEN))
            "KO_ANTI_PASSBACK" -> Result.Error(ValidationException(ValidationError.KO_ANTI_PASSBACK))
            "TICKETING_PROVIDER_INVALID_QR_CODE_TAG_ERROR" -> Result.Error(ValidationException(ValidationError.KO_TAG_NON_VALIDE))
            "TICKETING_PROVIDER_LOCATION_OUT_OF_RANGE" -> Result.Error(ValidationException(ValidationError.KO_LOCATION_OUT_OF_RANGE))
            "TICKETING_PROVIDER_CONTRACT_ALREADY_CONSUMED" -> Result.Error(ValidationException(ValidationError.KO_OFFER_DEACTIVATED))
            "UNKNOWN" -> Result.Error(ValidationException(ValidationError.KO_GENERIC))
            "TICKETING_PROVIDER_DOOR_UNAVAILABLE" -> Result.Error(ValidationException(ValidationError.KO_DOOR_UNAVAILABLE))
            "KO_NETWORK_NON_VALIDE" -> Result.Error(ValidationException(ValidationError.KO_NETWORK_NON_VALIDE))
            "TICKETING_PROVIDER_MULTI_VALIDATION_NOT_AUTHORIZED" -> Result.Error(ValidationException(ValidationError.KO_MULTI_VALIDATION))
            else -> result
        }
    }

    /**
     * Called by processValidation when the network is up. A remote error is translated through
     * mapValidationError before any local change is made.
     */
    open suspend fun validateTicketRemote(
        userId: Int,
        profileId: Long?,
        req: ValidationRequest,
        isTransfer: Boolean
    ): Result<Unit> {
        val response = when (val result = remote.validateContract(userId, req)) {
            is Result.Success -> result.data
            is Result.Error -> return mapValidationError(result)
        }
        // Any exception in the local updates or in the refresh below is caught and returned as
        // Result.Error instead of propagating.
        return runCatching {
            // The returned history entry is saved only with on-device history, because in that
            // mode the validations store never fetches it.
            if (hasLocalValidation) response.validationHistoryResponse?.let {
                local.saveValidation(it.toValidationHistory(isTransfer).toEntity(userId, profileId))
            }
            // Example: a stored contract with 5 remaining tickets, reported with 2 units
            // validated, is saved with 3 tickets, status ACTIVE and the response's qrCode. A
            // transfer on a contract with 3 remaining validations leaves 2.
            response.validationHistoryResponse?.let { validationHistoryResponse ->
                val listOfImpactedContracts = validationHistoryResponse.listOfImpactedContracts.orEmpty()
                val currentContracts = local.findAllContracts(userId, profileId)
                // Only impacted contracts already stored locally are updated. A validation removes
                // the validated units from remaining tickets, while a transfer removes one remaining validation, or
                // keeps null as null. A missing numberOfUnitsValidated throws here and is turned
                // into Result.Error by runCatching.
                local.updateContracts(
                    listOfImpactedContracts.mapNotNull { impactedContract ->
                        currentContracts.firstOrNull { impactedContract.contractId == it.id }
                            ?.let { contract ->
                                contract.copy(
                                    remainingTickets = if (isTransfer) contract.remainingTickets else contract.remainingTickets - impactedContract.numberOfUnitsValidated!!,
                                    remainingValidations = if (isTransfer) contract.remainingValidations?.minus(
                                        1
                                    ) else contract.remainingValidations,
                                    status = StatusType.ACTIVE,
                                    qrCode = validationHistoryResponse.qrCode
                                )
                            }
                    }
                )
            }
            // Forces the contracts store to refetch, which also refreshes validations; the result
            // is ignored.
            retrieveContracts(true)
            Result.Success(Unit)
        }.getOrElse { Result.Error(it) }
    }

    /**
     * Records a validation without the network: it writes a local history row and a pending
     * offline item for performSync, and for a plain validation it lowers the remaining tickets
     * locally.
     */
    private suspend fun validateOffline(
        userId: Int,
        profileId: Long?,
        req: ValidationRequest,
        isTransfer: Boolean
    ): Result<Unit> {
        // Offline transfer can't be the first validation so it's mandatory to find last offline validation
        // If first offline validation timestamp is now
        var validationTimestamp = Calendar.getInstance().time.withoutMillis()
        // On Success a transfer reuses the last offline validation time, so it shares that window.
        // On Error, a missing record (NoDataException) is accepted only for a first, non-transfer
        // validation; any other failure, or a transfer with no earlier offline validation, yields
        // UNKNOWN.
        when (val lastValidation = local.findMostRecentOfflineValidation(req.contractId)) {
            is Result.Success -> if (isTransfer) validationTimestamp = lastValidation.data.validationTimestamp
            is Result.Error -> if (lastValidation.exception !is NoDataException || isTransfer) {
                return Result.Error(ValidationException(ValidationError.UNKNOWN))
            }
        }
        // Contract validity ends one hour after the validation timestamp
        val contractValidityEndDate = Calendar.getInstance().apply {
            time = validationTimestamp
            // Example: a validation at 10:15:30 gives a validity end of 11:15:30.
            add(Calendar.HOUR, 1)
        }.time.withoutMillis()
        // A contract that is not found locally yields UNKNOWN before anything is written.
        val contract = local.findContract(userId, profileId, req.contractId)
            ?: return Result.Error(ValidationException(ValidationError.UNKNOWN))
        // Seconds between the validity end and the validation time. For a timestamp without
        // milliseconds this is 3600, and it is stored as remainingTime.
        val localNumberOfValiditySeconds =
            TimeUnit.MILLISECONDS.toSeconds(contractValidityEndDate.time - validationTimestamp.time)

        // The history row carries contractValidationId "LOCAL", TransactionState.UNKNOWN and the
        // network id read from shared preferences.
        local.saveValidation(
            ValidationEntity(
                validationTimestamp = validationTimestamp,
                qrCode = req.qrCodeTagId,
                contractValidationId = "LOCAL",
                network = sharedPreferences.retrieveNetworkId().toString(),
                userId = userId,
                profileId = profileId,
                contractId = req.contractId,
                productLabel = contract.product!!.label,
                productDescription = contract.product.description,
                isATransfer = isTransfer,
                remainingTime = localNumberOfValiditySeconds.toInt(),
                numberOfUnitsValidated = req.numberOfUnitsToBeValidated,
                endValidityDate = contractValidityEndDate,
                transactionState = TransactionState.UNKNOWN
            )
        )

        // The queued item keeps the request's own validationTimestamp rather than the computed
        // one, and it is what performSync later sends to the server.
        local.saveOfflineValidation(
            OfflineValidationEntity(
                contractId = req.contractId,
                userId = userId,
                numberOfUnitsToBeValidated = req.numberOfUnitsToBeValidated,
                qrCodeTagId = req.qrCodeTagId,
                validationTimestamp = req.validationTimestamp
            )
        )
        // Transfers leave ticket counts unchanged. A validation lowers them locally: 5 remaining
        // minus 2 units gives 3.
        if (!isTransfer) {
            val remainingTickets = contract.remainingTickets - req.numberOfUnitsToBeValidated
            local.updateStatusOfflineValidation(remainingTickets, req.contractId)
        }

        // The refresh result is ignored; the method returns Success once the local writes are
        // done.
        retrieveContracts(true)

        return Result.Success(Unit)
    }

    /**
     * Validates online when the network is available, otherwise offline if [enableOffline] allows it.
     */
    internal suspend fun processValidation(
        userId: Int,
        profileId: Long?,
        req: ValidationRequest,
        isTransfer: Boolean,
        enableOffline: Boolean
    ): Result<Unit> {
        // NetworkState.currentState picks the path. When it reports true, enableOffline is not
        // consulted and the server is always tried.
        return if (NetworkState.currentState(context)) {
            validateTicketRemote(userId, profileId, req, isTransfer)
        } else {
            // When offline and offline use is not allowed, the result is
            // OFFLINE_VALIDATION_FORBIDDEN and nothing is written.
            if (enableOffline)
                validateOffline(userId, profileId, req, isTransfer)
            else
                Result.Error(ValidationException(ValidationError.OFFLINE_VALIDATION_FORBIDDEN))
        }
    }

    /**
     * Synchronise local validations using offline sync mechanism
     *
     * @return true if some validations have been synced false otherwise
     */
    internal suspend fun performSync(userId: Int): Result<Boolean> {
        // A call made while another sync is running returns TOO_MANY_OFFLINE_VALIDATION instead of
        // sending the same pending items twice.
        return if (hasSyncOngoing) {
            Result.Error(ValidationException(ValidationError.TOO_MANY_OFFLINE_VALIDATION))
        } else {
            hasSyncOngoing = true
            val offlineValidations = local.retrievePendingOfflineValidation(userId)

            val result = performSyncSendValidationRequest(userId, offlineValidations)
            // Errors are logged and still returned, and the flag is cleared for both Success and
            // Error results.
            if (result is Result.Error) {
                Timber.w(result.exception)
            }
            hasSyncOngoing = false
            result
        }
    }


    /**
     * Sends validation request to remote and updates local storage (history & contracts) with the response
     *
     * @return true if some validations have been synced false otherwise
     */
    private suspend fun performSyncSendValidationRequest(userId: Int, offlineValidations: List<OfflineValidationEntity>): Result<Boolean> {
        // With no pending items nothing is sent, and the result is Success(false).
        return if (offlineValidations.isEmpty()) {
            Result.Success(false)
        } else {
            // Each pending entity becomes one request item, with its userId sent as a string.
            val apiResult = remote.syncOfflineValidations(ValidationRequestOffline(offlineValidations.map {
                ValidationRequestOfflineItem(
                    it.contractId,
                    it.numberOfUnitsToBeValidated,
                    it.qrCodeTagId,
                    it.validationTimestamp,
                    it.userId.toString()
                )
            }))
            when (apiResult) {
                is Result.Success -> {
                    // Both the server's offlineValidations and the entities that were sent are
                    // handed to the local datasource, and the method then reports true.
                    local.syncOfflineValidations(userId, apiResult.data.offlineValidations, offlineValidations)
                    Result.Success(true)
                }
                is Result.Error -> apiResult
            }
        }
    }

    /**
     * Retrieve the profile user, or enroll it if never did.
     * Errors can occur during the process due to network problems, or no registered (enrolled user).
     */
    suspend fun retrieveUserOrEnroll(userId: Int): Result<EticketUser> {
        // The lock runs the local lookup and the fallback authentication as one step, so
        // concurrent callers go one at a time rather than authenticating remotely in parallel.
        return mutex.withLock {
            val result = retrieveEnrolledUser(userId)
            // Any local error, not only a missing user, triggers remote authentication; this
            // includes the NotLoggedException returned when the token repository has no connected
            // user.
            if (result !is Result.Error) result else authenticateUserRemote(userId)
        }
    }
}

/*
 * Acts as the partners SDK's single entry point: a lazily created singleton that takes per-module
 * settings (account, book, NFC, ticket) from an AES-encrypted JSON asset, is initialised once with
 * a Context, and then forwards each public call to a new interactor bound to that module's
 * configuration. loadConfigurationFile decrypts and parses the file, maps its strings to enums and
 * fills the four nullable configuration fields through private builders that guard against reuse.
 * init injects the partner sources, starts those whose configuration is present, opens preferences
 * and only then sets isInit. The required order is getInstance, loadConfigurationFile, init, then
 * the module calls.
 */
package com.garlato.navitia.sdk.data.partners

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.garlato.navitia.sdk.data.partners.business.account.UserInfo
import com.garlato.navitia.sdk.data.partners.business.account.interactor.AccountProviderUrl
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Authenticate
import com.garlato.navitia.sdk.data.partners.business.account.interactor.CreateAccount
import com.garlato.navitia.sdk.data.partners.business.account.interactor.FetchUserInfo
import com.garlato.navitia.sdk.data.partners.business.account.interactor.IsAnonymous
import com.garlato.navitia.sdk.data.partners.business.account.interactor.IsLogged
import com.garlato.navitia.sdk.data.partners.business.account.interactor.Logout
import com.garlato.navitia.sdk.data.partners.business.account.interactor.ResetPassword
import com.garlato.navitia.sdk.data.partners.business.account.interactor.SetOldAccount
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdateInfo
import com.garlato.navitia.sdk.data.partners.business.account.interactor.UpdatePassword
import com.garlato.navitia.sdk.data.partners.business.account.interactor.User
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundAccountSource
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.MonCompteAccountSource
import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.Payment
import com.garlato.navitia.sdk.data.partners.business.book.Price
import com.garlato.navitia.sdk.data.partners.business.book.interactor.AddToCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.BindBookService
import com.garlato.navitia.sdk.data.partners.business.book.interactor.BookServiceIsBound
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Cart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.CartTotalPrice
import com.garlato.navitia.sdk.data.partners.business.book.interactor.CartTotalVat
import com.garlato.navitia.sdk.data.partners.business.book.interactor.DropCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.EditInCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOffers
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOrders
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetPayInfo
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetTicketPrices
import com.garlato.navitia.sdk.data.partners.business.book.interactor.HasOffersTimedOut
import com.garlato.navitia.sdk.data.partners.business.book.interactor.OfferDetails
import com.garlato.navitia.sdk.data.partners.business.book.interactor.PaymentBaseUrl
import com.garlato.navitia.sdk.data.partners.business.book.interactor.Purchase
import com.garlato.navitia.sdk.data.partners.business.book.interactor.RemoveFromCart
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ResetShopData
import com.garlato.navitia.sdk.data.partners.business.book.interactor.UnbindBookService
import com.garlato.navitia.sdk.data.partners.business.book.interactor.ValidateCart
import com.garlato.navitia.sdk.data.partners.business.book.source.ccm.CcmBookSource
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.BindNfcService
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.CheckEligibility
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.InstallCardlet
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsCardletInstalled
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsNfcAgentInstalled
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.IsNfcEnabled
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.OpenStore
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.PrepareCardletInstallation
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.RegisterInstallBroadcast
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.ShouldCheckEligibility
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.UnbindNfcService
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.UnregisterInstallBroadcast
import com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib.NfcLibNfcSource
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.CreateProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.DownloadRemoteProfile
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardContent
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetCardInformation
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetLoadingSessionId
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.GetSeTarget
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.PrepareProfileCreation
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.RemoveLoadingSessionId
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.SetLoadingSessionId
import com.garlato.navitia.sdk.data.partners.business.ticket.interactor.UploadProductIntoSe
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.garlato.navitia.sdk.data.partners.core.AlreadyInitException
import com.garlato.navitia.sdk.data.partners.core.ExistingConfigurationException
import com.garlato.navitia.sdk.data.partners.core.ExistingConfigurationFileException
import com.garlato.navitia.sdk.data.partners.core.IllegalConfigurationFile
import com.garlato.navitia.sdk.data.partners.core.IllegalConfigurationFileValueException
import com.garlato.navitia.sdk.data.partners.core.MissingCustomerException
import com.garlato.navitia.sdk.data.partners.core.NotConfiguredException
import com.garlato.navitia.sdk.data.partners.core.UnknownCustomerException
import com.garlato.navitia.sdk.data.partners.core.configuration.CcmConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.Configuration
import com.garlato.navitia.sdk.data.partners.core.configuration.ConfigurationFile
import com.garlato.navitia.sdk.data.partners.core.configuration.HofundConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.MonCompteConfiguration
import com.garlato.navitia.sdk.data.partners.core.configuration.NfcLibConfiguration
import com.garlato.navitia.sdk.data.partners.core.di.DaggerPartnersComponent
import com.garlato.navitia.sdk.data.partners.core.di.PartnersComponent
import com.garlato.navitia.sdk.data.partners.core.di.PartnersModule
import com.garlato.navitia.sdk.engine.toolbox.debug
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/**
 * The opt-in covers any ExperimentalStdlibApi declaration used in the class body, and the
 * suppressions silence the warnings about that opt-in and about the explicit public modifiers.
 */
@Suppress("EXPERIMENTAL_IS_NOT_ENABLED", "RedundantVisibilityModifier")
@OptIn(ExperimentalStdlibApi::class)

public class Partners private constructor() {

    /**
     * Set as soon as loadConfigurationFile passes its first two checks, even if the asset later
     * fails to open or decrypt; together with externalCall it lets each private builder tell the
     * loader's own calls from any other.
     */
    private var loadConfigFile = false
    /**
     * Turns true the first time a builder stores a configuration, including builders run by the
     * loader, so after one successful load a second loadConfigurationFile call fails with
     * ExistingConfigurationException.
     */
    private var manualConfig = false

    /**
     * Becomes true only as the last step of init; every facade method and every module-configured
     * check reads it and throws NotConfiguredException while it is false.
     */
    var isInit = false
        private set

    /**
     * Each module configuration stays null when its section is absent from the file; init then
     * starts no source for it, and the matching facade methods fail on their !! dereference.
     */
    private var accountConfiguration: Configuration? = null
    private var bookConfiguration: Configuration? = null
    private var nfcConfiguration: Configuration? = null
    private var ticketConfiguration: Configuration? = null
    /**
     * Customer token copied from the file; builders throw MissingCustomerException when it is
     * blank and pick the partner-specific customer enum from its lowercase form.
     */
    var customer: String = ""
        private set
    /**
     * Starts true and is cleared by the loader just before it calls the builders, so the guard
     * loadConfigFile and externalCall only throws for a builder call made while a file load is
     * recorded but outside the loader's sequence; nothing sets it back to true.
     */
    private var externalCall = true

    /**
     * Returns this so the call can be chained into init. Failure before decryption (bad extension,
     * init already done, configuration already stored) throws immediately, and a section's builder
     * throws if its values are rejected.
     */
    public fun loadConfigurationFile(application: Application, filename: String, decryptionKey: String): Partners {
        // Configuration is locked once init has run.
        if (this.isInit)
            throw AlreadyInitException()

        if (this.manualConfig)
            throw ExistingConfigurationException()

        loadConfigFile = true

        // The extension check ignores case, so app.PCONFIG passes while app.json throws
        // IllegalConfigurationFile before any asset is opened.
        if (!filename.endsWith(".pconfig", true)) throw IllegalConfigurationFile(filename)

        try {
            // Reads the whole asset into memory and closes the stream through use; a missing asset
            // makes open throw IOException, which the catch below maps to
            // IllegalConfigurationFile.
            val bytes = application.assets?.open(filename)?.use { it.readBytes() }
            // File layout: bytes 0x10 up to 0x20, sixteen bytes, are the CBC initialisation
            // vector; bytes 0x00 to 0x0F are not read by this method.
            val iv = IvParameterSpec(bytes?.copyOfRange(0x10, 0x20))
            // The AES key is the raw UTF-8 bytes of decryptionKey, so it must encode to exactly
            // 16, 24 or 32 bytes or cipher.init throws InvalidKeyException, which the IOException
            // catch does not handle.
            val sks = SecretKeySpec(decryptionKey.toByteArray(Charsets.UTF_8), "AES")

            // With NoPadding the ciphertext length must be a multiple of 16 bytes, or doFinal
            // throws IllegalBlockSizeException; any padding bytes inside the plaintext are not
            // stripped and reach the JSON parser.
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, sks, iv)

            // Ciphertext runs from offset 0x20 to the end; for a 96-byte asset that is 64 bytes,
            // which decrypt into 64 bytes of UTF-8 text.
            val cipherBytes = bytes?.copyOfRange(0x20, bytes.size)
            val decoded = cipher.doFinal(cipherBytes)
            val json = String(decoded, Charsets.UTF_8)

            // Gson fills fields by reflection, so a section missing from the JSON leaves its
            // property null, which is why each section below is wrapped in ?.let.
            val configFile = Gson().fromJson(json, ConfigurationFile::class.java)

            // Must be cleared before the builder calls below; otherwise each builder would see
            // loadConfigFile and externalCall both true and throw
            // ExistingConfigurationFileException.
            externalCall = false

            // Assigned before any builder runs because every builder rejects a blank customer and
            // derives its partner customer enum from this value.
            customer = configFile.customerToken

            // Shared by the book and ticket sections; matches externalCard or simCard ignoring
            // case and is null for any other or absent value, in which case the cardTarget!! in
            // those sections throws NullPointerException.
            val cardTarget = CardTarget.EXTERNAL_CARD.takeIf { "externalCard".equals(configFile.book?.cardTarget, true) }
                ?: CardTarget.SIM_CARD.takeIf { "simCard".equals(configFile.book?.cardTarget, true) }

            // Env strings are matched ignoring case; only dev, preprod and prod are accepted here,
            // so INTERNAL and CUSTOMER are never chosen for accounts, and any other value throws
            // IllegalConfigurationFileValueException naming account.env.
            configFile.account?.let { account ->
                val env = AccountEnv.DEV.takeIf { "dev".equals(account.env, true) }
                    ?: AccountEnv.PREPROD.takeIf { "preprod".equals(account.env, true) }
                    ?: AccountEnv.PROD.takeIf { "prod".equals(account.env, true) }
                    ?: throw IllegalConfigurationFileValueException("account.env")
                // The customer token picks the account partner: sytral builds Hofund with empty
                // strings for a missing applicationId or bookmarkKey, ilevia builds MonCompte and
                // needs both encoded secrets (a null one throws on !!), and any other token is
                // rejected.
                when (customer.lowercase()) {
                    "sytral" -> hofundAccountConfiguration(
                        env,
                        account.network,
                        account.applicationId ?: "",
                        account.bookmarkKey ?: ""
                    )
                    "ilevia" -> monCompteAccountConfiguration(
                        env,
                        account.network,
                        account.encodedSecretClient64OAuth!!,
                        account.encodedSecretClient64WS!!
                    )
                    else -> throw IllegalConfigurationFileValueException("configuration.customerToken")
                }
                // Logs the configuration the builder has just stored, through the toolbox debug
                // helper.
                debug(accountConfiguration.toString())
            }

            // Book accepts all five BookEnv names ignoring case; for example Internal maps to
            // BookEnv.INTERNAL, while an unknown value throws naming book.env.
            configFile.book?.let { book ->
                val env = BookEnv.DEV.takeIf { "dev".equals(book.env, true) }
                    ?: BookEnv.INTERNAL.takeIf { "internal".equals(book.env, true) }
                    ?: BookEnv.CUSTOMER.takeIf { "customer".equals(book.env, true) }
                    ?: BookEnv.PREPROD.takeIf { "preprod".equals(book.env, true) }
                    ?: BookEnv.PROD.takeIf { "prod".equals(book.env, true) }
                    ?: throw IllegalConfigurationFileValueException("book.env")
                // Only ilevia has a book partner, CCM; a missing debugTimeout counts as false,
                // which selects the default query timeout.
                when (customer.lowercase()) {
                    "ilevia" -> ccmBookConfiguration(env, cardTarget!!, book.debugTimeout ?: false)
                    else -> throw IllegalConfigurationFileValueException("configuration.customerToken")
                }
                debug(bookConfiguration.toString())
            }

            // NFC env accepts only preprod and prod; any other value leaves env null, so env!!
            // below throws NullPointerException.
            configFile.nfc?.let { nfc ->
                val env = NfcEnv.PREPROD.takeIf { "preprod".equals(nfc.env, true) }
                    ?: NfcEnv.PROD.takeIf { "prod".equals(nfc.env, true) }
                // serviceId is converted with toInt() before storing, and the Application is kept
                // in the NFC configuration for the NFC source.
                when (customer.lowercase()) {
                    "ilevia" -> nfcLibNfcConfiguration(env!!, application, nfc.serviceId.toInt())
                    else -> throw IllegalConfigurationFileValueException("configuration.customerToken")
                }
                debug(nfcConfiguration.toString())
            }

            // Ticket env is resolved inside the ilevia branch, so for another customer the token
            // error is raised before env is examined.
            configFile.ticket?.let { ticket ->
                when (customer.lowercase()) {
                    "ilevia" -> {
                        val env = TicketEnv.PREPROD.takeIf { "preprod".equals(ticket.env, true) }
                            ?: TicketEnv.PROD.takeIf { "prod".equals(ticket.env, true) }
                            ?: throw IllegalConfigurationFileValueException("ticket.env")
                        // Reuses the cardTarget computed above, so book and ticket always target
                        // the same card kind.
                        ccmTicketConfiguration(env, cardTarget!!, ticket.debugTimeout ?: false)
                    }
                    else -> throw IllegalConfigurationFileValueException("configuration.customerToken")
                }
                debug(ticketConfiguration.toString())
            }
        } catch (e: IOException) {
            // Only I/O failures become IllegalConfigurationFile; exceptions from decryption,
            // parsing or enum mapping reach the caller unchanged.
            throw IllegalConfigurationFile(filename)
        }

        return this
    }

    /**
     * Builds the Hofund account configuration. Guard order is init lock, then file lock, then
     * customer presence; a call rejected by these guards leaves manualConfig and
     * accountConfiguration untouched.
     */
    private fun hofundAccountConfiguration(
        env: AccountEnv,
        network: String,
        applicationId: String,
        bookmarkKey: String
    ): Partners {
        if (this.isInit)
            throw AlreadyInitException()

        // Both operands are plain booleans, so the non-short-circuit and gives the same result as
        // &&; it throws only while a file load is recorded and the call does not come from the
        // loader.
        if (loadConfigFile and externalCall) throw ExistingConfigurationFileException("accountConfiguration")

        if (customer.isBlank())
            throw MissingCustomerException()

        if (!manualConfig)
            manualConfig = true

        // The object from getInstance() is mutated in place through apply and then stored as the
        // account configuration.
        accountConfiguration = HofundConfiguration.getInstance().apply {
            this.env = HofundConfiguration.Env.from(env)
            // Re-checks the customer against Hofund's own enum: only sytral is accepted, so any
            // other token throws UnknownCustomerException after manualConfig has already been
            // raised.
            this.customer = when (this@Partners.customer.lowercase()) {
                "sytral" -> HofundConfiguration.Customer.SYTRAL
                else -> throw UnknownCustomerException(this@Partners.customer)
            }
            this.network = network
            this.applicationId = applicationId
            this.bookmarkKey = bookmarkKey
        }
        return this
    }

    /**
     * Same guard sequence as the Hofund builder, storing network and the two encoded client
     * secrets on the MonCompte configuration; only the ilevia customer is accepted.
     */
    private fun monCompteAccountConfiguration(
        env: AccountEnv,
        network: String,
        encodedSecretClient64OAuth: String,
        encodedSecretClient64WS: String
    ): Partners {
        if (this.isInit)
            throw AlreadyInitException()

        if (loadConfigFile and externalCall) throw ExistingConfigurationFileException("accountConfiguration")

        if (customer.isBlank())
            throw MissingCustomerException()

        if (!manualConfig)
            manualConfig = true

        accountConfiguration = MonCompteConfiguration.getInstance().apply {
            // Env.from converts the public AccountEnv value into MonCompte's own env type.
            this.env = MonCompteConfiguration.Env.from(env)
            this.customer = when (this@Partners.customer.lowercase()) {
                "ilevia" -> MonCompteConfiguration.Customer.ILEVIA
                else -> throw UnknownCustomerException(this@Partners.customer)
            }
            this.network = network
            this.encodedSecretClient64OAuth = encodedSecretClient64OAuth
            this.encodedSecretClient64WS = encodedSecretClient64WS
        }
        return this
    }

    /**
     * Builds the CCM book configuration with the same guards; debugTimeout true selects
     * QueryTimeout.DEBUG, false selects DEFAULT.
     */
    private fun ccmBookConfiguration(
        env: BookEnv,
        cardTarget: CardTarget,
        debugTimeout: Boolean = false
    ): Partners {
        if (this.isInit)
            throw AlreadyInitException()

        if (loadConfigFile and externalCall) throw ExistingConfigurationFileException("bookConfiguration")

        if (customer.isBlank())
            throw MissingCustomerException()

        if (!manualConfig)
            manualConfig = true


        bookConfiguration = CcmConfiguration.getInstance().apply {
            this.env = CcmConfiguration.Env.from(env)
            this.customer = when (this@Partners.customer.lowercase()) {
                "ilevia" -> CcmConfiguration.Customer.ILEVIA
                else -> throw UnknownCustomerException(this@Partners.customer)
            }
            // TargetType.from maps the public CardTarget, such as SIM_CARD, to CCM's target type.
            this.cardTarget = CcmConfiguration.TargetType.from(cardTarget)
            this.queryTimeout = when (debugTimeout) {
                true -> CcmConfiguration.QueryTimeout.DEBUG
                else -> CcmConfiguration.QueryTimeout.DEFAULT
            }
        }
        // Side effect outside this object: the Payment type's partner is set to CCM whenever this
        // builder succeeds, before init runs.
        Payment.partner = Payment.Partner.CCM
        return this
    }

    /**
     * Runs the same guards as the other builders and then always throws UnknownCustomerException,
     * so it never stores a configuration and never raises manualConfig.
     */
    private fun hermaasBookConfiguration(
        env: BookEnv,
        network: String,
        authToken: String
    ): Partners {
        if (this.isInit)
            throw AlreadyInitException()

        if (loadConfigFile and externalCall) throw ExistingConfigurationFileException("bookConfiguration")

        if (customer.isBlank())
            throw MissingCustomerException()

        // No customer is supported for this partner
        throw UnknownCustomerException(customer)
    }

    /**
     * Stores env, the Application and serviceId in the NFC configuration; init later passes this
     * same object, cast to NfcLibConfiguration, to the NFC source.
     */
    private fun nfcLibNfcConfiguration(
        env: NfcEnv,
        application: Application,
        serviceId: Int
    ): Partners {
        if (this.isInit)
            throw AlreadyInitException()

        if (loadConfigFile and externalCall) throw ExistingConfigurationFileException("nfcConfiguration")

        if (customer.isBlank())
            throw MissingCustomerException()

        if (!manualConfig)
            manualConfig = true

        nfcConfiguration = NfcLibConfiguration.getInstance().apply {
            this.env = NfcLibConfiguration.Env.from(env)
            this.customer = when (this@Partners.customer.lowercase()) {
                "ilevia" -> NfcLibConfiguration.Customer.ILEVIA
                else -> throw UnknownCustomerException(this@Partners.customer)
            }
            this.application = application
            this.serviceId = serviceId
        }
        return this
    }

    /**
     * Mirrors the CCM book builder but writes ticketConfiguration and leaves Payment.partner
     * unchanged.
     */
    private fun ccmTicketConfiguration(
        env: TicketEnv,
        cardTarget: CardTarget,
        debugTimeout: Boolean = false
    ): Partners {
        if (this.isInit)
            throw AlreadyInitException()

        if (loadConfigFile and externalCall) throw ExistingConfigurationFileException("ticketConfiguration")

        if (customer.isBlank())
            throw MissingCustomerException()

        if (!manualConfig)
            manualConfig = true

        ticketConfiguration = CcmConfiguration.getInstance().apply {
            this.env = CcmConfiguration.Env.from(env)
            this.customer = when (this@Partners.customer.lowercase()) {
                "ilevia" -> CcmConfiguration.Customer.ILEVIA
                else -> throw UnknownCustomerException(this@Partners.customer)
            }
            this.cardTarget = CcmConfiguration.TargetType.from(cardTarget)
            this.queryTimeout = when (debugTimeout) {
                true -> CcmConfiguration.QueryTimeout.DEBUG
                else -> CcmConfiguration.QueryTimeout.DEFAULT
            }
        }
        return this
    }

    /**
     * Must run after configuration loading and only once; a second call throws
     * AlreadyInitException. isInit is set last, so if a source's init throws, the object stays
     * uninitialised and every facade call keeps throwing.
     */
    fun init(context: Context) {
        if (isInit) throw AlreadyInitException()

        // Opens preferences under PREF_NAME with KEY; the returned wrapper is what the
        // loading-session-id interactors receive.
        prefs = Preferences.init(context, PREF_NAME, KEY)

        // The component is stored in the companion object, so it is shared across instances and is
        // not cleared by resetInstance.
        partnersComponent = DaggerPartnersComponent.builder()
            .partnersModule(PartnersModule(context))
            .build()
        // Injection fills all six lateinit source fields, whether or not their module is
        // configured; only the matching sources are initialised below.
        partnersComponent?.inject(this)

        // Dispatches on the configuration's name; a null configuration falls into the empty else
        // branch, so no source is started for a missing section.
        when (accountConfiguration?.name) {
            Configuration.Name.MON_COMPTE -> monCompteAccountSource.init()
            Configuration.Name.HOFUND -> hofundAccountSource.init()
            else -> {
            }
        }

        when (bookConfiguration?.name) {
            Configuration.Name.CCM -> ccmBookSource.init()
            Configuration.Name.HERMAAS -> hermaasBookSource.init()
            else -> {
            }
        }

        when (nfcConfiguration?.name) {
            // Only the NFC source receives its configuration, cast back to NfcLibConfiguration;
            // the cast holds because this branch is selected by the NFC_LIB name.
            Configuration.Name.NFC_LIB -> nfcLibNfcSource.init(nfcConfiguration as NfcLibConfiguration)
            else -> {
            }
        }

        // Ticket uses its own CCM source, separate from the CCM book source started above.
        when (ticketConfiguration?.name) {
            Configuration.Name.CCM -> ccmTicketSource.init()
            else -> {
            }
        }

        // Preferences.init runs again with the same name and key; its result is discarded, and
        // prefs keeps the wrapper from the first call.
        Preferences.init(context, PREF_NAME, KEY)

        // Setting this last unlocks every facade method and locks every configuration path.
        isInit = true
    }

    /**
     * Reports whether the account section was present in the loaded file; it requires init, so it
     * cannot be asked earlier.
     */
    fun isModuleAccountConfigured(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return accountConfiguration != null
    }

    fun isModuleBookConfigured(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return bookConfiguration != null
    }

    fun isModuleNfcConfigured(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return nfcConfiguration != null
    }

    fun isModuleTicketConfigured(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return ticketConfiguration != null
    }
    //region account
    fun accountProviderUrl(params: AccountProviderUrl.Params): String {
        // Each account method builds a new interactor around accountConfiguration per call; the !!
        // throws NullPointerException when the file had no account section, so callers check
        // isModuleAccountConfigured first.
        if (!isInit)
            throw NotConfiguredException()

        return AccountProviderUrl(accountConfiguration!!).invoke(params)
    }

    fun authenticate(params: Authenticate.Params) {
        if (!isInit)
            throw NotConfiguredException()

        // Result is delivered to an AuthenticateCallback built from the same params; this method
        // itself returns Unit.
        return Authenticate(accountConfiguration!!).invoke(
            params,
            onResult = AuthenticateCallback(params)
        )
    }

    fun createAccount(params: CreateAccount.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return CreateAccount(accountConfiguration!!).invoke(
            params,
            onResult = CreateAccountCallback(params)
        )
    }

    fun fetchUserInfo(params: FetchUserInfo.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return FetchUserInfo(accountConfiguration!!).invoke(
            params,
            onResult = FetchUserInfoCallback(params)
        )
    }

    fun isAnonymous(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        // Synchronous query: the Boolean comes straight from the interactor's invoke.
        return IsAnonymous(accountConfiguration!!).invoke()
    }

    fun isLogged(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return IsLogged(accountConfiguration!!).invoke()
    }

    fun logout(params: Logout.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return Logout(accountConfiguration!!).invoke(
            params,
            onResult = LogoutCallback(params)
        )
    }

    fun resetPassword(params: ResetPassword.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return ResetPassword(accountConfiguration!!).invoke(
            params,
            onResult = ResetPasswordResultHandler(params)
        )
    }

    fun setOldAccount(params: SetOldAccount.Params) {
        if (!isInit)
            throw NotConfiguredException()

        // Unlike the other account writes, this one passes params to invoke with no result
        // handler.
        return SetOldAccount(accountConfiguration!!).invoke(params)
    }

    fun updatePassword(params: UpdatePassword.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return UpdatePassword(accountConfiguration!!).invoke(
            params,
            onResult = UpdatePasswordResultHandler(params)
        )
    }

    fun updateInfo(params: UpdateInfo.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return UpdateInfo(accountConfiguration!!).invoke(
            params,
            onResult = UpdateInfoResultHandler(params)
        )
    }

    fun user(): UserInfo? {
        if (!isInit)
            throw NotConfiguredException()

        // May return null, as the interactor's return type is nullable.
        return User(accountConfiguration!!).invoke()
    }
    //endregion
    //region book
    fun addToCart(params: AddToCart.Params) {
        // Book methods follow the same pattern against bookConfiguration; without a book section
        // the !! throws, so callers check isModuleBookConfigured first.
        if (!isInit)
            throw NotConfiguredException()

        return AddToCart(bookConfiguration!!).invoke(
            params,
            onResult = AddToCartCallback(params)
        )
    }

    fun bindBookService(params: BindBookService.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return BindBookService(bookConfiguration!!).invoke(
            params,
            onResult = BindBookServiceCallback(params)
        )
    }

    fun bookServiceIsBound(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return BookServiceIsBound(bookConfiguration!!).invoke()
    }

    fun cartItems(): List<CartItem> {
        if (!isInit)
            throw NotConfiguredException()

        // Reads the current cart synchronously from a new Cart interactor each call.
        return Cart(bookConfiguration!!).invoke()
    }

    fun cartTotalPrice(): Price {
        if (!isInit)
            throw NotConfiguredException()

        return CartTotalPrice(bookConfiguration!!).invoke()
    }

    fun cartTotalVat(): Price {
        if (!isInit)
            throw NotConfiguredException()

        return CartTotalVat(bookConfiguration!!).invoke()
    }

    fun dropCart() {
        if (!isInit)
            throw NotConfiguredException()

        return DropCart(bookConfiguration!!).invoke()
    }

    fun editInCart(params: EditInCart.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return EditInCart(bookConfiguration!!).invoke(
            params,
            onResult = EditInCartCallback(params)
        )
    }

    fun getOrders(params: GetOrders.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return GetOrders(bookConfiguration!!).invoke(
            params,
            onResult = GetOrdersCallback(params)
        )
    }

    fun getOffers(params: GetOffers.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return GetOffers(bookConfiguration!!).invoke(
            params,
            onResult = GetOffersCallback(params)
        )
    }

    fun getPayInfo(params: GetPayInfo.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return GetPayInfo(bookConfiguration!!).invoke(
            params,
            onResult = GetPayInfoCallback(params)
        )
    }

    fun getTicketPrice(params: GetTicketPrices.Params) {
        if (!isInit)
            throw NotConfiguredException()

        // The singular method name wraps the GetTicketPrices interactor, with its result sent to
        // GetTicketPriceCallback.
        return GetTicketPrices(bookConfiguration!!).invoke(params, onResult = GetTicketPriceCallback(params))
    }

    fun hasOffersTimedOut(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return HasOffersTimedOut(bookConfiguration!!).invoke()
    }

    fun offerDetails(params: OfferDetails.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return OfferDetails(bookConfiguration!!).invoke(
            params,
            onResult = OfferDetailsCallback(params)
        )
    }

    fun paymentBaseUrl(): String {
        if (!isInit)
            throw NotConfiguredException()

        return PaymentBaseUrl(bookConfiguration!!).invoke()
    }

    fun purchase(params: Purchase.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return Purchase(bookConfiguration!!).invoke(
            params,
            onResult = PurchaseResultHandler(params)
        )
    }

    fun removeFromCart(params: RemoveFromCart.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return RemoveFromCart(bookConfiguration!!).invoke(
            params,
            onResult = RemoveFromCartResultHandler(params)
        )
    }

    fun resetShopData() {
        if (!isInit)
            throw NotConfiguredException()

        return ResetShopData(bookConfiguration!!).invoke()
    }

    fun unbindBookService(params: UnbindBookService.Params) {
        if (!isInit)
            throw NotConfiguredException()

        // No result handler and no returned value; UnbindBookService receives params directly.
        UnbindBookService(bookConfiguration!!).invoke(params)
    }

    fun validateCart(params: ValidateCart.Params) {
        if (!isInit)
            throw NotConfiguredException()

        // params is not passed to the interactor's invoke; it only builds the
        // ValidateCartResultHandler.
        return ValidateCart(bookConfiguration!!).invoke(
            onResult = ValidateCartResultHandler(params)
        )
    }
    //endregion
    //region nfc
    fun bindNfcService(params: BindNfcService.Params) {
        // NFC interactors here take only onResult; params serve just to build the callback, and a
        // missing NFC section makes the !! throw.
        if (!isInit)
            throw NotConfiguredException()

        return BindNfcService(nfcConfiguration!!).invoke(
            onResult = BindNfcServiceCallback(params)
        )
    }

    fun checkEligibility(params: CheckEligibility.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return CheckEligibility(nfcConfiguration!!).invoke(
            onResult = CheckEligibilityCallback(params)
        )
    }

    fun installCardlet(params: InstallCardlet.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return InstallCardlet(nfcConfiguration!!).invoke(
            onResult = InstallCardletCallback(params)
        )
    }

    fun isNfcAgentInstalled(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return IsNfcAgentInstalled(nfcConfiguration!!).invoke()
    }

    fun isCardletInstalled(params: IsCardletInstalled.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return IsCardletInstalled(nfcConfiguration!!).invoke(
            onResult = IsCardletInstalledCallback(params)
        )
    }

    fun isNfcEnabled(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return IsNfcEnabled(nfcConfiguration!!).invoke()
    }

    fun openStore() {
        if (!isInit)
            throw NotConfiguredException()

        return OpenStore(nfcConfiguration!!).invoke()
    }

    fun prepareCardletInstallation(params: PrepareCardletInstallation.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return PrepareCardletInstallation(nfcConfiguration!!).invoke(
            onResult = PrepareCardletInstallationCallback(params)
        )
    }

    fun registerInstallBroadcast(params: RegisterInstallBroadcast.Params) {
        if (!isInit)
            throw NotConfiguredException()

        // Passes params straight to the interactor without a callback; unregisterInstallBroadcast
        // is its counterpart.
        return RegisterInstallBroadcast(nfcConfiguration!!).invoke(params)
    }

    fun shouldCheckEligibility(): Boolean {
        if (!isInit)
            throw NotConfiguredException()

        return ShouldCheckEligibility(nfcConfiguration!!).invoke()
    }

    fun unbindNfcService() {
        if (!isInit)
            throw NotConfiguredException()

        return UnbindNfcService(nfcConfiguration!!).invoke()
    }

    fun unregisterInstallBroadcast() {
        if (!isInit)
            throw NotConfiguredException()

        return UnregisterInstallBroadcast(nfcConfiguration!!).invoke()
    }
    //endregion
    //region ticket
    fun createProfile(params: CreateProfile.Params) {
        // Ticket methods use ticketConfiguration the same way; check isModuleTicketConfigured
        // first, since a missing ticket section makes the !! throw.
        if (!isInit)
            throw NotConfiguredException()

        return CreateProfile(ticketConfiguration!!).invoke(
            params,
            onResult = CreateProfileCallback(params)
        )
    }

    fun downloadRemoteProfile(params: DownloadRemoteProfile.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return DownloadRemoteProfile(ticketConfiguration!!).invoke(
            params,
            onResult = DownloadRemoteProfileCallback(params)
        )
    }

    fun getCardContent(params: GetCardContent.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return GetCardContent(ticketConfiguration!!).invoke(
            params,
            onResult = GetCardContentCallback(params)
        )
    }

    fun getCardInformation(params: GetCardInformation.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return GetCardInformation(ticketConfiguration!!).invoke(
            params,
            onResult = GetCardInformationCallback(params)
        )
    }

    fun getSeTarget(params: GetSeTarget.Params) {
        if (!isInit)
            throw NotConfiguredException()

        // Like the NFC calls, invoke receives only the callback; params are used solely to build
        // GetSeTargetCallback.
        return GetSeTarget(ticketConfiguration!!).invoke(
            onResult = GetSeTargetCallback(params)
        )
    }

    fun getLoadingSessionId(): String? {
        if (!isInit)
            throw NotConfiguredException()

        // The loading-session-id interactors are the only ones that also receive prefs, the
        // wrapper opened in init.
        return GetLoadingSessionId(ticketConfiguration!!, prefs).invoke()
    }

    fun prepareProfileCreation(params: PrepareProfileCreation.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return PrepareProfileCreation(ticketConfiguration!!).invoke(
            params,
            onResult = PrepareProfileCreationCallback(params)
        )
    }

    fun removeLoadingSessionId() {
        if (!isInit)
            throw NotConfiguredException()

        // The interactor is constructed and invoke() is called here.
        RemoveLoadingSessionId(ticketConfiguration!!, prefs).invoke()
    }

    fun setLoadingSessionId(params: SetLoadingSessionId.Params) {
        if (!isInit)
            throw NotConfiguredException()

        // Writes through prefs and reports completion via SetLoadingSessionIdResultHandler built
        // from params.
        return SetLoadingSessionId(ticketConfiguration!!, prefs).invoke(
            params,
            onResult = SetLoadingSessionIdResultHandler(params)
        )
    }

    fun uploadProductIntoSe(params: UploadProductIntoSe.Params) {
        if (!isInit)
            throw NotConfiguredException()

        return UploadProductIntoSe(ticketConfiguration!!).invoke(
            params,
            onResult = UploadProductIntoSeResultHandler(params)
        )
    }
    //endregion

    public enum class AccountEnv {
        /**
         * Same values as BookEnv, but the file loader maps only DEV, PREPROD and PROD for
         * accounts.
         */
        DEV, INTERNAL, CUSTOMER, PREPROD, PROD
    }

    public enum class BookEnv {
        DEV, INTERNAL, CUSTOMER, PREPROD, PROD
    }

    public enum class NfcEnv {
        /**
         * The only two values the loader maps for the NFC and ticket sections.
         */
        PREPROD, PROD
    }

    public enum class TicketEnv {
        PREPROD, PROD
    }

    public enum class CardTarget {
        /**
         * Chosen from the file strings externalCard and simCard, ignoring case.
         */
        EXTERNAL_CARD, SIM_CARD
    }

    companion object {

        /**
         * Preferences name passed to both Preferences.init calls in init.
         */
        private const val PREF_NAME = "com.garlato.navitia.sdk.data.partners.Preferences"
        private const val KEY = "YOUR_PREFERENCES_ENCRYPTION_KEY_"

        /**
         * Holds the singleton; only getInstance sets it and resetInstance clears it.
         */
        private var instance: Partners? = null

        /**
         * Synchronized so concurrent first calls create exactly one Partners; apply stores the new
         * object before it is returned.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): Partners = instance ?: Partners().apply { instance = this }

        /**
         * Drops only the reference: the next getInstance builds a fresh Partners with isInit false
         * and no configurations, while partnersComponent keeps its value.
         */
        @Synchronized
        @JvmStatic
        fun resetInstance() {
            instance = null
        }

        /**
         * Set only by init; JvmStatic exposes it as a static member to Java callers.
         */
        @JvmStatic
        internal var partnersComponent: PartnersComponent? = null
            private set

    }

    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException, which the
     * isInit guards keep the facade methods from doing.
     */
    internal lateinit var prefs: Preferences.Wrap
        private set

    /**
     * Filled by partnersComponent.inject(this) in init; only the source matching a stored
     * configuration has init() called on it.
     */
    @Inject
    internal lateinit var monCompteAccountSource: MonCompteAccountSource
    @Inject
    internal lateinit var hofundAccountSource: HofundAccountSource
    @Inject
    internal lateinit var ccmBookSource: CcmBookSource
    @Inject
    internal lateinit var hermaasBookSource: HermaasBookSource
    @Inject
    internal lateinit var nfcLibNfcSource: NfcLibNfcSource
    @Inject
    internal lateinit var ccmTicketSource: CcmTicketSource

}

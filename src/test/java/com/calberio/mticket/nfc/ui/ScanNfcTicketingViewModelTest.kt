/*
 * Runs one NFC validation through a real DefaultValidationDelegate and the scan view model. Koin
 * gets the device and e-ticketing modules plus fixed objects for the network manager, the token
 * repository, an HTTP client, a base URL and shared preferences. The order matters: the contract
 * is requested first, then the view model reads a text record from an NDEF message and emits it as
 * an event, and doValidate passes it on. The delegate's validation state must finally carry the
 * requested contract and unit count together with the tag's code.
 */
package com.calberio.mticket.nfc.ui

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.os.Looper
import android.provider.Settings
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.android.eticketing.data.ValidationType
import com.calberio.android.eticketing.domain.HasOfflineValidationsUseCase
import com.calberio.android.eticketing.domain.validations.DefaultValidationDelegate
import com.calberio.android.eticketing.domain.validations.ProvideValidationDataUseCase
import com.calberio.android.eticketing.koin.deviceConfigModule
import com.calberio.android.eticketing.koin.eTicketingRepositoryModule
import com.calberio.android.eticketing.ui.viewmodel.ValidationActParser
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Validating a ticket with NFC: the code read from the validator's tag validates the contract the user chose. */
@RunWith(RobolectricTestRunner::class)
class ScanNfcTicketingViewModelTest {

    @Test
    fun theTagCodeValidatesTheRequestedContract() {
        // Gives the device a fixed ANDROID_ID for anything that reads it during the test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        loadKoinModules(listOf(deviceConfigModule, eTicketingRepositoryModule, module {
            single<AppNetworkManager> { NetworkOne }
            single<TokenRepository> { NoUser }
            single { OkHttpClient() }
            single { BaseUrlString.MTicket("http://127.0.0.1:9/") }
            single { RuntimeEnvironment.getApplication().getSharedPreferences("test", 0) }
        }))
        val delegate = DefaultValidationDelegate(
            ProvideValidationDataUseCase(),
            ValidationActParser(),
            ValidationGesture(ValidationGesture.Type.NFC, "%s"),
            ValidationGesture(ValidationGesture.Type.QRCODE, "%s"),
            HasOfflineValidationsUseCase(getKoin().get()),
            SDKTagManager(null, null, null, null, null, null),
        )
        // Requested before any tag is read, so that the later validation already knows contract 12
        // and its 2 units.
        runBlocking { delegate.requestValidation(7, true, false, ValidationContract(12, 2, "Ten trips", ValidationType.AUTO)) }
        val viewModel = ScanNfcTicketingViewModel(delegate)

        // A text record in language en holding GATE-42, which the view model publishes through
        // readTagEvent.
        viewModel.processTag(arrayOf(NdefMessage(NdefRecord.createTextRecord("en", "GATE-42"))))
        // contentIfNotHandled yields the code only once, and the !! fails the test if there is no
        // event or it was already handled.
        viewModel.readTagEvent.value!!.contentIfNotHandled!!.let(viewModel::doValidate)
        // Lets the main-thread work posted by the validation finish before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        // peekContent reads the event without marking it handled.
        val validated = delegate.validationState.value!!.peekContent().validationSuccess!!
        assertEquals(12, validated.contractId)
        assertEquals(2, validated.numberOfUnitsToBeValidated)
        assertEquals("GATE-42", validated.qrCodeTagId)
    }

    /**
     * Only id has a value here; reading network throws, so any path that touches it fails the
     * test.
     */
    private object NetworkOne : AppNetworkManager {
        override val id: Int get() = 1
        override val network: AppNetwork get() = throw UnsupportedOperationException()
    }

    /**
     * Represents no signed-in user: both tokens throw if read, and hasConnectedUser answers false.
     */
    private object NoUser : TokenRepository {
        override val publicToken get() = throw UnsupportedOperationException()
        override val userToken get() = throw UnsupportedOperationException()
        override suspend fun setUserToken(userToken: com.calberio.model.core.data.token.UserToken?) = Unit
        override suspend fun setUserTokenWithAuthCode(code: String, codeVerifier: String) = Result.Success(Unit)
        override suspend fun hasConnectedUser() = false
    }
}

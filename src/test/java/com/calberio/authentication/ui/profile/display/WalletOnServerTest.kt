package com.calberio.authentication.ui.profile.display

import com.calberio.instantbase.model.responses.error.ErrorResponse
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.TokenRepository
import com.google.gson.Gson
import com.`is`.android.Contents
import com.`is`.android.domain.payment.wallet.Transfer
import com.`is`.android.domain.payment.wallet.TransferFundBankAccountRequest
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.tools.Tools
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/** The banking screen's wallet calls: creation, a credit paid on its page, the transfer of the paid money, the payments. */
@RunWith(RobolectricTestRunner::class)
class WalletOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aCreditPaidOnItsPageFillsTheWalletWhosePaidMoneyGoesToTheBank() {
        val user = server.network.users.first()
        runBlocking { GlobalContext.get().get<TokenRepository>().setUserToken(UserToken("expired", user.refreshToken, 0, "", "Bearer")) }
        val wallets = Contents.get().userService

        assertEquals(404, wallets.getWallet(user.email).execute().code())
        assertTrue(wallets.createWallet(user.email, Tools.emptyBody()).execute().isSuccessful)

        // The screen opens the credit's page in a web view, which closes when the page sends it back to the portal.
        val page = wallets.creditWallet(user.email, Transfer(1000)).execute().body()!!.redirectUrl
        val paid = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute()
        assertEquals("https://transit-portal.example/wallet", paid.header("Location"))
        assertEquals(1000, wallets.getWallet(user.email).execute().body()!!.amount)

        // Without a validated identity document the transfer is refused with the reason that the screen explains.
        val account = TransferFundBankAccountRequest("FR7630006000011234567890189", "AGRIFRPP")
        val refused = wallets.transferFund(user.email, account).execute()
        assertEquals("ANY", Gson().fromJson(refused.errorBody()!!.string(), ErrorResponse::class.java).code)
        user.kycStatus = "VALIDATED"
        assertTrue(wallets.transferFund(user.email, account).execute().isSuccessful)
        assertEquals(0, wallets.getWallet(user.email).execute().body()!!.amount)
        assertEquals(listOf("Credit 10.00 EUR", "Transfer 10.00 EUR to 0189"), wallets.getTransactions(user.email).execute().body()!!.map { it.label })
    }
}

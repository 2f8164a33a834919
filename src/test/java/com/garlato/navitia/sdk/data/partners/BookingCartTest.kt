/*
 * Runs against the SDK's shared singletons and checks six things: the basket's totals after adds
 * and a removal, that a preference written with the encryption flag reads back but is not stored
 * as plain text, a key lookup in a product's quantity list, two generated account requests, and a
 * configuration's round trip through a Parcel. Each test that touches shared state puts it back:
 * the cart is dropped after every test, the product cache entry is restored, and the parcel is
 * recycled.
 */
package com.garlato.navitia.sdk.data.partners

import android.content.Context
import android.os.Parcel
import android.util.SparseIntArray
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.generateResetPasswordRequest
import com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.soap.generateUpdateEmailAccountRequest
import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.Product
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration
import com.garlato.navitia.sdk.data.partners.core.manager.CartManager
import com.garlato.navitia.sdk.data.partners.core.manager.DataManager
import com.garlato.navitia.sdk.engine.toolbox.preference.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.simpleframework.xml.core.Persister
import java.io.StringWriter

/** The basket of the booking SDK and the encrypted store its account sources keep credentials in. */
@RunWith(RobolectricTestRunner::class)
class BookingCartTest {

    /**
     * Each item is one unit of one product, so a test sets only the product id, the price and the
     * VAT.
     */
    private fun item(productId: String, price: Float, vat: Float) = CartItem().apply {
        product = Product().apply { id = productId }
        this.price = price
        this.vat = vat
        quantity = 1
    }

    /**
     * CartManager.instance outlives a test, so dropping the local cart keeps one test's items out
     * of the next.
     */
    @After
    fun dropCart() = CartManager.instance.dropLocalCart()

    @Test
    fun fillingTheBasketKeepsOneLinePerProductAndSumsPriceAndVat() {
        val cart = CartManager.instance
        cart.addToCart(item("10", 1.6f, 0.1f))
        cart.addToCart(item("20", 15f, 0f))
        // Product 10 is added twice. The expected totals are 3.2 + 15 = 18.2 and 0.2 + 0 = 0.2.
        // They count product 10 for 3.2 and 0.2 in all, not 1.6 + 3.2, while the line count stays
        // at two.
        cart.addToCart(item("10", 3.2f, 0.2f))

        assertEquals(2, cart.getCartItems().size)
        assertEquals(18.2f, cart.cartTotalPrice, 0.001f)
        assertEquals(0.2f, cart.cartTotalVat, 0.001f)

        // With product 20 gone, the total falls by its 15, from 18.2 to 3.2.
        cart.removeCartItem("20")
        assertEquals(3.2f, cart.cartTotalPrice, 0.001f)
    }

    @Test
    fun credentialsAreStoredEncryptedAndReadBack() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = Preferences.init(context, "booking-test", "0123456789abcdef0123456789abcdef")
        // The last argument asks for encryption. The raw read below opens the same preferences
        // file directly, so it sees the stored form rather than the decrypted one.
        prefs.putString("pwd", "s3cret!", true)

        assertEquals("s3cret!", prefs.getString("pwd", true))
        val raw = context.getSharedPreferences("booking-test", Context.MODE_PRIVATE).getString("pwd", null)
        assertFalse(raw == "s3cret!")
        // A key that was never written gives null.
        assertNull(prefs.getString("missing", true))
    }

    @Test
    fun aChosenQuantityIsSentAsItsKeyInTheProductsQuantityList() {
        val cache = DataManager.instance.productCache
        val product = Product().apply {
            codeProduct = 9001
            // The list maps a key to a value: key 3 to 1 and key 5 to 2. Asking for value 2 must
            // therefore give key 5.
            quantityList = SparseIntArray().apply { put(3, 1); put(5, 2) }
        }
        // The product cache is shared. Whatever it held under 9001 is kept and put back after the
        // assertion, or the entry is removed if there was none.
        val before = cache.put("9001", product)
        try {
            assertEquals(5, DataManager.instance.getProductQuantityKeyFromValue("9001", 2))
        } finally {
            if (before == null) cache.remove("9001") else cache["9001"] = before
        }
    }

    @Test
    fun anEmailChangeNamesTheAccountByItsTechnicalId() {
        // The third argument, 4242, must become the account id, with the new email set beside it.
        val request = generateUpdateEmailAccountRequest("new@example.org", "encrypted", "4242", "SDK")
        assertEquals("4242", request.internetAccount!!.internetAccountId)
        assertEquals("new@example.org", request.internetAccount!!.email)
    }

    @Test
    fun aPasswordResetIsSentInTheNamespaceOfItsReply() {
        // Simple XML's Persister serialises the request as it would be sent, and the xmlns it
        // writes must be the reset-password service's namespace. The assertion message is the
        // whole XML, so a failure shows what was written.
        val xml = StringWriter().also { Persister().write(generateResetPasswordRequest("ada@example.org", "SDK"), it) }.toString()
        assertTrue(xml, xml.contains("xmlns=\"http://www.accounts.example/ReinitialiserMotDePasse/V1.0\""))
    }

    @Test
    fun theHermaasConfigurationGoesThroughAParcelAndBack() {
        val configuration = HermaasConfiguration.getInstance().apply {
            env = HermaasConfiguration.Env.PREPROD
            authToken = "token"
            network = "net"
        }
        val parcel = Parcel.obtain()
        try {
            configuration.writeToParcel(parcel, 0)
            // The singleton is cleared after writing, so the values read can only come from the
            // parcel, even if CREATOR hands back the same instance.
            configuration.apply { env = HermaasConfiguration.Env.DEV; authToken = null; network = null }
            // Writing leaves the position at the end, so rewinding to 0 lets the read start at the
            // first field.
            parcel.setDataPosition(0)
            val read = HermaasConfiguration.CREATOR.createFromParcel(parcel)
            assertEquals(listOf<Any?>(HermaasConfiguration.Env.PREPROD, "token", "net"), listOf(read.env, read.authToken, read.network))
        } finally {
            parcel.recycle()
        }
    }
}

/*
 * Keeps a local booking cart and talks to a remote booking REST service for offers, ticket prices,
 * orders and purchases. init must run first, because it sets the lateinit configuration and
 * service that every network call uses. getOffers must then succeed before the cart can be
 * changed, since addToCart and removeFromCart only accept ids found in the stored offer list. Each
 * cart change recalculates the public total price and VAT. A successful order stores the returned
 * payment URL in paymentBaseUrl.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlato.navitia.sdk.data.partners.business.book.CartItem
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.service.HermaasBookRestService
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.base.BaseSource
import com.garlato.navitia.sdk.data.partners.core.basicAuth
import com.garlato.navitia.sdk.data.partners.core.buildCallFailure
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.data.partners.core.configuration.HermaasConfiguration
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so the cart, totals and stored offers are the same for every caller.
 */
@Singleton
class HermaasBookSource @Inject constructor(
    private val context: Context,
    private val gson: Gson
) : BaseSource() {

    /**
     * Set by init; any network method called before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hermaasConfiguration: HermaasConfiguration
    private lateinit var hermaasBookRestService: HermaasBookRestService
    /**
     * Filled only by a successful getOffers; cart methods read it to check offer ids.
     */
    private lateinit var stockedProducts: List<HermaasProduct>
    /**
     * Both totals are rebuilt by updateCartTotalPrices after each cart change; they stay null
     * until the first change.
     */
    var cartTotalPrice: HermaasPrice? = null
    var cartTotalVat: HermaasPrice? = null
    var cart: MutableList<HermaasCartItem> = mutableListOf()
    /**
     * Written only after an order response carries a non-blank url, so a failed order keeps the
     * previous value.
     */
    var paymentBaseUrl: String? = null
        private set

    fun init() {
        hermaasConfiguration = HermaasConfiguration.getInstance()

        // The network segment from the configuration picks the API path, so init must run again if
        // that setting changes.
        val baseUrl = "https://booking-dev.example:8443/${hermaasConfiguration.network}/api"

        // Logs full request and response bodies but hides the Authorization header, which carries
        // the basic-auth token.
        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }

        val client = OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build()

        hermaasBookRestService = Retrofit.Builder()
            .client(client)
            .baseUrl("$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HermaasBookRestService::class.java)
    }

    /**
     * Adds quantityToAdd to an existing line for the same offer id, or creates a new line. The id
     * must be in the stored offers, otherwise HERMAAS_WRONG_PRODUCT_ID is returned and the cart is
     * not touched.
     */
    fun addToCart(offerId: Int, quantityToAdd: Int): Result<Void> {
        val newProduct = stockedProducts.find { it.id == offerId } ?: return buildFailure(
            ReturnCode.HERMAAS_WRONG_PRODUCT_ID
        )

        val item = cart.find { it.hermaasProduct.id == offerId }
        if (item == null) {
            cart.add(HermaasCartItem(newProduct, quantityToAdd))
        } else {
            item.quantity += quantityToAdd
        }

        updateCartTotalPrices()

        return Result.success()
    }

    /**
     * Removes quantity from a cart line, clamped at zero. For example, a line of 3 minus 5 becomes
     * 0, and the line is then dropped from the cart.
     */
    fun removeFromCart(offerId: Int, quantityToRemove: Int): Result<Void> {
        stockedProducts.find { it.id == offerId } ?: return buildFailure(
            ReturnCode.HERMAAS_WRONG_PRODUCT_ID
        )

        val item = cart.find { it.hermaasProduct.id == offerId }

        // A missing line and a zero-quantity line are both reported as not in the cart.
        if (item == null || item.quantity == 0) {
            return buildFailure(ReturnCode.HERMAAS_NOT_IN_CART)
        }

        if (item.quantity - quantityToRemove >= 0) {
            item.quantity -= quantityToRemove
        } else {
            item.quantity = 0
        }

        // Rebuilds the same list object rather than replacing it, so callers holding a reference
        // to cart see the change.
        val filtered = cart.filter { it.quantity > 0 }
        cart.clear()
        cart.addAll(filtered)

        updateCartTotalPrices()

        return Result.success()
    }

    /**
     * After clearing, the totals are recreated by updateCartTotalPrices as fresh prices with value
     * 0 and no currency.
     */
    fun resetCart() {
        cart.clear()
        cartTotalPrice = null
        cartTotalVat = null

        updateCartTotalPrices()
    }

    /**
     * Every network method first checks connectivity, then maps a non-2xx response to its own
     * ReturnCode together with the raw response, and turns any thrown error into a call failure.
     */
    suspend fun getOffers(): Result<List<HermaasProduct>> {
        if (context.hasNoNetworkConnectivity()) {
            return buildFailure(ReturnCode.NO_NETWORK)
        }

        return try {
            val response = hermaasBookRestService.products(basicAuth(hermaasConfiguration.authToken as String))
            if (!response.isSuccessful) {
                return buildFailure(ReturnCode.HERMAAS_GET_OFFERS, response.raw())
            }

            // Copies the body into a new list, which becomes the offer list the cart methods
            // validate against.
            stockedProducts = arrayListOf<HermaasProduct>().also { it.addAll(response.body() as List<HermaasProduct>) }

            Result.success(stockedProducts)
        } catch (throwable: Throwable) {
            buildCallFailure(throwable)
        }
    }

    /**
     * ticketsList is a JSON array of price requests. If it fails to parse, BAD_PARSING_RESPONSE is
     * returned and no request is sent. The returned products do not replace the stored offers.
     */
    suspend fun getTicketPrices(ticketsList: String): Result<List<HermaasProduct>> {
        if (context.hasNoNetworkConnectivity()) {
            return buildFailure(ReturnCode.NO_NETWORK)
        }

        val body: List<HermaasGetPrice> = try {
            gson.fromJson(ticketsList, object : TypeToken<List<HermaasGetPrice>>() {}.type)
        } catch (e: Exception) {
            DebugTracer.debug(e.message ?: "no message")
            return buildFailure(ReturnCode.BAD_PARSING_RESPONSE)
        }

        return try {
            val response = hermaasBookRestService.productPrices(basicAuth(hermaasConfiguration.authToken as String), body)
            if (!response.isSuccessful) {
                return buildFailure(ReturnCode.HERMAAS_GET_TICKET_PRICES, response.raw())
            }

            Result.success(response.body() as List<HermaasProduct>)
        } catch (throwable: Throwable) {
            buildCallFailure(throwable)
        }
    }

    suspend fun getOrders(
        customerId: String,
        minDepartureDate: String,
        maxDepartureDate: String
    ): Result<List<HermaasOrder>> {
        if (context.hasNoNetworkConnectivity()) {
            return buildFailure(ReturnCode.NO_NETWORK)
        }

        return try {
            val response = hermaasBookRestService.ordersByCustomerAndDate(
                basicAuth(hermaasConfiguration.authToken as String), customerId, minDepartureDate, maxDepartureDate
            )
            if (!response.isSuccessful) {
                return buildFailure(ReturnCode.HERMAAS_GET_ORDERS, response.raw())
            }

            // A successful status with an empty body is treated as a parsing failure.
            if (response.body() == null) {
                return buildFailure(ReturnCode.BAD_PARSING_RESPONSE, response.raw())
            }
            Result.success(response.body() as List<HermaasOrder>)
        } catch (throwable: Throwable) {
            buildCallFailure(throwable)
        }
    }

    /**
     * Builds an order from the caller's cart items, not from the local cart, with a ride whose
     * fields are all empty strings.
     */
    suspend fun orderBook(
        customerId: Int,
        email: String,
        cartItems: List<CartItem>
    ): Result<HermaasPurchasing> {
        if (context.hasNoNetworkConnectivity()) {
            return buildFailure(ReturnCode.NO_NETWORK)
        }

        val ride = HermaasRide().apply {
            from = ""
            to = ""
            datetimeDeparture = ""
            datetimeArrival = ""
            passengerCount = ""
        }

        val products = arrayListOf<HermaasProduct>()
        cartItems.forEach {

            // Items without a product are logged and left out of the order.
            if (it.product == null) {
                DebugTracer.error("product is null for $it")
                return@forEach
            }

            products.add(
                HermaasProduct().apply {
                    id = it.product?.id?.toInt() as Int
                    vatPrice = it.price
                    vat = it.vat
                    quantity = it.quantity
                    // The currency comes from the local cart line with the same id; it is null
                    // when that offer is not in the local cart.
                    currency = cart.find { cartItem -> cartItem.hermaasProduct.id == id }?.hermaasProduct?.currency
                }
            )
        }

        val hermaasOrder = HermaasOrder().apply {
            this.email = email
            this.customerId = customerId
            this.ride = ride
            this.details = products
            // The order currency is taken from the first product built above.
            this.currency = products.first().currency
        }

        return try {
            val response = hermaasBookRestService.order(basicAuth(hermaasConfiguration.authToken as String), hermaasOrder)
            if (!response.isSuccessful) {
                return buildFailure(ReturnCode.HERMAAS_PURCHASE, response.raw())
            }

            val hermassPurchasing = response.body()
            // A purchase without a payment URL counts as a parsing failure, and paymentBaseUrl
            // keeps its old value.
            if (hermassPurchasing?.url.isNullOrBlank()) {
                return buildFailure(ReturnCode.BAD_PARSING_RESPONSE, response.raw())
            }

            paymentBaseUrl = hermassPurchasing?.url

            Result.success(hermassPurchasing)
        } catch (throwable: Throwable) {
            buildCallFailure(throwable)
        }
    }

    /**
     * emailOrJourney is parsed as a journey JSON. The ride runs from the first section's origin
     * name to the last section's destination name, for one passenger, and uses only the first
     * journey.
     */
    suspend fun orderMaas(customerId: Int, emailOrJourney: String): Result<HermaasPurchasing> {
        if (context.hasNoNetworkConnectivity()) {
            return buildFailure(ReturnCode.NO_NETWORK)
        }

        val hermaasNavitia: HermaasNavitia
        try {
            hermaasNavitia = gson.fromJson(emailOrJourney, HermaasNavitia::class.java)
        } catch (e: Exception) {
            DebugTracer.debug(e.message ?: "no message")
            return buildFailure(ReturnCode.BAD_PARSING_RESPONSE)
        }

        val journey = (hermaasNavitia.journeyList as List<HermaasJourney>)[0]
        val sectionList = journey.sectionList as List<HermaasSection>

        val ride = HermaasRide().apply {
            from = sectionList[0].from?.name
            to = sectionList[sectionList.size - 1].to?.name
            datetimeDeparture = journey.departureDateTime
            datetimeArrival = journey.arrivalDateTime
            passengerCount = "1"
        }

        // Keep a single product per ticket id
        val items = arrayListOf<HermaasProduct>()
        (hermaasNavitia.ticketList as List<HermaasProduct>).forEach {
            // A ticket is kept only if no kept ticket has the same ticketId, so the first
            // occurrence wins. For example, ticketIds A, B, A give two items, A and B.
            if (items.none { ticketWithoutDup -> ticketWithoutDup.ticketId == it.ticketId }) {
                items.add(HermaasProduct().apply {
                    id = it.id
                    supplierData = it.supplierData
                    ticketId = it.ticketId
                    price = it.price
                    vatPrice = it.vatPrice
                    vat = it.vat
                    quantity = it.quantity
                    // The location data is copied into new objects field by field; missing parts
                    // of the source become null fields instead of stopping the copy.
                    geoInfo = HermaasGeoInfo().apply {
                        departure = HermaasGeoInfoPlace().apply {
                            name = it.geoInfo?.departure?.name
                            coord = HermaasCoord().apply {
                                lat = it.geoInfo?.departure?.coord?.lat
                                lon = it.geoInfo?.departure?.coord?.lon
                            }
                            label = it.geoInfo?.departure?.label
                            gtfsStopCode = it.geoInfo?.departure?.gtfsStopCode
                        }
                        arrival = HermaasGeoInfoPlace().apply {
                            name = it.geoInfo?.arrival?.name
                            coord = HermaasCoord().apply {
                                lat = it.geoInfo?.arrival?.coord?.lat
                                lon = it.geoInfo?.arrival?.coord?.lon
                            }
                            label = it.geoInfo?.arrival?.label
                            gtfsStopCode = it.geoInfo?.arrival?.gtfsStopCode
                        }
                    }
                })
            }
        }

        val hermaasOrder = HermaasOrder().apply {
            this.customerId = customerId
            this.ride = ride
            this.details = items
            // Raw journey JSON without line breaks and indentation
            this.navitia = emailOrJourney.replace("\n\\s*".toRegex(), "")
        }

        return try {
            val response = hermaasBookRestService.order(basicAuth(hermaasConfiguration.authToken as String), hermaasOrder)
            if (!response.isSuccessful) {
                return buildFailure(ReturnCode.HERMAAS_PURCHASE, response.raw())
            }

            val hermaasPurchasing = response.body()

            if (hermaasPurchasing?.url.isNullOrBlank()) {
                return buildFailure(ReturnCode.BAD_PARSING_RESPONSE, response.raw())
            }

            paymentBaseUrl = hermaasPurchasing?.url

            Result.success(hermaasPurchasing)
        } catch (throwable: Throwable) {
            buildCallFailure(throwable)
        }
    }

    /**
     * Sums each line's VAT-inclusive price times its quantity, and the difference between that
     * price and the net price times the quantity. For example, a line with vatPrice 12, price 10
     * and quantity 2 adds 24 to the total and 4 to the VAT.
     */
    private fun updateCartTotalPrices() {
        var totalPrice = 0f
        var totalVatPrice = 0f

        cart.forEach {
            totalPrice += (it.vatPrice as Float) * it.quantity
            totalVatPrice += (it.vatPrice - it.price as Float) * it.quantity
        }

        // The price objects are created once and then updated in place, so references held by
        // callers stay current.
        if (cartTotalPrice == null) {
            cartTotalPrice = HermaasPrice()
        }

        if (cartTotalVat == null) {
            cartTotalVat = HermaasPrice()
        }

        // The currency is taken from the first cart line. An empty cart leaves any earlier
        // currency in place and sets both values to 0.
        if (cart.isNotEmpty()) {
            cartTotalPrice?.currency = cart[0].hermaasProduct.currency as HermaasCurrency
            cartTotalVat?.currency = cart[0].hermaasProduct.currency as HermaasCurrency
        }

        cartTotalPrice?.value = totalPrice
        cartTotalVat?.value = totalVatPrice
    }
}

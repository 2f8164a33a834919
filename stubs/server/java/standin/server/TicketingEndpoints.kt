// Stand-in for the app's backend: the ticketing server's catalogue, the signed-in user's tickets and their purchase.
package standin.server

import com.google.gson.JsonObject
import java.time.format.DateTimeFormatter

/**
 * The ticketing calls under `InstantTicketing/v3/networks/{id}/`: `options` (ticketing runs while the catalogue has
 * tickets; no fines are sold), and for the signed-in user `ticketing/authentication`, `ticketing/contracts` (those with
 * trips left) and `ticketing/contracts/history` (every purchase), `ticketing/validations`, `ticketing/products` (the
 * catalogue), `ticketing/products/totalPrice` (a basket's price), `ticketing/paymentMeans` and a purchase (POST
 * `ticketing/contracts`), which awaits its payment on the payment provider's page, `ticketPayments/{id}`.
 */
class TicketingEndpoints(private val network: StandInNetwork) {

    private var issued = 0

    /** The reply to [method] on [path] (the segments after the network's id), or null when it is no ticketing call. */
    fun answer(method: String, path: List<String>, user: User?, body: JsonObject, paymentPage: (String) -> String): Reply? {
        if (method == "GET" && path == listOf("options")) {
            return Reply.Json(mapOf("parameters" to mapOf("TICKETING_ACTIVE" to network.ticketProducts.isNotEmpty(), "FINE_ACTIVE" to false)))
        }
        if (path.firstOrNull() != "ticketing") return null
        if (user == null) return Reply.Error(401, "UNAUTHORIZED", "Sign in first")
        return when {
            method == "GET" && path == listOf("ticketing", "authentication") ->
                Reply.Json(mapOf("ticketingUserAuthenticated" to true, "defaultValidationDuration" to network.ticketValidationDuration))
            method == "GET" && path == listOf("ticketing", "contracts") -> contracts(user.ticketContracts.filter { it.remaining > 0 })
            method == "GET" && path == listOf("ticketing", "contracts", "history") -> contracts(user.ticketContracts.sortedByDescending { it.created })
            // No ticket is validated through the stand-in.
            method == "GET" && path == listOf("ticketing", "validations") -> Reply.Json(mapOf("latestValidations" to emptyList<Any>()))
            method == "GET" && path == listOf("ticketing", "products") -> Reply.Json(mapOf("products" to network.ticketProducts.map(::product)))
            method == "POST" && path == listOf("ticketing", "products", "totalPrice") ->
                basket(body).let { refusal(it) ?: Reply.Json(mapOf("priceIncludingTaxes" to price(total(it)))) }
            // No purchase is paid through the stand-in, so no card is saved.
            method == "GET" && path == listOf("ticketing", "paymentMeans") -> Reply.Json(mapOf("savedCards" to emptyList<Any>()))
            method == "POST" && path == listOf("ticketing", "contracts") -> basket(body).let { refusal(it) ?: purchase(user, it, paymentPage) }
            else -> null
        }
    }

    /** Where the payment provider's page of purchase [id] sends the user: the provider refuses payment, and the purchase stays unpaid. */
    fun paymentPage(id: String): String? = network.ticketOrders.firstOrNull { it.id == id }?.let { "/ticketPayments/$id/rejected" }

    /** A purchase awaiting payment, answered with the payment provider's page and the addresses that it sends the user back to. */
    private fun purchase(user: User, basket: Map<String, Int>, paymentPage: (String) -> String): Reply {
        val order = TicketOrder("T-${++issued}", user, basket.mapKeys { catalogued(it.key)!! }, total(basket))
        network.ticketOrders += order
        val page = paymentPage(order.id)
        return Reply.Json(
            mapOf(
                "paymentState" to "PAYMENT_FROM_WEBVIEW", "contentType" to "URL", "formUrl" to page,
                "successUrl" to "$page/paid", "rejectedUrl" to "$page/rejected", "cancelUrl" to "$page/cancel",
            )
        )
    }

    /** The quantity of each product of the basket sent (its `listOfItems`: product id and quantity), by product id. */
    private fun basket(body: JsonObject): Map<String, Int> = body.getAsJsonArray("listOfItems")?.map { it.asJsonObject }.orEmpty()
        .groupBy({ it.get("productId")?.asString.orEmpty() }, { it.get("quantity")?.asInt ?: 0 }).mapValues { it.value.sum() }

    /** The refusal of an empty basket, of one with a product that the catalogue lacks, or with a quantity out of the product's bounds. */
    private fun refusal(basket: Map<String, Int>): Reply.Error? {
        if (basket.isEmpty()) return Reply.Error(400, "EMPTY_BASKET", "No product in the basket")
        for ((id, quantity) in basket) {
            val product = catalogued(id) ?: return Reply.Error(404, "PRODUCT_NOT_FOUND", "No product $id")
            if (quantity !in maxOf(product.min, 1)..product.max) return Reply.Error(400, "INVALID_QUANTITY", "${product.label}: ${product.min} to ${product.max}")
        }
        return null
    }

    private fun total(basket: Map<String, Int>) = basket.entries.sumOf { (id, quantity) -> catalogued(id)!!.price * quantity }

    private fun catalogued(id: String) = network.ticketProducts.firstOrNull { it.id == id }

    private fun contracts(contracts: List<TicketContract>) = Reply.Json(
        mapOf(
            "contracts" to contracts.map {
                mapOf(
                    "id" to it.id, "status" to if (it.remaining > 0) "AVAILABLE" else "CONSUMED", "remainingTickets" to it.remaining,
                    "activeTickets" to 0, "creationDate" to DateTimeFormatter.ISO_INSTANT.format(it.created),
                    "validationMethod" to "SCAN_QRCODE", "product" to product(it.product),
                )
            }
        )
    )

    private fun product(product: TicketProduct) = mapOf(
        "id" to product.id, "label" to product.label, "description" to product.description, "imgUrl" to "",
        "minNumberOfProduct" to product.min, "maxNumberOfProduct" to product.max, "orderForDisplay" to network.ticketProducts.indexOf(product),
        "numberOfTickets" to product.tickets, "priceIncludingTaxes" to price(product.price), "productType" to "TICKET",
        "providerId" to network.operatorId, "additionalData" to emptyMap<String, String>(), "rightEvidences" to emptyList<Any>(),
    )

    private fun price(cents: Int) = mapOf("amount" to cents, "currency" to "EUR")
}

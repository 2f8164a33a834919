// Stand-in for the app's backend: the ticketing server's catalogue, the signed-in user's tickets and their purchase.
package standin.server

import com.google.gson.JsonObject
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The ticketing calls under `InstantTicketing/v3/networks/{id}/`: `options` (ticketing runs while the catalogue has
 * tickets; no fines are sold), and for the signed-in user `ticketing/authentication`, `ticketing/contracts` (those with
 * trips left or in use; a contract's validations left are its trips left) and `ticketing/contracts/history` (every purchase), `ticketing/validations` (the validations of
 * the user's contracts, newest first) and a validation (POST, which uses up trips of a contract), `ticketing/products`
 * (the catalogue), `ticketing/products/totalPrice` (a basket's price), `ticketing/paymentMeans`, a purchase (POST
 * `ticketing/contracts`), which awaits its payment on the payment provider's page, `ticketPayments/{id}`,
 * `ticketing/evidences` (the proofs sent for the profile asked), and the ticketing profiles:
 * `ticketing/externalusers/allprofiles`, a new one (POST `ticketing/externalusers`) and a change (PUT `.../{id}`).
 */
class TicketingEndpoints(private val network: StandInNetwork) {

    private var issued = 0

    /** The reply to [method] on [path] (the segments after the network's id), or null when it is no ticketing call. */
    fun answer(method: String, path: List<String>, user: User?, body: JsonObject, query: (String) -> String?, paymentPage: (String) -> String): Reply? {
        if (method == "GET" && path == listOf("options")) {
            return Reply.Json(mapOf("parameters" to mapOf("TICKETING_ACTIVE" to network.ticketProducts.isNotEmpty(), "FINE_ACTIVE" to false)))
        }
        if (path.firstOrNull() != "ticketing") return null
        if (user == null) return Reply.Error(401, "UNAUTHORIZED", "Sign in first")
        return when {
            method == "GET" && path == listOf("ticketing", "authentication") ->
                Reply.Json(mapOf("ticketingUserAuthenticated" to true, "defaultValidationDuration" to network.ticketValidationDuration))
            method == "GET" && path == listOf("ticketing", "contracts") -> contracts(user, user.ticketContracts.filter { it.remaining > 0 || active(user, it) > 0 })
            method == "GET" && path == listOf("ticketing", "contracts", "history") -> contracts(user, user.ticketContracts.sortedByDescending { it.created })
            method == "GET" && path == listOf("ticketing", "validations") ->
                Reply.Json(mapOf("latestValidations" to user.ticketValidations.sortedByDescending { it.at }.map(::validation)))
            method == "POST" && path == listOf("ticketing", "validations") -> validate(user, body)
            method == "GET" && path == listOf("ticketing", "evidences") ->
                Reply.Json(mapOf("evidences" to user.ticketEvidences.filter { it.profileId.toString() == query("profileId") }.map(::evidence)))
            method == "GET" && path == listOf("ticketing", "externalusers", "allprofiles") -> Reply.Json(mapOf("profiles" to user.ticketProfiles.map(::profile)))
            method == "POST" && path == listOf("ticketing", "externalusers") -> createProfile(user, body)
            method == "PUT" && path.size == 3 && path.take(2) == listOf("ticketing", "externalusers") -> updateProfile(user, path[2], body)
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

    /**
     * Uses up the trips sent (`numberOfUnitsToBeValidated`) of the user's contract `contractId`; a contract that isn't the
     * user's, or that has fewer trips left, is refused. The validation runs for the network's validation duration.
     */
    private fun validate(user: User, body: JsonObject): Reply {
        val contract = user.ticketContracts.firstOrNull { it.id == body.get("contractId")?.asInt }
            ?: return Reply.Error(404, "TICKETING_PROVIDER_NO_CONTRACT_FOUND", "No contract ${body.get("contractId")}")
        val units = body.get("numberOfUnitsToBeValidated")?.asInt ?: 1
        if (units < 1) return Reply.Error(400, "INVALID_QUANTITY", "At least one trip")
        if (units > contract.remaining) return Reply.Error(409, "TICKETING_PROVIDER_CONTRACT_ALREADY_CONSUMED", "${contract.remaining} trips left")
        contract.remaining -= units
        val validation = TicketValidation("V-${user.ticketValidations.size + 1}", contract, units, ZonedDateTime.now(network.clock.withZone(network.zone)),
            body.get("qrCodeTagId")?.asString.orEmpty())
        user.ticketValidations += validation
        return Reply.Json(mapOf("validationResponse" to validation(validation)))
    }

    private fun validation(validation: TicketValidation): Map<String, Any> {
        val end = validation.at.plusSeconds(network.ticketValidationDuration.toLong())
        return mapOf(
            "validationTimestamp" to DateTimeFormatter.ISO_INSTANT.format(validation.at), "qrCode" to validation.tag, "network" to network.id.toString(),
            "listOfImpactedContracts" to listOf(
                mapOf(
                    "contractId" to validation.contract.id, "contractValidationId" to validation.id, "productLabel" to validation.contract.product.label,
                    "productDescription" to validation.contract.product.description, "isATransfer" to false, "numberOfUnitsValidated" to validation.units,
                    "remainingTime" to maxOf(0L, Duration.between(ZonedDateTime.now(network.clock), end).seconds),
                    "transactionState" to "PAYING", "endOfValidityDate" to DateTimeFormatter.ISO_INSTANT.format(end),
                )
            ),
        )
    }

    /** The trips of [contract] whose validation still runs. */
    private fun active(user: User, contract: TicketContract) = user.ticketValidations
        .filter { it.contract == contract && it.at.plusSeconds(network.ticketValidationDuration.toLong()).isAfter(ZonedDateTime.now(network.clock)) }
        .sumOf { it.units }

    /** A new profile of the user with the names (both needed) and email sent. */
    private fun createProfile(user: User, body: JsonObject): Reply {
        val (firstName, lastName) = listOf("firstName", "lastName").map { body.get(it)?.asString.orEmpty() }
        if (firstName.isBlank() || lastName.isBlank()) return Reply.Error(400, "INVALID_PROFILE", "A first and a last name are needed")
        val profile = TicketProfile((user.ticketProfiles.maxOfOrNull { it.id } ?: 0) + 1, firstName, lastName, body.get("email")?.asString, default = false)
        user.ticketProfiles += profile
        return Reply.Json(profile(profile))
    }

    /** The names and email sent for the user's profile [id]; the user's own profile isn't changed here. */
    private fun updateProfile(user: User, id: String, body: JsonObject): Reply {
        val profile = user.ticketProfiles.firstOrNull { it.id.toString() == id } ?: return Reply.Error(404, "PROFILE_NOT_FOUND", "No profile $id")
        if (profile.default) return Reply.Error(403, "PROFILE_NOT_EDITABLE", "The account's own profile")
        body.get("firstName")?.asString?.takeIf { it.isNotBlank() }?.let { profile.firstName = it }
        body.get("lastName")?.asString?.takeIf { it.isNotBlank() }?.let { profile.lastName = it }
        body.get("email")?.let { profile.email = it.asString }
        return Reply.Json(profile(profile))
    }

    private fun profile(profile: TicketProfile) = mapOf(
        "profileId" to profile.id, "supportId" to "support-${profile.id}", "firstName" to profile.firstName, "lastName" to profile.lastName,
        "email" to profile.email, "defaultProfile" to profile.default,
    )

    private fun evidence(evidence: TicketEvidence) = mapOf(
        "id" to evidence.id, "typeId" to evidence.typeId, "name" to evidence.name, "description" to evidence.description, "status" to evidence.status,
        "creationDate" to DateTimeFormatter.ISO_INSTANT.format(evidence.sent), "expirationDate" to evidence.expires?.let(DateTimeFormatter.ISO_INSTANT::format),
    )

    private fun contracts(user: User, contracts: List<TicketContract>) = Reply.Json(
        mapOf(
            "contracts" to contracts.map {
                mapOf(
                    "id" to it.id, "status" to if (active(user, it) > 0) "ACTIVE" else if (it.remaining > 0) "AVAILABLE" else "CONSUMED", "remainingTickets" to it.remaining,
                    "remainingValidations" to it.remaining,
                    "activeTickets" to active(user, it), "creationDate" to DateTimeFormatter.ISO_INSTANT.format(it.created),
                    "validationMethod" to "SCAN_QRCODE", "product" to product(it.product),
                )
            }
        )
    )

    private fun product(product: TicketProduct) = mapOf(
        "id" to product.id, "label" to product.label, "description" to product.description, "imgUrl" to "",
        "minNumberOfProduct" to product.min, "maxNumberOfProduct" to product.max, "orderForDisplay" to network.ticketProducts.indexOf(product),
        "numberOfTickets" to product.tickets, "priceIncludingTaxes" to price(product.price), "productType" to "TICKET",
        "validationEnabled" to product.validated, "multiValidationEnabled" to product.multiValidated,
        "providerId" to network.operatorId, "additionalData" to emptyMap<String, String>(), "rightEvidences" to emptyList<Any>(),
    )

    private fun price(cents: Int) = mapOf("amount" to cents, "currency" to "EUR")
}

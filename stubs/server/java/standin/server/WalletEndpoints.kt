// Stand-in for the app's backend: the signed-in user's wallet, its credits by a payment page and its transfers to a bank.
package standin.server

import com.google.gson.JsonObject
import java.util.Locale

/**
 * The wallet calls under `InstantUser/v1/users/{email}/wallet`, for the signed-in user's own address: the wallet
 * (404 until created), its creation, a credit (answered with the page where it is paid, `payments/{id}`; paying it
 * credits the wallet), a transfer of the paid money to a bank account (for a user whose identity document is
 * validated), and the wallet's payments.
 */
class WalletEndpoints {

    private var issued = 0

    /** The reply to [method] on [path] (the segments after `InstantUser/v1/`), or null when it is no wallet call. */
    fun answer(method: String, path: List<String>, user: User?, body: JsonObject, paymentPage: (String) -> String): Reply? {
        if (path.size !in 3..4 || path[0] != "users" || path[2] != "wallet") return null
        if (user == null) return Reply.Error(401, "UNAUTHORIZED", "Sign in first")
        if (!path[1].equals(user.email, ignoreCase = true)) return Reply.Error(403, "FORBIDDEN", "Not your wallet")
        val wallet = user.wallet
        return when {
            method == "POST" && path.size == 3 ->
                if (wallet != null) Reply.Error(409, "WALLET_EXISTS", "The wallet exists")
                else Reply.Json(balance(WalletAccount().also { user.wallet = it }))
            wallet == null -> Reply.Error(404, "WALLET_NOT_FOUND", "No wallet yet")
            method == "GET" && path.size == 3 -> Reply.Json(balance(wallet))
            method == "GET" && path[3] == "transactions" -> Reply.Json(wallet.transactions.map { mapOf("label" to it) })
            method == "POST" && path[3] == "credit" -> {
                val amount = body.get("amount")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
                if (amount <= 0) return Reply.Error(400, "INVALID_AMOUNT", "A positive amount is required")
                val id = "PAY-${++issued}"
                wallet.pendingCredits[id] = amount
                Reply.Json(mapOf("redirectUrl" to paymentPage(id)))
            }
            method == "POST" && path[3] == "transfer" -> transfer(user, wallet, body)
            else -> null
        }
    }

    /** Pays credit [id] (the payment page opened): the wallet gains its amount; the page then sends back to the app's portal. */
    fun pay(users: List<User>, id: String): Boolean {
        val wallet = users.mapNotNull { it.wallet }.firstOrNull { id in it.pendingCredits } ?: return false
        val amount = wallet.pendingCredits.remove(id)!!
        wallet.amount += amount
        wallet.transactions += "Credit ${euros(amount)}"
        return true
    }

    /** Sends the paid money (the balance less the free credit) to the account of the IBAN and BIC sent. */
    private fun transfer(user: User, wallet: WalletAccount, body: JsonObject): Reply {
        val document = mapOf("ANY" to "ANY", "IN_VALIDATION" to "IN_VALIDATION_DOCUMENT", "REFUSED" to "REFUSED_DOCUMENT")[user.kycStatus]
        if (document != null) return Reply.Error(400, document, "A validated identity document is required")
        val iban = body.get("iban")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty().replace(" ", "")
        if (!iban.matches(Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) || body.get("bic")?.takeIf { it.isJsonPrimitive }?.asString.isNullOrBlank()) {
            return Reply.Error(400, "INVALID_BANK_ACCOUNT", "A valid IBAN and BIC are required")
        }
        val paid = wallet.amount - wallet.freeAmount
        if (paid <= 0) return Reply.Error(400, "NO_FUNDS", "No paid money to transfer")
        wallet.amount -= paid
        wallet.transactions += "Transfer ${euros(paid)} to ${iban.takeLast(4)}"
        return Reply.NoContent
    }

    private fun balance(wallet: WalletAccount) = mapOf("amount" to wallet.amount, "freeAmount" to wallet.freeAmount)

    private fun euros(cents: Int) = String.format(Locale.ROOT, "%d.%02d EUR", cents / 100, cents % 100)
}

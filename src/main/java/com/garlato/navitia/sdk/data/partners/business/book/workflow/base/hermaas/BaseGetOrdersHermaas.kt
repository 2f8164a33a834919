/*
 * Fetches the stored customer's orders from the Hermaas book source and keeps a JSON copy in an
 * app-private file per customer id. That file is read instead when local data is asked for, or
 * when a full-list fetch fails. execute reads the customer id from prefs and builds the file name.
 * It then either reads the cache, or fetches, maps and rewrites it before optionally keeping only
 * one order id.
 */
package com.garlato.navitia.sdk.data.partners.business.book.workflow.base.hermaas

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlato.navitia.sdk.data.partners.business.book.Order
import com.garlato.navitia.sdk.data.partners.business.book.interactor.GetOrders
import com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas.toOrders
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasBookSource
import com.garlato.navitia.sdk.data.partners.business.book.workflow.GetOrdersWorkflow
import com.garlato.navitia.sdk.data.partners.core.ReturnCode
import com.garlato.navitia.sdk.data.partners.core.buildFailure
import com.garlato.navitia.sdk.engine.toolbox.extension.doesFileExists
import com.garlato.navitia.sdk.engine.toolbox.io.Result

open class BaseGetOrdersHermaas(
    protected val hermaasBookSource: HermaasBookSource,
    protected val context: Context,
    protected val gson: Gson
) : GetOrdersWorkflow {

    override suspend fun execute(params: GetOrders.Params): Result<List<Order>> {

        val hofundCustomerId =
            hermaasBookSource.prefs.getString("hofundCustomerId", true)
                ?: return buildFailure(ReturnCode.HOFUND_CUSTOMER_ID_NOT_FOUND)

        // One cache file per customer id, so id 42 gives "hermaas_orders_42" and no customer reads
        // another's cache.
        val fileName = "hermaas_orders_$hofundCustomerId"

        if (params.localData) {
            return readLocalOrders(fileName)
        }
        val minDepartureDate = params.minDepartureDate
        val maxDepartureDate = params.maxDepartureDate
        // Null date bounds are sent as empty strings.
        val ordersResponse = hermaasBookSource.getOrders(hofundCustomerId, minDepartureDate.orEmpty(), maxDepartureDate.orEmpty())
        if (ordersResponse.hasFailed()) {
            // Only a full-list request falls back to the cache; a lookup of one order id returns
            // the remote failure instead.
            return if (params.orderId == null) {
                readLocalOrders(fileName)
            } else {
                buildFailure(ordersResponse.failure())
            }
        }

        var orders = ordersResponse.get().toOrders()

        // The full, unfiltered list is written before any id filtering, so a later local read sees
        // every order.
        writeLocalOrders(fileName, orders)

        if (params.orderId != null) {
            val order = mutableListOf<Order>()
            // Keeps the first order whose id matches and stops; if none matches, the result is an
            // empty success, not a failure.
            run loop@{
                orders.forEach {
                    if (it.id == params.orderId) {
                        order.add(it)
                        return@loop
                    }
                }
            }
            orders = order
        }
        return Result.success(orders)
    }

    private fun readLocalOrders(fileName: String): Result<List<Order>> {
        val orders: List<Order>
        // With no file yet, such as before the first successful fetch, the result is an empty list
        // rather than a failure.
        if (context.doesFileExists(fileName)) {
            orders = gson.fromJson(context.openFileInput(fileName).use { it.readBytes() }.toString(Charsets.UTF_8), object : TypeToken<List<Order>>() {}.type)
        } else {
            orders = listOf()
        }
        return Result.success(orders)
    }

    private fun writeLocalOrders(fileName: String, orders: List<Order>) {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(Gson().toJson(orders).toByteArray())
        }
    }
}

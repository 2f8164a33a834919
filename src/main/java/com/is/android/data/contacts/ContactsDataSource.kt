/*
 * Fetches the contact list for the current network id from the remote service and turns every
 * outcome into a Result. A successful response becomes Success, and a missing body becomes an
 * empty list. An unsuccessful response becomes an IOException error. Any thrown Exception is
 * logged and wrapped in a NetworkCallException error.
 */
package com.`is`.android.data.contacts

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.data.contacts.model.ContactResponse
import com.`is`.android.data.remote.InstantCoreService
import org.koin.core.context.GlobalContext
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ContactsDataSource(private val service: InstantCoreService, private val network: AppNetworkManager) {

    /**
     * Exceptions thrown by the service call are not caught here; loadContacts catches them.
     */
    private suspend fun requestContacts(): Result<List<ContactResponse>> {
        val contactsResponse = service.getContacts(network.id)
        return if (contactsResponse.isSuccessful) {
            Result.Success(contactsResponse.body() ?: listOf())
        } else {
            Result.Error(IOException("Error fetching contacts " + contactsResponse.code() + " " + contactsResponse.message()))
        }
    }

    suspend fun loadContacts(): Result<List<ContactResponse>> {
        return try {
            requestContacts()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) Timber.w(e, "Parsing failed")
            // Connectivity failures get a localized "not connected" message
            val message = if ((e is SocketTimeoutException) || (e is ConnectException) || (e is UnknownHostException)) {
                // The Context comes from the Koin global container, so Koin must be started before
                // a connectivity failure is handled.
                val context: Context = GlobalContext.get().get()
                context.getString(R.string.error_network_not_connected)

            } else {
                "Unable to load contacts"
            }
            // Both branches keep the caught exception as the cause.
            Result.Error(NetworkCallException(message, e))
        }
    }
}

/*
 * Keeps the contact list in memory in front of ContactsDataSource and reuses it for five minutes
 * after the last successful load. Failed loads are logged and returned without updating the cache,
 * so later calls keep retrying the network.
 */
package com.`is`.android.data.contacts

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.contacts.model.ContactResponse

class ContactsRepository(private val remoteDataSource: ContactsDataSource) {

    companion object {
        /**
         * 5 * 60 * 1000 = 300000 milliseconds.
         */
        private const val CONTACT_UPDATE_THRESHOLD = 5 * 60 * 1000
    }

    /**
     * Zero means never loaded, so the first getContacts call always counts as stale.
     */
    private var contactsUpdate: Long = 0
    private var contactList: List<ContactResponse>? = null

    private suspend fun load(): Result<List<ContactResponse>> {
        val newContacts = remoteDataSource.loadContacts()
        if (newContacts is Result.Success) {
            setContacts(newContacts.data)
        }
        else if (newContacts is Result.Error) {
            Timber.w(newContacts.exception, newContacts.localizedMessage)
        }
        return newContacts
    }

    private fun setContacts(newContacts: List<ContactResponse>) {
        contactList = newContacts
        contactsUpdate = System.currentTimeMillis()
    }

    suspend fun getContacts(): Result<List<ContactResponse>> {
        // Example: after a load at t=1000000, a call at t=1200000 reuses the cache, but a call at
        // t=1400000 reloads, since 1000000 < 1100000.
        return if (contactsUpdate < System.currentTimeMillis() - CONTACT_UPDATE_THRESHOLD) {
            load()
        } else {
            contactList?.let {
                Result.Success(it)
            } ?: load()
        }
    }
}

/*
 * Loads every useful link from the repository's store, running the suspend read on the IO
 * dispatcher.
 */
package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.get
import com.`is`.android.data.usefullinks.UsefulLinksRepository
import com.`is`.android.data.usefullinks.model.UsefulLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUsefulLinkUseCase(private val repository: UsefulLinksRepository) {

    suspend operator fun invoke(): List<UsefulLink> = withContext(Dispatchers.IO) {
        // The store is keyed by Unit, so there is a single entry holding the whole list.
        repository.allLinks.get(Unit)
    }
}

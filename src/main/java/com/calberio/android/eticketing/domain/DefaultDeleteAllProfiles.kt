/*
 * Implements the interop DeleteAllProfiles contract by having the local eticketing datasource
 * delete all profiles on Dispatchers.IO, so callers on the main thread are not blocked by storage
 * work.
 */
package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.datasource.EticketingLocalDatasource
import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultDeleteAllProfiles(private val local: EticketingLocalDatasource) : DeleteAllProfiles {
    override suspend operator fun invoke() {
        return withContext(Dispatchers.IO) {
            local.deleteAllProfiles()
        }
    }
}

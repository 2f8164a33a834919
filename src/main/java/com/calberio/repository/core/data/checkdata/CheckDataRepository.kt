/*
 * Turns check-data responses into domain items. checkData maps each DataResponse of a successful
 * result through toCheckDataItem and passes errors through unchanged. getCheckData then reduces
 * that Result to a nullable list for callers that need only the items.
 */
package com.calberio.repository.core.data.checkdata

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.webservice.core.data.CheckDataItem
import com.calberio.webservice.core.data.CheckDataRequest
import com.calberio.webservice.core.data.DataResponse
import com.calberio.webservice.core.data.toCheckDataItem

class CheckDataRepository(private val remote: CheckDataSource) {

    private fun checkData(checkDataRequest: CheckDataRequest): Result<List<CheckDataItem>> {
        return when (val checkData = remote.getCheckData(checkDataRequest)) {
            is Result.Success -> Result.Success(
                checkData.data.data.mapNotNull { dataResponse ->
                    // Items that fail to map are logged and skipped
                    try {
                        dataResponse.toCheckDataItem()
                    } catch (e: Exception) {
                        // The tag falls back to "Unknown" when the class has no simple name.
                        val tag = DataResponse::class.simpleName ?: "Unknown"
                        Timber.tag(tag).e(e, "Unable to map %s", dataResponse)
                        null
                    }
                }
            )

            is Result.Error -> checkData
        }
    }

    fun getCheckData(checkDataRequest: CheckDataRequest): List<CheckDataItem>? {
        val result = checkData(checkDataRequest)
        // Any error collapses to null, while an empty list means success where no item was
        // returned or every item failed to map.
        return if (result is Result.Success) {
            result.data
        } else null
    }

}

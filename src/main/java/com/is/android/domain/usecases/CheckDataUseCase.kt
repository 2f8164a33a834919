package com.`is`.android.domain.usecases

import com.calberio.repository.core.data.checkdata.CheckDataRepository
import com.calberio.webservice.core.data.CheckDataItem
import com.calberio.webservice.core.data.CheckDataRequest

class CheckDataUseCase(private val repository: CheckDataRepository) {
    /**
     * Synchronous call on the caller's thread; any exception from the repository propagates.
     */
    operator fun invoke(checkDataRequest: CheckDataRequest): List<CheckDataItem>? = repository.getCheckData(checkDataRequest)
}

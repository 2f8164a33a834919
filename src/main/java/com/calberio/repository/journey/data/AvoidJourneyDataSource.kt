/*
 * Wraps the avoided-line and avoided-stop DAOs in suspend functions that move each database call
 * onto Dispatchers.IO, so callers on the main thread are not blocked. Writes convert the domain
 * AvoidStop and AvoidLine through toAvoidStopDb and toAvoidLineDb. Reads return the database
 * entities unchanged, so callers do their own mapping. Deletions are keyed on the item's string
 * id.
 */
package com.calberio.repository.journey.data

import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.repository.journey.data.dao.AvoidLineDao
import com.calberio.repository.journey.data.dao.AvoidLineDb
import com.calberio.repository.journey.data.dao.AvoidStopDao
import com.calberio.repository.journey.data.dao.AvoidStopDb
import com.calberio.repository.journey.data.dao.toAvoidLineDb
import com.calberio.repository.journey.data.dao.toAvoidStopDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvoidJourneyDataSource(private val avoidLineDao: AvoidLineDao, private val avoidStopDao: AvoidStopDao) {

    /**
     * The expression body returns whatever the DAO insert returns, with the type inferred.
     */
    suspend fun insertAvoidedStop(avoidedStop: AvoidStop) = withContext(Dispatchers.IO) {
        avoidStopDao.insert(avoidedStop.toAvoidStopDb())
    }

    suspend fun getAllAvoidedStops(): List<AvoidStopDb> = withContext(Dispatchers.IO) {
        avoidStopDao.selectAll()
    }

    suspend fun getAllAvoidedLines(): List<AvoidLineDb> = withContext(Dispatchers.IO) {
        avoidLineDao.selectAll()
    }

    suspend fun deleteAvoidedStop(id: String) = withContext(Dispatchers.IO) {
        avoidStopDao.deleteAvoidItemById(id)
    }

    suspend fun saveAvoidLine(avoidLine: AvoidLine) = withContext(Dispatchers.IO) {
        avoidLineDao.insert(avoidLine.toAvoidLineDb())
    }

    suspend fun deleteAvoidedLine(id: String) = withContext(Dispatchers.IO) {
        avoidLineDao.deleteAvoidItemById(id)
    }
}

/*
 * Checks that the BI repository keeps tags in its database and deletes them only once a batch is
 * accepted. An in-memory Room database backs the local source. A hand-written BIService records
 * each batch, or throws IOException while online is false. The test saves two tags and fails a
 * sync offline, checking both tags remain. It then syncs online and checks that one batch of both
 * tags was sent in save order and that the table is empty.
 */
package com.calberio.repository.bicollector

import androidx.room.Room
import com.calberio.core.utilities.result.Result
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.bicollector.api.BIService
import com.calberio.repository.bicollector.data.BIDatabase
import com.calberio.repository.bicollector.datasources.BIOnlineDataSource
import com.calberio.repository.bicollector.datasources.BiLocalDataSource
import com.calberio.webservice.bicollector.BIRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Proxy

/** Collected tags wait in the database until a batch reaches the server. */
@RunWith(RobolectricTestRunner::class)
class BIRepositoryTest {

    /**
     * allowMainThreadQueries lets the test call the DAO directly from its own thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BIDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val sent = mutableListOf<List<BIRequest>>()
    private var online = true
    private val service = object : BIService {
        override suspend fun sendBatch(id: Int, request: List<BIRequest>): Response<Unit> {
            if (!online) throw IOException("offline")
            sent += request
            return Response.success(Unit)
        }
    }
    /**
     * A dynamic proxy answers getId, the getter of id, with 7, and returns null for every other
     * method.
     */
    private val network = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNetworkManager::class.java)) { _, method, _ ->
        if (method.name == "getId") 7 else null
    } as AppNetworkManager
    private val repository = BIRepository(BIOnlineDataSource(network, service), BiLocalDataSource(database.biDao()))

    @After
    fun close() = database.close()

    @Test
    fun tagsStayUntilTheServerHasThem() = runBlocking {
        repository.saveTags(BITag("search", listOf(BIContent("from", "home"))))
        repository.saveTags(BITag("journey", listOf(BIContent("mode", "bus"), BIContent("to", "work"))))

        online = false
        // The IOException comes back as an error result, and both tags stay stored.
        assertTrue(repository.syncBITag(10) is Result.Error)
        assertEquals(2, database.biDao().getAll(10).size)

        online = true
        // Success carries 2, the number of tags sent in the batch.
        assertEquals(Result.Success(2), repository.syncBITag(10))
        assertEquals(listOf("search", "journey"), sent.single().map { it.tag })
        assertEquals(listOf(BIContent("mode", "bus"), BIContent("to", "work")), sent.single()[1].events)
        assertEquals(0, database.biDao().getAll(10).size)
    }
}

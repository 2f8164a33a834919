/*
 * Uses an in-memory transport database and the app's files directory to check one sequence. A
 * plan's bytes are saved, and then the same plans list is written again. The plan must keep its
 * saved file name, and the file must remain on disk, so loadPlan still succeeds.
 */
package com.calberio.repository.core

import androidx.room.Room
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.networkplans.LocalNetworkPlanDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Network plans kept in the transport database, and their files saved for offline reading. */
@RunWith(RobolectricTestRunner::class)
class NetworkPlansTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, TransportDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val local = LocalNetworkPlanDataSource(database)
    private val url = "https://plans.example.com/metro.pdf"
    /**
     * One network plan with a single map, identified by its URL and lastModifiedAt 5.
     */
    private val plans = listOf(PlanInfo(PlanInfo.Source.NETWORK, "Metro", 1, listOf(PlanInfo.Plan(url, "Metro map", lastModifiedAt = 5L))))

    @After
    fun close() = database.close()

    @Test
    fun aSavedPlanKeepsItsFileWhenThePlansAreRefreshed() = runBlocking {
        val location = app.filesDir.absolutePath
        local.write(plans)
        // The file name comes from this URL and the 5 passed here, which is what filenameFor gives
        // below.
        local.savePlanBytes(location, url, 5L, byteArrayOf(1, 2, 3))

        // The server sends the same plans again.
        local.write(plans)

        val info = (local.networkMaps.first() as Result.Success).data.single()
        assertEquals(PlanInfo.Source.NETWORK to "Metro", info.source to info.name)
        val plan = info.maps.single()
        assertEquals(LocalNetworkPlanDataSource.filenameFor(url, 5L), plan.savedFileName)
        // Checks the file on disk as well as the stored name.
        assertTrue(File(location, plan.savedFileName!!).exists())
        assertTrue(local.loadPlan(location, url, 5L) is Result.Success)
    }
}

/*
 * Starts the app against BackendStandIn with the transport Koin module and resolves the plan use
 * cases from Koin. The plan list flow is read until it yields a success that holds a plan item.
 * That plan's url and label then go to the download use case, with the app's files directory as
 * the target.
 */
package com.calberio.feature.transport

import com.calberio.core.utilities.result.Result
import com.calberio.feature.transport.networkplans.domain.GetPlanDataUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansFromNetworkUseCase
import com.calberio.feature.transport.networkplans.domain.NetworkPlan
import com.calberio.model.core.data.plans.PlanInfo
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn

/** The network's plans, listed from the network the app runs on, and a plan's file downloaded for offline reading. */
@RunWith(RobolectricTestRunner::class)
class NetworkPlanDownloadTest {

    private lateinit var server: BackendStandIn
    /**
     * A getter, so Koin is read after start has run, not when the test instance is constructed.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn(transportModule)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theNetworksPlanIsListedAndItsFileSaved() = runBlocking {
        val plans = withTimeout(10_000) {
            // first skips every emission that is not a success holding a plan item, and the 10 s
            // timeout bounds the wait.
            koin.get<GetPlansFromNetworkUseCase>()().first { it is Result.Success && it.data.any { plan -> plan is NetworkPlan.PlanItem } }
        } as Result.Success
        val plan = plans.data.filterIsInstance<NetworkPlan.PlanItem>().single().plan
        assertEquals("Network map", plan.label)

        val location = RuntimeEnvironment.getApplication().filesDir.absolutePath
        val file = (koin.get<GetPlanDataUseCase>()(location, PlanInfo.Plan(plan.url, plan.label)) as Result.Success).data

        // The downloaded file is written directly into the directory that was passed in.
        assertEquals(location, file.parent)
        // ISO-8859-1 maps each byte to one character, so binary content decodes without errors. A
        // PDF file starts with the %PDF- header.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF-"))
    }
}

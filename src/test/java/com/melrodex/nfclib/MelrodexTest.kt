/*
 * Robolectric tests drive Melrodex against TestNfcAgent, which install() registers as the service
 * bound for the agent's intent. boundMelrodex installs the agent, binds, and runs the main looper
 * until the connected callback has fired. Each test then calls one library method and idles the
 * looper again, so that callbacks and broadcasts are delivered before it asserts. Between them the
 * tests cover APDU exchange, eligibility, authentication by package signature, install progress, a
 * failure broadcast and calls made while nothing is bound.
 */
package com.melrodex.nfclib

import android.content.Intent
import com.melrodex.nfclib.listener.MelrodexListener
import com.melrodex.nfclib.receiver.CardletOperation
import com.melrodex.nfclib.receiver.CardletOperationListener
import com.melrodex.nfclib.receiver.CardletOperationReceiver
import com.melrodex.nfclib.response.AgentAuthenticationResponse
import com.melrodex.nfclib.response.EligibilityCode
import com.melrodex.nfclib.response.EligibilityResponse
import com.melrodex.nfclib.response.MelrodexError
import com.melrodex.nfclib.response.ServiceNfcInstanceStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library binds the NFC agent and exchanges APDUs with the SIM's card through it. */
@RunWith(RobolectricTestRunner::class)
class MelrodexTest {

    private val aid = "A0000004040125000001"
    private val card = CardImage(aid, "6F24840A${aid}A516BF0C13C7080000000015021AF253070CC025D7200113", mapOf((7 to 1) to "0102030405"))

    /**
     * The agent must be installed before Melrodex binds, so that the bind finds its service.
     * Idling the main looper delivers onMelrodexConnected, and without it connected would still be
     * false.
     */
    private fun boundMelrodex(agent: TestNfcAgent = TestNfcAgent(card)): Melrodex {
        agent.install()
        val melrodex = Melrodex(RuntimeEnvironment.getApplication())
        var connected = false
        melrodex.bind(object : MelrodexListener {
            override fun onMelrodexConnected(alreadyBound: Boolean) { connected = true }
            override fun onMelrodexDisconnected() {}
            override fun onMelrodexError(melrodexError: MelrodexError) {}
        })
        TestNfcAgent.idle()
        assertTrue(connected)
        return melrodex
    }

    @Test
    fun sendApduSelectsTheAppletAndReturnsEachAnswer() {
        val melrodex = boundMelrodex()

        // The AID goes in as the pre-command, which the agent turns into a SELECT, followed by one
        // READ RECORD command. The agent puts the select's answer first and then one answer per
        // command, which gives two answers.
        val response = melrodex.sendApdu(0, "", aid.fromHex(), listOf("94B2013C00".fromHex()), false)

        assertNull(response.melrodexError)
        assertEquals(2, response.apdus.size)
        assertTrue(response.apdus[0].toHex().startsWith("6F24840A$aid"))
        // Tracing 94B2013C00 through CardImage.answer: byte 2 is 01, the record, and byte 3 is
        // 0x3C, which is 60, and 60 shr 3 is 7, the SFI. The key (7 to 1) finds 0102030405, and
        // 9000 is appended.
        assertEquals("01020304059000", response.apdus[1].toHex())
    }

    /**
     * Returns the success value or the MelrodexError, whichever callback ran while the looper
     * idled, or null if neither ran.
     */
    private fun <T> answerOf(call: (Callback<T>) -> Unit): Any? {
        var answer: Any? = null
        call(object : Callback<T>() {
            override fun onSuccess(response: T) { answer = response }
            override fun onFailure(melrodexError: MelrodexError) { answer = melrodexError }
        })
        TestNfcAgent.idle()
        return answer
    }

    @Test
    fun checkEligibilityAsksTheAgent() {
        val melrodex = boundMelrodex()

        // TestNfcAgent.checkEligibility answers ELIGIBLE whatever the request, so this checks that
        // the answer is carried back to the callback.
        val answer = answerOf<EligibilityResponse> { melrodex.checkEligibility(it, 12345, "com.is.android") }

        assertEquals(EligibilityCode.ELIGIBLE, (answer as EligibilityResponse).eligibilityCode)
    }

    /** Only the agent signed with the trusted certificate is authenticated. */
    @Test
    fun anAgentWithAnotherSignatureIsNotAuthenticated() {
        // The two agents differ only in the signature their identity card reports, and the library
        // is expected to accept the first and refuse the second.
        val trusted = boundMelrodex(TestNfcAgent(card, "B8:0B:35:DC:36:37:36:A4:51:C0:C2:5E:27:5C:1A:6E:18:C2:29:E2"))
        assertEquals(AgentAuthenticationResponse.AUTHENTICATED, answerOf<AgentAuthenticationResponse> { trusted.authenticateNfcAgent(it) })

        val other = boundMelrodex(TestNfcAgent(card, "00:11:22:33:44:55:66:77:88:99:AA:BB:CC:DD:EE:FF:00:11:22:33"))
        assertEquals(AgentAuthenticationResponse.UNAUTHENTICATED, answerOf<AgentAuthenticationResponse> { other.authenticateNfcAgent(it) })
    }

    @Test
    fun requestInstallHandsTheCommandToTheAgentAndReportsItsProgress() {
        val agent = TestNfcAgent(card)
        val melrodex = boundMelrodex(agent)
        val progress = mutableListOf<String>()

        // The agent records the pre-command and broadcasts INSTALL progress with INSTALLED status
        // under the slot id it received. The expected 12345 therefore comes back only through that
        // broadcast, once idle() delivers it.
        melrodex.requestInstall(12345, "token", "80E60C00".fromHex(), null, object : CardletOperationListener {
            override fun onCardletError(cardletOperation: CardletOperation, serviceNfcId: Int, error: MelrodexError) { progress.add("error $error") }
            override fun onCardletOperation(cardletOperation: CardletOperation, serviceNfcId: Int, status: ServiceNfcInstanceStatus) {
                progress.add("$cardletOperation $serviceNfcId $status")
            }
        })
        TestNfcAgent.idle()

        // A null here would mean the agent's requestInstall was never reached, and the !! would
        // fail the test.
        assertEquals("80E60C00", agent.installed!!.toHex())
        assertEquals(listOf("INSTALL 12345 INSTALLED"), progress)
    }

    /** An agent that reports a failure without naming its operation still reaches the listener's error. */
    @Test
    fun aFailureWithoutItsOperationReachesTheListener() {
        val melrodex = boundMelrodex()
        val progress = mutableListOf<String>()

        melrodex.requestInstall(12345, "token", "80E60C00".fromHex(), null, object : CardletOperationListener {
            override fun onCardletError(cardletOperation: CardletOperation?, serviceNfcId: Int, error: MelrodexError) { progress.add("error $serviceNfcId $error") }
            override fun onCardletOperation(cardletOperation: CardletOperation, serviceNfcId: Int, status: ServiceNfcInstanceStatus) {}
        })
        // This broadcast carries no EXTRA_CARDLET_OPERATION, which is why the listener's operation
        // is nullable here. The agent's own INSTALL progress broadcast also arrives, but
        // onCardletOperation records nothing, so only the error shows.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(CardletOperationReceiver.ACTION_OPERATION_FAILED)
            .putExtra(CardletOperationReceiver.EXTRA_SERVICE_NFC_ID, 12345).putExtra(CardletOperationReceiver.EXTRA_ERROR, MelrodexError.SERVER_ERROR.code))
        TestNfcAgent.idle()

        assertEquals(listOf("error 12345 SERVER_ERROR"), progress)
    }

    @Test
    fun sendApduWithoutTheAgentBoundReportsIt() {
        // Nothing is installed or bound here, and sendApdu reports that in its response's
        // melrodexError rather than throwing.
        val melrodex = Melrodex(RuntimeEnvironment.getApplication())

        val response = melrodex.sendApdu(0, "", aid.fromHex(), listOf("94B2013C00".fromHex()), false)

        assertEquals(MelrodexError.NFC_AGENT_NOT_BOUND, response.melrodexError)
    }
}

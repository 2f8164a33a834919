package com.melrodex.nfclib

import com.melrodex.nfclib.listener.MelrodexListener
import com.melrodex.nfclib.response.MelrodexError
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

    private fun boundMelrodex(): Melrodex {
        TestNfcAgent(card).install()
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

        val response = melrodex.sendApdu(0, "", aid.fromHex(), listOf("94B2013C00".fromHex()), false)

        assertNull(response.melrodexError)
        assertEquals(2, response.apdus.size)
        assertTrue(response.apdus[0].toHex().startsWith("6F24840A$aid"))
        assertEquals("01020304059000", response.apdus[1].toHex())
    }

    @Test
    fun sendApduWithoutTheAgentBoundReportsIt() {
        val melrodex = Melrodex(RuntimeEnvironment.getApplication())

        val response = melrodex.sendApdu(0, "", aid.fromHex(), listOf("94B2013C00".fromHex()), false)

        assertEquals(MelrodexError.NFC_AGENT_NOT_BOUND, response.melrodexError)
    }
}

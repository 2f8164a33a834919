package ccm.gallavik.calypsocardmanager.front

import android.app.Activity
import android.nfc.NfcAdapter
import android.os.Looper
import ccm.gallavik.calypsocardmanager.back.configuration.ServerTypes
import com.melrodex.nfclib.CardImage
import com.melrodex.nfclib.TestNfcAgent
import com.melrodex.nfclib.fromHex
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reading a transit card held in the SIM: bind, select the SIM target, then read its contents offline. */
@RunWith(RobolectricTestRunner::class)
class SpiCardManagerTest {

    private val aid = "A0000004040125000001"
    private val fci = "6F24840A${aid}A516BF0C13C7080000000015021AF253070CC025D7200113"

    private val environmentHolder = "000001" + bitmap(7, 0, 2) + bin(0x250502, 24) + bin(10000, 14) +
        bitmap(8, 7) + bitmap(12, 0) + "0001"
    private val bestContracts = "0001" + bitmap(3, 0, 1, 2) + bin(0x250502, 24) + "0000" + bin(1, 8) + "0000" + bin(1, 5)
    private val contract = bitmap(20, 2, 13) + bin(0x1234, 16) + bitmap(9, 2) + bin(10000, 14)

    private val card = CardImage(aid, fci, mapOf(
        (7 to 1) to record(environmentHolder),
        (30 to 1) to record(bestContracts),
        (9 to 1) to record(contract),
        (10 to 1) to "000005",
    ))

    @Test
    fun contentsReadGivesTheCardAndItsContracts() {
        val app = RuntimeEnvironment.getApplication()
        TestNfcAgent(card).install()
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableMapOf<Int, Pair<JSONObject?, JSONObject?>>()
        val listener = CardListener { type, data, error -> events[type] = data to error }

        val manager = SpiCardManager.getInstance()
        manager.initialize(app)
        manager.aidRegister(listOf(aid.fromHex()), ByteArray(0), ByteArray(0), listOf("transport"),
            ServerTypes.SVD_KEOLIS_PREPROD, JSONObject().put("serviceIdForTransport", 1))
        manager.appBind(activity, listener)
        manager.targetSelect(1)
        TestNfcAgent.idle()
        assertEquals(null to null, events[975])
        assertEquals(null to null, events[972])

        manager.contentsRead(false, listener)
        for (i in 0 until 200) {
            if (events.containsKey(973)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }

        val (data, error) = events.getValue(973)
        assertNull(error)
        assertEquals("352459506", data!!.getJSONObject("cardInfo").getString("NumeroSerie"))
        assertEquals(true, data.getJSONObject("cardInfo").getBoolean("Personnalisee"))
        val contracts = data.getJSONArray("contracts")
        assertEquals(1, contracts.length())
        assertEquals("4660", contracts.getJSONObject(0).getString("CodeProduit"))
        assertNotNull(card.exchanges.firstOrNull { it.startsWith("94B2013C") })
    }

    private fun bin(value: Int, size: Int) = Integer.toBinaryString(value).padStart(size, '0')

    /** A presence bitmap: the last bit stands for the first field. */
    private fun bitmap(size: Int, vararg present: Int) = CharArray(size) { if (size - 1 - it in present) '1' else '0' }.concatToString()

    private fun record(bits: String): String {
        val padded = bits.padEnd(29 * 8, '0')
        return (0 until 29).joinToString("") { "%02X".format(padded.substring(it * 8, it * 8 + 8).toInt(2)) }
    }
}

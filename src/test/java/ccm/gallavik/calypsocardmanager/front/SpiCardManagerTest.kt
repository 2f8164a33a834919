/*
 * Exercises SpiCardManager under Robolectric against a card image served by TestNfcAgent, a
 * loopback HttpServer for the card server, and proxies for the SAM and transceiver of a Calypso
 * card. Most tests first run discoverCard, or discoverCardAnswering, which starts the server
 * before it. They then call one manager method with the shared listener and wait for the numbered
 * event that method answers with. The listener writes into the events map, which awaitEvent polls
 * while draining the main looper. The manager, NFC adapter and preferences are static singletons,
 * so the manager field clears them before each test instance gets its manager, and tearDown
 * unbinds and stops any server.
 */
package ccm.gallavik.calypsocardmanager.front

import android.app.Activity
import android.nfc.NfcAdapter
import android.os.Looper
import ccm.gallavik.calypsocardmanager.back.cardprocessing.BasicCalypsoCard
import ccm.gallavik.calypsocardmanager.back.cardprocessing.SAM
import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transceiver
import ccm.gallavik.calypsocardmanager.back.cardprocessing.basiccalypsooperations.sApdu
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS.ServerHandlerSVDKeolis
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject
import ccm.gallavik.calypsocardmanager.back.configuration.ServerTypes
import ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers.NFCDiscoveryWatcher_NormalAndroidNFC
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs
import com.garlato.navitia.sdk.data.partners.business.account.Civility
import com.garlato.navitia.sdk.data.partners.business.ticket.source.ccm.CcmTicketSource
import com.google.gson.Gson
import com.melrodex.nfclib.CardImage
import com.melrodex.nfclib.TestNfcAgent
import com.melrodex.nfclib.fromHex
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.Date

/** Reading a transit card held in the SIM: bind, select the SIM target, then read its contents offline. */
@RunWith(RobolectricTestRunner::class)
class SpiCardManagerTest {

    /**
     * The FCI embeds this same AID, so replacing the AID inside fci, as the AID-not-found test
     * does, gives a card image for another application.
     */
    private val aid = "A0000004040125000001"
    private val fci = "6F24840A${aid}A516BF0C13C7080000000015021AF253070CC025D7200113"

    /**
     * Records are written as bit strings and only turned into hex by record. bitmap counts bits
     * from the right: bitmap(7, 0, 2) puts bit 2 at index 4 and bit 0 at index 6, giving
     * "0000101". bin(10000, 14) is 10000 in 14 binary digits, left-padded with zeros.
     */
    private val environmentHolder = "000001" + bitmap(7, 0, 2) + bin(0x250502, 24) + bin(10000, 14) +
        bitmap(8, 7) + bitmap(12, 0) + "0001"
    /**
     * bitmap(3, 0, 1, 2) is "111" and bin(1, 5) is "00001"; bin pads but never cuts, so a value
     * wider than its size lengthens the record instead of failing.
     */
    private val bestContracts = "0001" + bitmap(3, 0, 1, 2) + bin(0x250502, 24) + "0000" + bin(1, 8) + "0000" + bin(1, 5)
    private val contract = bitmap(20, 2, 13) + bin(0x1234, 16) + bitmap(9, 2) + bin(10000, 14)

    /**
     * Each record string goes through record and so becomes 29 bytes of hex; the entry under (10
     * to 1) is given as raw hex and kept as written.
     */
    private val card = CardImage(aid, fci, mapOf(
        (7 to 1) to record(environmentHolder),
        (30 to 1) to record(bestContracts),
        (9 to 1) to record(contract),
        (10 to 1) to "000005",
    ))

    /**
     * One entry per event type: a later event of the same type replaces the earlier pair, so
     * awaitEvent only learns that a type arrived at least once.
     */
    private val events = mutableMapOf<Int, Pair<JSONObject?, JSONObject?>>()
    private val listener = CardListener { type, data, error -> events[type] = data to error }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Field initialisers run in declaration order, so the singletons are cleared after the
     * activity is built and before getInstance, which then makes a fresh manager for this test
     * instance.
     */
    private val manager = run {
        // The manager, the NFC adapter and the preferences are process-wide singletons: forget those of an earlier test.
        clearStatic(SpiCardManager::class.java, "mCurrentInstance")
        clearStatic(NFCDiscoveryWatcher_NormalAndroidNFC::class.java, "nfcAdapter")
        clearStatic(sPrefs::class.java, "sInstance")
        SpiCardManager.getInstance()
    }
    private var server: HttpServer? = null

    /** Registers for the SIM card with the card server at url, binds, selects the SIM target: the card is discovered. */
    private fun discoverCard(url: String = "http://localhost:1/", held: CardImage = card) {
        val app = RuntimeEnvironment.getApplication()
        // The card image and an enabled adapter come first, then initialize, aidRegister with the
        // server URL, appBind with the listener and targetSelect(1); TestNfcAgent.idle lets the
        // agent's pending work run before the events are checked.
        TestNfcAgent(held).install()
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        manager.initialize(app)
        manager.aidRegister(listOf(aid.fromHex()), ByteArray(0), ByteArray(0), listOf(url),
            ServerTypes.SVD_KEOLIS_PREPROD, JSONObject().put("serviceIdForTransport", 1))
        manager.appBind(activity, listener)
        manager.targetSelect(1)
        TestNfcAgent.idle()
        // A type that never arrived reads as null, not as null to null, so these checks fail
        // unless both events were delivered, each with no data and no error.
        assertEquals(null to null, events[975])
        assertEquals(null to null, events[972])
    }

    /** Discovers the card with a card server on this machine that answers each call with the given SOAP result. */
    private fun discoverCardAnswering(result: String) {
        // Port 0 lets the system choose a free port, read back when the URL is built; the handler
        // gives every path and every call the same 200 SOAP envelope with result inside Result.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                val body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                    "<soap:Body><Response xmlns=\"http://ticketing.example/\"><Result>$result</Result></Response></soap:Body></soap:Envelope>").toByteArray()
                // The request body is read to its end before the response headers go out.
                exchange.requestBody.readBytes()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        discoverCard("http://localhost:${server!!.address.port}/")
    }

    /**
     * Polls up to 400 times, idling the main looper and sleeping 25 ms each round, so it waits
     * roughly 10 seconds plus idle time; if the type never arrives, getValue throws
     * NoSuchElementException and the test fails there.
     */
    private fun awaitEvent(type: Int): Pair<JSONObject?, JSONObject?> {
        for (i in 0 until 400) {
            if (events.containsKey(type)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        return events.getValue(type)
    }

    @After
    fun tearDown() {
        // appUnbind runs after every test, whether or not it bound; server is null unless
        // discoverCardAnswering ran, and stop(0) waits no time for exchanges in progress.
        manager.appUnbind(activity)
        server?.stop(0)
    }

    @Test
    fun contentsReadGivesTheCardAndItsContracts() {
        discoverCard()

        manager.contentsRead(false, listener)

        // The answer to contentsRead is awaited as event 973, the same type the AID-not-found test
        // waits on for its error.
        val (data, error) = awaitEvent(973)
        assertNull(error)
        assertEquals("352459506", data!!.getJSONObject("cardInfo").getString("NumeroSerie"))
        assertEquals(true, data.getJSONObject("cardInfo").getBoolean("Personnalisee"))
        val contracts = data.getJSONArray("contracts")
        assertEquals(1, contracts.length())
        assertEquals("4660", contracts.getJSONObject(0).getString("CodeProduit"))
        // Besides the decoded values, the card must have received at least one command starting
        // with 94B2013C, looked up in the exchanges the card image records.
        assertNotNull(card.exchanges.firstOrNull { it.startsWith("94B2013C") })
    }

    @Test
    fun aSimWithoutTheTransportApplicationIsReportedNotRead() {
        // A card image for a different AID, with the FCI rewritten to match it and no records at
        // all.
        val other = CardImage("A0000004040125090101", fci.replace(aid, "A0000004040125090101"), emptyMap())
        discoverCard(held = other)

        manager.contentsRead(false, listener)

        val (data, error) = awaitEvent(973)
        assertNull(data)
        assertTrue(error!!.getString("description").contains("AID not found"))
        // No command starting with 94B2 may reach this card, so the failure has to be reported
        // before any such command is sent.
        assertTrue(other.exchanges.none { it.startsWith("94B2") })
    }

    /** The general fare offer comes from the card server named in aidRegister (here a stand-in on this machine). */
    @Test
    fun fareOfferComesFromTheCardServer() {
        // Two titles come back; the checks are on the count and on the second keeping its label in
        // order.
        discoverCardAnswering(
            "<CodeErreur>0</CodeErreur><Titres>" +
            "<Titre><Id>4</Id><Libelle>Pass 1 Jour</Libelle><Montant>5</Montant></Titre>" +
            "<Titre><Id>6</Id><Libelle>Pass 2 jours</Libelle><Montant>7.7</Montant></Titre>" +
            "</Titres>",
        )

        manager.productGetFareOffer("12345", false, listener)

        val (data, error) = awaitEvent(974)
        assertNull(error)
        val offer = data!!.getJSONArray("contracts")
        assertEquals(2, offer.length())
        assertEquals("Pass 2 jours", offer.getJSONObject(1).getString("Libelle"))
    }

    /** The details of a product that needs no configuration give its fare offer price of 7.70 euros as 770 cents. */
    @Test
    fun detailsOfAnUnconfigurableProductGiveItsPriceInCents() {
        discoverCardAnswering(
            "<IdTransaction>t1</IdTransaction><CodeErreur>0</CodeErreur><Titres>" +
            "<Titre><Id>6</Id><CodeProduit>4660</CodeProduit><Libelle>Pass 2 jours</Libelle><Description></Description>" +
            "<Montant>7.7</Montant><Configurable>false</Configurable></Titre>" +
            "</Titres>",
        )
        // kLastTransactionId is static on ServerHandlerSVDKeolis and lives across tests, so it is
        // reset before the fare offer call whose answer carries IdTransaction t1.
        ServerHandlerSVDKeolis.kLastTransactionId = ""
        manager.productGetFareOffer("12345", true, listener)
        // productDetails(4660) runs only after event 974 arrives with no error; 4660 is the
        // CodeProduit of the one title the server returned.
        assertNull(awaitEvent(974).second)

        manager.productDetails(4660, listener)

        val (data, error) = awaitEvent(981)
        assertNull(error)
        // Montant 7.7 in the server's answer is expected as the string "770", that is 7.7 × 100.
        assertEquals("770", data!!.getString("Montant"))
    }

    /** A profile created for a customer whose civility is Mrs goes to the card manager as MADAME. */
    @Test
    fun aProfileCreatedForMrsCarriesHerCivility() {
        discoverCard()
        // The log is cleared after discovery so only lines written from here on can match.
        ShadowLog.clear()
        // Dispatchers.Unconfined starts profileCreate on this thread at once, up to its first
        // suspension, so the polling loop below can see what it logs.
        val call = CoroutineScope(Dispatchers.Unconfined).launch {
            CcmTicketSource(RuntimeEnvironment.getApplication(), Gson()).profileCreate("12345", Civility.Mrs, "Ada", "Lovelace",
                Date(0), "ada@example.org", "0600000000", null, null, null, null, null, null, null, 0)
        }
        try {
            var sent: String? = null
            // Up to 200 rounds of 25 ms, idling the main looper each time; if the line never
            // appears sent stays null and the !! below throws before the assertion can report.
            for (i in 0 until 200) {
                sent = ShadowLog.getLogsForTag("DLPROFILE").map { it.msg }.firstOrNull { it.startsWith("fire the transaction with args") }
                if (sent != null) break
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            }
            assertTrue("$sent", sent!!.contains("\"civilite\":\"MADAME\""))
        } finally {
            // The call is cancelled even when the assertion fails, so the coroutine does not keep
            // running after the test.
            call.cancel()
        }
    }

    /**
     * Open session (80 8A) carries the record to read in P1 beside the key, and the file's SFI in P2;
     * an increase (94 32) without a signature ends after the 3 bytes of the amount.
     */
    @Test
    fun openSessionAndIncreaseLayOutTheirCommandsAsTheCardReadsThem() {
        val sent = mutableListOf<String>()
        // The SAM proxy answers only isTerminated, cmdGetChallenge and toString; every other
        // method returns null. The challenge 0102030405060708 is what ends the expected open
        // session command.
        val sam = Proxy.newProxyInstance(SAM::class.java.classLoader, arrayOf(SAM::class.java)) { _, m, _ ->
            when (m.name) { "isTerminated" -> false; "cmdGetChallenge" -> "0102030405060708"; "toString" -> "SAM"; else -> null }
        } as SAM
        // Every command passed to transceiveToAPDUFormat is recorded as hex and answered with
        // 9000; other Transceiver methods return null.
        val transceiver = Proxy.newProxyInstance(Transceiver::class.java.classLoader, arrayOf(Transceiver::class.java)) { _, m, args ->
            if (m.name == "transceiveToAPDUFormat") sApdu("9000").also { sent.add((args[0] as sApdu).toHexString()) } else null
        } as Transceiver
        // Overriding getTransceiver and getSAM runs the real command building of BasicCalypsoCard
        // over the two proxies.
        val calypso = object : BasicCalypsoCard() {
            override fun getTransceiver() = transceiver
            override fun getSAM() = sam
        }

        calypso.openSession(BasicCalypsoCard.kKeyValidation, 1, 7, false)
        calypso.increase(7, 1, 300)
        calypso.closeCommunication()

        // Only two commands are expected, so closeCommunication must send nothing through
        // transceiveToAPDUFormat; in the increase, the amount 300 is 0x12C and appears as 00012C
        // at the end.
        assertEquals(listOf("808A8B38080102030405060708", "943201380300012C"), sent)
    }

    /** A host app that registers an ACTV server type gets the ACTV configuration, which gives back the token it was handed. */
    @Test
    fun anActvServerTypeGetsTheActvConfiguration() {
        val app = RuntimeEnvironment.getApplication()

        // Only the server type ACTV_PAX and the token matter here; the AID list and both key
        // arrays are empty.
        CCMConfigurationObject.create(app, emptyList(), ByteArray(0), ByteArray(0), listOf("http://localhost:1/"),
            ServerTypes.ACTV_PAX, "token", JSONObject())

        assertEquals("token", CCMConfigurationObject.getInstance(app).serverAuthenticationToken)
    }

    /**
     * Reflection sets the field to null with a null receiver, which only works for a static field;
     * set throws otherwise.
     */
    private fun clearStatic(owner: Class<*>, field: String) =
        owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)

    /**
     * padStart only adds leading zeros: bin(0x250502, 24) fills the 24 digits exactly because
     * 0x250502 is below 2^24.
     */
    private fun bin(value: Int, size: Int) = Integer.toBinaryString(value).padStart(size, '0')

    /** A presence bitmap: the last bit stands for the first field. */
    private fun bitmap(size: Int, vararg present: Int) = CharArray(size) { if (size - 1 - it in present) '1' else '0' }.concatToString()

    /**
     * Pads the bits with zeros to 232 (29 × 8) and turns each 8-bit slice into two hex digits, 58
     * characters in all; bits past 232 are dropped. environmentHolder begins "000001" + "0000101",
     * so its first byte is 00000100, written "04".
     */
    private fun record(bits: String): String {
        val padded = bits.padEnd(29 * 8, '0')
        return (0 until 29).joinToString("") { "%02X".format(padded.substring(it * 8, it * 8 + 8).toInt(2)) }
    }
}

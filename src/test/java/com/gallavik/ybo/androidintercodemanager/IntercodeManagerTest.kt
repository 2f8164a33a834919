package com.gallavik.ybo.androidintercodemanager

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Decoding and encoding of Intercode records through the manager's built-in models. */
@RunWith(RobolectricTestRunner::class)
class IntercodeManagerTest {

    private lateinit var manager: IntercodeManager

    @Before
    fun setUp() {
        manager = IntercodeManager.getInstance(RuntimeEnvironment.getApplication())
        manager.setupIntercodeDataModel()
    }

    @Test
    fun counterDecodesAndEncodesBackToTheSameBytes() {
        val record = byteArrayOf(0x00, 0x01, 0x2C)

        val decoded = manager.decode(record, "CounterModel")

        assertEquals(300, decoded.getJSONObject("CounterVal").getJSONObject("Decoded").getInt("Value"))
        assertArrayEquals(record, manager.encode(decoded, "CounterModel"))
    }

    /** Bitmaps decide which fields follow: absent ones take no bits, a bitmap's last bit stands for its first field. */
    @Test
    fun environmentHolderReadsOnlyTheFieldsItsBitmapsAnnounce() {
        val bits = "000001" +            // EnvApplicationVersionNumber 1
            "0000101" +                  // BmpGenerale: network id and validity end date
            bin(0x250502, 24) +          // EnvNetworkId
            bin(10000, 14) +             // EnvApplicationValidityEndDate, days from 01/01/1997
            "10000000" +                 // HolderBmp: only the holder data
            "000000000001" +             // HolderDataBmp: only the card status
            "0001"                       // HolderDataCardStatus
        val decoded = manager.decode(toBytes(bits.padEnd(29 * 8, '0')), "EnvironmentHolder")

        assertEquals("250502", decoded.getJSONObject("EnvNetworkId").getString("HexVal"))
        assertEquals("19/05/2024", decoded.getJSONObject("EnvApplicationValidityEndDate").getJSONObject("Decoded").getString("Value"))
        assertEquals("1", decoded.getJSONObject("HolderDataCardStatus").getString("HexVal"))
        assertFalse(decoded.has("EnvApplicationIssuerId"))
        assertFalse(decoded.has("HolderSurname"))
        assertTrue(decoded.has("EnvApplicationVersionNumber"))
    }

    /** A paper ticket's sale record and its journeys counter, through the Intertic manager (which runs beside the Intercode one). */
    @Test
    fun interticTicketRecordsDecodeAndTheCounterEncodesBack() {
        val intertic = InterticManager.getInstance(RuntimeEnvironment.getApplication())
        intertic.setupInterticDataModel()
        val bits = bin(0x250502, 24) + bin(24578, 16) + bin(10000, 14) + bin(10, 8)

        val sale = intertic.decode(toBytes(bits.padEnd(64, '0')), "Distribution")

        assertEquals("250502", sale.getJSONObject("DistributionNetworkId").getString("HexVal"))
        assertEquals(24578, sale.getJSONObject("DistributionProductCode").getJSONObject("Decoded").getInt("Value"))
        assertEquals(10, sale.getJSONObject("DistributionJourneys").getJSONObject("Decoded").getInt("Value"))
        val counter = intertic.decode(byteArrayOf(0x00, 0x07), "CounterInterticModel")
        assertArrayEquals(byteArrayOf(0x00, 0x07), intertic.encode(counter, "CounterInterticModel"))
    }

    @Test(expected = Exception::class)
    fun unknownModelIsRefused() {
        manager.decode(byteArrayOf(0x00), "NoSuchModel")
    }

    private fun bin(value: Int, size: Int) = Integer.toBinaryString(value).padStart(size, '0')

    private fun toBytes(bits: String) = ByteArray(bits.length / 8) { bits.substring(it * 8, it * 8 + 8).toInt(2).toByte() }
}

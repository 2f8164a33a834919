/*
 * Checks the Room contract and offline-validation DAOs against an in-memory database that each
 * test instance builds for itself and closes after its test. The contract test stores three
 * contracts of user 7. It checks lookup by a null profile, the deletion of non-active contracts
 * and the mapping of one row back to a domain contract. The offline test checks that a validation
 * marked failed stays stored with FAILED state, that a deleted one is gone, and that rows are
 * scoped by user.
 */
package com.calberio.android.eticketing.data

import androidx.room.Room
import com.calberio.android.eticketing.data.entity.ContractEntity
import com.calberio.android.eticketing.data.entity.OfflineState
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity
import com.calberio.android.eticketing.data.entity.ProductEntity
import com.calberio.android.eticketing.data.entity.ValidationTypeEntity
import com.calberio.android.eticketing.data.entity.VerificationTypeEntity
import com.calberio.android.eticketing.data.entity.toContract
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The e-ticketing database: contracts kept per user and profile, and offline validations until synced. */
@RunWith(RobolectricTestRunner::class)
class TicketingDatabaseTest {

    /**
     * JUnit makes a new instance per test, so each test starts on an empty database.
     * allowMainThreadQueries lets Room run the DAO calls on the test thread, which Robolectric
     * treats as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TicketingDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Every field but id, profile and status is fixed (user 7, product 3, two tickets left), so
     * rows differ only in what the tests check.
     */
    private fun contract(id: Int, profileId: Long?, status: StatusType) = ContractEntity(
        creationDate = Date(0), freeTransferRemaining = false, id = id, user_id = 7, profile_id = profileId,
        onThisSupport = true,
        product = ProductEntity(3, 5, 1, 0, "One trip", "", "Ticket", false, 1, true, PriceIncludingTaxes(160, "EUR"),
            ProductType.TICKET, true, Date(0), "provider"),
        remainingTickets = 2, remainingValidations = null, showNotification = false, startDate = null, status = status,
        validationMethod = ValidationTypeEntity.AUTO, verificationMethod = VerificationTypeEntity.QRCODE,
        activeTickets = 0, delayBeforeChange = null, qrCode = null,
    )

    @Test
    fun contractsWithoutAProfileAreFoundAndOnlyActiveOnesSurviveTheCleanUp() = runBlocking {
        val dao = db.contractDao()
        // Contracts 1 and 2 have no profile; contract 3 has the same user but profile 4.
        dao.insertAll(listOf(contract(1, null, StatusType.ACTIVE), contract(2, null, StatusType.AVAILABLE), contract(3, 4L, StatusType.ACTIVE)))

        // A null profile matches contracts 1 and 2 but not contract 3.
        assertEquals(listOf(1, 2), dao.findAll(7, null).map { it.id })
        // Scoped to user 7 with no profile: AVAILABLE contract 2 goes, ACTIVE contract 1 stays,
        // and contract 3 of profile 4 is not touched, as the lookup below shows.
        dao.deleteNotActive(7, null)
        assertEquals(listOf(1), dao.findAll(7, null).map { it.id })
        // findOne takes user, profile and contract id; the stored product keeps its label through
        // the round trip and toContract.
        assertEquals("Ticket", dao.findOne(7, 4L, 3)!!.toContract().product.label)
    }

    @Test
    fun anOfflineValidationRejectedByTheServerIsKeptAsFailedAndASyncedOneIsRemoved() = runBlocking {
        val dao = db.offlineValidationDao()
        // Both validations belong to user 7, with different timestamps; their ids are assigned on
        // insert and read back through findAll.
        dao.insertOfflineValidation(OfflineValidationEntity(contractId = 1, userId = 7, numberOfUnitsToBeValidated = 1, qrCodeTagId = "a", validationTimestamp = Date(1000)))
        dao.insertOfflineValidation(OfflineValidationEntity(contractId = 2, userId = 7, numberOfUnitsToBeValidated = 1, qrCodeTagId = "b", validationTimestamp = Date(2000)))
        val (first, second) = dao.findAll(7)

        // registerFailed keeps the row and sets its syncState to FAILED, while delete removes the
        // other row.
        dao.registerFailed(7, first.id)
        dao.delete(7, second.id)

        val left = dao.findAll(7)
        assertEquals(1, left.size)
        assertEquals(OfflineState.FAILED, left[0].syncState)
        // Rows are scoped by user, so user 8 sees none.
        assertTrue(dao.findAll(8).isEmpty())
        // No profile was saved on this fresh database, so getProfile gives null.
        assertNull(db.eticketProfileDao().getProfile())
    }
}

/*
 * Checks two data-layer rules. Adding to the cart with neither a quantity nor a date fails with
 * ParametersFailure. Turning places into address suggestions keeps only those in the named country
 * and splits a road label into a number and a name.
 */
package com.garlato.navitia.ui.bookticket

import com.garlato.navitia.sdk.data.expert.Address
import com.garlato.navitia.sdk.data.expert.Admin
import com.garlato.navitia.sdk.data.expert.Place
import com.garlato.navitia.ui.bookticket.core.exception.ParametersFailure
import com.garlato.navitia.ui.bookticket.data.repository.PartnersBookShopRepository
import com.garlato.navitia.ui.bookticket.data.toAddressDomains
import com.garlato.navitia.ui.bookticket.domain.BookShopItemDomain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the book-ticket data layer that the shop and the profile forms rest on. */
@RunWith(RobolectricTestRunner::class)
class BookShopRepositoryTest {

    @Test
    fun addingToTheCartWithNeitherQuantityNorDateFailsBeforeAnyCall() = runBlocking {
        // Both the quantity and the date are null. The repository is built with no arguments and
        // no server is started.
        val result = PartnersBookShopRepository().addToCart(BookShopItemDomain(viewType = 1, id = "12"), null, null)

        assertTrue(result.hasFailed())
        assertTrue(result.failure() is ParametersFailure)
    }

    @Test
    fun addressSuggestionsDropTheNumberAndStreetTypeAndKeepOnlyTheCountry() {
        // Level 2 is the country and level 8 the city, whose postal code field holds a range. The
        // expected postal code is its first part, 59000.
        val lille = listOf(Admin("France", "fr", "", level = 2), Admin("Lille", "lille", "59000-59800", level = 8))
        val places = listOf(
            Place(address = Address("23 bis rue des Arts", 23, "a1", label = "23 bis rue des Arts (Lille)", administrativeRegions = lille)),
            Place(address = Address("Rue Haute", 0, "a2", administrativeRegions = listOf(Admin("Belgique", "be", "", level = 2))))
        )

        // The Belgian place must be dropped even though "France" and "france" differ in case. From
        // "23 bis rue des Arts", the number 23 is kept while "bis" and "rue" go, leaving "des
        // Arts" as the road name.
        val addresses = places.toAddressDomains("bis", "rue", "france")

        assertEquals(1, addresses.size)
        assertEquals("23", addresses[0].roadNumber)
        assertEquals("des Arts", addresses[0].roadName)
        assertEquals("59000", addresses[0].city.postalCode)
        assertEquals("Lille", addresses[0].city.name)
    }
}

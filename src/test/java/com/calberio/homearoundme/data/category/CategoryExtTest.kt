package com.calberio.homearoundme.data.category

import com.calberio.model.core.data.layouts.ProximityFilters.Category
import com.calberio.model.core.data.transport.Modes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CategoryExtTest {

    @Test
    fun aroundMeFilterCategoriesGiveTheModeOfTheirMarkers() {
        // The public transport filter as a whole stands for the bus, free-floating for the scooter.
        assertEquals(Modes.BUS, Category.PUBLICTRANSPORT.getCorrespondingMode())
        assertEquals(Modes.SCOOTER, Category.FREEFLOATING.getCorrespondingMode())
        assertEquals(Modes.BIKESHARING, Category.BIKE.getCorrespondingMode())
        // Places and points of interest have no transport mode.
        assertNull(Category.POINTOFINTEREST.getCorrespondingMode())
        assertNull(Category.PLACE.getCorrespondingMode())
    }
}

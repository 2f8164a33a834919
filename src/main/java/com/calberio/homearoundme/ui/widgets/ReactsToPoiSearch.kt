package com.calberio.homearoundme.ui.widgets

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Wants to be notified of the POI selection in the search.
 */
interface ReactsToPoiSearch {
    /**
     * Returns the [ActivityResultLauncher] to open the search screen and listen for the POI
     * selection result.
     */
    val searchForPoiContract: ActivityResultLauncher<Intent?>
}

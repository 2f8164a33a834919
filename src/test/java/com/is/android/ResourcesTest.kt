package com.`is`.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resource table that aapt builds holds the app's resources and the libraries', under the ids of their R. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun appAndLibraryResourcesResolveThroughTheirR() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("com.is.android", context.packageName)
        assertTrue(context.getString(R.string.app_name).isNotEmpty())
        assertEquals(
            context.getString(R.string.abc_action_bar_home_description),
            context.getString(androidx.appcompat.R.string.abc_action_bar_home_description),
        )
    }
}

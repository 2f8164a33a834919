/*
 * Renders ShadowBox by itself in a Robolectric activity, with a height of 16 dp and a test tag. It
 * then finds the one semantics node that carries that tag and checks the node's measured pixel
 * height.
 */
package com.calberio.design.compose.common

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.math.roundToInt

/** The faint shadow that a screen lays under its header. */
@RunWith(RobolectricTestRunner::class)
class ShadowBoxTest {

    @Test
    fun aShadowGivenAHeightTakesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent { ShadowBox(Modifier.height(16.dp).testTag("shadow")) }
        // The test settles before the lookup because single throws unless exactly one node carries
        // the tag.
        settle()

        val shadow = semanticsNodes(activity.window.decorView).single { it.config.getOrNull(SemanticsProperties.TestTag) == "shadow" }
        // The node's size is in pixels, so the expected value scales 16 dp by the display density
        // and rounds it. At density 1 that gives 16 px, and at 2.625 it gives 42 px.
        assertEquals((16 * activity.resources.displayMetrics.density).roundToInt(), shadow.size.height)
    }
}

package com.calberio.design.compose.ui

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Bridges Compose nested scrolling to the host view's nested scrolling parents; every value
 * crossing the bridge has its sign flipped because the two systems use opposite conventions.
 */
class ViewInteropNestedScrollConnection(
    private val view: View
) : NestedScrollConnection {

    init {
        // Enables nested scrolling on the view itself; without it, the view's parents are not
        // offered the scroll.
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    // Lazy creates this viewHelper for the cases where it is never used
    private val viewHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).apply { isNestedScrollingEnabled = true }
    }

    // Lazy creates this array for the cases where it is never used
    private val tmpArray by lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }

    // Offsets are rounded away from zero before being handed to the view system
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Start is requested on every pre-scroll; when no parent accepts the axes, nothing is
        // dispatched and Compose keeps the whole delta.
        val started = viewHelper.startNestedScroll(guessScrollAxis(available), toViewType(source))
        return if (started) {
            // Cleared so a parent that consumes nothing leaves zero rather than the previous
            // call's values.
            tmpArray.fill(0)
            @Suppress("DEPRECATION")
            viewHelper.dispatchNestedPreScroll(
                (if (available.x >= 0f) ceil(available.x) else floor(available.x)).toInt() * -1, // -1 to get to signs used by NestedScrollingChild
                (if (available.y >= 0f) ceil(available.y) else floor(available.y)).toInt() * -1, // -1 to get to signs used by NestedScrollingChild
                tmpArray,
                null,
                toViewType(source)
            )
            // Example: available.y = 10.3 is sent as -11; if the parent consumes -11, this returns
            // 11, clamped back to 10.3.
            tmpArray.toOffset(available)
        } else Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Axes are guessed from the remaining delta, not from what was already consumed.
        val started = viewHelper.startNestedScroll(guessScrollAxis(available), toViewType(source))
        return if (started) {
            tmpArray.fill(0)
            @Suppress("DEPRECATION")
            viewHelper.dispatchNestedScroll(
                (if (consumed.x >= 0f) ceil(consumed.x) else floor(consumed.x)).toInt() * -1, // -1 to get to signs used by NestedScrollingChild
                (if (consumed.y >= 0f) ceil(consumed.y) else floor(consumed.y)).toInt() * -1, // -1 to get to signs used by NestedScrollingChild
                (if (available.x >= 0f) ceil(available.x) else floor(available.x)).toInt() * -1, // -1 to get to signs used by NestedScrollingChild
                (if (available.y >= 0f) ceil(available.y) else floor(available.y)).toInt() * -1, // -1 to get to signs used by NestedScrollingChild
                null,
                toViewType(source),
                tmpArray
            )
            return tmpArray.toOffset(available)
        } else Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Velocities are negated to get to signs used by NestedScrollingChild
        val dispatched = viewHelper.dispatchNestedPreFling(
            -1f * available.x,
            -1f * available.y
        ) || viewHelper.dispatchNestedFling(
            -1f * available.x,
            -1f * available.y,
            true
        )

        // The touch session is ended first, then any non-touch session that is still open.
        if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        }
        if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }
        // The whole velocity is reported as consumed when any parent handled the fling.
        return if (dispatched) available else Velocity.Zero
    }
}

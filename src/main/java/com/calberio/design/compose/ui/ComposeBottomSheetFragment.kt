/*
 * Base for Compose bottom sheet fragments, built on a ComposeFragment that keeps its view on
 * destroy. Sheet settings come from the BottomSheetFragment defaults through qualified super
 * calls. The surface's scroll handling depends on whether the sheet is draggable and whether the
 * child scrolls itself.
 */
package com.calberio.design.compose.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.calberio.navigation.bottomsheet.BottomSheetFragment

public abstract class ComposeBottomSheetFragment : ComposeFragment(keepViewOnDestroy = true), BottomSheetFragment {
    override val bottomSheetTitle: Int? = null
    private var childScrollable: Boolean = false

    @Composable
    override fun BaseBackgroundSurface(content: @Composable () -> Unit) {
        // Draggable sheets pass nested scroll through a View interop connection. Content that does
        // not scroll itself also gets its own vertical scroll, so it can overflow. Non-draggable
        // sheets get neither.
        val nestedScrollModifier = if (isBottomSheetDraggable()) {
            if (isChildScrollable())
                Modifier.nestedScroll(rememberViewInteropNestedScrollConnection())
            else
                Modifier
                    .nestedScroll(rememberViewInteropNestedScrollConnection())
                    .verticalScroll(rememberScrollState())
        } else Modifier

        Surface(
            modifier = nestedScrollModifier.animateContentSize(),
            content = content
        )
    }

    public override fun isBottomSheetDraggable(): Boolean = super<BottomSheetFragment>.isBottomSheetDraggable()

    override fun defaultState(): Int = super<BottomSheetFragment>.defaultState()

    override val stringTitle: String? get() = super<BottomSheetFragment>.stringTitle

    override val bottomSheetBack: Boolean get() = super<BottomSheetFragment>.bottomSheetBack

    /**
     * childScrollable is never assigned here, so this returns false unless a subclass overrides
     * it.
     */
    public open fun isChildScrollable(): Boolean = childScrollable
}

package com.calberio.design.compose.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * A screen written in Compose: SetContent is shown in the app's theme, on BaseBackgroundSurface.
 * With keepViewOnDestroy the same view comes back when the screen's view is created again, so
 * its state survives going back to it. titleRes, when given, is the toolbar title.
 */
abstract class ComposeFragment(
    private val keepViewOnDestroy: Boolean = false,
    @StringRes private val titleRes: Int? = null,
) : NavigationFragment() {

    private var composeView: ComposeView? = null

    @Composable
    abstract fun SetContent()

    @Composable
    open fun BaseBackgroundSurface(content: @Composable () -> Unit) {
        BackgroundSurface(content = content)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val kept = composeView?.takeIf { keepViewOnDestroy }
        if (kept != null) {
            (kept.parent as? ViewGroup)?.removeView(kept)
            return kept
        }
        return ThemedComposeView { BaseBackgroundSurface { SetContent() } }.also { composeView = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!keepViewOnDestroy) composeView = null
    }

    override fun hasToolbar(): ToolbarOptions? = titleRes?.let { ToolbarOptions(title = getString(it)) }
}

package com.calberio.design.compose.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

/**
 * A screen written in Compose: SetContent is shown in the app's theme, on BaseBackgroundSurface.
 * With keepViewOnDestroy the same view comes back when the screen's view is created again.
 * titleRes, when given, is the toolbar title.
 */
abstract class ComposeFragment(
    private val keepViewOnDestroy: Boolean = false,
    @StringRes private val titleRes: Int? = null,
) : NavigationFragment() {

    private var composeView: ComposeView? = null

    /** How SetContent comes in when the screen shows, and goes; a screen that sets neither shows it as it is. */
    open var enterVisibilityTransition: EnterTransition = EnterTransition.None
    open var exitVisibilityTransition: ExitTransition = ExitTransition.None

    @Composable
    abstract fun SetContent()

    @Composable
    private fun WithVisibilityTransitions(content: @Composable () -> Unit) {
        if (enterVisibilityTransition == EnterTransition.None && exitVisibilityTransition == ExitTransition.None) return content()
        val visible = remember { MutableTransitionState(false) }.apply { targetState = true }
        AnimatedVisibility(visibleState = visible, enter = enterVisibilityTransition, exit = exitVisibilityTransition) { content() }
    }

    @Composable
    open fun BaseBackgroundSurface(content: @Composable () -> Unit) {
        BackgroundSurface(content = content)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val kept = composeView?.takeIf { keepViewOnDestroy }
        if (kept != null) {
            (kept.parent as? ViewGroup)?.removeView(kept)
            // Its inner Compose view keeps the former view's (destroyed) lifecycle, and would bind the new content to it,
            // which then never composes: the content is composed in a new one, for this view's lifecycle.
            kept.removeAllViews()
            return kept
        }
        return ThemedComposeView { BaseBackgroundSurface { WithVisibilityTransitions { SetContent() } } }.also { composeView = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!keepViewOnDestroy) composeView = null
    }

    override fun hasToolbar(): ToolbarOptions? = titleRes?.let { ToolbarOptions(title = getString(it)) }
}

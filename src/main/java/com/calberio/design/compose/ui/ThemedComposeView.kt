/*
 * Creates a ComposeView whose content renders inside InstantTheme, taking the theme from an
 * activity-shared view model and an optional font from Koin.
 */
package com.calberio.design.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import org.koin.android.ext.android.getKoin

fun Fragment.ThemedComposeView(
    composeViewConfig: ComposeView.() -> Unit = {},
    block: @Composable () -> Unit
): ComposeView {
    val viewModel: ComposeViewModel by activityViewModels { composeViewModelFactory(requireContext()) }

    // This is null when Koin has no IFontDelegate binding, and customFont then receives null.
    val fontDelegate: IFontDelegate? by getKoin().injectOrNull<IFontDelegate>()
    return ComposeView(requireContext()).apply {
        composeViewConfig()
        setContent {
            // collectAsState recomposes the themed content each time the theme flow emits.
            InstantTheme(theme = viewModel.getThemeStateFlow(context).collectAsState().value, customFont = fontDelegate?.fontFamily) {
                block()
            }
        }
    }
}

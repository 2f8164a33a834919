package com.calberio.design.compose.ui

import androidx.compose.ui.text.font.FontFamily

/**
 * Gives the app's own font, when the app registers one in Koin.
 */
interface IFontDelegate {
    val fontFamily: FontFamily?
}

package com.calberio.homearoundme.ui.home

import com.ncapdevi.fragnav.FABOptions

/**
 * Gives the home screen its floating action button; null shows none.
 */
interface HomeFabDelegate {
    val fab: FABOptions?
}

/*
 * Supplies no floating action button: the fab getter returns null every time it is read.
 */
package com.calberio.homearoundme.ui.home

import android.content.Context
import com.ncapdevi.fragnav.FABOptions

internal open class DefaultHomeFabDelegate(private val context: Context) : HomeFabDelegate {
    override val fab: FABOptions?
        get() = null
}

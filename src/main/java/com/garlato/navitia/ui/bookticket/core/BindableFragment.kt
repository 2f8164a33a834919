package com.garlato.navitia.ui.bookticket.core

/**
 * A screen that needs the book service: told how binding it went.
 */
interface BindableFragment {
    /** The book service was bound (true) or could not be (false). */
    fun handleBindResult(result: Boolean)

    /** Binding failed before it could start, on the card side. */
    fun handleCardletFailedBeforeBind()
}

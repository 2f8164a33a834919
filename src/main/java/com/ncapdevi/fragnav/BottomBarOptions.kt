package com.ncapdevi.fragnav

/**
 * The bottom bar shows on root screens only, unless forced shown or hidden.
 */
class BottomBarOptions(
    val forceShow: Boolean = false,
    val forceHide: Boolean = false,
    val visible: Boolean = true,
) : NavComponentOptions

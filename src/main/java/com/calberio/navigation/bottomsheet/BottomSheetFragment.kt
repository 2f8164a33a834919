package com.calberio.navigation.bottomsheet

interface BottomSheetFragment {
    /**
     * Handles the backPressed. Use onBackPressed to provide custom routes
     * and close actions for the screen
     *
     * @return returns true if the event is being used it will capture the touch.
     * Otherwise it will be send back to the system.
     */
    fun onBackPressed(): Boolean

    /**
     * Resource id of the sheet title; stringTitle is a plain text alternative to it.
     */
    val bottomSheetTitle: Int?

    val stringTitle: String?
        get() = null

    /**
     * Defaults to false, so a screen shows no back control unless it overrides this.
     */
    val bottomSheetBack: Boolean
        get() = false

    /**
     * Defines the starting state of the bottom sheet
     */
    fun defaultState(): Int = 3

    /**
     * Tells if the bottomSheet is draggable. Setting to false does not mean the bottom sheet can't be opened. It will only prevent from swiping to open
     */
    fun isBottomSheetDraggable(): Boolean = true
}

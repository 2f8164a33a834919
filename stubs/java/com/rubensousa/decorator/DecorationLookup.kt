package com.rubensousa.decorator

/**
 * Stand-in for the Decorator library (com.rubensousa.decorator), which no registry here serves:
 * says whether a decoration applies to the item at a position. Only the members the app calls.
 */
interface DecorationLookup {
    fun shouldApplyDecoration(position: Int, itemCount: Int): Boolean
}

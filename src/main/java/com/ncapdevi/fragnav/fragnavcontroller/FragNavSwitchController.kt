package com.ncapdevi.fragnav.fragnavcontroller

/**
 * Switches the shown tab when going back through the tab history.
 */
interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}

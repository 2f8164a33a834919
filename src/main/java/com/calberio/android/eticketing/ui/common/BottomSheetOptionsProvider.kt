/*
 * Contract for building bottom-sheet menu entries for the portfolio and products screens from a
 * context, the user's authentication state and a navigation controller.
 */
package com.calberio.android.eticketing.ui.common

import android.content.Context
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.ncapdevi.fragnav.NavController

interface BottomSheetOptionsProvider {
    fun getPortfolioItems(context: Context, isUserAuthenticated: Boolean, navController: NavController): List<BottomSheetMenuItem>
    fun getProductsItems(context: Context, isUserAuthenticated: Boolean, navController: NavController): List<BottomSheetMenuItem>
}

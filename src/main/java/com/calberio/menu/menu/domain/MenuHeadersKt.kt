/*
 * Maps each MenuHeaders value to the string resource used as its section title. The when is an
 * exhaustive expression, so adding a constant to MenuHeaders will not compile until a mapping is
 * added here.
 */
@file:JvmName("MenuHeadersKt")

package com.calberio.menu.menu.domain

import androidx.annotation.StringRes
import com.calberio.menu.R

@StringRes
fun MenuHeaders.getTitleResource() = when (this) {
    MenuHeaders.MOBILITY -> R.string.menu_item_header_my_mobility
    MenuHeaders.TRAVEL -> R.string.menu_item_header_travel
    MenuHeaders.MTICKET_TRAVELERS -> R.string.menu_item_header_mticket_traveler
    MenuHeaders.OTHERS -> R.string.menu_item_header_other
    MenuHeaders.PROFILE -> R.string.menu_item_header_profile
    MenuHeaders.STORE_AND_PURCHASES -> R.string.menu_item_header_store_and_purchases
    MenuHeaders.HELP -> R.string.menu_item_header_help
    MenuHeaders.LEGAL_INFORMATION -> R.string.menu_item_header_legal_information
    // PARAMETERS takes its title from the settings header string.
    MenuHeaders.PARAMETERS -> R.string.menu_item_header_settings
    MenuHeaders.SOURCES_OF_PAYMENT -> R.string.menu_item_header_sources_of_payment
    MenuHeaders.BUY -> R.string.menu_item_header_buy
    // MY_ACCOUNT uses menu_item_my_account, not a menu_item_header_ resource like the others.
    MenuHeaders.MY_ACCOUNT -> R.string.menu_item_my_account
}

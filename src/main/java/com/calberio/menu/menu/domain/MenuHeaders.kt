/*
 * Enumerates the menu section headers; getTitleResource maps each value to its title string.
 */
package com.calberio.menu.menu.domain

enum class MenuHeaders {
    MOBILITY,
    PROFILE,
    TRAVEL,
    OTHERS,
    HELP,
    MTICKET_TRAVELERS,
    STORE_AND_PURCHASES,
    LEGAL_INFORMATION,
    PARAMETERS,
    SOURCES_OF_PAYMENT,
    BUY,
    MY_ACCOUNT
}

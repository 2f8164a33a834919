/*
 * Maps a civility to the account services' code: Mr gives M, Ms and Mrs share MME, and null or any
 * other civility falls to UNKNOWN.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte

import com.garlato.navitia.sdk.data.partners.business.account.Civility

/**
 * Civility codes of the account services; Unknown sends none.
 */
enum class MonCompteCivility(val value: String) {
    MR("M"),
    MRS("MME"),
    UNKNOWN("");

    companion object {
        fun from(civility: Civility?): MonCompteCivility = when (civility) {
            Civility.Mr -> MR
            Civility.Ms, Civility.Mrs -> MRS
            else -> UNKNOWN
        }
    }
}

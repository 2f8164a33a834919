/*
 * Selects the argument for the environment whose default address equals the stored custom address,
 * which defaults to the initial server address resource.
 */
package com.calberio.core.util

import android.content.Context
import androidx.preference.PreferenceManager
import com.calberio.repository.core.R

/**
 * Return the value corresponding to the environment of the configured server address
 */
fun Context.getStringByEnv(dev: String?, qa: String?, preprod: String?, prod: String?): String? {
    val serverAddress =
        PreferenceManager.getDefaultSharedPreferences(this)
            .getString("KEY_ADDRESS_IP_CUSTOM_2", getString(R.string.server_address_initial))

    // Falls back to prod for an unmatched address or a null argument; for example, a dev address
    // with dev null returns prod.
    return when (serverAddress) {
        getString(R.string.server_address_default_dev) -> dev ?: prod
        getString(R.string.server_address_default_qa) -> qa ?: prod
        getString(R.string.server_address_default_preprod) -> preprod ?: prod
        else -> prod
    }
}

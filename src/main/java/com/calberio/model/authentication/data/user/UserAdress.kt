/*
 * A postal address whose parts may each be null.
 */
package com.calberio.model.authentication.data.user

data class UserAdress(val address: String?, val detail: String?, val postalCode: String?, val city: String?, val country: String?) {
    fun getFormatted(): String {
        var result = ""
        if (address != null) result += address
        // Present parts are joined with ", ", and detail and country are left out. For example,
        // address "1 Main St", postal code "75001" and city "Paris" give "1 Main St, 75001,
        // Paris".
        if (postalCode != null) result = if (result.isEmpty()) postalCode else "$result, $postalCode"
        if (city != null) result = if (result.isEmpty()) city else "$result, $city"
        return result
    }
}

/*
 * Holds three required fields (address, postal code and city) for editing an address. Assigning
 * currentAddress copies its values into the fields, and validate checks the fields in that order.
 */
package com.calberio.authentication.ui.profile.address

import com.calberio.authentication.ui.common.views.FormItem
import com.calberio.core.R
import com.calberio.model.authentication.data.user.UserAdress

class ChangeAddressForm(){

    private val address = FormItem(errorMessage = R.string.error_field_required, hint = R.string.address)
    private val postalCode = FormItem(errorMessage = R.string.error_field_required, hint = R.string.postalcode)
    private val city = FormItem(errorMessage = R.string.error_field_required, hint = R.string.city)

    /**
     * Every assignment, null included, goes through setData. A null address sets all three field
     * contents to null.
     */
    var currentAddress: UserAdress? = null
        set(value) {
            field = value
            setData(value)
        }

    private fun setData(currentAddress: UserAdress?) {
        address.content.set(currentAddress?.address)
        postalCode.content.set(currentAddress?.postalCode)
        city.content.set(currentAddress?.city)
    }

    fun getAddress() = address
    fun getCity() = city
    fun getPostalCode() = postalCode

    fun validate(): Boolean {
        // Because && short-circuits, validation stops at the first field that fails, and the
        // fields after it are not validated.
        return address.validate() && postalCode.validate() && city.validate()
    }
}

/*
 * Turns a Contract into a list row model and works out from it whether the row is locked or
 * selectable. toPortfolioItem copies contract and product fields. It wraps the changing ones
 * (selection, ongoing state, quantity, remaining time, support) in data-binding observables set
 * from the contract, and selection always starts false. List diffing treats two rows as the same
 * item by id alone, while content equality uses the data class equals.
 */
package com.calberio.android.eticketing.data.porfolio

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.ValidationType
import com.calberio.android.eticketing.data.isDisabled
import com.calberio.android.eticketing.data.isOngoing
import com.calberio.model.core.util.adapters.DiffComparator

data class PortfolioItem(
        val id: Int,
        val name: String,
        val imgUrl: String,
        val selected: ObservableBoolean,
        val ongoing: ObservableBoolean,
        val validationEnabled: Boolean,
        val multiValidationEnabled: Boolean,
        val offlineValidationEnabled: Boolean,
        val remainingTickets: Int,
        val remainingValidations: Int?,
        val validationQuantity: ObservableInt,
        val validationMethod: ValidationType,
        val remainingTime: ObservableLong,
        val onThisSupport: ObservableBoolean,
        val delayBeforeChange: Int?,
        val caption: String?,
        var qrCode: String?,
        val disabled: Boolean
) : DiffComparator<PortfolioItem> {

    /**
     * Locked only when the contract is on another support and a change delay is set; a null delay
     * leaves it unlocked even when it is off this support.
     */
    fun isLockedBySupport() = !onThisSupport.get() && delayBeforeChange != null

    fun isLockedByUse() = ongoing.get()

    val canBeConsumed: Boolean
    get() = !disabled && validationEnabled

    /**
     * Selectable needs both no support lock and canBeConsumed; the ongoing state behind
     * isLockedByUse is not checked here.
     */
    fun isSelectable() = !isLockedBySupport() && canBeConsumed

    /**
     * Relies on the generated equals over every constructor property, including the var qrCode.
     */
    override fun hasTheSameContentAs(newItem: PortfolioItem): Boolean = newItem == this

    override fun isTheSameAs(newItem: PortfolioItem): Boolean = newItem.id == id
}

fun Contract.toPortfolioItem(): PortfolioItem {
    return PortfolioItem(
                id = id,
                imgUrl = product.imgUrl,
                name = product.label,
                selected = ObservableBoolean(false),
                ongoing = ObservableBoolean(isOngoing()),
                validationEnabled = product.validationEnabled,
                multiValidationEnabled = product.multiValidationEnabled,
                offlineValidationEnabled = product.offlineValidationEnabled,
                remainingTickets = remainingTickets,
                remainingValidations = remainingValidations,
                validationQuantity = ObservableInt(activeTickets),
                validationMethod = validationMethod,
                remainingTime = ObservableLong(remainingTime),
                onThisSupport = ObservableBoolean(onThisSupport),
                delayBeforeChange = delayBeforeChange,
                caption = product.caption,
                qrCode = qrCode,
                disabled = isDisabled()
            )
}

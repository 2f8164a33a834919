/*
 * Wraps a FormCard to give text ready for a list row, inserting its formatted expiry date and card
 * number into localized string resources.
 */
package com.calberio.android.eticketing.ui.resumes

import android.content.Context
import com.calberio.android.eticketing.R

data class CreditCardModelView(
	val formCard: FormCard) {

	fun getExpirationDate(context: Context): String {
		return context.getString(R.string.mticket_credit_card_expiration_date, formCard.formatExpirationDate(context))
	}

	fun getFormatedCardNumber(context: Context): String {
		return context.getString(R.string.mticket_credit_card_number, formCard.formatCardNumber(context))
	}
}

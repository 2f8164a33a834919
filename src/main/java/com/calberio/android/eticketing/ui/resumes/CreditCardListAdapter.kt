/*
 * Shows saved cards followed by one extra row for other payment means, and keeps track of which
 * row is chosen. Single selection rests on two fields, the selected card's binding and the card
 * itself. Each click clears the previous row's flag before setting the new one, and every change
 * is reported through OnClickCallback. The first card bound while nothing is selected becomes
 * selected automatically and is reported at once.
 */
package com.calberio.android.eticketing.ui.resumes

import java.util.Objects
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import com.calberio.android.eticketing.databinding.CreditCardItemBinding
import com.calberio.android.eticketing.databinding.OtherPaymentMeansBinding
import com.calberio.android.eticketing.ui.common.DataBoundListAdapter

class CreditCardListAdapter(private val creditCardCallback: OnClickCallback, private val displayOneClick: Boolean) : DataBoundListAdapter<FormCard, ViewDataBinding>() {

	/**
	 * Set when the payment-means row is inflated; a card click before that inflation skips it
	 * because it is still uninitialised.
	 */
	private lateinit var paymentMeansBinding: OtherPaymentMeansBinding

	override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
		return if (viewType == TYPE_PAYMENT_MEANS) {
			paymentMeansBinding = OtherPaymentMeansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			paymentMeansBinding
		} else {
			CreditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		}
	}

	override fun getItemCount(): Int {
		// For example, with 3 cards the count is 4 and position 3 is the payment-means row. With
		// no cards, no extra row is shown.
		val itemsCount = super.getItemCount()
		return if (itemsCount > 0) {
			//add payment means section item
			itemsCount + 1
		} else {
			itemsCount
		}
	}

	override fun getItemViewType(position: Int): Int {
		return when (position) {
			// The position equal to the card count is the row just past the card list.
			super.getItemCount() -> TYPE_PAYMENT_MEANS
			else -> super.getItemViewType(position)
		}
	}

	/**
	 * Identity is left to areItemsTheSame. A change in any of these three fields makes the row
	 * rebind.
	 */
	override fun areContentsTheSame(oldItem: FormCard, newItem: FormCard): Boolean {
		return Objects.equals(oldItem.expirationDate, newItem.expirationDate) &&
				Objects.equals(oldItem.knownDigits, newItem.knownDigits) &&
				Objects.equals(oldItem.scheme, newItem.scheme)
	}

	override fun areItemsTheSame(oldItem: FormCard, newItem: FormCard): Boolean {
		return oldItem.id == newItem.id
	}

	override fun bind(binding: ViewDataBinding, item: FormCard, showSection: Boolean) {
		if (binding is CreditCardItemBinding) {
			binding.creditCardModelView = CreditCardModelView(formCard = item)
			if (creditCardItemBindingSelected == null) {
				creditCardItemBindingSelected = binding
				selectedCard = item
				binding.creditCardselected = true
				creditCardCallback.onClickCreditCard(binding.creditCardModelView!!)
			} else {
				// Compared by id, so a recycled binding shows the flag for the card it now holds,
				// not the one it held before.
				val isSelected = selectedCard != null && selectedCard?.id == item.id
				binding.creditCardselected = isSelected
				if (isSelected) {
					creditCardItemBindingSelected = binding
				}
			}
			binding.creditCardItemContainer.setOnClickListener {
				if (::paymentMeansBinding.isInitialized) {
					paymentMeansBinding.otherPaymentMeansSelected = false
				}
				// Unmarks the previously chosen card before marking this one, so only one card
				// appears selected.
				creditCardItemBindingSelected?.creditCardselected = false
				binding.creditCardselected = true
				creditCardItemBindingSelected = binding
				selectedCard = item
				creditCardCallback.onClickCreditCard(binding.creditCardModelView!!)
			}
			binding.deleteCreditCard.setOnClickListener {
				creditCardCallback.onClickDeleteCard(binding.creditCardModelView!!)
			}
		}
		if (binding is OtherPaymentMeansBinding) {
			binding.otherPaymentMeansContainer.setOnClickListener {
				binding.otherPaymentMeansSelected = true
				binding.displayOneClick = displayOneClick
				// selectedCard is cleared but the binding field stays set, so later binds mark no
				// card instead of auto-selecting the first one.
				creditCardItemBindingSelected?.creditCardselected = false
				selectedCard = null
				creditCardCallback.onClickOtherPayment(binding.registerCardContainer.enableOneClickCheckbox.isChecked)

				// The listener is set inside the click handler, so checkbox changes made before
				// the row is first clicked are not reported by it. Each click replaces the
				// previous listener.
				binding.registerCardContainer.enableOneClickCheckbox.setOnCheckedChangeListener { _, isChecked ->
					creditCardCallback.onSaveStateChanged(isChecked)
				}
			}
		}
	}

	/**
	 * Binding of the currently marked card. Once any card is bound it is never reset to null, so
	 * it can be unmarked on the next selection.
	 */
	private var creditCardItemBindingSelected: CreditCardItemBinding? = null

	/**
	 * Card last chosen, or null when the other-payment row is chosen. It is used to restore the
	 * marked state when views are rebound.
	 */
	private var selectedCard: FormCard? = null

	/**
	 * Receives card selection, other-payment selection, one-click checkbox changes and delete
	 * requests from the rows.
	 */
	interface OnClickCallback {
		fun onClickCreditCard(creditCardModelView: CreditCardModelView)
		fun onClickOtherPayment(enableOneClick: Boolean)
		fun onSaveStateChanged(enable: Boolean)
		fun onClickDeleteCard(creditCardModelView: CreditCardModelView)
	}

	companion object {

		private const val TYPE_PAYMENT_MEANS = 1

		/** The one-click box of the other-payment row, reported to the callback. */
		@JvmStatic
		fun onSaveStateChecked(adapter: CreditCardListAdapter, buttonView: CompoundButton, isChecked: Boolean) {
			adapter.creditCardCallback.onSaveStateChanged(isChecked)
		}
	}
}

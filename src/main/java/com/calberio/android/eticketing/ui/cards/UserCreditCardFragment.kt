/*
 * Shows the user's saved payment cards in a pull-to-refresh list and lets the user delete a card
 * after confirming. onViewCreated builds the list adapter, whose per-card callback opens a yes/no
 * dialog. registerUI pushes each card list from the view model into the adapter, shows the delete
 * outcome in a dialog, and then asks for the cards.
 */
package com.calberio.android.eticketing.ui.cards

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.ProfileCreditCardsFragmentBinding
import com.calberio.android.eticketing.ui.resumes.FormCard
import com.calberio.core.util.CoreDataFragment
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class UserCreditCardFragment : CoreDataFragment<ProfileCreditCardsFragmentBinding, UserCreditCardViewModel>(R.layout.profile_credit_cards_fragment, true) {

    override val viewModel: UserCreditCardViewModel by viewModel()

    private var adapter by autoClearedValue<AsyncListDifferDelegationAdapter<FormCard>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val creditCardAdapter = creditCardsAdapter(view.context) { card ->
            alert {
                setMessageResource(R.string.mTicket_payment_method_card_removal)
                // Only the positive button deletes; the card is the one the adapter passed to the
                // callback.
                positiveButton(android.R.string.yes) { viewModel.deleteCreditCard(card) }
                negativeButton(android.R.string.no) { /* nothing */ }
            }?.show()
        }
        binding.creditCardsList.adapter = creditCardAdapter
        adapter = creditCardAdapter
        binding.pullToRefreshLayout.setOnRefreshListener {
            viewModel.retrieveCreditCards()
            // The spinner is cleared as soon as the reload is requested, not when the new list
            // arrives.
            binding.pullToRefreshLayout.isRefreshing = false
        }
    }

    override fun UserCreditCardViewModel.registerUI() {
        // Each emitted list replaces the adapter's items as a whole; the async differ works out
        // the row changes.
        viewModel.creditCardList.observe(viewLifecycleOwner) { list ->
            adapter.items = list
        }
        viewModel.deleteCardState.observeEvent(viewLifecycleOwner) {
            // The event carries the delete result: false shows the error message, true shows the
            // success message.
            if (!it) {
                alert {
                    setTitleResource(R.string.mTicket_payment_method_card_removal)
                    setMessageResource(R.string.mTicket_user_profil_payment_method_delete_error)
                    positiveButton(android.R.string.ok) {}
                }?.show()
            } else {
                alert {
                    setTitleResource(R.string.mTicket_payment_method_card_removal)
                    setMessageResource(R.string.mTicket_user_profil_payment_method_delete_success)
                    positiveButton(android.R.string.ok) {}
                }?.show()
            }
        }
        // Loads the cards each time the UI is registered, so the list fills without a manual
        // refresh.
        viewModel.retrieveCreditCards()
    }
}

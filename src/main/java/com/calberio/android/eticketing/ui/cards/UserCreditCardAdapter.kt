/*
 * Builds a delegation adapter that lists FormCard items through a single delegate.
 * creditCardsAdapter creates an inflater from the given context, sets CreditCardDiff as the diff
 * callback and adds the cardsDelegate delegate. Each row binds its card into
 * ProfileCreditCardItemBinding. Tapping the row's delete button passes that card to the handler.
 */
package com.calberio.android.eticketing.ui.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.databinding.ProfileCreditCardItemBinding
import com.calberio.android.eticketing.ui.resumes.FormCard
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder

private fun cardsDelegate(onClickListener: (FormCard) -> Unit): AdapterDelegateDataBuilder<FormCard, FormCard, ProfileCreditCardItemBinding> =
    AdapterDelegateDataBuilder<FormCard, FormCard, ProfileCreditCardItemBinding>().apply {
        bindBinding { inflater: LayoutInflater, parent: ViewGroup ->
            ProfileCreditCardItemBinding.inflate(inflater, parent, false)
        }

        // Matches every item, so this one delegate renders all rows.
        whenViewMatches { true }

        bindLayout { formCard, binding, _ ->
            binding.card = formCard
        }

        bindEvents { item, binding ->
            binding.deleteCreditCard.setOnClickListener {
                // item() is called at click time, so the handler gets the card that is bound to
                // the row at that moment.
                onClickListener(item())
            }
        }
    }

fun creditCardsAdapter(context: Context, handler: (FormCard) -> Unit): AsyncListDifferDelegationAdapter<FormCard> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<FormCard>().apply {
        diffCallback(CreditCardDiff)
        withDataView(cardsDelegate(handler))
    }.build(inflater)
}

/*
 * Shows a user's profile documents as rounded cards in a RecyclerView, choosing one of four
 * delegates by the UserDocument subtype of each item. userProfileDocumentsAdapter hands the
 * caller's callbacks to the delegates and registers them with an AsyncListDifferDelegationAdapter,
 * which compares each new list with UserDocumentsDiff. Each delegate inflates its own binding,
 * fills text and styling in bind, and sends clicks back through the callbacks. The empty subtypes
 * show a card asking for the missing document, and the filled subtypes show the IBAN or the
 * identity proof's status.
 */
package com.calberio.authentication.ui.profile.documents

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.authentication.R
import com.calberio.authentication.data.profile.UserDocument
import com.calberio.authentication.databinding.ProfileDocumentItemBinding
import com.calberio.authentication.databinding.ProfileDocumentItemEmptyBinding
import com.calberio.authentication.databinding.ProfileIbanDocumentItemBinding
import com.calberio.authentication.databinding.ProfileIbanDocumentItemEmptyBinding
import com.calberio.core.util.views.ViewOutlineProvider
import com.calberio.model.payment.PaymentDocumentStatus
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.calberio.design.R as DR

private fun emptyIbanAdapter(
    onClickIban: () -> Unit
): AdapterDelegate<List<UserDocument>> = adapterDelegateViewBinding<UserDocument.EmptyIban, UserDocument, ProfileIbanDocumentItemEmptyBinding>(
    { inflater, root -> ProfileIbanDocumentItemEmptyBinding.inflate(inflater, root, false) }
) {
    // The listener is set once when the view holder is created, not in bind, because onClickIban
    // takes no item data and needs no rebinding.
    binding.update.setOnClickListener { onClickIban() }
    bind {
        binding.title.text = context.getString(R.string.user_my_iban)
        binding.statusDescription.text = context.getString(R.string.user_iban_empty_description)
        binding.update.text = context.getString(R.string.user_fill_in_information)

        // Setting clipToOutline makes the children clip to the 10dp rounded outline set below, not
        // only the background.
        binding.container.clipToOutline = true
        binding.container.outlineProvider =
            ViewOutlineProvider.corneredBounds(context.dp2px(10))
    }
}

private fun emptyIdentityProofAdapter(
    onClickProof: () -> Unit
): AdapterDelegate<List<UserDocument>> = adapterDelegateViewBinding<UserDocument.EmptyIdentityProof, UserDocument, ProfileDocumentItemEmptyBinding>(
    { inflater, root -> ProfileDocumentItemEmptyBinding.inflate(inflater, root, false) }
) {
    bind {
        binding.title.text = context.getString(R.string.user_identity_proof)
        binding.statusDescription.text = context.getString(R.string.user_identity_proof_empty_description)

        binding.container.clipToOutline = true
        binding.container.outlineProvider =
            ViewOutlineProvider.corneredBounds(context.dp2px(10))

        // This is set on every bind, so the button is shown each time this card is bound.
        binding.update.isVisible = true
        binding.update.setOnClickListener { onClickProof() }
    }
}

private fun ibanAdapter(
    onDeleteIban: (id: String) -> Unit
): AdapterDelegate<List<UserDocument>> = adapterDelegateViewBinding<UserDocument.Iban, UserDocument, ProfileIbanDocumentItemBinding>(
    { inflater, root -> ProfileIbanDocumentItemBinding.inflate(inflater, root, false) }
) {
    bind {
        binding.container.clipToOutline = true
        binding.container.outlineProvider =
            ViewOutlineProvider.corneredBounds(context.dp2px(10))
        binding.title.text = context.getString(R.string.user_my_iban)
        binding.ibanNumber.text = item.iban

        // The listener is set in bind so that it captures the id of the item now bound. A recycled
        // view that kept an earlier listener would delete the wrong IBAN.
        binding.delete.setOnClickListener { onDeleteIban(item.id) }
    }
}

private fun identityProofAdapter(
    onClickProof: () -> Unit
): AdapterDelegate<List<UserDocument>> = adapterDelegateViewBinding<UserDocument.IdentityProof, UserDocument, ProfileDocumentItemBinding>(
    { inflater, root -> ProfileDocumentItemBinding.inflate(inflater, root, false) }
) {
    bind {
        binding.title.text = context.getString(R.string.user_identity_proof)
        // Each status maps to its own label. EMPTY gets an empty string, so the when covers every
        // enum value without an else branch.
        binding.status.text = when (item.status) {
            PaymentDocumentStatus.OK -> context.getString(R.string.user_identity_proof_ok)
            PaymentDocumentStatus.PENDING -> context.getString(R.string.user_identity_proof_pending)
            PaymentDocumentStatus.REFUSED -> context.getString(R.string.user_identity_proof_refused)
            PaymentDocumentStatus.EMPTY -> ""
        }
        binding.statusDescription.text = when (item.status) {
            PaymentDocumentStatus.OK -> context.getString(R.string.user_identity_proof_ok_description)
            PaymentDocumentStatus.PENDING -> context.getString(R.string.user_identity_proof_pending_description)
            PaymentDocumentStatus.REFUSED -> ""
            PaymentDocumentStatus.EMPTY -> ""
        }
        // The description is shown only for OK and PENDING. REFUSED and EMPTY also set an empty
        // string just above, so they show no description text.
        binding.statusDescription.isVisible = item.status in listOf(PaymentDocumentStatus.OK, PaymentDocumentStatus.PENDING)

        // Only PENDING and REFUSED get their own color. OK and EMPTY fall through to warm_grey.
        val color = when (item.status) {
            PaymentDocumentStatus.PENDING -> context.getCompatColor(R.color.pending_validation)
            PaymentDocumentStatus.REFUSED -> context.getCompatColor(R.color.refused_proof)
            else -> context.getCompatColor(DR.color.warm_grey)
        }
        binding.status.setTextColor(color)
        val icon = when (item.status) {
            PaymentDocumentStatus.PENDING -> context.getCompatColorList(R.color.pending_validation)
            PaymentDocumentStatus.REFUSED -> context.getCompatColorList(R.color.refused_proof)
            else -> context.getCompatColorList(DR.color.warm_grey)
        }
        // The status icon's tint uses the same color resource as the status text, so the icon and
        // the label always match.
        binding.status.compoundDrawableTintList = icon

        // Only a REFUSED proof shows the update button, which calls onClickProof.
        binding.update.isVisible = item.status in listOf(PaymentDocumentStatus.REFUSED)

        binding.container.clipToOutline = true
        binding.container.outlineProvider =
            ViewOutlineProvider.corneredBounds(context.dp2px(10))

        binding.update.setOnClickListener { onClickProof() }
    }
}

/**
 * The delegates are matched to items by their UserDocument subtype. onClickProof is shared by the
 * empty and filled identity-proof cards, so both lead to the same action.
 */
fun userProfileDocumentsAdapter(
    onClickIban: () -> Unit,
    onDeleteIban: (String) -> Unit,
    onClickProof: () -> Unit
) = AsyncListDifferDelegationAdapter(
    UserDocumentsDiff(),
    emptyIbanAdapter(onClickIban),
    ibanAdapter(onDeleteIban),
    emptyIdentityProofAdapter(onClickProof),
    identityProofAdapter(onClickProof)
)

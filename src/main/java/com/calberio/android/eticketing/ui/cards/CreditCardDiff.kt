package com.calberio.android.eticketing.ui.cards

import androidx.recyclerview.widget.DiffUtil
import com.calberio.android.eticketing.ui.resumes.FormCard

/**
 * A card row stands for its card id; its content is the number, scheme and expiry shown.
 */
object CreditCardDiff : DiffUtil.ItemCallback<FormCard>() {
    override fun areItemsTheSame(oldItem: FormCard, newItem: FormCard): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FormCard, newItem: FormCard): Boolean =
        oldItem.knownDigits == newItem.knownDigits && oldItem.scheme == newItem.scheme &&
            oldItem.expirationDate == newItem.expirationDate
}

package com.calberio.authentication.ui.profile.documents

import androidx.recyclerview.widget.DiffUtil
import com.calberio.authentication.data.profile.UserDocument

/**
 * Rows are the same item when they are of one kind and, for given documents, of one id.
 */
class UserDocumentsDiff : DiffUtil.ItemCallback<UserDocument>() {

    override fun areItemsTheSame(oldItem: UserDocument, newItem: UserDocument): Boolean = when {
        oldItem is UserDocument.Iban && newItem is UserDocument.Iban -> oldItem.id == newItem.id
        oldItem is UserDocument.IdentityProof && newItem is UserDocument.IdentityProof -> oldItem.id == newItem.id
        else -> oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: UserDocument, newItem: UserDocument): Boolean = oldItem == newItem
}

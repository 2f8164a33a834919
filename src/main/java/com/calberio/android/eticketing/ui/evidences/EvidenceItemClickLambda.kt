/*
 * A click handler for evidence items that does nothing, used by the list preview.
 */
package com.calberio.android.eticketing.ui.evidences

import com.calberio.android.eticketing.data.evidences.EvidenceItem

internal object EvidenceItemClickLambda : (EvidenceItem) -> Unit {
    override fun invoke(item: EvidenceItem) = Unit
}

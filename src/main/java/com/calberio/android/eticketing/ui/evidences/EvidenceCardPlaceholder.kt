/*
 * List-item content that draws an EvidenceCard with null in place of an item; the scope and index
 * do not change it.
 */
package com.calberio.android.eticketing.ui.evidences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object EvidenceCardPlaceholder {
    @JvmStatic
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        EvidenceCard(null)
    }
}

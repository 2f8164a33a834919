/*
 * A no-op callback object, passed as the empty action by the list preview.
 */
package com.calberio.android.eticketing.ui.evidences

internal object EmptyEvidenceAction : () -> Unit {
    override fun invoke() = Unit
}

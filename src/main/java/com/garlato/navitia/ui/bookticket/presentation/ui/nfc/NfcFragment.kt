/*
 * Base for the NFC screens that gives each subclass one way to open the NFC error screen for a
 * failure code.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.nfc

import com.garlato.navitia.sdk.engine.design.extension.parentId
import com.garlato.navitia.sdk.engine.design.navigation.navigateTo
import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.presentation.ui.nfc.error.NfcErrorFragment

/**
 * Abstract super class for NFC screens. Provides navigation to the NFC error screen.
 */
abstract class NfcFragment : BookTicketBaseFragment() {

    /**
     * Puts the error screen into the parent container of this fragment's view, so it must only be
     * called while the view exists.
     */
    internal fun navigateToError(code: FailureCode?) {
        parentFragmentManager.navigateTo(
                requireView().parentId(),
                NfcErrorFragment.newInstance(code))
    }
}

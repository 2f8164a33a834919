package com.garlato.navitia.ui.bookticket.core.base

import androidx.lifecycle.LifecycleOwner
import com.garlato.navitia.sdk.engine.design.base.BaseViewModel

abstract class BookTicketBaseViewModel : BaseViewModel() {

    /**
     * Ajout dans removeObservers() toutes les livedata à supprimer.
     *
     * failure est déjà ajouté.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        // Subclasses that expose more LiveData should override this and call super so failure is
        // still cleared.
        failure.removeObservers(owner)
    }
}

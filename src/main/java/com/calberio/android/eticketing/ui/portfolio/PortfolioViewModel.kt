package com.calberio.android.eticketing.ui.portfolio

import com.calberio.android.eticketing.data.porfolio.PortfolioItem

/**
 * Toggles selection unless a validation is ongoing; a selected item starts at quantity 1 and a
 * deselected one drops to 0.
 */
internal fun PortfolioItem.changeSelectionState() {
    if (this.ongoing.get()) {
        return
    }
    this.selected.set(this.selected.get().not())
    if (this.selected.get()) {
        this.validationQuantity.set(1)
    } else {
        this.validationQuantity.set(0)
    }
}

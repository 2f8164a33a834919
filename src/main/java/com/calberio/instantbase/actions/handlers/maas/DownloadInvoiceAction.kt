/*
 * Asks the MaaS repository to start downloading an invoice, using the action's brand id and id.
 */
package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import com.calberio.core.feature.maas.MaasRepository

/**
 * Downloads the invoice of the booking from its operator.
 */
class DownloadInvoiceAction(
    private val maasRepository: MaasRepository
) : MaasActionHandler<Action.Maas.DownloadInvoice> {

    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Maas.DownloadInvoice::class

    override fun perform(
        action: Action.Maas.DownloadInvoice,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        // The loader and the success block are not used, so the caller gets no progress or
        // completion signal from here.
        maasRepository.startInvoiceDownloader(navigation.context, action.brandId, action.id)
    }
}

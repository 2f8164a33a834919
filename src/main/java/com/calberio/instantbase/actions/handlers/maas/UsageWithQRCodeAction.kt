package com.calberio.instantbase.actions.handlers.maas

import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.handlers.maas.domain.CheckLocationPermission
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Makes sure the user can be located, then opens the QR code scanner of the screen; the scanned
 * code goes on as a QrCodeVehiclesWebService action. A screen without a scanner does nothing.
 */
class UsageWithQRCodeAction(
    private val checkLocationPermission: CheckLocationPermission
) : MaasActionHandler<Action.Maas.UsageWithQrCode> {

    override fun canHandle() = Action.Maas.UsageWithQrCode::class

    override fun perform(
        action: Action.Maas.UsageWithQrCode,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?,
        loader: MutableLiveData<Boolean>?,
        successBlock: (suspend () -> Unit)?
    ) {
        coroutineScope.launch {
            try {
                checkLocationPermission(navigation)
                navigation.qrCodeScan?.maasScanResultLauncher?.launch(QrCodeData.Default())
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}

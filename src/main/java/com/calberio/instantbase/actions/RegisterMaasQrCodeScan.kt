package com.calberio.instantbase.actions

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.feature.recognizer.ScanQrCodeContract
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Turns a scanned QR code into a vehicles web service action and runs it through
 * onClickEventFromType.
 */
interface RegisterMaasQrCodeScan {

    val maasScanResultLauncher: ActivityResultLauncher<QrCodeData>

    /**
     * Setup call back to listen to incoming QrCode result
     *
     * @param activity the current activity
     * @param navController the navController to call to navigate to destination
     * @param bottomSheetController the controller of the bottom sheet
     * @param loader a loader to display while the action is busy
     * @param successBlock a success block to invoke if the qr code action succeeds
     *
     * @return [ActivityResultLauncher]
     */
    fun registerMaasQrCodeScan(activity: FragmentActivity, navController: () -> NavController, bottomSheetController: () -> BottomSheetFlowListener, loader: MutableLiveData<Boolean>? = null, successBlock: SuspendBlock? = null):ActivityResultLauncher<QrCodeData> =  activity.registerForActivityResult(ScanQrCodeContract()) {
        Timber.d("Scanned QrCode result is : type=${it.type}, value=${it.value}")
        // Only plain QR codes are handled; any other scan type, or a null value, is ignored
        // silently.
        if (it.type === QrCodeResult.Type.QRCODE) {
            it.value?.let {qrcode ->
                Action.Maas.QrCodeVehiclesWebService(type = Action.Type.PRIMARY, enabled = true, labelRes = 0, qrCode = qrcode).onClickEventFromType(
                    context = null,
                    navigation = NavigationBundle(
                        lifecycleCoroutineScope = activity.lifecycleScope,
                        navController = navController(),
                        locationPermission = activity as RegisterLocationPermission,
                        activity = activity,
                        context = activity,
                        bottomSheetController = bottomSheetController(),
                        qrCodeScan = activity as? RegisterMaasQrCodeScan),
                    loader = loader,
                    successBlock = successBlock
                )
            }
        }
    }

    /**
     * Setup a call back to listen to incoming QrCode result. This version is dedicated for
     * NavigationFragment as caller
     *
     * @param fragment the calling fragment
     * @param loader a loader to display while the action is busy
     * @param successBlock a success block to invoke if the qr code action succeeds
     *
     * @return [ActivityResultLauncher]
     */
    fun registerMaasQrCodeScan(fragment: NavigationFragment, loader: MutableLiveData<Boolean>? = null, successBlock: SuspendBlock? = null):ActivityResultLauncher<QrCodeData> = fragment.registerForActivityResult(ScanQrCodeContract()) { scannedQrCode: QrCodeResult ->
        Timber.d("Scanned QrCode result is : type=" + scannedQrCode.type + ", value=" + scannedQrCode.value)
        // Same filter as the activity version: only QR codes with a non-null value trigger the
        // action.
        if (scannedQrCode.type === QrCodeResult.Type.QRCODE) {
            scannedQrCode.value?.let {

                // The fragment itself supplies the navigation context here, so no NavigationBundle
                // is built.
                Action.Maas.QrCodeVehiclesWebService(type = Action.Type.PRIMARY, enabled = true, labelRes = 0, qrCode = it).onClickEventFromType(
                    context = null,
                    fragment = fragment,
                    loader = loader,
                    successBlock = successBlock
                )

            }
        }
    }
}

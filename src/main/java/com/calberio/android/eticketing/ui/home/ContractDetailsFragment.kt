/*
 * Shows one portfolio contract in a bottom sheet and lets the user start its validation. The view
 * model supplies three state flows that the composables read, and taps on use, more and less go
 * back to it. onViewCreated watches the results: it shows alerts or errors, opens the ongoing
 * view, or closes the sheet. Requests for a validation gesture are routed by type to the
 * confirmation screen, the QR scanner launcher or the NFC SDK. In generated-QR mode the code is
 * drawn instead of the button, and leaving the view tells the wallet whether to refresh it.
 */
package com.calberio.android.eticketing.ui.home

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.nfc.NfcSDK
import com.calberio.android.eticketing.ui.validation.ConfirmValidationFragment
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.android.eticketing.util.isOnline
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.feature.recognizer.ScanQrCodeContract
import com.calberio.design.compose.common.LoadableButton
import com.calberio.design.compose.common.QuantitySelectorItem
import com.calberio.design.compose.common.styleMatching
import com.calberio.design.compose.ui.ComposeBottomSheetFragment
import com.calberio.design.compose.util.primaryAction
import com.calberio.design.tools.alert
import com.calberio.log.Timber
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.findNavController
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.dp2px
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.glxn.qrgen.android.QRCode
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * A fragment used to display some detail of a contract
 *
 */
class ContractDetailsFragment : ComposeBottomSheetFragment() {

    companion object {
        /**
         * The id is stored under "argContractId", and that same bundle becomes the view model's
         * saved state, so this key is how the view model finds the contract.
         */
        fun newInstance(id: Int) =
            ContractDetailsFragment().apply {
                arguments = bundleOf("argContractId" to id)
            }
    }

    /**
     * No title is given to the sheet; the contract name is drawn as the first heading of the
     * content instead.
     */
    override val bottomSheetTitle: Int? = null

    /**
     * The fragment arguments seed the view model's saved state; without arguments an empty bundle
     * is used, so no contract id reaches the view model.
     */
    private val viewModel: ContractDetailsViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    /**
     * Registered as a property initializer so it exists before the fragment starts, which result
     * launchers require. Scan results go straight to the view model, and the launcher is handed to
     * requestValidationGesture when a QRCODE gesture is asked for.
     */
    private val scannedQrCode = registerForActivityResult(ScanQrCodeContract()) { result ->
        viewModel.onScanResult(result)
    }

    /**
     * Lazy because getString needs an attached context. The value is resolved once from a resource
     * and decides both the QR branch in the content and the flag sent in onDestroyView.
     */
    private val validationGesture by lazy {
        ValidationGesture.Type.from(getString(R.string.validation_gesture_type))
    }

    @Composable
    override fun SetContent() {
        // Each collected flow triggers recomposition when it emits, so the quantity and the
        // loading spinner follow the view model.
        val state by viewModel.state.collectAsState()
        val qty by viewModel.validationQuantity.collectAsState()
        val validationState by viewModel.validateTicketState.collectAsState()

        // Nothing is drawn until the view model has loaded the contract; the sheet stays empty
        // while it is null.
        state.contract?.let {
            val resources = resources
            // onUse reads connectivity and the offline-validation flag at tap time rather than at
            // composition time, so the view model decides with current values.
            ContractDetail(
                contract = it,
                quantity = qty,
                loading = validationState.loading,
                validationGesture = validationGesture,
                resources = resources,
                onUse = {
                    val isOnline = requireContext().isOnline()
                    val hasOfflineValidation = resources.getBoolean(R.bool.has_offline_validation)
                    viewModel.doRequestValidation(isOnline, hasOfflineValidation, it)
                },
                onQuantityMore = {
                    viewModel.addQuantity()
                },
                onQuantityLess = {
                    viewModel.removeQuantity()
                },
            )
        }
    }

    @Composable
    private fun ContractDetail(
        contract: PortfolioItem,
        quantity: Int,
        loading: Boolean,
        validationGesture: ValidationGesture.Type,
        resources: Resources,
        onUse: () -> Unit,
        onQuantityMore: () -> Unit,
        onQuantityLess: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(contract.name, style = MaterialTheme.typography.h5, fontWeight = FontWeight.Bold)
            // The remaining-count line appears only when at least one ticket is left.
            if (contract.remainingTickets > 0) {
                // to display remaining ticket properly we used an AnnotatedString and plurals
                val annotatedString = buildAnnotatedString {
                    val remaining = contract.remainingTickets
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument inserted into the text.
                    val pluralString = resources.getQuantityString(
                        R.plurals.mticket_wallet_number_of_travels,
                        remaining,
                        remaining
                    )

                    append(pluralString)
                    // styleMatching is given the count's text, so that number inside the sentence
                    // is made bold.
                    styleMatching(listOf(remaining.toString()), pluralString,
                        SpanStyle(fontWeight = FontWeight.Bold))
                }
                Text(annotatedString, fontSize = MaterialTheme.typography.subtitle2.fontSize)
            }

            contract.caption?.let {
                Text(
                    it,
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = MaterialTheme.typography.body2,
                    fontWeight = FontWeight.Bold
                )
            }

            // The selector shows only when several tickets can be validated at once and more than
            // one is left. With 5 remaining the bounds are 1 to 5.
            if (contract.multiValidationEnabled && contract.remainingTickets > 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    QuantitySelectorItem(
                        quantity = quantity,
                        max = contract.remainingTickets,
                        min = 1,
                        quantityContentDescription = stringResource(R.string.mticket_accessibility_selected_quantity) + quantity,
                        lessContentDescription = stringResource(R.string.mticket_accessibility_add_item),
                        moreContentDescription = stringResource(R.string.mticket_accessibility_remove_item),
                        onQuantityMore = onQuantityMore,
                        onQuantityLess = onQuantityLess
                    )
                }
            }

            when {
                // if we are in qr code mode and we have a qrcode
                (validationGesture == ValidationGesture.Type.GENERATE_QRCODE && contract.qrCode != null) -> {
                    // We do not show the bottom button and instead we add a little description

                    // on destroy this composable will put back the phone brightness as it was set before
                    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
                    // Keyed on the lifecycle owner, so brightness is raised when this branch
                    // enters composition and restored when it leaves or the owner changes.
                    DisposableEffect(lifecycleOwner.value) {
                        // Increase the brightness to 100% when the QR is on
                        adjustScreenBrightness(1.0f)

                        onDispose {
                            // A screenBrightness of -1 hands control back to the user's setting
                            // instead of forcing a level.
                            adjustScreenBrightness(-1.0f)
                        }
                    }
                    // qrCode was checked non-null by this branch's condition.
                    ContractQRCode(contract.qrCode!!)
                }
                else -> {
                    // we display the validate button
                    LoadableButton(
                        loading,
                        onUse,
                        Modifier
                            .primaryAction()
                            .padding(top = 16.dp),
                        false
                    ) {
                        // The button label is formatted with the selected quantity.
                        Text(stringResource(id = R.string.mticket_validate, quantity))
                    }
                }
            }

        }
    }

    @Composable
    private fun ContractQRCode(qrcode: String) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // 200 dp converted to pixels. The bitmap is regenerated on every recomposition of this
            // composable.
            val size = dp2px(200) // image size in px
            val qrCodeBitmap = QRCode.from(qrcode).withSize(size, size).bitmap()

            Image(
                modifier = Modifier
                    .fillMaxWidth(),
                bitmap = qrCodeBitmap.asImageBitmap(),
                contentDescription = stringResource(id = R.string.mticket_validate_qrcode)
            )

            Text(
                text = stringResource(R.string.mticket_validation_show_qrcode_title),
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = stringResource(R.string.mticket_validation_show_qrcode_description),
                fontSize = MaterialTheme.typography.subtitle1.fontSize
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.mticket_validation_show_qrcode_helper),
                fontSize = MaterialTheme.typography.subtitle2.fontSize,
                fontWeight = FontWeight.Light
            )
        }

    }

    /**
     * The window attributes are copied, changed and written back, because a change only takes
     * effect when the attributes are set on the window again. 1.0 means full brightness and -1
     * restores the default.
     */
    private fun adjustScreenBrightness(value: Float) {
        val layoutParams = requireActivity().window.attributes
        layoutParams.screenBrightness = value
        requireActivity().window.attributes = layoutParams
    }

    /**
     * The flag is true whenever the gesture type is GENERATE_QRCODE, whether or not a validation
     * happened.
     */
    override fun onDestroyView() {
        // just notify if the qrcode has change in order to refresh it on wallet
        setFragmentResult(
            "contractQRCodeResult",
            androidx.core.os.bundleOf(
                "contractQRCodeShouldRefresh" to (validationGesture == ValidationGesture.Type.GENERATE_QRCODE)
            )
        )
        // The result is set before super, while the fragment is still attached to its manager.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed
        // and starts again with a new view.
        viewModel.validateTicketState
            .onEach {
                // Offline mode requires both a device with no connection and the
                // offline-validation resource flag. A null context counts as online, so no alert
                // is shown in that case.
                it.success?.let { pair ->
                    val (validId, contractId) = pair
                    (context?.let { !it.isOnline() } ?: false)
                        .and(resources.getBoolean(R.bool.has_offline_validation))
                        .let { isOfflineMode ->
                            if (isOfflineMode) {
                                // if offline mode we display a message
                                activity?.alert(null) {
                                    positiveButton(android.R.string.ok) {
                                    }
                                }?.show()
                            }
                        }
                    // The ongoing-validation view is opened for the returned ids before the sheet
                    // is closed.
                    displayDynamicView(viewModel.ongoing(validId, contractId))
                    findBottomSheetFlowController().close()
                    // Shown once: the screen's view, created again on the way back, would show it again.
                    viewModel.validateTicketState.value = ContractDetailsViewModel.ValidateTicketState()
                }
                // An error is shown each time the state emits with one set.
                it.error?.let { error ->
                    requireContext().displayDismissableError(error.title, error.message)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A loading error in the main state closes the sheet, because there is no contract to
        // show.
        viewModel.state
            .onEach { state ->
                if (state.error) {
                    findBottomSheetFlowController().close()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The checks run in order of priority: error, then door opening (no action), then a
        // validation success that is sent on for ticket validation, and otherwise a pending
        // gesture request.
        viewModel.validationState.observeEvent(viewLifecycleOwner) { state ->
            if (state.error != null) {
                activity?.alert(null) {
                }?.show()
            } else if (state.openDoorSuccess != null) {
                // here should be ok
            } else if (state.validationSuccess != null) {
                // The offline-validation flag is passed along with the success.
                viewModel.validateTicket(state.validationSuccess, resources.getBoolean(R.bool.has_offline_validation))
            } else {
                // validation request requested
                state.request?.let { request -> requestValidationGesture(request, scannedQrCode, viewModel.nfcSDK) }
            }
        }
    }

}

/**
 * Asks for the gesture of a validation's [request], as the contract's details and the wallet do: AUTO shows the
 * confirmation screen, QRCODE the scanner ([scannedQrCode]), NFC the [nfcSDK]'s gesture.
 */
internal fun Fragment.requestValidationGesture(request: ValidationGesture.Type, scannedQrCode: ActivityResultLauncher<QrCodeData>, nfcSDK: NfcSDK?) {
    // The gesture type decides the flow. GENERATE_QRCODE and any type not listed do nothing here,
    // since the QR code is already drawn by the details screen.
    when (request) {
        ValidationGesture.Type.AUTO -> {
            // Automatic validation: show the confirmation screen
            findNavController().navigate(ConfirmValidationFragment())
        }
        ValidationGesture.Type.GENERATE_QRCODE -> {
            // Nothing to do for a generated qr code
        }
        ValidationGesture.Type.QRCODE -> {
            // Display a screen to allow the user to scan a qrcode
            val hasHandwritten = resources.getBoolean(R.bool.qrcode_allow_handwritten)
            // The scanner subtitle mentions manual input only when handwritten codes are allowed,
            // and the same flag is passed on to the scanner.
            val description = if (hasHandwritten) R.string.ticketing_scan_to_validate_or_input else R.string.ticketing_scan_to_validate_description
            // The scanner's result comes back through the launcher's callback, not through this
            // function.
            scannedQrCode.launch(
                QrCodeData.ValidTicket(
                    title = getString(R.string.ticketing_scan_to_validate),
                    subTitle = getString(description),
                    allowHandwritten = hasHandwritten
                )
            )
        }
        ValidationGesture.Type.NFC -> {
            // Without an SDK or a context, nothing is launched and only a warning is logged.
            nfcSDK?.let { nfcSdk ->
                context?.let {
                    nfcSdk.requestValidationGesture(it, findNavController())
                } ?: Timber.w(Exception("Nfc Gesture Requested without context"))
            } ?: Timber.w(Exception("Nfc Gesture Requested without NfcSDK"))
        }
        else -> {
            // Do nothing for now
        }
    }
}


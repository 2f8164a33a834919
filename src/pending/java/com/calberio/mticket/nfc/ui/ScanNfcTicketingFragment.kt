package com.calberio.mticket.nfc.ui

import android.content.Context
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calberio.feature.interop.nfc.NfcListener
import com.calberio.mticket.nfc.databinding.ScanNfcTicketingFragmentBinding
import com.calberio.mticket.nfc.sdk.NfcSdkDefault
import com.calberio.sdk.result.observeEvent
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ScanNfcTicketingFragment : NavigationFragment(false), NfcListener {

    private val viewModel: ScanNfcTicketingViewModel by viewModel()
    private val nfcFeature: NfcSdkDefault by inject()
    private var binding: ScanNfcTicketingFragmentBinding? = null

    private val handler = ScanHandler(
        close = View.OnClickListener { findNavController().popBack() },
        retry = View.OnClickListener { viewModel.retry() }
    )

    private fun vibrate() {
        var vibrator: Vibrator? = null
        context?.let {
            val systemService = it.getSystemService(Context.VIBRATOR_SERVICE)
            vibrator = if (systemService is Vibrator) systemService else null
        }

        // VibrationEffect exists from API 26; older devices use the deprecated duration-only call.
        // Both vibrate for 300 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator?.vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION") vibrator?.vibrate(300L)
        }
    }

    /**
     * Tag payloads go to the view model before vibrating, so feedback follows the read being
     * queued, not its result.
     */
    override fun nfcTagDiscover(tab: Array<Parcelable>?) {
        viewModel.processTag(tab)
        vibrate()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, since NFC may have been switched off while the screen was in
        // the background.
        nfcFeature.checkEnable(this, this.findNavController())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mBinding: ScanNfcTicketingFragmentBinding = ScanNfcTicketingFragmentBinding.inflate(inflater, container, false)
        binding = mBinding
        mBinding.setLifecycleOwner(this)
        mBinding.setViewModel(viewModel)
        mBinding.setHandler(handler)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle so a tag event is not delivered to a destroyed view;
        // validation runs before popping back.
        viewModel.readTagEvent.observeEvent(viewLifecycleOwner) {
            viewModel.doValidate(it)
            findNavController().popBack()
        }
    }

    /**
     * Raw tags are ignored; this screen only reacts through nfcTagDiscover.
     */
    override fun onNfcTagDiscover(tag: Tag?) {
    }
}

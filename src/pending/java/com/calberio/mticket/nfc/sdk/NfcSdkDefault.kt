package com.calberio.mticket.nfc.sdk

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.calberio.android.eticketing.nfc.NfcSDK
import com.calberio.design.tools.alert
import com.calberio.feature.interop.nfc.NfcFeature
import com.calberio.feature.interop.nfc.NfcListener
import com.calberio.mticket.nfc.R
import com.calberio.mticket.nfc.ui.ScanNfcTicketingFragment
import com.ncapdevi.fragnav.NavController

class NfcSdkDefault : NfcSDK, NfcFeature {
    /**
     * Stays null until initAdapter runs, or on devices without NFC; every use below tolerates
     * null.
     */
    private var nfcAdapter: NfcAdapter? = null

    private fun alert(
        context: Context,
        @StringRes title: Int,
        @StringRes message: Int,
        ok: (() -> Unit)? = null,
        cancel: (() -> Unit)? = null,
        cancelled: (() -> Unit)? = null
    ) {
        context.alert {
            setTitleResource(title)
            setMessageResource(message)
            ok?.let { okAction ->
                positiveButton(android.R.string.ok) { okAction() }
            }
            cancel?.let { cancelAction ->
                negativeButton(android.R.string.cancel) { cancelAction() }
            }
            cancelled?.let { cancelledAction ->
                onCancelled { cancelledAction() }
            }
        }.show()
    }

    private fun isAvailable(context: Context): Boolean {
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
        return nfcAdapter != null
    }

    /**
     * Reports false before initAdapter has run, even on a device with NFC turned on.
     */
    private fun isEnable(): Boolean {
        return nfcAdapter?.isEnabled ?: false
    }

    override fun initAdapter(context: Context) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(context)
    }

    override fun disableTagDiscover(activity: Activity) {
        // Skipped when NFC is off or the adapter was never set.
        if (nfcAdapter?.isEnabled == true)
            nfcAdapter!!.disableForegroundDispatch(activity)
    }

    override fun enableTagDiscover(activity: Activity) {
        nfcAdapter?.let {
            // SINGLE_TOP brings the tag intent back to the running activity rather than starting a
            // second copy.
            val intent = Intent(activity.baseContext, activity.javaClass)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // FLAG_MUTABLE lets the system add the tag extras to this intent on delivery.
            val pi = PendingIntent.getActivity(
                activity.baseContext,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
            // Null filters and tech lists make this activity receive every tag while it is in the
            // foreground.
            it.enableForegroundDispatch(activity, pi, null, null)
        }
    }

    fun checkEnable(fragment: Fragment, navController: NavController): Boolean {
        val isEnable = isEnable()
        // OK opens the NFC settings screen; cancelling the dialog or dismissing it leaves the
        // screen via popBack.
        if (!isEnable)
            fragment.requireContext().let { context ->
                alert(
                    context,
                    R.string.scan_nfc_disabled_title,
                    R.string.scan_nfc_disabled_message,
                    ok = {
                        fragment.startActivity(
                            Intent(Settings.ACTION_NFC_SETTINGS)
                        )
                    },
                    cancel = {
                        navController.popBack()
                    },
                    cancelled = { navController.popBack() }
                )
            }
        return isEnable
    }

    override fun listenTag(intent: Intent, listeners: List<Any?>) {
        // Listeners that are not NfcListener are skipped; a null intent or missing action notifies
        // nobody.
        listeners.forEach {
            (it as? NfcListener)?.apply {
                intent?.action?.let { action ->
                    when (action) {
                        NfcAdapter.ACTION_TAG_DISCOVERED,
                        NfcAdapter.ACTION_NDEF_DISCOVERED,
                        NfcAdapter.ACTION_TECH_DISCOVERED -> {
                            // The tag may be null if the intent carries no EXTRA_TAG.
                            onNfcTagDiscover(
                                intent.getParcelableExtra<Tag>(
                                    NfcAdapter.EXTRA_TAG
                                )
                            )
                            // Only called when the intent carries NDEF messages, for example on
                            // NDEF_DISCOVERED.
                            intent.getParcelableArrayExtra(
                                NfcAdapter.EXTRA_NDEF_MESSAGES
                            )?.let { ndef ->
                                nfcTagDiscover(ndef)
                            }
                        }
                        else -> {
                            // Do Nothing Happen
                        }
                    }
                }
            }
        }
    }

    /**
     * Without NFC hardware the user is only shown an alert that goes back; the scan screen opens
     * only when an adapter exists.
     */
    override fun requestValidationGesture(context: Context, navController: NavController) {
        val isAvailable = isAvailable(context)
        if (!isAvailable)
            alert(
                context,
                R.string.scan_nfc_unavailable_title,
                R.string.scan_nfc_unavailable_message,
                ok = {
                    navController.popBack()
                },
                cancelled = { navController.popBack() }
            )

        if (isAvailable)
            navController.navigate(ScanNfcTicketingFragment())

    }


}

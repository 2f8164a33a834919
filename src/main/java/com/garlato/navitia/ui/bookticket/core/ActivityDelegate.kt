/*
 * Lets the booking screens reach their host activity through a weak reference, so the delegate
 * does not keep the activity alive. Calls that need the activity do nothing once it is gone. Bind
 * outcomes, whether from a bind request or from NFC turning off, go to each visible
 * BindableFragment. The handle* steps reach the activity only if it implements ProcessListener.
 * The NFC receiver is kept in a field so that unregisterNfcBroadcastReceiver can remove it, so
 * registering and unregistering must be paired on the same delegate.
 */
package com.garlato.navitia.ui.bookticket.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.sdk.data.partners.business.book.interactor.BindBookService
import com.garlato.navitia.sdk.data.partners.business.book.interactor.UnbindBookService
import com.garlato.navitia.sdk.data.partners.business.nfc.InstallListener
import com.garlato.navitia.sdk.data.partners.business.nfc.interactor.RegisterInstallBroadcast
import com.garlato.navitia.sdk.engine.design.base.BaseFragment
import com.garlato.navitia.sdk.engine.toolbox.io.Callback
import com.garlato.navitia.sdk.engine.toolbox.io.Result
import java.lang.ref.WeakReference

/**
 * What the booking screens ask of the activity hosting them: the book service, the NFC state, the
 * store, and the steps the host handles itself (as a [ProcessListener]).
 */
class ActivityDelegate(private val activity: WeakReference<AppCompatActivity>) {

    private var nfcReceiver: BroadcastReceiver? = null

    /**
     * Read again on each use. It is null when the activity is gone or is not a ProcessListener,
     * which makes the handle* methods no-ops.
     */
    private val processListener: ProcessListener?
        get() = activity.get() as? ProcessListener

    /** The visible fragments of the activity, children first. */
    private fun visibleFragments(): List<Fragment> {
        // Walks depth first and puts each fragment after its own children, so the list ends with
        // the last visible top-level fragment. A hidden or not-added fragment drops out together
        // with its whole subtree.
        fun walk(fragments: List<Fragment>): List<Fragment> =
            fragments.filter { it.isAdded && !it.isHidden }.flatMap { walk(it.childFragmentManager.fragments) + it }
        // When the activity is gone, the list is empty and nothing is notified.
        return activity.get()?.supportFragmentManager?.fragments?.let { walk(it) }.orEmpty()
    }

    private fun bindableFragments() = visibleFragments().filterIsInstance<BindableFragment>()

    fun bindBookService() {
        val host = activity.get() ?: return
        val params = BindBookService.Params(host)
        params.attach(object : Callback<Boolean> {
            override fun onResult(result: Result<Boolean>) {
                // The fragments are looked up when the answer arrives, not when the call starts. A
                // failure becomes handleCardletFailedBeforeBind, and a success holding null or
                // false becomes handleBindResult(false).
                if (result.hasFailed()) bindableFragments().forEach { it.handleCardletFailedBeforeBind() }
                else bindableFragments().forEach { it.handleBindResult(result.get() == true) }
            }
        })
        Partners.getInstance().bindBookService(params)
    }

    fun unbindBookService() {
        val host = activity.get() ?: return
        Partners.getInstance().unbindBookService(UnbindBookService.Params(host))
    }

    fun bookServiceIsBound(): Boolean = Partners.getInstance().bookServiceIsBound()

    /** Follows the NFC adapter: the book service is bound again when NFC comes back on. */
    fun registerNfcBroadcastReceiver() {
        val host = activity.get() ?: return
        nfcReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra reads as STATE_OFF. The turning-on and turning-off states are
                // ignored.
                when (intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)) {
                    NfcAdapter.STATE_ON -> bindBookService()
                    NfcAdapter.STATE_OFF -> bindableFragments().forEach { it.handleBindResult(false) }
                }
            }
        }.also { host.registerReceiver(it, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)) }
    }

    fun unregisterNfcBroadcastReceiver() {
        // The field is cleared even when the activity is already gone, so
        // isNfcBroadcastReceiverRegistered then reports false.
        nfcReceiver?.let { activity.get()?.unregisterReceiver(it) }
        nfcReceiver = null
    }

    fun isNfcBroadcastReceiverRegistered(): Boolean = nfcReceiver != null

    /** Listens for the NFC agent being installed from the store. */
    fun startListeningForPackageAdded() {
        Partners.getInstance().registerInstallBroadcast(RegisterInstallBroadcast.Params(object : InstallListener {
            // Each install message is ignored.
            override fun onMessage(message: String) = Unit
        }))
    }

    fun stopListeningForPackageAdded() {
        Partners.getInstance().unregisterInstallBroadcast()
    }

    fun openPlayStore() {
        Partners.getInstance().openStore()
    }

    fun finishActivity() {
        activity.get()?.finish()
    }

    /** Hands the back press to the visible booking screen. */
    fun onBackPressed() {
        val fragment = visibleFragments().lastOrNull { it is BaseFragment } as? BaseFragment
        // Takes the last BaseFragment of the visible list, which is the last top-level fragment,
        // ahead of its children, when that fragment is a BaseFragment. With no visible
        // BaseFragment, the activity finishes.
        if (fragment != null) fragment.onBackPressed() else activity.get()?.finish()
    }

    fun handleTicketsDismiss() {
        processListener?.handleTicketsDismiss()
    }

    fun handleTicketsLoading() {
        processListener?.handleTicketsLoading()
    }

    fun handleAccountCreate() {
        processListener?.handleAccountCreate()
    }

    fun handleAccountLogin() {
        processListener?.handleAccountLogin()
    }

    fun handleBookShopOpen() {
        processListener?.handleBookShopOpen()
    }

    fun handleBookShopDismiss() {
        processListener?.handleBookShopDismiss()
    }
}

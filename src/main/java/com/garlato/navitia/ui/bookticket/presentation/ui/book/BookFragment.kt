/*
 * Serves as the shared base for booking screens: it binds the booking service on resume and
 * releases the NFC receiver and the service on pause. Every dialog helper goes through the single
 * `dialog` field, first dismissing the progress dialog and any current dialog, so at most one such
 * dialog is held at a time. onDestroyView dismisses and clears that field. setupToolbar colors a
 * three-step progress toolbar from a ToolbarPosition value.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.garlato.navitia.sdk.engine.design.UIColor
import com.garlato.navitia.sdk.engine.design.extension.backgroundColor
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.toolbox.extension.hasNoNetworkConnectivity
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BindableFragment
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.base.BookTicketBaseFragment
import com.garlato.navitia.ui.bookticket.core.extension.drawableColor
import com.garlato.navitia.ui.bookticket.core.isNfcEnabled
import com.garlato.navitia.ui.bookticket.core.ui.CustomDialog
import com.garlato.navitia.ui.bookticket.core.ui.Dialogs
import com.garlato.navitia.ui.bookticket.databinding.ViewToolbarBookBinding
import com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.BookShopFragment

/**
 * [BookTicketBaseFragment] redefined to be inherited by book fragments.
 * Centralizes all common actions, fields and behaviors of book fragments.
 */
abstract class BookFragment : BookTicketBaseFragment(), BindableFragment {

    /**
     * Steps are numbered in flow order, and setupToolbar compares them with >= and >, so this
     * order decides which parts light up.
     */
    @IntDef(value = [ToolbarPosition.BASKET, ToolbarPosition.PAYMENT, ToolbarPosition.TICKET])
    @Retention(AnnotationRetention.SOURCE)
    internal annotation class ToolbarPosition {
        companion object {
            const val BASKET = 0
            const val PAYMENT = 1
            const val TICKET = 2
        }
    }

    /**
     * Shared by all dialog helpers below; each one replaces it after dismissing the previous
     * dialog.
     */
    internal var dialog: Dialog? = null

    override fun onResume() {
        super.onResume()

        // The Boolean result is ignored here; bind runs on every resume, while onPause undoes the
        // registration and the binding.
        bind()
    }

    override fun onPause() {
        // Unregisters only if bind registered the receiver, so a pause after a skipped bind does
        // not unregister twice.
        if (activityDelegate.isNfcBroadcastReceiverRegistered()) activityDelegate.unregisterNfcBroadcastReceiver()
        activityDelegate.unbindBookService()
        super.onPause()
    }

    override fun onDestroyView() {
        // Dismisses and drops the dialog so one built on the old view's context is not kept past
        // the view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * @return true if must be bound, else false
     */
    protected fun bind(): Boolean {
        // Proceeds when the context is null or reports connectivity and the configuration type is
        // "ilevia". It returns true only when it starts a new bind. With NFC off it shows the NFC
        // dialog and returns false, and an already bound service also gives false.
        return if (context?.hasNoNetworkConnectivity() != true && BookTicketUI.getInstance().configurationType == "ilevia") {
            val application = activity?.application

            if (application != null && !application.isNfcEnabled()) {
                nfcDialog()
                false
            } else {
                // Guarded so repeated resumes do not register the receiver twice.
                if (!activityDelegate.isNfcBroadcastReceiverRegistered()) activityDelegate.registerNfcBroadcastReceiver()

                if (activityDelegate.bookServiceIsBound()) {
                    false
                } else {
                    activityDelegate.bindBookService()

                    true
                }
            }
        } else {
            false
        }
    }

    override fun handleCardletFailedBeforeBind() {
        // NOP
    }

    protected open fun resetShopData() {
        // Returns quietly when no fragment has that tag or it is not a BookShopFragment.
        val fragment = parentFragmentManager.findFragmentByTag("BookShopFragment") ?: return

        if (fragment is BookShopFragment) {
            // With exactly one back stack entry the shop refreshes, and otherwise it is only
            // invalidated.
            if (parentFragmentManager.backStackEntryCount == 1) fragment.refresh() else fragment.invalidate()
        }
    }

    /**
     * Each label is lit once position reaches its step, and each separator once position passes
     * it. For example, PAYMENT (1) lights basket, the first separator and payment in the title
     * contrast color, while the second separator and ticket stay gray.
     */
    protected fun setupToolbar(toolbar: ViewToolbarBookBinding, @ToolbarPosition position: Int, backEnabled: Boolean = true) {
        // Colors

        val toolbarTitleColor = colors.primaryColor.contrast
        val disabledColor = UIColor.gray().value

        toolbar.toolbarBook.setBackgroundColor(colors.primaryColor.value)

        // Back

        if (backEnabled) toolbar.imageToolbarBookBack.setOnClickListener { onBackPressed() }
        else toolbar.imageToolbarBookBack.forceGone()

        // Basket

        toolbar.textToolbarBookBasket.setTextColor(if (position >= 0) toolbarTitleColor else disabledColor)
        toolbar.textToolbarBookBasket.drawableColor(if (position >= 0) toolbarTitleColor else disabledColor)

        // First separator

        toolbar.viewToolbarBookSeparatorStart.backgroundColor(if (position > 0) toolbarTitleColor else disabledColor)

        // Payment

        toolbar.textToolbarBookPayment.setTextColor(if (position >= 1) toolbarTitleColor else disabledColor)
        toolbar.textToolbarBookPayment.drawableColor(if (position >= 1) toolbarTitleColor else disabledColor)

        // Second separator

        toolbar.viewToolbarBookSeparatorEnd.backgroundColor(if (position > 1) toolbarTitleColor else disabledColor)

        // Ticket

        toolbar.textToolbarBookTicket.setTextColor(if (position >= 2) toolbarTitleColor else disabledColor)
        toolbar.textToolbarBookTicket.drawableColor(if (position >= 2) toolbarTitleColor else disabledColor)
    }

    protected fun backDialog(action: ((View) -> Unit)? = null) {
        progressDialog?.dismiss()
        dialog?.dismiss()

        // Needs an attached fragment, because the cast of a null context fails.
        dialog = Dialogs.errorDialog(context as Context, R.string.warning_cart_will_be_lost_if_you_quit_this_page, action)
        dialog!!.show()
    }

    protected fun errorDialog(description: String, action: ((View) -> Unit)? = null) {
        progressDialog?.dismiss()
        dialog?.dismiss()

        dialog = Dialogs.errorDialog(context as Context, description, action)
        dialog!!.show()
    }

    protected fun errorDialog(@StringRes description: Int, action: ((View) -> Unit)? = null) {
        progressDialog?.dismiss()
        dialog?.dismiss()

        dialog = Dialogs.errorDialog(context as Context, description, action)
        dialog!!.show()
    }

    protected fun networkDialog(action: ((View) -> Unit)? = null) {
        progressDialog?.dismiss()
        dialog?.dismiss()

        dialog = Dialogs.networkDialog(context as Context, action)
        dialog!!.show()
    }

    protected fun nfcDialog() {
        progressDialog?.dismiss()
        dialog?.dismiss()

        dialog = Dialogs.nfcDialog(context as Context)
        dialog!!.show()
    }

    protected fun timeOutDialog(action: () -> Unit = {}) {
        progressDialog?.dismiss()
        dialog?.dismiss()

        // Expired-cart dialog: its OK action runs resetShopData before the caller's action, so the
        // shop fragment is refreshed or invalidated first.
        dialog = CustomDialog.Builder(context as Context)
            .icon(R.drawable.ic_warning_circled)
            .description(R.string.cart_expired_and_has_been_emptied)
            .primaryButton(R.string.ok)
            .primaryAction {
                resetShopData()
                action()
            }
            .build()

        // Cancelling is disabled both by outside touch and by back press, so only the OK button
        // closes it and the reset always runs.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

}

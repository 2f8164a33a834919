/*
 * Base class for the ticket-booking fragments. It takes the shared activity delegate and colour
 * set from the BookTicketUI singleton, styles toolbars with those colours, and keeps one loading
 * dialog that is created on first use. While that dialog shows, back presses from the system and
 * from the toolbar arrow are ignored. onDestroyView dismisses the dialog and drops it.
 */
package com.garlato.navitia.ui.bookticket.core.base

import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.garlato.navitia.sdk.engine.design.base.BaseFragment
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.ActivityDelegate
import com.garlato.navitia.ui.bookticket.core.BookTicketColors
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.ui.ProgressDialog

abstract class BookTicketBaseFragment : BaseFragment() {

    // --------------------------------------------
    // Member
    // --------------------------------------------
    protected val activityDelegate: ActivityDelegate = BookTicketUI.getInstance().activityDelegate
    /**
     * Both references are read once, when the fragment object is constructed, not again later.
     */
    protected val colors: BookTicketColors = BookTicketUI.getInstance().bookTicketColors

    internal var progressDialog: ProgressDialog? = null

    // --------------------------------------------
    // Override
    // --------------------------------------------
    override fun onDestroyView() {
        progressDialog?.dismiss()
        // Set to null so the next showLoadingDialog builds a new dialog instead of reusing one
        // that belonged to the destroyed view.
        progressDialog = null
        super.onDestroyView()
    }

    // --------------------------------------------
    // Public
    // --------------------------------------------
    open fun setupToolbar(
        toolbar: Toolbar,
        title: String = "",
        backEnabled: Boolean = true
    ) {
        toolbar.apply {
            setBackgroundColor(colors.primaryColor.value)
            setTitleTextColor(colors.primaryColor.contrast)
            this.title = title

            if (backEnabled) {
                val backArrow = VectorDrawableCompat.create(resources, R.drawable.ic_back, null)
                // The !! throws if the vector drawable could not be created.
                DrawableCompat.setTint(backArrow!!, Color.WHITE)
                navigationIcon = backArrow
                // The arrow goes through onBackPressed, so it is blocked by the same rule as the
                // system back button while the loading dialog shows.
                setNavigationOnClickListener { onBackPressed() }
            }
        }
    }

    override fun onBackPressed() {
        if (progressDialog?.isShowing == true) {
            return
        }
        // When the back stack is empty, a back press does nothing here.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        }
    }

    fun showLoadingDialog() {
        if (progressDialog == null) {
            // context!! throws if the fragment is not attached.
            progressDialog = ProgressDialog(context!!)
        }
        progressDialog!!.apply {
            // Repeated calls while loading don't show the dialog a second time.
            if (!isShowing) {
                show()
            }
        }
    }

    fun hideLoadingDialog() {
        // The instance is kept for reuse until onDestroyView.
        progressDialog?.dismiss()
    }
}

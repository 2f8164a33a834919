/*
 * Hosts TicketListFragment in a FrameLayout built in code and registers itself with BookTicketUI
 * while it lives. Its container id survives recreation, and back presses go to BookTicketUI's
 * ticket delegate. The final destroy may tell the host that the tickets were dismissed.
 */
package com.garlato.navitia.ui.bookticket.bridge.rn.ticket

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.presentation.ui.ticket.TicketListFragment

/**
 * Shows the tickets of the card, opened by the React Native bridge. With the extra
 * "handleTicketsDismiss", the host is told when the screen goes away.
 */
class TicketActivity : AppCompatActivity() {

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved id must be reused because restored fragments go back to the container id they
        // had. A fresh id would leave them without a container.
        containerId = savedInstanceState?.getInt(STATE_CONTAINER_ID, View.NO_ID)
            ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        BookTicketUI.getInstance().attachTicketActivity(this)
        // This runs only on first creation, because after recreation the fragment manager has
        // already restored the list fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, TicketListFragment.newInstance())
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CONTAINER_ID, containerId)
    }

    @Deprecated("Forwarded to the visible booking screen")
    override fun onBackPressed() {
        // When there is no ticket delegate, the default back handling runs.
        BookTicketUI.getInstance().ticketActivityDelegate?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onDestroy() {
        // Skips destroys caused by configuration changes, so a rotation does not report a
        // dismissal.
        if (!isChangingConfigurations && intent.getBooleanExtra(EXTRA_HANDLE_TICKETS_DISMISS, false)) {
            BookTicketUI.getInstance().activityDelegate.handleTicketsDismiss()
        }
        BookTicketUI.getInstance().attachTicketActivity(null)
        super.onDestroy()
    }

    private companion object {
        const val EXTRA_HANDLE_TICKETS_DISMISS = "handleTicketsDismiss"
        const val STATE_CONTAINER_ID = "containerId"
    }
}

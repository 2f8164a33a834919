/*
 * A click listener bound to a DefaultHomeSearchDelegate that forwards the delegate and the clicked
 * view to one of two static setup handlers of that delegate. Type 0 picks the first handler and
 * every other value picks the second.
 */
package search;

import android.view.View;

import com.calberio.homearoundme.ui.home.search.DefaultHomeSearchDelegate;

public final class DefaultHomeSearchClickListener implements View.OnClickListener {
    public final DefaultHomeSearchDelegate defaultHomeSearchDelegate;
    // Selects which click callback this listener forwards to.
    public final int type;

    public DefaultHomeSearchClickListener(DefaultHomeSearchDelegate defaultHomeSearchDelegate, int type) {
        this.type = type;
        this.defaultHomeSearchDelegate = defaultHomeSearchDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DefaultHomeSearchDelegate defaultHomeSearchDelegate = this.defaultHomeSearchDelegate;
        // A third handler needs its own case; otherwise its type value would reach the default
        // handler.
        switch (this.type) {
            case 0:
                DefaultHomeSearchDelegate.setupListeners$lambda$7$lambda$6(defaultHomeSearchDelegate, view);
                return;
            default:
                DefaultHomeSearchDelegate.setupListeners$lambda$11$lambda$10(defaultHomeSearchDelegate, view);
                return;
        }
    }
}

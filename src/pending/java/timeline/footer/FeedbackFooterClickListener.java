/*
 * Binds a feedback footer holder to one of its two answer handlers, so a single listener class can
 * serve both buttons. The holder and the clicked view are passed to a static method of the
 * holder's class.
 */
package timeline.footer;

import android.view.View;

// Forwards a click to one of the holder's two click handlers, selected by `kind`.
public final class FeedbackFooterClickListener implements View.OnClickListener {

    public final com.is.android.views.roadmapv2.timeline.view.footers.feedback.TimelineFooterFeedbackHolder holder;
    public final int kind;

    public FeedbackFooterClickListener(
            com.is.android.views.roadmapv2.timeline.view.footers.feedback.TimelineFooterFeedbackHolder holder,
            int kind) {
        this.holder = holder;
        // Set once; the same instance always calls the same handler.
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Only code 0 reaches the yes handler; any other code, not only 1, goes to the no
                // handler.
                com.is.android.views.roadmapv2.timeline.view.footers.feedback.TimelineFooterFeedbackHolder.onYesButtonClick(holder, view);
                return;
            default:
                com.is.android.views.roadmapv2.timeline.view.footers.feedback.TimelineFooterFeedbackHolder.onNoButtonClick(holder, view);
        }
    }
}

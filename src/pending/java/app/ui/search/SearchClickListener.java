/*
 * One listener class serves several views of a search activity: the action code given at
 * construction picks which static activity handler receives the activity and the clicked view,
 * with codes 0 to 3 each mapped to their own handler.
 */
package app.ui.search;

import android.view.View;

import com.calberio.search.ui.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int action;

    public SearchClickListener(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                SearchActivity.handleFirstClick(activity, v);
                break;
            case 1:
                SearchActivity.handleSecondClick(activity, v);
                break;
            case 2:
                SearchActivity.handleThirdClick(activity, v);
                break;
            case 3:
                SearchActivity.handleFourthClick(activity, v);
                break;
            // Any other code, negative or above 3, lands here; for example, action 7 calls
            // handleDefaultClick.
            default:
                SearchActivity.handleDefaultClick(activity, v);
                break;
        }
    }
}

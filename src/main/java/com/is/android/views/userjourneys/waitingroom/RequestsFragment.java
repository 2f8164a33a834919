/*
 * Lists the ridesharing requests of one user journey in a plain LinearLayout. Whenever
 * RequestAdapter reports a change, every row is rebuilt from the adapter. The adapter is created
 * in onActivityCreated from the journey id, ridesharing type and listener held at that moment, so
 * the owner must set those first and call displayRequests only afterwards. It also answers status
 * questions about the loaded requests.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calberio.instantbase.model.ridesharing.Request;
import com.is.android.R;
import com.is.android.views.userjourneys.RequestAdapter;

import java.util.List;

public class RequestsFragment extends Fragment {

    private TextView title;
    private String userJourneyId;
    /**
     * Defaults to passenger. The value picks the title text and is handed to the adapter.
     */
    private String rideSharingType = "PASSENGER";
    private LinearLayout linearLayout;
    private WaitingRoomActivity.UserJourneyActionListener listener;
    private RequestAdapter adapter;
    private TextView emptyText;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.waitingroom_requests_fragment, container, false);
        title = (TextView) rootView.findViewById(R.id.requests_title);
        linearLayout = (LinearLayout) rootView.findViewById(R.id.list);
        emptyText = rootView.findViewById(R.id.emptyText);
        setRideSharingType(rideSharingType);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new RequestAdapter(getContext(), userJourneyId, rideSharingType, listener);
        // Both change and invalidation lead to a full rebuild of the rows.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateContent();
            }

            @Override
            public void onInvalidated() {
                updateContent();
            }
        });
    }

    /**
     * Removes all rows, then asks the adapter for each row with a null convertView, so nothing is
     * recycled. It does nothing before the view or the adapter exists.
     */
    private void updateContent() {
        if (linearLayout != null && adapter != null) {
            linearLayout.removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.getView(i, null, linearLayout);
                linearLayout.addView(view);
            }
        }
    }

    public void displayRequests(List<Request> requests) {
        // An empty list also reaches the adapter, so the rows shown before are removed under the
        // empty text. Calling this before onActivityCreated hits a null adapter.
        adapter.update(requests);
        if (!requests.isEmpty()) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(adapter.getEmptyListMessage());
        }
    }

    /**
     * True as soon as any loaded request has status "ACCEPTED" or "DRIVER_PICKED_UP"
     * (case-sensitive). False when there is no adapter or no data.
     */
    public boolean hasCompletedRequest() {
        if (adapter != null && adapter.getData() != null) {
            for (Request request : adapter.getData()) {
                if (request.getStatus().equals("ACCEPTED") ||
                        request.getStatus().equals("DRIVER_PICKED_UP")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only for a "PENDING" request that this user did not create. Pending requests the user
     * sent do not count.
     */
    public boolean hasPendingRequests() {
        if (adapter != null && adapter.getData() != null) {
            for (Request request : adapter.getData()) {
                if (request.getStatus().equals("PENDING")
                        && !request.isCreatedbyme()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Read once, when the adapter is built in onActivityCreated. A later call does not reach an
     * existing adapter.
     */
    public void setListener(WaitingRoomActivity.UserJourneyActionListener listener) {
        this.listener = listener;
    }

    /**
     * Before onCreateView only the type is kept, and onCreateView sets the title from it. Types
     * other than the two shown leave the title unchanged.
     */
    public void setRideSharingType(String rideSharingType) {
        this.rideSharingType = rideSharingType;
        if (title == null) {
            return;
        }
        if ("PASSENGER".equals(this.rideSharingType)) {
            title.setText(com.calberio.core.R.string.your_driver);
        } else if ("DRIVER".equals(this.rideSharingType)){
            title.setText(com.calberio.core.R.string.your_passengers);
        }
    }

    /**
     * Like the listener, this is only read when the adapter is built.
     */
    public void setUserJourneyId(String userJourneyId) {
        this.userJourneyId = userJourneyId;
    }
}

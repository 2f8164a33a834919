/*
 * Shows a user journey's departure date and its start and end addresses, with a progress bar until
 * the data arrives. onCreateView shows the progress bar and hides the content. displayUserJourney
 * fills the three texts and swaps the two views, so it needs the views from onCreateView.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.is.android.R;
import com.is.android.tools.date.DateTools;

public class UserJourneyFragment extends Fragment {
    private TextView date;
    private TextView from;
    private TextView to;
    private View progressBar;
    private View content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.waitingroom_journey_fragment, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        content = view.findViewById(R.id.content);

        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content's space in the layout while loading.
        content.setVisibility(View.INVISIBLE);

        date = (TextView) view.findViewById(R.id.date);
        from = (TextView) view.findViewById(R.id.from_text);
        to = (TextView) view.findViewById(R.id.to_text);

        return view;
    }

    public void displayUserJourney(UserJourney userJourney) {
        // The readable date is built from the departure together with the whole journey.
        date.setText(DateTools.getReadableDateAsString(getContext(), userJourney.getDeparture(), userJourney, true));
        from.setText(userJourney.getFrom().getAddressString());
        to.setText(userJourney.getTo().getAddressString());

        // The progress bar becomes INVISIBLE, not GONE, so it keeps its space once the content
        // shows.
        progressBar.setVisibility(View.INVISIBLE);
        content.setVisibility(View.VISIBLE);
    }
}

/*
 * Lets the user choose a departure and a destination stop on one line, then opens next departures
 * for that pair and records it in a per-line history. Stops come from three sources: a picker
 * activity started for result, a tapped history row, or fragment arguments, which supply the
 * departure only. Picking a departure always clears the destination, and the search button is
 * enabled only when both stops are set. The picked stops survive recreation through saved state,
 * and the history list is rebuilt from the history manager singleton on every resume, with
 * swipe-to-dismiss wired to the same adapter.
 */
package com.is.android.views.schedules.station;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.calberio.design.R;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.log.Timber;
import com.calberio.sdk.tools.ViewInsetterKt;
import com.is.android.components.itemdecoration.SimpleDividerItemDecoration;
import com.is.android.databinding.SchedulesStationsSelectionFragmentBinding;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistory;
import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistoryManager;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper;
import com.is.android.views.schedules.station.historic.ScheduleTwoStationsAdapter;
import com.is.android.views.schedules.station.historic.ScheduleTwoStationsAdapterItem;
import com.is.android.views.schedules.station.historic.ScheduleTwoStationsHistoryAdapterDelegate;
import com.is.android.views.schedules.station.historic.ScheduleTwoStationsSectionAdapterDelegate;
import com.is.android.views.schedules.stops.picker.LineStopsPickerActivity;
import com.is.android.views.trip.search.DismissSwipeHelper;
import com.ncapdevi.fragnav.NavigationFragment;

import java.util.ArrayList;
import java.util.List;

public class SchedulesStationsSelectionFragment extends NavigationFragment {

    /**
     * DISABLED only sets a grey box background and leaves the foreground and text colour as they
     * were; READY adds a ripple foreground on white; SELECTED does the same and also darkens the
     * text.
     */
    public enum EditTextState {DISABLED, READY, SELECTED}

    /**
     * Keys read back by initArgs; the departure key is optional and is only written by the
     * two-argument newInstance.
     */
    public final static String EXTRA_LINE = "extra_line";
    public final static String EXTRA_DEPARTURE = "extra_departure";

    /**
     * Distinguishes, in onActivityResult, which field a picker result fills.
     */
    public final static int REQUEST_CODE_PICK_STOP_FROM = 21;
    public final static int REQUEST_CODE_PICK_STOP_TO = 22;

    /**
     * Only non-null between onCreateView and onDestroyView, so the listeners and the on*Set
     * methods that touch it must run only while the view exists.
     */
    private SchedulesStationsSelectionFragmentBinding binding = null;

    private ScheduleTwoStationsAdapter adapter;
    private Line line;
    private StopArea startStationPicked;
    /**
     * Kept apart from startStationPicked so an argument-supplied departure never overwrites a
     * selection restored from saved state; onViewCreated copies it over only on a fresh creation.
     */
    private StopArea startStationFromArgs;

    private StopArea endStationPicked;

    /**
     * Handle history item click
     */
    private View.OnClickListener onHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row position is found from the clicked descendant view, not from a value
            // captured when the row was bound.
            int position = Tools.getItemPositionForDescendantView(binding.historyList, v);
            ScheduleTwoStationsHistory history = adapter.getItem(position).getHistory();

            // Rows without a history entry do nothing.
            if (history == null)
                return;

            // Order matters: onStartStationSet resets endStationPicked to null, so the end station
            // must be assigned after it. Then a programmatic click runs the same search path as a
            // user tap, including the history reordering.
            startStationPicked = history.getStartStation();
            onStartStationSet();

            endStationPicked = history.getEndStation();
            onEndStationSet();

            // Simulate click on search button
            binding.searchButton.performClick();
        }
    };

    /**
     * Handle search button click
     */
    private View.OnClickListener onSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A search is refused when either stop is missing; the exception is logged only to
            // carry a stack trace.
            if (!isFormCompleted()) {
                Timber.w(new Exception("form not completed"));
                return;
            }

            // Add current search in the history manager
            addCurrentSearchInHistory();

            // Open next departures for the selected stations
            NextDeparturesNavigationHelper.INSTANCE.launchFragment(
                (MainCalbeRio) getActivity(),
                findNavController(),
                line,
                startStationPicked.getId(),
                startStationPicked.getName(),
                startStationPicked.getLat(),
                startStationPicked.getLon(),
                endStationPicked.getId(),
                endStationPicked.getName(),
                null,
                null);
        }

        // Removing before putting moves a repeated search to the top. For example, searching A→B,
        // then C→D, then A→B again leaves one A→B entry above C→D, because entries with the same
        // cache id count as duplicates.
        private void addCurrentSearchInHistory() {
            ScheduleTwoStationsHistory history = new ScheduleTwoStationsHistory(line, startStationPicked, endStationPicked);
            String historyCacheId = history.getCacheId();

            if (ScheduleTwoStationsHistoryManager.getInstance().contains(historyCacheId)) {
                // Remove already stored entry
                ScheduleTwoStationsHistoryManager.getInstance().remove(historyCacheId);
            }
            // In any case, add the entry, so that the latest is always the top entry
            ScheduleTwoStationsHistoryManager.getInstance().put(history);
        }
    };

    /**
     * Navigation events are turned off as soon as the fragment is constructed, before any
     * lifecycle callback.
     */
    public SchedulesStationsSelectionFragment() {
        setNavigationEventsEnabled(false);
    }

    /**
     * Returns an empty list when this line has no history, so a header never appears on its own;
     * otherwise the list is one header followed by one item per stored entry, in the manager's
     * order.
     */
    private List<ScheduleTwoStationsAdapterItem> getAdapterItems() {
        List<ScheduleTwoStationsAdapterItem> items = new ArrayList<>();

        // Add history section
        List<ScheduleTwoStationsHistory> histories = ScheduleTwoStationsHistoryManager.getInstance().getAllForLine(line);
        if (!histories.isEmpty()) {
            // Add section header
            items.add(new ScheduleTwoStationsAdapterItem(getString(com.calberio.core.R.string.history)));
            // Add list
            for (ScheduleTwoStationsHistory history : histories) {
                items.add(new ScheduleTwoStationsAdapterItem(history));
            }
        }

        return items;
    }

    /**
     * A missing result intent yields null, and onStartStationSet and onEndStationSet then skip
     * updating the field text while still refreshing the search button.
     */
    private static StopArea getStopAreaFromPickerActivityResultIntent(Intent data) {
        if (data == null)
            return null;
        return data.getParcelableExtra("intent_stop_area");
    }

    /**
     * Init arguments.
     */
    private void initArgs() {
        // Without arguments, line stays null and is passed as null to the picker and the history
        // lookup.
        Bundle bundle = getArguments();
        if (bundle != null) {
            line = bundle.getParcelable(EXTRA_LINE);
            if (bundle.containsKey(EXTRA_DEPARTURE)) {
                startStationFromArgs = bundle.getParcelable(EXTRA_DEPARTURE);
            }
        }
    }

    /**
     * When the fragment is detached, nothing is set up and the adapter stays null, which makes
     * refreshHistory a no-op.
     */
    private void initHistory() {
        if (getActivity() == null)
            return;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.historyList.setLayoutManager(linearLayoutManager);

        binding.historyList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        AdapterDelegatesManager<List<ScheduleTwoStationsAdapterItem>> manager = new AdapterDelegatesManager<>();
        manager
                .addDelegate(new ScheduleTwoStationsHistoryAdapterDelegate(getActivity(), onHistoryClickListener))
                .addDelegate(new ScheduleTwoStationsSectionAdapterDelegate(getActivity()));

        // The adapter is shared by the list and the swipe helper, so a swiped row is dismissed
        // through the same object that refreshHistory later refills.
        adapter = new ScheduleTwoStationsAdapter(manager);
        binding.historyList.setAdapter(adapter);
        ViewInsetterKt.setBottomScrollingInsets(binding.historyList);

        // Swipe to delete
        final DismissSwipeHelper dismissSwipeHelper = new DismissSwipeHelper(getActivity(), adapter);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dismissSwipeHelper);
        itemTouchHelper.attachToRecyclerView(binding.historyList);
        dismissSwipeHelper.setUpAnimationDecoratorHelper(binding.historyList);
    }

    /**
     * True only when both the departure and the destination are non-null.
     */
    private boolean isFormCompleted() {
        if (startStationPicked == null || endStationPicked == null)
            return false;

        return true;
    }

    private void onStartStationTextClicked(View v) {
        // Open stop picker for departure
        Intent intent = LineStopsPickerActivity.getIntent(getActivity(), line, null, true);
        startActivityForResult(intent, REQUEST_CODE_PICK_STOP_FROM);
    }

    /**
     * The destination picker opens only after a departure exists, and it receives that departure
     * along with a false flag, whereas the departure picker gets null and true.
     */
    private void onEndStationTextClicked(View v) {
        if (startStationPicked == null)
            return;

        // Open stop picker for destination
        Intent intent = LineStopsPickerActivity.getIntent(getActivity(), line, startStationPicked, false);
        startActivityForResult(intent, REQUEST_CODE_PICK_STOP_TO);
    }

    /**
     * Builds a fragment with only the line argument, so the departure field starts empty.
     */
    public static SchedulesStationsSelectionFragment newInstance(Line line) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_LINE, line);
        SchedulesStationsSelectionFragment fragment = new SchedulesStationsSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the stop as the initial departure; onViewCreated applies it only when there is
     * no restored state.
     */
    public static SchedulesStationsSelectionFragment newInstance(Line line, StopArea currentStopArea) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_LINE, line);
        args.putParcelable(EXTRA_DEPARTURE, currentStopArea);
        SchedulesStationsSelectionFragment fragment = new SchedulesStationsSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null end station leaves the field as it is, but the search button is still re-evaluated,
     * so it ends up disabled.
     */
    private void onEndStationSet() {
        // Display selected end station
        if (endStationPicked != null) {
            binding.endStationText.setText(endStationPicked.getName());
            setStationState(binding.endStationTextContainer, binding.endStationText, EditTextState.SELECTED);
        }

        updateSearchButtonDisplay();
    }

    /**
     * Runs from onCreate, before the view exists, so it only restores the fields; onViewCreated
     * shows them on screen.
     */
    private void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restore state
        if (savedInstanceState != null) {
            startStationPicked = savedInstanceState.getParcelable("startStationPicked");
            endStationPicked = savedInstanceState.getParcelable("endStationPicked");
        }
    }

    /**
     * Any new departure invalidates the destination. For example, with A→B picked, picking C
     * clears B, sets the end field to READY and disables search until a new destination is chosen.
     */
    private void onStartStationSet() {
        // Display selected departure station
        if (startStationPicked != null) {
            binding.startStationText.setText(startStationPicked.getName());
            setStationState(binding.startStationTextContainer, binding.startStationText, EditTextState.SELECTED);
        }

        // Display destination station as ready (and reset it)
        endStationPicked = null;
        binding.endStationText.setText(null);
        setStationState(binding.endStationTextContainer, binding.endStationText, EditTextState.READY);

        updateSearchButtonDisplay();
    }

    /**
     * Replaces the items wholesale and redraws the whole list rather than diffing it.
     */
    private void refreshHistory() {
        if (adapter != null) {
            adapter.setItems(getAdapterItems());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * requireContext throws if the fragment is detached, so this must only be called while the
     * fragment is attached.
     */
    private void setStationState(TextInputLayout li, TextInputEditText et, EditTextState state) {
        if (state == EditTextState.DISABLED) {
            li.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grey_light));
        } else if (state == EditTextState.READY) {
            li.setForeground(ContextCompat.getDrawable(requireContext(), CompatsKt.resolveAttribute(requireContext(), android.R.attr.selectableItemBackground)));
            li.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else {
            li.setForeground(ContextCompat.getDrawable(requireContext(), CompatsKt.resolveAttribute(requireContext(), android.R.attr.selectableItemBackground)));
            li.setBoxBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            et.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_dark));
        }
    }

    private void updateSearchButtonDisplay() {
        boolean enabled = isFormCompleted();
        binding.searchButton.setEnabled(enabled);
    }

    /**
     * A cancelled picker or any other request code goes to the superclass, leaving the current
     * selection untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_STOP_FROM) {
            startStationPicked = getStopAreaFromPickerActivityResultIntent(data);
            onStartStationSet();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_STOP_TO) {
            endStationPicked = getStopAreaFromPickerActivityResultIntent(data);
            onEndStationSet();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read first and the saved stops second, so onViewCreated can tell a
        // restored departure from the one given in the arguments.
        initArgs();
        onRestoreInstanceState(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SchedulesStationsSelectionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive; the adapter field
        // is kept and is replaced by initHistory on the next view.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up any search added just before navigating to next departures
        // and coming back.
        refreshHistory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keep states for selected station(s)
        outState.putParcelable("startStationPicked", startStationPicked);
        outState.putParcelable("endStationPicked", endStationPicked);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initHistory();

        // Handle form click
        binding.startStationText.setOnClickListener(v -> onStartStationTextClicked(v));
        binding.endStationText.setOnClickListener(v -> onEndStationTextClicked(v));
        binding.searchButton.setOnClickListener(onSearchClickListener);

        // Set initial station field states
        setStationState(binding.startStationTextContainer, binding.startStationText, EditTextState.READY);
        setStationState(binding.endStationTextContainer, binding.endStationText, EditTextState.DISABLED);

        // The argument departure applies only on first creation, when there is no saved state and
        // nothing is already picked.
        if (savedInstanceState == null && startStationPicked == null && startStationFromArgs != null)
            startStationPicked = startStationFromArgs;

        if (startStationPicked != null) {
            // Re-applies a restored or argument-supplied departure after a rotation, then the
            // restored end station, since onStartStationSet clears the end field and selection.
            StopArea restoredEnd = endStationPicked;
            // The saved end station is restored afterwards because onStartStationSet nulls it.
            onStartStationSet();
            endStationPicked = restoredEnd;
            onEndStationSet();
        }

        // Covers the case with no departure, where neither on*Set method ran, leaving the button
        // disabled.
        updateSearchButtonDisplay();
    }
}

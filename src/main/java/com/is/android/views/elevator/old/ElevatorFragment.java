/*
 * Loads and lists elevator accessibility data for a stop and, when a destination id is given, for
 * that destination as well. onCreate reads the ids from the arguments, onViewCreated binds the
 * views and an empty adapter, and onActivityCreated starts the first request. getElevatorInfo
 * requests one stop and, after the start stop succeeds with a destination set, calls itself again
 * for the destination. The results are kept in startAccessibilityInfo and endAccessibilityInfo,
 * and setAccessibilitiesInfoViews turns both into one adapter list. Any failed or empty response
 * hides the spinner and shows the error text, and no further request is made.
 */
package com.is.android.views.elevator.old;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.accessiblity.AccessibilityInfo;
import com.is.android.domain.accessiblity.Elevator;
import com.is.android.views.elevator.old.model.ElevatorAdapterItem;
import com.is.android.views.elevator.old.model.ElevatorAdapterItemInterface;
import com.is.android.views.elevator.old.model.ElevatorFooterAdapterItem;
import com.is.android.views.elevator.old.model.ElevatorHeaderAdapterItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElevatorFragment extends Fragment {
    private static final String ARG_IS_STOP_AREA = "arg_is_stop_area";
    private static final String ARG_STOP_ID = "arg_stop_id";
    private static final String ARG_TO_STOP_ID = "arg_to_stop_id";
    private ElevatorInfoAdapter adapter;
    private TextView apiStatusText;
    private AccessibilityInfo endAccessibilityInfo;
    private boolean isStopArea;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private AccessibilityInfo startAccessibilityInfo;
    private String stopId;
    private String toStopId;

    /**
     * Builds one section: a header item first, which is added even when the elevator info is null,
     * then one item per elevator, then a footer only when there is booking info. For example, 2
     * elevators with booking info give 4 items, and a null elevator info gives the header alone.
     */
    private List<ElevatorAdapterItemInterface> getElevatorAccessibilitiesInfos(AccessibilityInfo accessibilityInfoArrivalPoint, boolean isArrivalPoint) {
        List<ElevatorAdapterItemInterface> accessibilityInfoList = new ArrayList<>();
        accessibilityInfoList.add(new ElevatorHeaderAdapterItem(accessibilityInfoArrivalPoint.getElevatorInfo(), isArrivalPoint));
        if (accessibilityInfoArrivalPoint.getElevatorInfo() != null) {
            if (accessibilityInfoArrivalPoint.getElevatorInfo().getElevators() != null) {
                for (Elevator elevator : accessibilityInfoArrivalPoint.getElevatorInfo().getElevators()) {
                    accessibilityInfoList.add(new ElevatorAdapterItem(elevator));
                }
            }
            if (accessibilityInfoArrivalPoint.getElevatorInfo().hasBookingInfo()) {
                accessibilityInfoList.add(new ElevatorFooterAdapterItem(accessibilityInfoArrivalPoint.getElevatorInfo()));
            }
        }
        return accessibilityInfoList;
    }

    /**
     * The flag selects which id is queried and which field the result is stored in: true for
     * stopId and the start field, false for toStopId and the end field.
     */
    private void getElevatorInfo(boolean isStartingPoint) {
        // The error text is hidden and the spinner shown for
        // each request.
        this.apiStatusText.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        Callback<AccessibilityInfo> callback = new Callback<AccessibilityInfo>() {
            @Override
            public void onResponse(Call<AccessibilityInfo> call, Response<AccessibilityInfo> response) {
                AccessibilityInfo accessibilityInfoTemp = response.body();
                if (!response.isSuccessful() || accessibilityInfoTemp == null) {
                    ElevatorFragment.this.progressBar.setVisibility(View.GONE);
                    ElevatorFragment.this.showErrorView();
                    return;
                }
                if (isStartingPoint) {
                    ElevatorFragment.this.startAccessibilityInfo = accessibilityInfoTemp;
                } else {
                    ElevatorFragment.this.endAccessibilityInfo = accessibilityInfoTemp;
                }
                // Renders once the last needed response is in. That happens after the destination
                // request, or after the start request when there is no destination id; otherwise
                // the spinner stays visible while the next request runs.
                if (!isStartingPoint || TextUtils.isEmpty(ElevatorFragment.this.toStopId)) {
                    ElevatorFragment.this.setAccessibilitiesInfoViews();
                    ElevatorFragment.this.progressBar.setVisibility(View.GONE);
                    return;
                }
                // Start point loaded: fetch the destination stop as well
                ElevatorFragment.this.getElevatorInfo(false);
            }

            @Override
            public void onFailure(Call<AccessibilityInfo> call, Throwable t) {
                ElevatorFragment.this.progressBar.setVisibility(View.GONE);
                ElevatorFragment.this.showErrorView();
            }
        };
        // Every request is scoped to the id of the current network.
        int apiId = Contents.get().getNetwork().getId();
        String typeStopId = isStartingPoint ? this.stopId : this.toStopId;
        // The stop-area flag applies to both requests, so the start and destination ids must be of
        // the same kind.
        if (this.isStopArea) {
            Contents.get().getInstantServicev3().getStopAreaAccesibilityInfo(apiId, typeStopId, null).enqueue(callback);
        } else {
            Contents.get().getInstantServicev3().getStopPointAccesibilityInfo(apiId, typeStopId, null).enqueue(callback);
        }
    }

    public static ElevatorFragment newInstance(String stopId, String toStopId, boolean isStopArea) {
        ElevatorFragment fragment = new ElevatorFragment();
        Bundle args = new Bundle();
        args.putString("arg_stop_id", stopId);
        args.putString(ARG_TO_STOP_ID, toStopId);
        args.putBoolean(ARG_IS_STOP_AREA, isStopArea);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the error text only when neither result has elevator info. Otherwise it lists the
     * start section before the destination section, and each section is added whenever its result
     * is non-null, even if that result has no elevator info.
     */
    private void setAccessibilitiesInfoViews() {
        AccessibilityInfo accessibilityInfo = this.startAccessibilityInfo;
        if ((accessibilityInfo == null || accessibilityInfo.getElevatorInfo() == null) && ((accessibilityInfo = this.endAccessibilityInfo) == null || accessibilityInfo.getElevatorInfo() == null)) {
            showErrorView();
            return;
        }
        List<ElevatorAdapterItemInterface> elevatorAdapterItemList = new ArrayList<>();
        AccessibilityInfo startInfo = this.startAccessibilityInfo;
        if (startInfo != null) {
            elevatorAdapterItemList.addAll(getElevatorAccessibilitiesInfos(startInfo, true));
        }
        AccessibilityInfo endInfo = this.endAccessibilityInfo;
        if (endInfo != null) {
            elevatorAdapterItemList.addAll(getElevatorAccessibilitiesInfos(endInfo, false));
        }
        // The whole list is replaced and fully redrawn, so earlier content is discarded on each
        // render.
        this.adapter.setItems(elevatorAdapterItemList);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Makes the error text visible without clearing the list.
     */
    private void showErrorView() {
        this.apiStatusText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Decides which stop the first request targets. The start stop is used when stopId is set,
        // or when both ids are null. Only when stopId is null and toStopId is set does the first
        // request go straight to the destination, and that request then renders without a
        // follow-up.
        getElevatorInfo(this.stopId != null || this.toStopId == null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments all three fields keep their defaults, so both ids stay null.
        if (getArguments() != null) {
            this.stopId = getArguments().getString("arg_stop_id");
            this.toStopId = getArguments().getString(ARG_TO_STOP_ID);
            this.isStopArea = getArguments().getBoolean(ARG_IS_STOP_AREA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.elevator_fragment, container, false);
    }

    /**
     * Runs before onActivityCreated, so the spinner, error text and adapter exist before the first
     * request touches them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.apiStatusText = (TextView) view.findViewById(R.id.text_elevator_api_status);
        this.recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no items; the list fills only after setAccessibilitiesInfoViews runs.
        ElevatorInfoAdapter elevatorInfoAdapter = new ElevatorInfoAdapter(getActivity(), null);
        this.adapter = elevatorInfoAdapter;
        this.recyclerView.setAdapter(elevatorInfoAdapter);
    }
}

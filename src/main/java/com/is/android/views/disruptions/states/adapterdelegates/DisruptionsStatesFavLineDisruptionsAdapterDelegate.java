/*
 * An adapter delegate that claims the favourite-line rows of the traffic board list and binds each
 * through FavLineDisruptionsHolder. The holder draws the line badge, an optional mode icon and the
 * line's long name in a header, then inflates one child row per disruption into a container it
 * clears first. Header taps go to LineDetailTabFragment and disruption taps reuse the bus
 * delegate's detail opener; both need the activity to be a MainCalbeRio.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.databinding.DisruptionsStatesFavLineDisruptionsItemBinding;
import com.is.android.databinding.DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.network.location.line.LineExtensionsKt;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem;
import com.is.android.views.schedules.stops.LineDetailTabFragment;

import java.util.List;

/**
 * A favourite line with its disruptions listed under it (or one "no disruption" row); the line
 * opens its detail on the disruptions tab, a disruption its detail.
 */
public class DisruptionsStatesFavLineDisruptionsAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesFavLineDisruptionsAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesFavLineDisruptionsAdapterDelegate.FavLineDisruptionsHolder> {

    /**
     * Tab position passed to LineDetailTabFragment.showFragment when the header is tapped.
     */
    private static final int DISRUPTIONS_TAB = 2;

    private final FragmentActivity activity;
    private final LayoutInflater inflater;

    public DisruptionsStatesFavLineDisruptionsAdapterDelegate(@NonNull FragmentActivity activity) {
        this.activity = activity;
        // The activity's inflater is captured once and reused for every holder and every
        // disruption row.
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    protected boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        // Selection is by class alone, so any other row type in the same list falls to another
        // delegate.
        return item instanceof DisruptionsStatesFavLineDisruptionsAdapterItem;
    }

    @NonNull
    @Override
    protected FavLineDisruptionsHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new FavLineDisruptionsHolder(DisruptionsStatesFavLineDisruptionsItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull DisruptionsStatesFavLineDisruptionsAdapterItem item, @NonNull FavLineDisruptionsHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored: every bind, partial or full, redraws the whole row.
        holder.bindView(item, inflater, activity);
    }

    public static class FavLineDisruptionsHolder extends RecyclerView.ViewHolder {

        private final DisruptionsStatesFavLineDisruptionsItemBinding binding;

        public FavLineDisruptionsHolder(@NonNull DisruptionsStatesFavLineDisruptionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindView(DisruptionsStatesFavLineDisruptionsAdapterItem item, LayoutInflater inflater, FragmentActivity activity) {
            Line line = item.getLine();
            binding.lineIconView.build(line.getId(), LineExtensionsKt.getLineColor(line), LineExtensionsKt.getTextLineColor(line),
                    line.getSname(), line.getImageTimestamp(), line.getImageName());
            // When fromEnumNullable yields null for the line's mode, the mode icon view is hidden.
            Modes mode = Modes.Companion.fromEnumNullable(line.getMode());
            if (mode != null) {
                binding.modeIconView.setVisibility(View.VISIBLE);
                binding.modeIconView.build(mode);
            } else {
                binding.modeIconView.setVisibility(View.GONE);
            }
            binding.stopName.setText(line.getLname());
            // The cast holds only if the delegate was built with a MainCalbeRio; any other
            // FragmentActivity makes the tap throw ClassCastException.
            binding.header.setOnClickListener(v -> LineDetailTabFragment.Companion.showFragment((MainCalbeRio) activity, line, null, DISRUPTIONS_TAB, item.isTimeFilterCurrent()));

            // Rows are rebuilt on every bind, so a recycled holder never keeps another line's rows
            binding.disruptionsLayout.removeAllViews();
            // While disruptions are being refreshed, the container is left empty, with neither
            // disruption rows nor the no-disruption placeholder.
            if (item.isRefreshingDisruptions()) {
                return;
            }
            List<LinesDisruption> disruptions = item.getDisruptions();
            // A null list and an empty list both produce a single placeholder row with the valid
            // icon and the no-disruption text, and that row gets no click listener.
            if (disruptions == null || disruptions.isEmpty()) {
                DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding row = DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding.inflate(inflater, binding.disruptionsLayout, true);
                row.disruptionIcon.setImageResource(com.calberio.design.R.drawable.ic_valid);
                row.disruptionName.setText(com.calberio.core.R.string.no_disruption);
                return;
            }
            for (LinesDisruption disruption : disruptions) {
                // Each row is inflated straight into the container with attach set to true, so
                // rows appear in list order; for example, three disruptions give three rows.
                DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding row = DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding.inflate(inflater, binding.disruptionsLayout, true);
                row.disruptionIcon.setImageResource(DisruptionExtKt.getDrawable(disruption));
                row.disruptionName.setText(disruption.getTitle());
                // The lambda captures this iteration's disruption, so each row opens its own
                // detail.
                row.getRoot().setOnClickListener(v -> DisruptionsStatesBusDisruptionAdapterDelegate.DisruptionsStatesBusDisruptionHolder.openDisruptionDetail(disruption, activity, v));
            }
        }
    }
}

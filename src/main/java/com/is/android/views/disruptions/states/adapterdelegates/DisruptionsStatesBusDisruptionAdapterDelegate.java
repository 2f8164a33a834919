/*
 * Renders a disruption row in the disruption-states list, or a placeholder row when the item
 * carries no disruption. The delegation library calls isForViewType to claim items,
 * onCreateViewHolder to inflate the row, and onBindViewHolder to pass the item's disruption, its
 * placeholder text and the stored activity to the holder. Tapping a row that has a disruption
 * opens the detail fragment, first wrapping a plain Disruption in a LinesDisruption.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.is.android.R;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.disruptions.DisruptionDetailFragment;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesBusDisruptionAdapterItem;

import java.util.List;

public class DisruptionsStatesBusDisruptionAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesBusDisruptionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesBusDisruptionAdapterDelegate.DisruptionsStatesBusDisruptionHolder> {


    /**
     * Kept so clicks can open the detail fragment. The click handler casts it to
     * MainCalbeRio, so it must be one.
     */
    private FragmentActivity activity;
    /**
     * Taken from the activity once in the constructor and reused for every row this delegate
     * inflates.
     */
    private LayoutInflater inflater;


    public DisruptionsStatesBusDisruptionAdapterDelegate(@NonNull FragmentActivity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }


    @Override
    public boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        // Matching on runtime type lets this delegate share one list with the other delegates,
        // each of which claims only its own item class.
        return item instanceof DisruptionsStatesBusDisruptionAdapterItem;
    }


    @Override
    public void onBindViewHolder(@NonNull DisruptionsStatesBusDisruptionAdapterItem item, @NonNull DisruptionsStatesBusDisruptionHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial update still rebinds the whole row.
        holder.bindView(item.getDisruption(), item.getPlaceholder(), activity);
    }


    @NonNull
    @Override
    public DisruptionsStatesBusDisruptionHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesBusDisruptionHolder(inflater, parent);
    }


    public static class DisruptionsStatesBusDisruptionHolder extends RecyclerView.ViewHolder {


        ImageView disruptionIcon;
        TextView  disruptionLabel;


        public DisruptionsStatesBusDisruptionHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // Inflates with attachToRoot false because the RecyclerView, not the inflater, adds
            // the row to its parent.
            this(inflater.inflate(R.layout.disruptions_states_bus_disruption_item, parent, false));
        }


        /**
         * Looks up the icon and label once per holder so that binding does not repeat
         * findViewById.
         */
        public DisruptionsStatesBusDisruptionHolder(@NonNull View itemView) {
            super(itemView);
            disruptionIcon = itemView.findViewById(R.id.disruption_icon);
            disruptionLabel = itemView.findViewById(R.id.disruption_text);
        }


        /**
         * A null disruption shows the valid icon with the placeholder text. Otherwise the icon
         * comes from DisruptionExtKt.getDrawable and the label from the disruption's title. The
         * click listener is replaced on every bind, so a recycled holder opens the disruption it
         * now shows rather than an earlier one.
         */
        public void bindView(Disruption disruption, String placeholder, FragmentActivity activity) {
            int drawableId;
            String label;
            if (disruption == null) {
                drawableId = com.calberio.design.R.drawable.ic_valid;
                label = placeholder;
            } else {
                drawableId = DisruptionExtKt.getDrawable(disruption);
                label = disruption.getTitle();
            }
            disruptionIcon.setImageResource(drawableId);
            disruptionLabel.setText(label);
            itemView.setOnClickListener(v -> openDisruptionDetail(disruption, activity, v));
        }


        /**
         * Placeholder rows do nothing when tapped. A LinesDisruption is passed on as it is, and
         * any other Disruption is wrapped in a new LinesDisruption, because showFragment takes
         * that type.
         */
        public static void openDisruptionDetail(Disruption disruption, FragmentActivity activity, View v) {
            if (disruption == null) return;
            if (disruption instanceof LinesDisruption)
                DisruptionDetailFragment.Companion.showFragment(((MainCalbeRio) activity), null, (LinesDisruption) disruption);
            else
                DisruptionDetailFragment.Companion.showFragment(((MainCalbeRio) activity), null, new LinesDisruption(disruption));
        }

    }

}

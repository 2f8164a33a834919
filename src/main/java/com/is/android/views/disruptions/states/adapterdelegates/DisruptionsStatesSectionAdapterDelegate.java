/*
 * Renders a section header in the disruption-states list: an optional icon next to the section
 * name. The delegation library sends section items here by type, builds a holder from the section
 * layout, and binds the item's icon and name into it.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.is.android.R;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesSectionAdapterItem;

import java.util.List;

public class DisruptionsStatesSectionAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesSectionAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesSectionAdapterDelegate.DisruptionsStatesSectionHolder> {


    /**
     * Supplied by the caller and reused for each header this delegate creates.
     */
    private LayoutInflater inflater;


    public DisruptionsStatesSectionAdapterDelegate(LayoutInflater inflater) {
        this.inflater = inflater;
    }


    @Override
    public boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        // Only section items match; every other type goes to its own delegate.
        return item instanceof DisruptionsStatesSectionAdapterItem;
    }


    @Override
    public void onBindViewHolder(@NonNull DisruptionsStatesSectionAdapterItem item, @NonNull DisruptionsStatesSectionHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so each bind sets both the icon and the name again.
        holder.bindView(item);
    }


    @NonNull
    @Override
    public DisruptionsStatesSectionHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesSectionHolder(inflater, parent);
    }


    public static class DisruptionsStatesSectionHolder extends RecyclerView.ViewHolder {


        ImageView sectionIcon;
        TextView  textSectionName;


        public DisruptionsStatesSectionHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // Inflated with attachToRoot false because the RecyclerView attaches rows itself.
            this(inflater.inflate(R.layout.disruptions_states_section_item, parent, false));
        }


        public DisruptionsStatesSectionHolder(@NonNull View itemView) {
            super(itemView);
            sectionIcon = itemView.findViewById(R.id.section_icon);
            textSectionName = itemView.findViewById(R.id.text_section_name);
        }


        public void bindView(DisruptionsStatesSectionAdapterItem item) {
            // Both branches set visibility, so a recycled holder that showed an icon hides it when
            // the new item has none.
            if (item.getSectionIcon() != null) {
                sectionIcon.setImageDrawable(item.getSectionIcon());
                sectionIcon.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the icon from layout entirely, whereas INVISIBLE would keep its
                // space.
                sectionIcon.setVisibility(View.GONE);
            }
            textSectionName.setText(item.getSectionName());
        }

    }

}

/*
 * Lays out a grid of line badges inside one list row, one badge per line in the item, and forwards
 * taps on them to an OnLineClickListener. Binding defers its work to a one-shot pre-draw listener
 * because it needs the FlowLayout's measured width. From that width it computes how many
 * fixed-size badges fit in a row and widens their side margins to fill the leftover space. Each
 * badge stores its DisruptionsStatesLineDisruption in a view tag, and the holder's shared click
 * handler reads that tag to find which line to report.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.line.Line;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesLineDisruption;
import com.is.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class DisruptionsStatesLinesFlowAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesLinesFlowAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesLinesFlowAdapterDelegate.DisruptionsStatesLinesFlowHolder> {


    private LayoutInflater        inflater;
    /**
     * Handed to every holder at creation; receives the line of a tapped badge.
     */
    private OnLineClickListener   listener;


    public DisruptionsStatesLinesFlowAdapterDelegate(LayoutInflater inflater, OnLineClickListener listener) {
        this.inflater = inflater;
        this.listener = listener;
    }


    @Override
    public boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        return item instanceof DisruptionsStatesLinesFlowAdapterItem;
    }


    @Override
    public void onBindViewHolder(@NonNull DisruptionsStatesLinesFlowAdapterItem item, @NonNull DisruptionsStatesLinesFlowHolder holder, @NonNull List<Object> payloads) {
        holder.bindView(item);
    }


    @NonNull
    @Override
    public DisruptionsStatesLinesFlowHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The listener is passed in here because the view-only constructor has no way to receive
        // it.
        return new DisruptionsStatesLinesFlowHolder(inflater, parent, listener);
    }


    public static class DisruptionsStatesLinesFlowHolder extends RecyclerView.ViewHolder {


        FlowLayout                    flowLayout;
        /**
         * Set from the tapped badge's tag just before the listener is called.
         */
        private DisruptionsStatesLineDisruption disruptionsStatesLineDisruption;
        /**
         * One handler per holder, shared by every badge the holder adds; the tapped view
         * identifies which line was chosen.
         */
        private View.OnClickListener            onLineClickListener;
        private OnLineClickListener             listener;


        public DisruptionsStatesLinesFlowHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, OnLineClickListener listener) {
            this(inflater.inflate(R.layout.disruptions_states_lines_flow_item, parent, false));
            // Assigned after the delegating constructor call, because Java requires that call to
            // come first.
            this.listener = listener;
        }


        public DisruptionsStatesLinesFlowHolder(@NonNull View itemView) {
            super(itemView);
            flowLayout = itemView.findViewById(R.id.lines_flow_layout);
            // Created once per holder rather than once per badge, so rebinding does not allocate
            // new handlers.
            onLineClickListener = v -> onLineViewClick(DisruptionsStatesLinesFlowHolder.this, v);
        }


        /**
         * Taps on views without a tag_0 are ignored. Otherwise the tag is cast back to the
         * DisruptionsStatesLineDisruption stored at bind time, and its line is passed to the
         * holder's listener.
         */
        public static void onLineViewClick(DisruptionsStatesLinesFlowHolder holder, View view) {
            if (view != null) {
                if (view.getTag(R.id.tag_0) != null) {
                    holder.disruptionsStatesLineDisruption = (DisruptionsStatesLineDisruption) view.getTag(R.id.tag_0);
                    holder.listener.onBoardLineClicked(holder.disruptionsStatesLineDisruption.getLine());
                }
            }
        }


        public void bindView(DisruptionsStatesLinesFlowAdapterItem item) {
            Context       context                   = itemView.getContext();
            List<DisruptionsStatesLineDisruption> disruptionsStatesLineDisruptions = item.getDisruptionsStatesLineDisruptions();

            // Badge size and margins are fixed in dp and converted to pixels for the current
            // display.
            final int itemMinWidth          = (int) Tools.convertDpToPixel(52, context);
            final int itemMinHeight         = (int) Tools.convertDpToPixel(36, context);
            final int verticalMargins       = (int) Tools.convertDpToPixel(8, context);
            final int horizontalMinMargins  = (int) Tools.convertDpToPixel(8, context);

            // The FlowLayout's width is zero until it is laid out, so the badges are built just
            // before the next draw, once it has been measured.
            flowLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first keeps the build to a single pass; otherwise it
                    // would run before every draw.
                    flowLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                    int availableWidth = flowLayout.getWidth() - flowLayout.getPaddingLeft() - flowLayout.getPaddingRight();

                    // A slot is one badge plus the minimum margin on both sides. At 1 px per dp
                    // with 300 px available, a slot is 8*2+52 = 68, so 4 badges fit. The 28 px
                    // left over gives 28/4 = 7 per badge, halved to 3, which makes the side
                    // margins 11 and the row 4*(52+22) = 296 px wide.
                    int itemsPerRow = availableWidth / (horizontalMinMargins * 2 + itemMinWidth);

                    // Spread the leftover row width evenly over the side margins of each item
                    int adjustedSideMargin = horizontalMinMargins + ((availableWidth % (horizontalMinMargins * 2 + itemMinWidth)) / itemsPerRow) / 2;

                    // Clearing first keeps a rebound holder from stacking new badges on top of the
                    // old ones.
                    flowLayout.removeAllViews();

                    // When this resource flag is true, lines without a disruption also stay
                    // enabled and clickable.
                    final boolean showAllLines = context.getResources().getBoolean(R.bool.show_unaffected_lines_on_disruption_board);

                    for (DisruptionsStatesLineDisruption disruptionsStatesLineDisruption : disruptionsStatesLineDisruptions) {
                        DisruptionsStatesLineInfoView disruptionsStatesLineInfoView = new DisruptionsStatesLineInfoView(context);
                        disruptionsStatesLineInfoView.build(disruptionsStatesLineDisruption.getLine(), disruptionsStatesLineDisruption.getDisruption());
                        // A badge is active when its line has a disruption or the flag above is
                        // set.
                        final boolean isActive = disruptionsStatesLineDisruption.getDisruption() != null || showAllLines;
                        disruptionsStatesLineInfoView.setEnableState(isActive);
                        disruptionsStatesLineInfoView.setTag(R.id.tag_0, disruptionsStatesLineDisruption);
                        // tag_1 carries the item's current-time-filter flag alongside the line
                        // data stored in tag_0.
                        disruptionsStatesLineInfoView.setTag(R.id.tag_1, item.isTimeFilterCurrent());
                        // For screen readers, the content description joins a localized disruption
                        // or no-disruption prefix with the line's short name.
                        if (disruptionsStatesLineDisruption.getDisruption() == null) {
                            disruptionsStatesLineInfoView.setContentDescription(context.getResources().getString(com.calberio.core.R.string.line_no_disruption) + " " + disruptionsStatesLineDisruption.getLine().getSname());
                        } else {
                            disruptionsStatesLineInfoView.setContentDescription(context.getResources().getString(com.calberio.core.R.string.line_disruption) + " " + disruptionsStatesLineDisruption.getLine().getSname());
                        }
                        // Inactive badges get a null listener, so tapping them does nothing.
                        disruptionsStatesLineInfoView.setOnClickListener((disruptionsStatesLineDisruption.getDisruption() != null || showAllLines) ? onLineClickListener : null);

                        // Every badge gets the same minimum size and the margins computed above,
                        // which keeps the columns aligned.
                        FlowLayout.LayoutParams       layoutParams       = new FlowLayout.LayoutParams(itemMinWidth, itemMinHeight);
                        ViewGroup.MarginLayoutParams  marginLayoutParams = layoutParams;
                        marginLayoutParams.setMargins(adjustedSideMargin, verticalMargins, adjustedSideMargin, verticalMargins);

                        flowLayout.addView(disruptionsStatesLineInfoView, marginLayoutParams);
                    }

                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
        }

    }
    /**
     * Implemented by the owner of the list to react when a line badge is tapped.
     */
    public interface OnLineClickListener {

        void onBoardLineClicked(Line line);
    }

}

/*
 * Shows network lines as selectable rows and reports a tapped row to a listener as that line's id.
 * Each row shows the long name, a LineIconViewV2 built from the line's id, colours, short name and
 * image data, and a mark that is visible only on the row whose id equals the selected id. A row
 * click goes through the static handleItemClick, which AdapterItemClickListener also calls, and
 * then to notifyItemClick, which turns the adapter position into a line id.
 */
package com.is.android.views.home.mapline.lineselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.line.Line;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.domain.network.location.line.LineExtensionsKt;

import java.util.List;

public class LineSelectorAdapter extends RecyclerView.Adapter<LineSelectorAdapter.LineItemSelectorViewHolder> {

    private Context context;
    private List<Line> lines;
    private String selectedLineId;
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onClick(View v, String lineId);
    }

    public LineSelectorAdapter(Context context, List<Line> lines, String selectedLineId, OnItemClickListener clickListener) {
        this.context = context;
        this.lines = lines;
        this.selectedLineId = selectedLineId;
        this.clickListener = clickListener;
    }

    /**
     * Static entry point so click dispatchers outside the adapter can reach the private
     * notifyItemClick.
     */
    public static void handleItemClick(LineSelectorAdapter adapter, int id, View v) {
        adapter.notifyItemClick(id, v);
    }

    private void notifyItemClick(int id, View v) {
        // Turns the row position into the line id, so the listener never sees positions; the
        // position must still be within the lines list.
        clickListener.onClick(v, lines.get(id).getId());
    }

    @Override
    public int getItemCount() {
        // A null line list is shown as an empty list rather than failing.
        return lines != null ? lines.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull LineItemSelectorViewHolder viewHolder, int position) {
        viewHolder.bindView(lines.get(position), selectedLineId);
        // The listener is set again on every bind, so a recycled row view always reports the
        // position it was last bound to.
        viewHolder.itemView.setOnClickListener(v -> handleItemClick(this, position, v));
    }

    @NonNull
    @Override
    public LineItemSelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineItemSelectorViewHolder(context, LayoutInflater.from(context).inflate(R.layout.line_selector_item, parent, false));
    }

    public static class LineItemSelectorViewHolder extends RecyclerView.ViewHolder {

        LineIconViewV2 lineIconView;
        TextView title;
        ImageView selectedLine;
        Context context;

        public LineItemSelectorViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            title = itemView.findViewById(R.id.lsi_line_name);
            lineIconView = itemView.findViewById(R.id.lsi_line_icon_view);
            selectedLine = itemView.findViewById(R.id.lsi_selected_line);
        }

        public void bindView(Line item, String selectedId) {
            String lName = item.getLname();
            title.setText(lName);

            lineIconView.build(
                    item.getId(),
                    LineExtensionsKt.getLineColor(item),
                    LineExtensionsKt.getTextLineColor(item),
                    item.getSname(),
                    item.getImageTimestamp(),
                    item.getImageName());

            // selectedId must be non-null, because equals is called on it.
            if (selectedId.equals(item.getId())) {
                selectedLine.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so names line up on selected
                // and unselected rows.
                selectedLine.setVisibility(View.INVISIBLE);
            }
        }
    }
}

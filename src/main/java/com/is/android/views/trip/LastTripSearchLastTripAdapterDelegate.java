/*
 * Renders last-trip and favourite-trip rows in a RecyclerView built with the adapterdelegates
 * library. isForViewType claims rows of types 2 and 3, onCreateViewHolder inflates the trip row
 * layout, and onBindViewHolder turns the row's TripParameter into origin, destination and optional
 * via labels. The nested holder looks up the three place containers once and sets fixed start and
 * end icons. One optional click listener, shared by every row, is attached at bind time.
 */
package com.is.android.views.trip;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.instantbase.model.trip.TripParameter;
import com.is.android.ISApp;
import com.is.android.R;

import java.util.List;

public class LastTripSearchLastTripAdapterDelegate extends AdapterDelegate<List<LastTripSearchAdapterItem>> {

    private LayoutInflater inflater;
    /**
     * Null when the one-argument constructor is used, and rows then get no click listener from
     * this delegate.
     */
    private View.OnClickListener onClickListener;

    public LastTripSearchLastTripAdapterDelegate(Activity activity) {
        this.inflater = activity.getLayoutInflater();
    }

    public LastTripSearchLastTripAdapterDelegate(Activity activity, View.OnClickListener onClickListener) {
        this.inflater = activity.getLayoutInflater();
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<LastTripSearchAdapterItem> items, int position) {
        int currentItemType = items.get(position).getType();

        return currentItemType == LastTripSearchAdapterItem.TYPE_LAST_TRIP || currentItemType == LastTripSearchAdapterItem.TYPE_FAV_TRIP;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new LastTripSearchViewHolder(inflater.inflate(R.layout.trip_first_search_last_trip_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<LastTripSearchAdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        LastTripSearchViewHolder tripHolder = (LastTripSearchViewHolder) holder;

        TripParameter parameter = items.get(position).getParameter();
        // Rows without a parameter return here, before any text is set on the holder.
        if (parameter == null) {
            return;
        }

        Context context = ISApp.getAppContext();

        // From and to are dereferenced without null checks, so a parameter needs both, each with
        // data unless its mode is 12.
        POI from = parameter.getFrom();
        POI to = parameter.getTo();
        POI via = parameter.getVia();

        // mode 12 is the user's current position
        String fromName = from.getMode() != 12 ? from.getData().getNameAndCity() : context.getString(com.calberio.core.R.string.mypos);
        String toName = to.getMode() != 12 ? to.getData().getNameAndCity() : context.getString(com.calberio.core.R.string.mypos);
        // The via label is null when there is no via point or it has no data, and bindView then
        // hides the via container.
        String viaName = via == null || via.getData() == null ? null : via.getData().getNameAndCity();

        tripHolder.bindView(fromName, toName, viaName);
        // The same listener object goes on every bound row, so it receives only the clicked view
        // to tell rows apart.
        if (onClickListener != null) {
            tripHolder.itemView.setOnClickListener(onClickListener);
        }
    }

    public static class LastTripSearchViewHolder extends RecyclerView.ViewHolder {
        private TextView fromName;
        private TextView toName;
        private TextView viaName;
        private ImageView fromIcon;
        private ImageView toIcon;
        private ViewGroup viaContainer;

        public LastTripSearchViewHolder(View view) {
            super(view);

            // The from and to containers are expected in the layout, while via is checked for
            // null, so a layout without it still binds.
            ViewGroup fromContainer = view.findViewById(R.id.from);
            fromIcon = fromContainer.findViewById(R.id.img);
            fromName = fromContainer.findViewById(R.id.name);

            viaContainer = view.findViewById(R.id.via);
            if (viaContainer != null) {
                viaName = viaContainer.findViewById(R.id.name);
            }

            ViewGroup toContainer = view.findViewById(R.id.to);
            toIcon = toContainer.findViewById(R.id.img);
            toName = toContainer.findViewById(R.id.name);


            fromIcon.setImageResource(com.calberio.design.R.drawable.ic_place_start_legacy);
            toIcon.setImageResource(com.calberio.design.R.drawable.ic_place_end_legacy);
        }

        public void bindView(CharSequence fromName, CharSequence toName, CharSequence viaName) {
            this.fromName.setText(fromName);
            this.toName.setText(toName);

            // Visibility is set in both branches because holders are recycled; otherwise a row
            // without a via could keep the visible via of an earlier row.
            if (viaContainer != null) {
                if (viaName == null) {
                    viaContainer.setVisibility(View.GONE);
                } else {
                    viaContainer.setVisibility(View.VISIBLE);
                    this.viaName.setText(viaName);
                }
            }
        }
    }
}

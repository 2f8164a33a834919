/*
 * Holds the views of one external ad row in the timeline. The constructor inflates the row layout
 * in the parent's context and then looks up each sub-view once, so binding code can fill the
 * protected fields without repeated lookups. The fields come in pairs of a container layout and
 * the text view inside it, plus an image for the origin.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

public class TimelineExternalAdAdapterViewHolder extends RecyclerView.ViewHolder {

    protected LinearLayout layoutOrigin;
    protected TextView origin;
    protected ImageView imageOrigin;
    protected RelativeLayout matchingAdsLayout;
    protected TextView matchingAds;
    protected RelativeLayout availablePlacesLayout;
    protected TextView availablePlaces;
    protected RelativeLayout priceByPlaceLayout;
    protected TextView priceByPlace;
    protected RelativeLayout infoLayout;
    protected TextView info;

    public TimelineExternalAdAdapterViewHolder(ViewGroup parent) {
        // Passing false for attachToRoot returns the inflated row unattached, because RecyclerView
        // attaches item views itself, while the layout params are still taken from the parent.
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.roadmap_v2_timeline_item_external_ad, parent, false));
        findViews(itemView);
    }

    /**
     * Runs once from the constructor. Each cast must match the view type declared in the layout or
     * a ClassCastException is thrown, and an id absent from the layout leaves its field null.
     */
    private void findViews(View view) {
        this.layoutOrigin = (LinearLayout) view.findViewById(R.id.layout_origin);
        this.origin = (TextView) view.findViewById(R.id.text_origin);
        this.imageOrigin = (ImageView) view.findViewById(R.id.image_origin);

        this.matchingAdsLayout = (RelativeLayout) view.findViewById(R.id.layout_matching_ads);
        this.matchingAds = (TextView) view.findViewById(R.id.textview_matching_ads);

        this.availablePlacesLayout = (RelativeLayout) view.findViewById(R.id.layout_available_places);
        this.availablePlaces = (TextView) view.findViewById(R.id.textview_available_places_value);

        this.priceByPlaceLayout = (RelativeLayout) view.findViewById(R.id.layout_price_byplace);
        this.priceByPlace = (TextView) view.findViewById(R.id.textview_price_byplace_value);

        this.infoLayout = (RelativeLayout) view.findViewById(R.id.layout_info);
        this.info = (TextView) view.findViewById(R.id.textview_info);
    }
}

/*
 * Shows points of sale on the map through the shared overlay base, which supplies the id, position
 * and name. Every marker gets the same fixed label as its snippet. addItem uses the point-of-sale
 * drawable tinted with the point-of-sale colour, while setItems uses the constructor's pin
 * resource.
 */
package com.is.android.components.overlay;

import android.content.Context;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.is.android.domain.network.location.PointOfSale;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;

public class PointOfSaleOverlay extends MapOverlay<PointOfSale> {

    public PointOfSaleOverlay(Context context) {
        super(context, com.calberio.core.R.drawable.ic_point_of_sale_black_24dp);
    }

    public PointOfSaleOverlay(Context context, int resIdIconPin) {
        super(context, resIdIconPin);
    }

    @Override
    public String getItemId(PointOfSale item) {
        return item != null ? item.getId() : null;
    }

    @Override
    public LatLng getLatLngPosition(PointOfSale item) {
        return item != null ? LocationExtKt.toModel(item.getPosition()) : null;
    }

    @Override
    public String getTitle(PointOfSale item) {
        return item != null ? item.getName() : null;
    }

    @Override
    public String getSnippet(PointOfSale item) {
        // The snippet is the same localized label for every item, including a null one.
        return context.getString(com.calberio.core.R.string.pos);
    }

    @Override
    public void addItem(PointOfSale item) {
        // The colour comes directly from a fixed colour resource rather than from a transport
        // mode.
        int color = CompatsKt.getCompatColor(getContext(), com.calberio.design.R.color.poi_point_of_sale);
        // Tints the same drawable that the one-argument constructor uses as its default pin.
        super.addItem(item, ConvertersKt.toBitmap(ModesKt.getDrawableMap(getContext(), com.calberio.core.R.drawable.ic_point_of_sale_black_24dp, color)));
    }
}

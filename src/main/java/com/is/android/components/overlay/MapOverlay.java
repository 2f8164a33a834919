/*
 * Holds a set of map items of one type and turns each one into marker options. Three lists are
 * kept: the items, their positions and their marker options. addItem, removeItem, clear and
 * setItems change all three together, so one index refers to the same entry in each. Subclasses
 * supply the id, position, title and snippet for an item, and usually an icon bitmap through
 * addItem. After the markers are placed on a map, callers register them with addMarker under the
 * item id. getItemFromMarker then maps a tapped marker back to its item through that id.
 */
package com.is.android.components.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.maps.android.ui.IconGenerator;
import com.calberio.log.Timber;
import com.calberio.maps.model.BitmapDescriptor;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.LatLngBounds;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MapOverlay<T> {
    protected Context context;
    /**
     * The items themselves, index-aligned with allPoints and overlayItems.
     */
    private List<T> data;
    /**
     * Each item's position, as returned by getLatLngPosition when the item was added.
     */
    private List<LatLng> allPoints;
    /**
     * Marker options built for each item, in the same order as data.
     */
    private ArrayList<MarkerOptions> overlayItems;
    /**
     * Markers placed on the map, keyed by item id. The map is filled only through addMarker and is
     * not emptied by clear.
     */
    private HashMap<String, Marker> markers;
    /**
     * Drawable resource used as the icon by the single-argument addItem and by setItems.
     */
    private int iconPin;
    /**
     * Starts at -1 and is only stored and returned here.
     */
    private int indexMarkerSelected;
    private IconGenerator iconFactory;

    public MapOverlay(Context context, int resIdIconPin) {
        this.context = context;
        this.data = new ArrayList<>();
        this.allPoints = new ArrayList<>();
        this.overlayItems = new ArrayList<>();
        this.markers = new HashMap<>();
        this.iconPin = resIdIconPin;
        this.iconFactory = new IconGenerator(context);
        this.iconFactory.setColor(Tools.color(com.calberio.design.R.color.networkPrimaryColor));
        this.indexMarkerSelected = -1;
    }

    public abstract String getItemId(T item);

    public abstract LatLng getLatLngPosition(T item);

    public abstract String getTitle(T item);

    public abstract String getSnippet(T item);

    /**
     * If a subclass callback or the icon factory throws, the error is logged and an empty
     * MarkerOptions is returned. The item is still added, so the three lists stay aligned.
     */
    private MarkerOptions getMarkerItem(T item) {
        try {
            return new MarkerOptions().position(getLatLngPosition(item))
                    .title(getTitle(item))
                    .snippet(getSnippet(item))
                    .icon(BitmapDescriptorFactory.fromResource(iconPin));
        } catch (Exception e) {
            Timber.e(e);
            return new MarkerOptions();
        }
    }

    private MarkerOptions getMarkerItem(T item, Bitmap bitmap, int size) {
        try {
            // The bitmap is scaled to a size-by-size square without filtering, so 48 gives a 48×48
            // icon whatever the source proportions are.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, size, size, false));
            return new MarkerOptions().position(getLatLngPosition(item))
                    .title(getTitle(item))
                    .snippet(getSnippet(item))
                    .icon(bitmapDescriptor);
        } catch (Exception e) {
            Timber.e(e);
            return new MarkerOptions();
        }
    }

    private MarkerOptions getMarkerItem(T item, Bitmap bitmap) {
        try {
            return new MarkerOptions().position(getLatLngPosition(item))
                    .title(getTitle(item))
                    .snippet(getSnippet(item))
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        } catch (Exception e) {
            Timber.e(e);
            return new MarkerOptions();
        }
    }

    /**
     * A null item is skipped entirely, so it adds nothing to any of the three lists.
     */
    public void addItem(T item) {
        if (item != null) {
            data.add(item);
            allPoints.add(getLatLngPosition(item));
            overlayItems.add(getMarkerItem(item));
        }
    }

    public void addItem(T item, Bitmap bitmap, int size) {
        if (item != null) {
            data.add(item);
            allPoints.add(getLatLngPosition(item));
            overlayItems.add(getMarkerItem(item, bitmap, size));
        }
    }

    public void addItem(T item, Bitmap bitmap) {
        if (item != null) {
            data.add(item);
            allPoints.add(getLatLngPosition(item));
            overlayItems.add(getMarkerItem(item, bitmap));
        }
    }

    /**
     * Putting a second marker under an id that is already present replaces the first one.
     */
    public void addMarker(String id, Marker marker) {
        if (markers != null) {
            markers.put(id, marker);
        }
    }

    /**
     * Empties the three item lists. Registered markers stay until clearMarker is called.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        if (allPoints != null) {
            allPoints.clear();
        }
        if (overlayItems != null) {
            overlayItems.clear();
        }
    }

    public void clearMarker() {
        if (markers != null) {
            markers.clear();
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect the overlay.
     */
    public List<MarkerOptions> getAll() {
        return overlayItems;
    }

    public List<T> getAllData() {
        return data;
    }

    public List<LatLng> getAllDataPosition() {
        return allPoints;
    }

    /**
     * Bounds are rebuilt from the items on each call rather than taken from allPoints.
     */
    public LatLngBounds getBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (T item : data) {
            builder.include(getLatLngPosition(item));
        }
        return builder.build();
    }

    public Context getContext() {
        return context;
    }

    public int getIndexMarkerSelected() {
        return indexMarkerSelected;
    }

    public LayoutInflater getInflater() {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public T getItem(int i) {
        return data.get(i);
    }

    public T getItemFromMarker(Marker marker) {
        if (markers != null && markers.containsValue(marker)) {
            String id = null;
            // The loop has no break. If the same marker is stored under several ids, the last
            // entry visited wins, and HashMap gives no iteration order.
            for (HashMap.Entry<String, Marker> entry : markers.entrySet()) {
                if (marker.equals(entry.getValue())) {
                    id = entry.getKey();
                }
            }
            // A null or empty id matches no item.
            if (!TextUtils.isEmpty(id)) {
                // A linear scan that returns the first item whose id equals the marker's key.
                // Items that share an id resolve to the earliest one.
                for (T item : data) {
                    String itemId = getItemId(item);
                    if (itemId != null && itemId.equals(id)) {
                        return item;
                    }
                }
            }
        }

        return null;
    }

    public String getItemIdByIndex(int index) {
        // Any index past the end gives an empty string. For example, with 3 items, index 3 returns
        // "".
        if (index > (getAllData().size() - 1)) {
            return "";
        } else {
            T item = getAllData().get(index);

            if (item != null) {
                return getItemId(item);
            } else {
                return "";
            }
        }
    }

    public MarkerOptions getMarkerItem(int i) {
        return overlayItems.get(i);
    }

    public Map<String, Marker> getMarkers() {
        return markers;
    }

    /**
     * Removes the entry at this index from the data, position and marker options lists alike.
     */
    public MarkerOptions removeItem(int i) {
        // Removes the entry from data first, then allPoints, then overlayItems. The markers map is
        // not touched.
        data.remove(i);
        allPoints.remove(i);
        return overlayItems.remove(i);
    }

    public void setIndexMarkerSelected(int index) {
        indexMarkerSelected = index;
    }

    /**
     * Keeps the passed list itself as data, not a copy, so later addItem, removeItem and clear
     * calls change the caller's list. Every marker here uses the iconPin resource and not a
     * subclass bitmap, and items are not filtered for null.
     */
    public void setItems(List<T> items) {
        data = items;
        overlayItems.clear();
        allPoints.clear();
        for (T item : items) {
            overlayItems.add(getMarkerItem(item));
            allPoints.add(getLatLngPosition(item));
        }
    }

    /**
     * Counts marker options, which stays equal to the number of items while the lists are aligned.
     */
    public int size() {
        return overlayItems == null ? 0 : overlayItems.size();
    }
}

/*
 * Turns Android layout resource ids into data-binding objects for this module's around-me bottom
 * sheet layouts, and answers the reverse lookups the binding framework asks for. A layout id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a case number from 1 to 21. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. getLayoutId goes the other way, from a tag string to a layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into names, and
 * collectDependencies hands back the mappers of six other modules. All state is static, final and
 * filled once in static initializers, so instances carry no fields of their own.
 */
package com.calberio.homearoundme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.databinding.AroundMeBottomSheetDetailLineStopPointLinesBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemKickscooterStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointLinesBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfInterestBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetItemRidesharingStationLinesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ComposeStringHelpers;

/**
 * Every table is read-only after class initialization, so the methods below only read shared
 * state. Adding a layout needs three matching edits: an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case
 * in the single-view getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout resource ids and values are this class's own case numbers 1 to 21.
     * SparseIntArray.get returns 0 for a missing key, which is why no layout is given 0 and why
     * callers test for a value above 0. The capacity of 21 equals the number of entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);
    static {
        // Each number here must equal the case label in getDataBinder that builds the binding for
        // the same layout. A mismatch would build the wrong binding class for a view, or fall
        // through the switch and return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_detail_line_stop_point_lines, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_bike_park, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_bike_rental_agency, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_bike_sharing_station, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_car_sharing_station, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_charging_station, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_kickscooter_station, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_line_stop_area, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_line_stop_point, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_line_stop_point_lines, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_park, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_park_and_ride, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_point_of_interest, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_point_of_sale, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_ride_sharing_ad, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_ride_sharing_park, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_ride_sharing_station, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_stop_point, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_zone_tod, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_detail_bottom_sheet_item_ridesharing_station_lines, 21);
    }
    /**
     * Resolves the layout in two steps: the resource id picks a case, then the view's tag must
     * equal that layout's expected string. For example, R.layout.around_me_bottom_sheet_item_park
     * maps to 11, and case 11 needs the tag "layout/around_me_bottom_sheet_item_park_0" before it
     * returns a new AroundMeBottomSheetItemParkBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // An id this module does not own gives 0 here, so the whole block is skipped and the
        // method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is checked only after the layout is known to belong here. A null tag is
            // rejected with a RuntimeException before any case runs.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on its string literal with the tag as the argument. A tag
            // that is not a String, or a String with a different suffix such as "_1", is therefore
            // simply unequal, and that case throws.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/around_me_bottom_sheet_detail_line_stop_point_lines_0".equals(tag)) {
                        return new AroundMeBottomSheetDetailLineStopPointLinesBindingImpl(component, view);
                    }
                    // A known layout with the wrong tag throws instead of returning null. A
                    // mismatch between the inflated view and the layout id it claims is treated as
                    // an error, not as a layout to skip.
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_detail_line_stop_point_lines is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/around_me_bottom_sheet_item_bike_park_0".equals(tag)) {
                        return new AroundMeBottomSheetItemBikeParkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_bike_park is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/around_me_bottom_sheet_item_bike_rental_agency_0".equals(tag)) {
                        return new AroundMeBottomSheetItemBikeRentalAgencyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_bike_rental_agency is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/around_me_bottom_sheet_item_bike_sharing_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemBikeSharingStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_bike_sharing_station is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/around_me_bottom_sheet_item_car_sharing_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemCarSharingStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_car_sharing_station is invalid. Received: ", tag));
                }
                case  6: {
                    if ("layout/around_me_bottom_sheet_item_charging_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemChargingStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_charging_station is invalid. Received: ", tag));
                }
                case  7: {
                    if ("layout/around_me_bottom_sheet_item_kickscooter_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemKickscooterStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_kickscooter_station is invalid. Received: ", tag));
                }
                case  8: {
                    if ("layout/around_me_bottom_sheet_item_line_stop_area_0".equals(tag)) {
                        return new AroundMeBottomSheetItemLineStopAreaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_line_stop_area is invalid. Received: ", tag));
                }
                case  9: {
                    if ("layout/around_me_bottom_sheet_item_line_stop_point_0".equals(tag)) {
                        return new AroundMeBottomSheetItemLineStopPointBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_line_stop_point is invalid. Received: ", tag));
                }
                case  10: {
                    if ("layout/around_me_bottom_sheet_item_line_stop_point_lines_0".equals(tag)) {
                        return new AroundMeBottomSheetItemLineStopPointLinesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_line_stop_point_lines is invalid. Received: ", tag));
                }
                case  11: {
                    if ("layout/around_me_bottom_sheet_item_park_0".equals(tag)) {
                        return new AroundMeBottomSheetItemParkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_park is invalid. Received: ", tag));
                }
                case  12: {
                    if ("layout/around_me_bottom_sheet_item_park_and_ride_0".equals(tag)) {
                        return new AroundMeBottomSheetItemParkAndRideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_park_and_ride is invalid. Received: ", tag));
                }
                case  13: {
                    if ("layout/around_me_bottom_sheet_item_point_of_interest_0".equals(tag)) {
                        return new AroundMeBottomSheetItemPointOfInterestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_point_of_interest is invalid. Received: ", tag));
                }
                case  14: {
                    if ("layout/around_me_bottom_sheet_item_point_of_sale_0".equals(tag)) {
                        return new AroundMeBottomSheetItemPointOfSaleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_point_of_sale is invalid. Received: ", tag));
                }
                case  15: {
                    if ("layout/around_me_bottom_sheet_item_ride_sharing_ad_0".equals(tag)) {
                        return new AroundMeBottomSheetItemRideSharingAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_ride_sharing_ad is invalid. Received: ", tag));
                }
                case  16: {
                    if ("layout/around_me_bottom_sheet_item_ride_sharing_park_0".equals(tag)) {
                        return new AroundMeBottomSheetItemRideSharingParkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_ride_sharing_park is invalid. Received: ", tag));
                }
                case  17: {
                    if ("layout/around_me_bottom_sheet_item_ride_sharing_station_0".equals(tag)) {
                        return new AroundMeBottomSheetItemRideSharingStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_ride_sharing_station is invalid. Received: ", tag));
                }
                case  18: {
                    if ("layout/around_me_bottom_sheet_item_stop_point_0".equals(tag)) {
                        return new AroundMeBottomSheetItemStopPointBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_stop_point is invalid. Received: ", tag));
                }
                case  19: {
                    if ("layout/around_me_bottom_sheet_item_zone_tod_0".equals(tag)) {
                        return new AroundMeBottomSheetItemZoneTodBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_bottom_sheet_item_zone_tod is invalid. Received: ", tag));
                }
                case  20: {
                    if ("layout/around_me_detail_bottom_sheet_item_line_stop_point_lines_0".equals(tag)) {
                        return new AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_detail_bottom_sheet_item_line_stop_point_lines is invalid. Received: ", tag));
                }
                // Case 21 is the highest number put into INTERNAL_LAYOUT_ID_LOOKUP, so every value
                // that lookup can return has its own case above.
                case  21: {
                    if ("layout/around_me_detail_bottom_sheet_item_ridesharing_station_lines_0".equals(tag)) {
                        return new AroundMeDetailBottomSheetItemRidesharingStationLinesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for around_me_detail_bottom_sheet_item_ridesharing_station_lines is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the lookup gave 0, because every case either returns or throws. So
        // null here means the layout id is not one of this module's 21 layouts.
        return null;
    }

    /**
     * Variant for a layout whose binding spans several root views. A null or empty array gives
     * null at once. Otherwise the tag is read from the first view only.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For any of the 21 known layouts the tag must still be non-null or a RuntimeException is
        // thrown. The switch below has no cases, so a non-null tag leads to null for every layout
        // of this module.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: a tag string gives back the R.layout id, with 0
     * meaning unknown. For example, "layout/around_me_bottom_sheet_item_zone_tod_0" gives
     * R.layout.around_me_bottom_sheet_item_zone_tod, and that id fed back into getDataBinder
     * selects case 19.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map lookup.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a tag that is not a key, and the null test on the next line
        // keeps that from being unboxed into a NullPointerException. An unknown tag therefore also
        // yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks the id up in InnerBrLookup. For example, 4 gives "item" and 11 gives "viewModel". An
     * id outside 0 to 11 is not in the SparseArray, so get returns null and that null is passed
     * straight back to the caller.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list with new mapper instances on every call, one for each of the six listed
     * modules. The initial capacity of 6 matches that count. The order of the adds is the order of
     * the returned list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calberio.core.DataBinderMapperImpl());
        result.add(new com.calberio.core.utilities.uicomponents.DataBinderMapperImpl());
        result.add(new com.calberio.roadmap.DataBinderMapperImpl());
        result.add(new com.calberio.sdk.DataBinderMapperImpl());
        result.add(new com.is.android.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table from binding variable ids to their names, used by convertBrIdToString. Ids run from 0
     * to 11 with no gaps, and the names go in alphabetical order with "_all" at 0.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 12 equals the number of puts below. The array is package-visible and
         * mutable, but nothing in this class writes to it after the static block.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(12);
        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "fields");
            sKeys.put(3, "hideWhenWebLogin");
            sKeys.put(4, "item");
            sKeys.put(5, "line");
            sKeys.put(6, "listener");
            sKeys.put(7, "liveService");
            sKeys.put(8, "mapViewModel");
            sKeys.put(9, "mustHide");
            sKeys.put(10, "schedule");
            sKeys.put(11, "viewModel");
        }
    }

    /**
     * Table from tag strings to R.layout ids, used by getLayoutId. Its keys are the same literals
     * that the getDataBinder cases compare against, and its values are the keys of
     * INTERNAL_LAYOUT_ID_LOOKUP. That keeps a round trip from tag to id to binding consistent.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The 21 entries match the 21 case numbers. HashMap's default load factor makes it resize
         * before all of them are in, which costs time only and loses no entries.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);
        static {
            // Each key is "layout/" plus the layout name plus "_0", the exact form the matching
            // switch case expects. A key spelled differently here would make getLayoutId return 0
            // for a tag that getDataBinder accepts.
            sKeys.put("layout/around_me_bottom_sheet_detail_line_stop_point_lines_0", R.layout.around_me_bottom_sheet_detail_line_stop_point_lines);
            sKeys.put("layout/around_me_bottom_sheet_item_bike_park_0", R.layout.around_me_bottom_sheet_item_bike_park);
            sKeys.put("layout/around_me_bottom_sheet_item_bike_rental_agency_0", R.layout.around_me_bottom_sheet_item_bike_rental_agency);
            sKeys.put("layout/around_me_bottom_sheet_item_bike_sharing_station_0", R.layout.around_me_bottom_sheet_item_bike_sharing_station);
            sKeys.put("layout/around_me_bottom_sheet_item_car_sharing_station_0", R.layout.around_me_bottom_sheet_item_car_sharing_station);
            sKeys.put("layout/around_me_bottom_sheet_item_charging_station_0", R.layout.around_me_bottom_sheet_item_charging_station);
            sKeys.put("layout/around_me_bottom_sheet_item_kickscooter_station_0", R.layout.around_me_bottom_sheet_item_kickscooter_station);
            sKeys.put("layout/around_me_bottom_sheet_item_line_stop_area_0", R.layout.around_me_bottom_sheet_item_line_stop_area);
            sKeys.put("layout/around_me_bottom_sheet_item_line_stop_point_0", R.layout.around_me_bottom_sheet_item_line_stop_point);
            sKeys.put("layout/around_me_bottom_sheet_item_line_stop_point_lines_0", R.layout.around_me_bottom_sheet_item_line_stop_point_lines);
            sKeys.put("layout/around_me_bottom_sheet_item_park_0", R.layout.around_me_bottom_sheet_item_park);
            sKeys.put("layout/around_me_bottom_sheet_item_park_and_ride_0", R.layout.around_me_bottom_sheet_item_park_and_ride);
            sKeys.put("layout/around_me_bottom_sheet_item_point_of_interest_0", R.layout.around_me_bottom_sheet_item_point_of_interest);
            sKeys.put("layout/around_me_bottom_sheet_item_point_of_sale_0", R.layout.around_me_bottom_sheet_item_point_of_sale);
            sKeys.put("layout/around_me_bottom_sheet_item_ride_sharing_ad_0", R.layout.around_me_bottom_sheet_item_ride_sharing_ad);
            sKeys.put("layout/around_me_bottom_sheet_item_ride_sharing_park_0", R.layout.around_me_bottom_sheet_item_ride_sharing_park);
            sKeys.put("layout/around_me_bottom_sheet_item_ride_sharing_station_0", R.layout.around_me_bottom_sheet_item_ride_sharing_station);
            sKeys.put("layout/around_me_bottom_sheet_item_stop_point_0", R.layout.around_me_bottom_sheet_item_stop_point);
            sKeys.put("layout/around_me_bottom_sheet_item_zone_tod_0", R.layout.around_me_bottom_sheet_item_zone_tod);
            sKeys.put("layout/around_me_detail_bottom_sheet_item_line_stop_point_lines_0", R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines);
            sKeys.put("layout/around_me_detail_bottom_sheet_item_ridesharing_station_lines_0", R.layout.around_me_detail_bottom_sheet_item_ridesharing_station_lines);
        }
    }
}

/*
 * Maps this package's layout resource ids to their view binding classes. getDataBinder turns an
 * R.layout id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the one string expected for that layout and builds the matching binding,
 * throwing if the tag is missing or different. getLayoutId goes the other way, from a tag string
 * to an R.layout id, through InnerLayoutIdLookup. convertBrIdToString names a binding id through
 * InnerBrLookup. The tag strings must agree between InnerLayoutIdLookup and the switch, and the
 * local indexes 1 to 15 must agree between the constants and the switch cases.
 */
package com.calberio.route;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.databinding.AvailableDriverItemLayoutBindingImpl;
import com.calberio.route.databinding.AvailableTaxiFragmentBindingImpl;
import com.calberio.route.databinding.ResultItemBindingImpl;
import com.calberio.route.databinding.ResultItemErrorBindingImpl;
import com.calberio.route.databinding.ResultItemLineLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemOperatorLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemRidesharingAdBindingImpl;
import com.calberio.route.databinding.ResultItemRidesharingAdDynamicBindingImpl;
import com.calberio.route.databinding.ResultItemSectionBindingImpl;
import com.calberio.route.databinding.ResultItemTaxiLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemVtcOperatorLayoutBindingImpl;
import com.calberio.route.databinding.RouteFragmentBindingImpl;
import com.calberio.route.databinding.RouteJourneyInfoViewBindingImpl;
import com.calberio.route.databinding.RouteToolbarBindingImpl;
import com.calberio.route.databinding.ViaFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle; each value must stay unique and match
   * one case in the switch.
   */
  private static final int LAYOUT_AVAILABLEDRIVERITEMLAYOUT = 1;

  private static final int LAYOUT_AVAILABLETAXIFRAGMENT = 2;

  private static final int LAYOUT_RESULTITEM = 3;

  private static final int LAYOUT_RESULTITEMERROR = 4;

  private static final int LAYOUT_RESULTITEMLINELAYOUT = 5;

  private static final int LAYOUT_RESULTITEMOPERATORLAYOUT = 6;

  private static final int LAYOUT_RESULTITEMRIDESHARINGAD = 7;

  private static final int LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC = 8;

  private static final int LAYOUT_RESULTITEMSECTION = 9;

  private static final int LAYOUT_RESULTITEMTAXILAYOUT = 10;

  private static final int LAYOUT_RESULTITEMVTCOPERATORLAYOUT = 11;

  private static final int LAYOUT_ROUTEFRAGMENT = 12;

  private static final int LAYOUT_ROUTEJOURNEYINFOVIEW = 13;

  private static final int LAYOUT_ROUTETOOLBAR = 14;

  private static final int LAYOUT_VIAFRAGMENT = 15;

  /**
   * Capacity 15 matches the fifteen entries put below; keys are R.layout ids and values are the
   * LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Filled once when the class is initialised; adding a layout needs a new constant, an entry
    // here, a switch case and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.available_driver_item_layout, LAYOUT_AVAILABLEDRIVERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.available_taxi_fragment, LAYOUT_AVAILABLETAXIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item, LAYOUT_RESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_error, LAYOUT_RESULTITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_line_layout, LAYOUT_RESULTITEMLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_operator_layout, LAYOUT_RESULTITEMOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_ridesharing_ad, LAYOUT_RESULTITEMRIDESHARINGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_ridesharing_ad_dynamic, LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_section, LAYOUT_RESULTITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_taxi_layout, LAYOUT_RESULTITEMTAXILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_vtc_operator_layout, LAYOUT_RESULTITEMVTCOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.route_fragment, LAYOUT_ROUTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.route_journey_info_view, LAYOUT_ROUTEJOURNEYINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.route_toolbar, LAYOUT_ROUTETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.via_fragment, LAYOUT_VIAFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list holding four new mapper instances on every call, in a fixed order; the
    // capacity of 4 equals the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.uicomponents.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 5, so unknown ids give null rather than a
    // name.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown layout ids get 0 and go straight to the null return without touching view; for a
    // known id, view must be non-null or getTag throws NullPointerException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with the single string registered for the layout, for example
      // "layout/route_toolbar_0" for route_toolbar.
      final Object tag = view.getTag();
      // A null tag throws RuntimeException before the switch, so the equals checks below only ever
      // see non-null tags.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.route_toolbar gives local index 14. A tag equal to
      // "layout/route_toolbar_0" returns a new RouteToolbarBindingImpl. Any other tag throws
      // IllegalArgumentException naming the layout and the received tag, including a non-String
      // object, because equals is called on the literal.
      switch(localizedLayoutId) {
        case  LAYOUT_AVAILABLEDRIVERITEMLAYOUT: {
          if ("layout/available_driver_item_layout_0".equals(tag)) {
            // The binding receives the same bindingComponent and root view that were passed in,
            // and a new instance is made on every matching call.
            return new AvailableDriverItemLayoutBindingImpl(bindingComponent, view);
          }
          // The message names the layout whose tag was expected and appends the received tag
          // through string concatenation, so a mismatched tag shows its toString value.
          throw new IllegalArgumentException("The tag for available_driver_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AVAILABLETAXIFRAGMENT: {
          if ("layout/available_taxi_fragment_0".equals(tag)) {
            return new AvailableTaxiFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for available_taxi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEM: {
          if ("layout/result_item_0".equals(tag)) {
            return new ResultItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMERROR: {
          if ("layout/result_item_error_0".equals(tag)) {
            return new ResultItemErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMLINELAYOUT: {
          if ("layout/result_item_line_layout_0".equals(tag)) {
            return new ResultItemLineLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_item_line_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMOPERATORLAYOUT: {
          if ("layout/result_item_operator_layout_0".equals(tag)) {
            return new ResultItemOperatorLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_item_operator_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMRIDESHARINGAD: {
          if ("layout/result_item_ridesharing_ad_0".equals(tag)) {
            return new ResultItemRidesharingAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_item_ridesharing_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC: {
          if ("layout/result_item_ridesharing_ad_dynamic_0".equals(tag)) {
            return new ResultItemRidesharingAdDynamicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_item_ridesharing_ad_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMSECTION: {
          if ("layout/result_item_section_0".equals(tag)) {
            return new ResultItemSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_item_section is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMTAXILAYOUT: {
          if ("layout/result_item_taxi_layout_0".equals(tag)) {
            return new ResultItemTaxiLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_item_taxi_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMVTCOPERATORLAYOUT: {
          if ("layout/result_item_vtc_operator_layout_0".equals(tag)) {
            return new ResultItemVtcOperatorLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for result_item_vtc_operator_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEFRAGMENT: {
          if ("layout/route_fragment_0".equals(tag)) {
            return new RouteFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for route_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEJOURNEYINFOVIEW: {
          if ("layout/route_journey_info_view_0".equals(tag)) {
            return new RouteJourneyInfoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for route_journey_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTETOOLBAR: {
          if ("layout/route_toolbar_0".equals(tag)) {
            return new RouteToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for route_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIAFRAGMENT: {
          if ("layout/via_fragment_0".equals(tag)) {
            return new ViaFragmentBindingImpl(bindingComponent, view);
          }
          // Last case; a layout added to the table without a case here would fall out of the
          // switch and return null.
          throw new IllegalArgumentException("The tag for via_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since each case either
    // returns or throws. A local index outside 1 to 15 would also land here, but the static table
    // holds none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, so callers cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup; only views[0] is read for the tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For known layouts, a missing tag on the first view throws, but every path of this overload
    // ends in null, since no case here builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds tag-to-layout-id pairs in a nested class, so the map is filled on first use of sKeys
   * rather than when the outer class loads; keys must equal the strings tested in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Fifteen entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP, and each tag ends in _0.
      sKeys.put("layout/available_driver_item_layout_0", com.calberio.route.R.layout.available_driver_item_layout);
      sKeys.put("layout/available_taxi_fragment_0", com.calberio.route.R.layout.available_taxi_fragment);
      sKeys.put("layout/result_item_0", com.calberio.route.R.layout.result_item);
      sKeys.put("layout/result_item_error_0", com.calberio.route.R.layout.result_item_error);
      sKeys.put("layout/result_item_line_layout_0", com.calberio.route.R.layout.result_item_line_layout);
      sKeys.put("layout/result_item_operator_layout_0", com.calberio.route.R.layout.result_item_operator_layout);
      sKeys.put("layout/result_item_ridesharing_ad_0", com.calberio.route.R.layout.result_item_ridesharing_ad);
      sKeys.put("layout/result_item_ridesharing_ad_dynamic_0", com.calberio.route.R.layout.result_item_ridesharing_ad_dynamic);
      sKeys.put("layout/result_item_section_0", com.calberio.route.R.layout.result_item_section);
      sKeys.put("layout/result_item_taxi_layout_0", com.calberio.route.R.layout.result_item_taxi_layout);
      sKeys.put("layout/result_item_vtc_operator_layout_0", com.calberio.route.R.layout.result_item_vtc_operator_layout);
      sKeys.put("layout/route_fragment_0", com.calberio.route.R.layout.route_fragment);
      sKeys.put("layout/route_journey_info_view_0", com.calberio.route.R.layout.route_journey_info_view);
      sKeys.put("layout/route_toolbar_0", com.calberio.route.R.layout.route_toolbar);
      sKeys.put("layout/via_fragment_0", com.calberio.route.R.layout.via_fragment);
    }
  }

  /**
   * Names binding ids 0 to 5 for convertBrIdToString, and is likewise built on first access of
   * sKeys; capacity 6 equals the number of entries put.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys run densely from 0, with the names after "_all" in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "error");
      sKeys.put(3, "item");
      sKeys.put(4, "section");
      sKeys.put(5, "viewModel");
    }
  }
}

/*
 * Connects the search module's four item layouts to their generated binding classes for Android
 * data binding. A layout resource id is first turned into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag is checked against the expected
 * "layout/..._0" string before the matching binding is built. getLayoutId goes the other way, from
 * tag to resource id, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies lists the mappers of the library and two other modules.
 */
package com.calberio.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.search.databinding.SearchItemHeaderBindingImpl;
import com.calberio.search.databinding.SearchItemNoResultsBindingImpl;
import com.calberio.search.databinding.SearchItemPlaceBindingImpl;
import com.calberio.search.databinding.SearchItemUserPositionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SEARCHITEMHEADER = 1;

  private static final int LAYOUT_SEARCHITEMNORESULTS = 2;

  private static final int LAYOUT_SEARCHITEMPLACE = 3;

  private static final int LAYOUT_SEARCHITEMUSERPOSITION = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and callers
   * treat 0 as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_header, LAYOUT_SEARCHITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_no_results, LAYOUT_SEARCHITEMNORESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_place, LAYOUT_SEARCHITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_user_position, LAYOUT_SEARCHITEMUSERPOSITION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here, skips the switch and ends in a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant, so a view without one cannot be matched to a binding and
      // fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEARCHITEMHEADER: {
          // Only the "_0" variant tag is accepted; a known layout with any other tag throws
          // instead of returning null.
          if ("layout/search_item_header_0".equals(tag)) {
            return new SearchItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMNORESULTS: {
          if ("layout/search_item_no_results_0".equals(tag)) {
            return new SearchItemNoResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_no_results is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMPLACE: {
          if ("layout/search_item_place_0".equals(tag)) {
            return new SearchItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_place is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMUSERPOSITION: {
          if ("layout/search_item_user_position_0".equals(tag)) {
            return new SearchItemUserPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_user_position is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and every path returns null, even for a known layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag not found in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tag strings that getDataBinder compares, so
     * "layout/search_item_place_0" maps back to R.layout.search_item_place.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/search_item_header_0", R.layout.search_item_header);
      sKeys.put("layout/search_item_no_results_0", R.layout.search_item_no_results);
      sKeys.put("layout/search_item_place_0", R.layout.search_item_place);
      sKeys.put("layout/search_item_user_position_0", R.layout.search_item_user_position);
    }
  }
}

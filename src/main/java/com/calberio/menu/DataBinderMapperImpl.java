/*
 * Turns a layout resource id plus a tagged root view into the module's generated binding, and maps
 * tags and binding variable ids back to layout ids and names. Layout ids are first translated to
 * small local codes through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag must then equal the
 * tag string expected for that layout. Layout ids it does not know give null here.
 * collectDependencies adds the base adapters mapper.
 */
package com.calberio.menu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.menu.databinding.FeaturesSettingsFragmentBindingImpl;
import com.calberio.menu.databinding.LicensesItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the menu module's data-binding layouts: the licences row and the feature toggles
 * screen. A view inflated from one of them must carry the layout's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FEATURESSETTINGSFRAGMENT = 1;

  private static final int LAYOUT_LICENSESITEM = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.menu.R.layout.features_settings_fragment, LAYOUT_FEATURESSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.menu.R.layout.licenses_item, LAYOUT_LICENSESITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of this module's two, so the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FEATURESSETTINGSFRAGMENT: {
          if ("layout/features_settings_fragment_0".equals(tag)) {
            return new FeaturesSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for features_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LICENSESITEM: {
          if ("layout/licenses_item_0".equals(tag)) {
            return new LicensesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for licenses_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Checks only the first view's tag for a known layout and returns null in every case; a null or
   * empty array returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // The reverse of the tag check: a known tag such as layout/licenses_item_0 gives its layout
    // resource id, and any other tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than the two in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the androidx base adapters mapper so that its bindings are looked up as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.data, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/features_settings_fragment_0", com.calberio.menu.R.layout.features_settings_fragment);
      sKeys.put("layout/licenses_item_0", com.calberio.menu.R.layout.licenses_item);
    }
  }
}

/*
 * Maps layout resource ids and root-view tags to binding objects for eight settings-item layouts.
 * A static table first turns a resource id into a small local constant. getDataBinder switches on
 * that constant, checks the root view's tag against the expected string and constructs the
 * matching binding class. getLayoutId runs the reverse path, from tag string to resource id,
 * through a second table, and convertBrIdToString names variable ids through a third.
 * collectDependencies returns three other mapper instances that the data binding library can
 * consult as well.
 */
package com.calberio.core.utilities.uicomponents;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDefaultBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDividerBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemHeaderBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemIconValueBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSeekBarBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchValueBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_SETTINGSITEMDEFAULT = 1;

  private static final int LAYOUT_SETTINGSITEMDIVIDER = 2;

  private static final int LAYOUT_SETTINGSITEMHEADER = 3;

  private static final int LAYOUT_SETTINGSITEMICONVALUE = 4;

  private static final int LAYOUT_SETTINGSITEMSEEKBAR = 5;

  private static final int LAYOUT_SETTINGSITEMSWITCH = 6;

  private static final int LAYOUT_SETTINGSITEMSWITCHVALUE = 7;

  private static final int LAYOUT_SETTINGSITEMVALUE = 8;

  /**
   * Sized for the eight layouts registered below; it is filled once in the static initializer and
   * only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_default, LAYOUT_SETTINGSITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_divider, LAYOUT_SETTINGSITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_header, LAYOUT_SETTINGSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_icon_value, LAYOUT_SETTINGSITEMICONVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_seek_bar, LAYOUT_SETTINGSITEMSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_switch, LAYOUT_SETTINGSITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_switch_value, LAYOUT_SETTINGSITEMSWITCHVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_value, LAYOUT_SETTINGSITEMVALUE);
  }

  /**
   * Resolves a single root view to its binding. An unknown layout id gives null, a known id whose
   * view has no tag throws RuntimeException, and a tag other than the layout's expected string
   * throws IllegalArgumentException naming the received tag. Example:
   * R.layout.settings_item_header maps to 3, and a view tagged layout/settings_item_header_0
   * yields a SettingsItemHeaderBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Gives 0 for any id not put in the static block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag both selects and validates the binding, so a root without one cannot be resolved.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGSITEMDEFAULT: {
          if("layout/settings_item_default_0".equals(tag)) {
            return new SettingsItemDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_default is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMDIVIDER: {
          if("layout/settings_item_divider_0".equals(tag)) {
            return new SettingsItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMHEADER: {
          if("layout/settings_item_header_0".equals(tag)) {
            return new SettingsItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMICONVALUE: {
          if("layout/settings_item_icon_value_0".equals(tag)) {
            return new SettingsItemIconValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_icon_value is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSEEKBAR: {
          if("layout/settings_item_seek_bar_0".equals(tag)) {
            return new SettingsItemSeekBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_seek_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSWITCH: {
          if("layout/settings_item_switch_0".equals(tag)) {
            return new SettingsItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSWITCHVALUE: {
          if("layout/settings_item_switch_value_0".equals(tag)) {
            return new SettingsItemSwitchValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_switch_value is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMVALUE: {
          if("layout/settings_item_value_0".equals(tag)) {
            return new SettingsItemValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_value is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table, because every case of the switch
    // either returns or throws and the table stores only the values 1 to 8.
    return null;
  }

  /**
   * Multi-root form: a null or empty array returns null at once, and otherwise the first view must
   * carry a tag when the layout id is known, after which null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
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

  /**
   * Reverse lookup from a root tag string to its layout resource id; null or unknown tags give 0,
   * the same not-found value the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check is needed because unboxing a null Integer would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a local id, or null when the id is not in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits exactly the three mappers added below; a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Filled once at class load and read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder; each key must match its case there
   * exactly, or getLayoutId and getDataBinder will disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/settings_item_default_0", R.layout.settings_item_default);
      sKeys.put("layout/settings_item_divider_0", R.layout.settings_item_divider);
      sKeys.put("layout/settings_item_header_0", R.layout.settings_item_header);
      sKeys.put("layout/settings_item_icon_value_0", R.layout.settings_item_icon_value);
      sKeys.put("layout/settings_item_seek_bar_0", R.layout.settings_item_seek_bar);
      sKeys.put("layout/settings_item_switch_0", R.layout.settings_item_switch);
      sKeys.put("layout/settings_item_switch_value_0", R.layout.settings_item_switch_value);
      sKeys.put("layout/settings_item_value_0", R.layout.settings_item_value);
    }
  }
}

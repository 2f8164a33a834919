/*
 * Concrete binding for the feature settings layout that only locates its views. The root and the
 * list are mapped once in the constructor. A rebind just clears the dirty bits, because no
 * variable or expression is bound.
 */
package com.calberio.menu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calberio.menu.R;

/**
 * Binding for features_settings_fragment; it has no variables and binds nothing.
 */
public class FeaturesSettingsFragmentBindingImpl extends FeaturesSettingsFragmentBinding {
  // The views are found by their ids (the root by its layout tag).
  private static final SparseIntArray sViewsWithIds = new SparseIntArray(1);

  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public FeaturesSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root for two bindings: index 0 is the root itself and index 1 is the
    // list, found through the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FeaturesSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this binding uses. Setting it keeps hasPendingBindings true until
      // executeBindings clears it back to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}

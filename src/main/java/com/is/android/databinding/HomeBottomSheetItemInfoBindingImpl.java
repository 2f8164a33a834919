/*
 * Concrete binding for the info card. On each pending pass it copies the Info's title and button
 * text into two TextViews and sets the visibility of the icon and of the button-text view.
 * Visibility depends only on nulls: the icon follows whether the type is non-null, and the
 * button-text view follows whether the button text is non-null. State moves from setData to dirty
 * bit 0x1, then to requestRebind, then to executeBindings, which reads mData once after clearing
 * the bits under the lock.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.util.DataBindingAdapters;
import com.calberio.sdk.adapters.BindingAdapters;
import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.Info;

public class HomeBottomSheetItemInfoBindingImpl extends HomeBottomSheetItemInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.description, 4);
    // Only description and more are looked up by id. The root card, icon, title and the unnamed
    // button-text TextView fill slots 0 to 3 through binding tags, and the constructor clears
    // those tags.
    sViewsWithIds.put(R.id.more, 5);
  }
  // views
  @NonNull
  private final TextView mboundView3;

  public HomeBottomSheetItemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: indices 0 to 5 match the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HomeBottomSheetItemInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (MaterialCardView) bindings[0]
        , (AppCompatImageButton) bindings[5]
        , (TextView) bindings[2]
        );
    this.icon.setTag(null);
    this.itemContainer.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the visibility flags are applied before any data arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough, because the pass tests 0x1 and 0x2 together.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any id other than BR.data leaves the binding unchanged and returns false.
      if (BR.data == variableId) {
        setData((Info) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable Info Data) {
    this.mData = Data;
    synchronized(this) {
      // An OR keeps an invalidation bit that is still pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String dataButtonText = null;
    boolean dataButtonTextNonNull = false;
    Info.Type dataType = null;
    String dataTitle = null;
    boolean dataTypeNonNull = false;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Taking and clearing the bits together means a setData during this pass schedules another
        // pass.
        mDirtyFlags = 0;
    }
    Info Data = mData;

    if ((dirtyFlags & 0x3L) != 0) {



            // With no model, every value stays null, so both flags are false and the title and
            // button text are set to null.
            if (Data != null) {
                // read data.title
                dataTitle = Data.getTitle();
                // read data.buttonText
                dataButtonText = Data.getButtonText();
                // read data.type
                dataType = Data.getType();
            }


            // read (data.buttonText) != (null)
            dataButtonTextNonNull = (dataButtonText) != (null);


            // read (data.type) != (null)
            dataTypeNonNull = (dataType) != (null);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

            // The icon and the TextView use showHide adapters from two libraries. Each receives
            // only the null check computed above.
            BindingAdapters.showHide(this.icon, dataTypeNonNull);
            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current text.
            TextViewBindingAdapter.setText(this.mboundView3, dataButtonText);
            DataBindingAdapters.showHide(this.mboundView3, dataButtonTextNonNull);
            TextViewBindingAdapter.setText(this.title, dataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}

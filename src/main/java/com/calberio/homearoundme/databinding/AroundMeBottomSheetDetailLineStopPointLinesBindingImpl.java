/*
 * Fills one line row from a Transport.Line and keeps it in step with later changes to that
 * variable. The constructor maps the layout into a four-slot array, clears the tags it used, and
 * marks everything dirty, so the first pass always binds. setLine stores the line, sets a dirty
 * bit and asks for a rebind. executeBindings then takes and clears the flags under the lock and
 * pushes the line's fields into the icon adapter. The two dirty bits are 0x1 for the line and 0x2
 * for a full invalidation, and either bit triggers the same work.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.feature.interop.homearoundme.model.Transport;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetDetailLineStopPointLinesBindingImpl extends AroundMeBottomSheetDetailLineStopPointLinesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These entries record the array slot that mapBindings fills for each id-only view: lineName
    // goes to slot 2 and lineUpcomingDepartures to slot 3. Slots 0 and 1 are filled without an
    // entry here.
    sViewsWithIds.put(R.id.lineName, 2);
    sViewsWithIds.put(R.id.lineUpcomingDepartures, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AroundMeBottomSheetDetailLineStopPointLinesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The 4 sizes the bindings array to cover the root, the icon, the name and the departures
      // view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AroundMeBottomSheetDetailLineStopPointLinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count is 0 because no observable field is tracked, which is why
      // onFieldChange below never reacts.
      super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (org.apmem.tools.layouts.FlowLayout) bindings[3]
      );
    // The tags on the icon and the root are cleared once mapping is done, so they no longer carry
    // the values that mapBindings used to locate these views.
    this.lineCustomIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll runs after the Java field initialiser, so it replaces the initial all-ones
    // mDirtyFlags with 0x2 before the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 rather than OR-ing it drops any pending 0x1 bit. This loses nothing,
        // because either bit leads to the same full rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The lock guards mDirtyFlags against setLine running on another thread. A non-zero value
        // means executeBindings has not yet consumed a change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the line variable is accepted. Returning false for any other id lets the caller see
      // that this layout declares no such variable.
      if (BR.line == variableId) {
        setLine((Transport.Line) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setLine(@Nullable Transport.Line line) {
    this.mLine = line;
    synchronized(this) {
      // Flags accumulate across calls. For example, setLine straight after construction gives 0x2
      // | 0x1 = 0x3, and one executeBindings pass then consumes both bits.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding are notified before the rebind is scheduled.
    notifyPropertyChanged(BR.line);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the framework that no tracked field change requires a rebind, which
    // matches the zero local fields.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset inside the lock, so a setLine that arrives during this pass
    // sets a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Transport.Line line = mLine;
    java.lang.String linetextColor = null;
    java.lang.String lineimageTimestamp = null;
    java.lang.String linecolor = null;
    java.lang.String linenumber = null;
    java.lang.String lineId = null;
    java.lang.String lineimageName = null;

    // The 0x3 mask accepts either a changed line (0x1) or a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



            // When the line is null, all six strings stay null, and the adapter below still runs
            // with nulls to reset the icon.
            if (line != null) {
                // read line.textColor
                linetextColor = line.getTextColor();
                // read line.imageTimestamp
                lineimageTimestamp = line.getImageTimestamp();
                // read line.color
                linecolor = line.getColor();
                // read line.number
                linenumber = line.getNumber();
                // read line.id
                lineId = line.getId();
                // read line.imageName
                lineimageName = line.getImageName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All six values go to one adapter call, so the icon is rebuilt from the number, the
        // colours, the id and the image fields together whenever any of them may have changed.
        com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.lineIcon(this.lineCustomIcon, linenumber, linecolor, linetextColor, lineId, lineimageTimestamp, lineimageName);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
flag mapping end*/
}

/*
 * Concrete binding for a ridesharing menu row. It copies item's image resource, title resource and
 * notification count into the views, and it routes clicks on the root layout to
 * listener.onItemClicked(item). Three dirty bits are used: 0x1 for item, 0x2 for listener, and 0x4
 * for a full invalidation. Setters set their bit and request a rebind. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then updates the views. The badge text and
 * its visibility both come from the notification count.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class RidesharingMenuItemBindingImpl extends RidesharingMenuItemBinding implements com.is.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two views without expressions go to slots 4 and 5; slots 1 to 3 hold the views with
        // expressions and slot 0 holds the root, six slots in all, matching the size passed to
        // mapBindings.
        sViewsWithIds.put(R.id.iv_ridesharing_indicator, 4);
        sViewsWithIds.put(R.id.view_separator_item, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;

    public RidesharingMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RidesharingMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tags on the views with expressions, and on the root, before setRootTag
        // associates this binding with the root view.
        this.ivRidesharingImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRidesharingNotification.setTag(null);
        this.tvRidesharingTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.is.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside mask 0x5, so item fields are
                // re-read, and it is the only bit that re-attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Any id other than item or listener leaves variableSet false, so callers can tell the
        // variable was not accepted.
        if (BR.item == variableId) {
            setItem((com.is.android.data.ridesharing.RidesharingItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.is.android.views.ridesharing.RidesharingItemListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.is.android.data.ridesharing.RidesharingItem Item) {
        // The field is assigned before the flag is raised, so the pass triggered by requestRebind
        // reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.is.android.views.ridesharing.RidesharingItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No binding step tests bit 0x2, so changing the listener only updates mListener,
            // which the click handler reads at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset while holding the lock, so a setter called during this
            // pass raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNotificationCountString = null;
        int itemNotificationCount = 0;
        com.is.android.data.ridesharing.RidesharingItem item = mItem;
        boolean itemNotificationCountGreaterThanZero = false;
        int notificationVisibility = 0;
        int imgRes = 0;
        int titleRes = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the count and both resource ids stay 0, so the badge is hidden
                // with text "0", and 0 is passed for the image and title resources.
                if (item != null) {
                    // read item.notificationCount
                    itemNotificationCount = item.getNotificationCount();
                    // read item.imgRes
                    imgRes = item.getImgRes();
                    // read item.titleRes
                    titleRes = item.getTitleRes();
                }

                // read item.notificationCount > 0
                itemNotificationCountGreaterThanZero = (itemNotificationCount) > (0);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemNotificationCountGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // read item.notificationCount > 0 ? View.VISIBLE : View.GONE
                notificationVisibility = (itemNotificationCountGreaterThanZero) ?
                    (android.view.View.VISIBLE) : (android.view.View.GONE)
                    ;
                // read String.valueOf(item.notificationCount)
                itemNotificationCountString = java.lang.String.valueOf(itemNotificationCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on any change to item (0x1) or on a full invalidation (0x4).
            com.is.android.views.ridesharing.RidesharingBindingAdapter.bindRidesharingImage(this.ivRidesharingImage, imgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRidesharingNotification, itemNotificationCountString);
            this.tvRidesharingNotification.setVisibility(notificationVisibility);
            this.tvRidesharingTitle.setText(titleRes);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object is fixed and reads mListener when clicked, so attaching it once
            // per full invalidation is enough.
            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.is.android.data.ridesharing.RidesharingItem item = mItem;
        com.is.android.views.ridesharing.RidesharingItemListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // With a null listener a click does nothing; item is passed even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

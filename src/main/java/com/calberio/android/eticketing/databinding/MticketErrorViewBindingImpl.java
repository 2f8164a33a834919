/*
 * Renders an EticketMessage into the error layout and routes retry-button clicks back to that
 * message's retry action. setTicketError stores the message and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the title, message and
 * button-text resources plus the retry action, then writes them through the text adapter. It shows
 * the retry button only when a retry action exists, and attaches the click listener only on a full
 * refresh. Clicks come back through _internalCallbackOnClick, which rereads the current message at
 * click time.
 */
package com.calberio.android.eticketing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.binding.BindingAdapters;
import com.calberio.android.eticketing.generated.callback.OnClickListener;
import com.calberio.android.eticketing.ui.common.EticketMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MticketErrorViewBindingImpl extends MticketErrorViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the four views by their binding tags. The slots are
        // root 0, header 1, content 2 and retry button 3, hence 4 slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback2;

    public MticketErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MticketErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            , (MaterialButton) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noTicketContent.setTag(null);
        this.noTicketHeader.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Source id 1 is what this listener passes to _internalCallbackOnClick, which ignores it
        // because this is the only click callback.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that reattaches the click listener. Bit 0x1, set by
                // setTicketError, updates texts and visibility only.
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
        if (BR.ticketError == variableId) {
            setTicketError((EticketMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTicketError(@Nullable EticketMessage TicketError) {
        this.mTicketError = TicketError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticketError);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int callbackVisibilityRetryButtonVisibleGone = 0;
        Integer ticketErrorTitle = null;
        int ticketErrorButtonRes = 0;
        int ticketErrorMessage = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTicketErrorTitle = 0;
        Boolean ticketErrorRetryBool = null;
        Function0<Unit> ticketErrorRetry1 = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EticketMessage ticketError = mTicketError;
        // Either bit causes a full read of the message. If the message is null, the resource ints
        // stay 0, retry stays null, the unboxed title is 0 and the button is marked GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ticketError != null) {
                    // read ticketError.retry
                    ticketErrorRetry1 = ticketError.getRetry();
                    // read ticketError.message
                    ticketErrorMessage = ticketError.getMessage();
                    // read ticketError.title
                    ticketErrorTitle = ticketError.getTitle();
                    // read ticketError.buttonRes
                    ticketErrorButtonRes = ticketError.getButtonRes();
                }


                // read ticketError.retry != null
                ticketErrorRetryBool = (ticketErrorRetry1) != (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ticketErrorTitle)
                androidxDatabindingViewDataBindingSafeUnboxTicketErrorTitle = ViewDataBinding.safeUnbox(ticketErrorTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(ViewDataBinding.safeUnbox(ticketErrorRetryBool)) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the retry button is only shown when a retry action exists
                callbackVisibilityRetryButtonVisibleGone = ViewDataBinding.safeUnbox(ticketErrorRetryBool)? View.VISIBLE: View.GONE;
        }
        // Example: a message whose retry is null gives ticketErrorRetryBool false, so the button
        // gets View.GONE, while its text is still set from buttonRes.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.noTicketContent, ticketErrorMessage);
            BindingAdapters.setText(this.noTicketHeader, androidxDatabindingViewDataBindingSafeUnboxTicketErrorTitle);
            this.retryButton.setVisibility(callbackVisibilityRetryButtonVisibleGone);
            BindingAdapters.setText(this.retryButton, ticketErrorButtonRes);
        }
        // mCallback2 never changes, so it only needs setting on the constructor's invalidateAll.
        // Later setTicketError calls leave the listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.retryButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // ticketError != null
        boolean ticketErrorJavaLangObjectNull = false;
        // ticketError.retry
        Function0<Unit> ticketErrorRetry = null;
        // ticketError.retry != null
        boolean ticketErrorRetryJavaLangObjectNull = false;
        // ticketError
        EticketMessage ticketError = mTicketError;



        // The message is read from the field at click time, so the click acts on the most recently
        // set message rather than on the one bound at the last pass.
        ticketErrorJavaLangObjectNull = (ticketError) != (null);
        if (ticketErrorJavaLangObjectNull) {


            ticketErrorRetry = ticketError.getRetry();

            ticketErrorRetryJavaLangObjectNull = (ticketErrorRetry) != (null);
            // If either the message or its retry action is null, the click does nothing.
            if (ticketErrorRetryJavaLangObjectNull) {


                ticketErrorRetry.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

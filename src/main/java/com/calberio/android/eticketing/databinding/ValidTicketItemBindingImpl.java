/*
 * Binds one list row to a PortfolioItem and a ButtonCallback, filling the row's name, caption,
 * image, available-tickets text, quantity stepper and selection markers from the contract. Setting
 * either variable, or a change in one of the contract's four observables (ongoing, onThisSupport,
 * validationQuantity, selected), ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the object's lock, recomputes only the values whose
 * inputs are dirty, and applies them to the views. Passes that read an observable also re-register
 * it, so replacing the contract moves change tracking onto the new contract's fields. Bit 0x40,
 * set by invalidateAll, forces every value to be recomputed.
 */
package com.calberio.android.eticketing.databinding;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.android.eticketing.BR;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.data.porfolio.PortfolioItem;
import com.calberio.sdk.adapters.BindingAdapters;
import com.calberio.sdk.tools.ButtonCallback;

import unnamed.ComposeStringHelpers;

public class ValidTicketItemBindingImpl extends ValidTicketItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the view with R.id.imageView is located by id, into binding slot 17; the other slots
     * are filled from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 17);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    private com.calberio.android.eticketing.databinding.ValidTicketItemBindingImpl.OnClickListenerImpl mTicketSelectCallbackOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into an 18-slot array, indices 0 to 17, before delegating; every
     * index cast below must stay inside that range.
     */
    public ValidTicketItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ValidTicketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 sizes the local field table for the four observables registered through
        // updateRegistration ids 0 to 3; the views follow in the order the superclass constructor
        // expects.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.check.setTag(null);
        this.hourglass.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.minusButton.setTag(null);
        this.nbPassengers.setTag(null);
        this.plusButton.setTag(null);
        this.quantity.setTag(null);
        this.ticketCaption.setTag(null);
        this.ticketInfo.setTag(null);
        this.ticketName.setTag(null);
        this.ticketOngoing.setTag(null);
        this.ticketSelection.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs because 0x40 is part of every input mask that executeBindings
        // tests, so this bit alone recomputes all values, including the nbPassengers text that
        // only this bit drives.
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Returns false for ids other than contract and ticketSelectCallback so callers can tell
        // the variable does not belong to this layout; a value of the wrong type for a known id
        // fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.contract == variableId) {
            setContract((com.calberio.android.eticketing.data.porfolio.PortfolioItem) variable);
        }
        else if (BR.ticketSelectCallback == variableId) {
            setTicketSelectCallback((com.calberio.sdk.tools.ButtonCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContract(@Nullable com.calberio.android.eticketing.data.porfolio.PortfolioItem Contract) {
        // The field is written before the dirty bit is set, so the pass that sees 0x10 reads this
        // value; the new contract's observables are subscribed during that pass, not here.
        this.mContract = Contract;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.contract);
        super.requestRebind();
    }
    @Override
    public void setTicketSelectCallback(@Nullable com.calberio.sdk.tools.ButtonCallback TicketSelectCallback) {
        // Bit 0x20 feeds only the click listener step, so changing the callback recomputes no
        // contract-derived value.
        this.mTicketSelectCallback = TicketSelectCallback;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.ticketSelectCallback);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 ongoing, 1
        // onThisSupport, 2 validationQuantity, 3 selected; any other id returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContractOngoing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeContractOnThisSupport((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeContractValidationQuantity((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeContractSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContractOngoing(androidx.databinding.ObservableBoolean ContractOngoing, int fieldId) {
        // Only a BR._all notification, which ObservableBoolean and ObservableInt send from set(),
        // marks the bit; returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContractOnThisSupport(androidx.databinding.ObservableBoolean ContractOnThisSupport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContractValidationQuantity(androidx.databinding.ObservableInt ContractValidationQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContractSelected(androidx.databinding.ObservableBoolean ContractSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving while this pass runs sets fresh
        // bits in mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, and the rest of the pass works from these
        // copies.
        PortfolioItem contract = mContract;
        ButtonCallback ticketSelectCallback = mTicketSelectCallback;
        // These defaults stand when their input is not dirty or the contract is null; a null
        // contract gives quantity 0, no remaining tickets and both stepper buttons disabled.
        int contractRemainingTickets = 0;
        boolean ticketsAvailable = false;
        boolean multipleTicketsAvailable = false;
        Spanned ticketAvailableTicketsText = null;
        String quantityText = null;
        boolean ticketMinusEnabled = false;
        boolean ticketPlusEnabled = false;
        float ticketMinusAlpha = 0;
        float ticketPlusAlpha = 0;
        String contractImgUrl = null;
        String contractCaption = null;
        String contractName = null;
        boolean mboundView3Visible = false;
        int ticketCaptionVisibleInt = 0;
        boolean contractMultiValidationEnabled = false;
        boolean contractSelectedGet = false;

        // 0x5f covers every input bit except the callback's 0x20; the nested masks narrow to what
        // each group reads: 0x54 adds validationQuantity, 0x50 is the contract alone, 0x58 adds
        // selected, 0x5b adds ongoing, onThisSupport and selected, each together with 0x10 and
        // 0x40.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x54L) != 0) {
                    ObservableInt contractValidationQuantity = null;
                    if (contract != null) {
                        // read contract.remainingTickets
                        contractRemainingTickets = contract.getRemainingTickets();
                        // read contract.validationQuantity
                        contractValidationQuantity = contract.getValidationQuantity();
                    }
                    // Registers the quantity observable as local field 2 so later set() calls
                    // reach onChangeContractValidationQuantity; passing null drops the previous
                    // registration.
                    updateRegistration(2, contractValidationQuantity);

                // remainingTickets is read for the whole 0x54 group because the plus button needs
                // it even when only the quantity changed (bit 0x4), but the show/hide flags and
                // plural text are rebuilt only when the contract itself is dirty.
                if ((dirtyFlags & 0x50L) != 0) {
                        // read (contract.remainingTickets) > (1)
                        multipleTicketsAvailable = (contractRemainingTickets) > (1);
                        // read (contract.remainingTickets) > (0)
                        ticketsAvailable = (contractRemainingTickets) > (0);

                        Resources ticketInfoResources = ticketInfo.getResources();
                        // remainingTickets both selects the plural form and fills the format
                        // argument; the resulting string is parsed as HTML into a Spanned.
                        ticketAvailableTicketsText = Html.fromHtml(ticketInfoResources.getQuantityString(R.plurals.mTicket_available_tickets_cell_availablevalue, contractRemainingTickets, contractRemainingTickets));
                }

                    // read contract.validationQuantity.get()
                    int validationQuantityGetValue = (contractValidationQuantity != null) ? contractValidationQuantity.get() : 0;

                    // read (contract.validationQuantity.get()) > (1)
                    ticketMinusEnabled = (validationQuantityGetValue) > (1);
                    // read (contract.validationQuantity.get()) < (contract.remainingTickets)
                    ticketPlusEnabled = (validationQuantityGetValue) < (contractRemainingTickets);

                    // read ("") + (contract.validationQuantity.get())
                    quantityText = ComposeStringHelpers.concatInt("", validationQuantityGetValue);
                if((dirtyFlags & 0x54L) != 0) {
                    if(ticketMinusEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x54L) != 0) {
                    if(ticketPlusEnabled) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // Example: remainingTickets 3 and quantity 1 give minus disabled at alpha 0.5
                    // and plus enabled at 1.0; at quantity 3 this flips, and with only 1 remaining
                    // both stay disabled.
                    ticketPlusAlpha = ticketPlusEnabled ? 1.0f : 0.5f;
                    ticketMinusAlpha = ticketMinusEnabled ? 1.0f : 0.5f;
            }
                // These fields are read through plain getters with no registration, so they are
                // refreshed only when the contract is replaced or everything is invalidated.
                if ((dirtyFlags & 0x50L) != 0) {
                        boolean contractCanBeConsumed = false;
                        if (contract != null) {
                            // read contract.imgUrl
                            contractImgUrl = contract.getImgUrl();
                            // read contract.caption
                            contractCaption = contract.getCaption();
                            // read contract.canBeConsumed
                            contractCanBeConsumed = contract.getCanBeConsumed();
                            // read contract.name
                            contractName = contract.getName();
                        }

                        // read contract.caption != null
                        boolean contractHasCaption = (contractCaption) != (null);
                        // mboundView3 is shown exactly when the contract cannot be consumed.
                        mboundView3Visible = !contractCanBeConsumed;
                    if((dirtyFlags & 0x50L) != 0) {
                        if(contractHasCaption) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // read contract.caption != null ? View.VISIBLE : View.INVISIBLE
                    ticketCaptionVisibleInt = ((contractHasCaption) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

            // multiValidationEnabled is read whenever selection or the contract changes, because
            // together with selected it gates the quantity panel.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (contract != null) {
                        // read contract.multiValidationEnabled
                        contractMultiValidationEnabled = contract.getMultiValidationEnabled();
                    }
                if((dirtyFlags & 0x58L) != 0) {
                    if(contractMultiValidationEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
                // selected feeds the check marks, mboundView2 and the quantity panel, so it is
                // re-read when any of their inputs are dirty and registered as local field 3.
                if ((dirtyFlags & 0x5bL) != 0) {
                        ObservableBoolean contractSelected = null;
                        if (contract != null) {
                            // read contract.selected
                            contractSelected = contract.getSelected();
                        }
                        updateRegistration(3, contractSelected);

                        if (contractSelected != null) {
                            // read contract.selected.get()
                            contractSelectedGet = contractSelected.get();
                        }
                    // Within this pass, 0x100 marks a selected contract under the 0x59 group, the
                    // case where checkVisible needs !ongoing.
                    if((dirtyFlags & 0x59L) != 0) {
                        if(contractSelectedGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // 0x200000 marks an unselected contract under the 0x5b group, the case where
                    // selectedOrOngoing must consult ongoing.
                    if((dirtyFlags & 0x5bL) != 0) {
                        if(contractSelectedGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                }
        }

        // One OnClickListenerImpl is created lazily and reused, with only its target replaced;
        // with a null callback the local stays null, so the button's click listener is cleared.
        OnClickListenerImpl ticketSelectCallbackOnClickListener = null;
        if ((dirtyFlags & 0x60L) != 0 && ticketSelectCallback != null) {
            if (mTicketSelectCallbackOnClickAndroidViewViewOnClickListener == null) {
                mTicketSelectCallbackOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            ticketSelectCallbackOnClickListener = mTicketSelectCallbackOnClickAndroidViewViewOnClickListener.setValue(ticketSelectCallback);
        }

        boolean contractOngoingGet = false;
        boolean contractOngoingGetInverse = false;
        // ongoing is read only where its value matters, mirroring the short circuits of selected
        // && !ongoing and selected || ongoing; when it is skipped, contractOngoingGet stays false,
        // which is harmless because selectedOrOngoing is then already true.
        if ((dirtyFlags & 0x200100L) != 0) {
                ObservableBoolean contractOngoing = null;
                if (contract != null) {
                    // read contract.ongoing
                    contractOngoing = contract.getOngoing();
                }
                updateRegistration(0, contractOngoing);

                if (contractOngoing != null) {
                    // read contract.ongoing.get()
                    contractOngoingGet = contractOngoing.get();
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    // read ! contract.ongoing.get()
                    contractOngoingGetInverse = !(contractOngoingGet);
                }
        }

        // selected and not ongoing
        boolean checkVisible = false;
        // checkVisible is selected && !ongoing; example: a selected contract that is not ongoing
        // shows the check mark, while an ongoing one hides it even when selected.
        if ((dirtyFlags & 0x59L) != 0) {
            if (contractSelectedGet) {
                checkVisible = contractOngoingGetInverse;
            }
            if (checkVisible) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }

        // Computed under 0x5b because its false branch (bit 0x8000) leads to the onThisSupport
        // read below.
        boolean selectedOrOngoing = false;
        if ((dirtyFlags & 0x5bL) != 0) {
            selectedOrOngoing = contractSelectedGet || contractOngoingGet;
            if (selectedOrOngoing) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }

        boolean mboundView2Visible = false;
        // onThisSupport is read and registered as local field 1 only when neither selected nor
        // ongoing holds, and mboundView2 then shows when the contract is not on this support.
        if ((dirtyFlags & 0x8000L) != 0) {
                ObservableBoolean contractOnThisSupport = null;
                if (contract != null) {
                    // read contract.onThisSupport
                    contractOnThisSupport = contract.getOnThisSupport();
                }
                updateRegistration(1, contractOnThisSupport);

                boolean contractOnThisSupportGet = false;
                if (contractOnThisSupport != null) {
                    // read contract.onThisSupport.get()
                    contractOnThisSupportGet = contractOnThisSupport.get();
                }
                    // read ! contract.onThisSupport.get()
                    mboundView2Visible = !(contractOnThisSupportGet);
        }

        boolean contractMultiValidationEnabledInverse = false;
        // Bit 0x100000 is set only when the check mark is visible, the one case where
        // multiValidationEnabled decides whether ticketSelection appears.
        if ((dirtyFlags & 0x100000L) != 0) {
                if (contract != null) {
                    // read contract.multiValidationEnabled
                    contractMultiValidationEnabled = contract.getMultiValidationEnabled();
                }
            if ((dirtyFlags & 0x58L) != 0) {
                if (contractMultiValidationEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                contractMultiValidationEnabledInverse = !contractMultiValidationEnabled;
        }

        // Selected or ongoing always shows mboundView2, overriding the onThisSupport result;
        // example: unselected, not ongoing and onThisSupport true hides it. The else branch runs
        // only when 0x5b is clean, and then mboundView2 is not updated.
        if ((dirtyFlags & 0x5bL) != 0) {
            if (selectedOrOngoing) {
                mboundView2Visible = true;
            }
        }
        else {
            mboundView2Visible = false;
        }

        // ticketSelection shows for a selected, non-ongoing contract whose multi-validation is
        // disabled.
        boolean ticketSelectionVisible = ((dirtyFlags & 0x59L) != 0 && checkVisible) ? contractMultiValidationEnabledInverse : false;

        boolean selectedWithMultiValidation = false;
        // selected && multiValidationEnabled; bit 0x1000000 marks the true case for
        // ticketInfoVisible.
        if ((dirtyFlags & 0x58L) != 0) {
            selectedWithMultiValidation = contractSelectedGet && contractMultiValidationEnabled;
            if (selectedWithMultiValidation) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }

        boolean ticketInfoVisible = true;
        // In the true case remainingTickets is re-read from the contract, because ticketsAvailable
        // is only computed when the contract is dirty; example: a selection change alone (bit 0x8)
        // with 3 remaining still yields true. Otherwise ticketsAvailable, itself remainingTickets
        // > 0, is used.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read contract.remainingTickets > 0
                if ((contract != null ? contract.getRemainingTickets() : contractRemainingTickets) <= 0) {
                    ticketInfoVisible = false;
                }
        }
        else {
            ticketInfoVisible = ticketsAvailable;
        }

        // The quantity panel shows only for a selected multi-validation contract with at least one
        // remaining ticket.
        boolean mboundView9Visible = ((dirtyFlags & 0x58L) != 0 && selectedWithMultiValidation) ? ticketInfoVisible : false;

        // Each apply block uses the mask under which its values were computed, so views are
        // touched only when their inputs changed.
        if ((dirtyFlags & 0x59L) != 0) {
                BindingAdapters.showHide(check, checkVisible);
                BindingAdapters.showHide(ticketSelection, ticketSelectionVisible);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // displayLock, enableContract and displayLockedMessage receive the whole contract,
                // so they rerun only when the contract object changes, not when its observables
                // do.
                com.calberio.android.eticketing.binding.BindingAdapters.displayLock(hourglass, contract);
                com.calberio.android.eticketing.binding.BindingAdapters.setImageDrawable(this.mboundView1, contractImgUrl, this.mboundView1.getResources().getDimension(R.dimen.ticket_image_corner_radius));
                BindingAdapters.showHide(this.mboundView3, mboundView3Visible);
                com.calberio.android.eticketing.binding.BindingAdapters.enableContract(this.mboundView8, contract);
                // The stepper controls appear only when more than one ticket remains.
                BindingAdapters.showHide(minusButton, multipleTicketsAvailable);
                BindingAdapters.showHide(plusButton, multipleTicketsAvailable);
                BindingAdapters.showHide(quantity, multipleTicketsAvailable);
                // INVISIBLE rather than GONE keeps the caption's space in the layout when the
                // caption is null.
                this.ticketCaption.setVisibility(ticketCaptionVisibleInt);
                TextViewBindingAdapter.setText(ticketCaption, contractCaption);
                TextViewBindingAdapter.setText(ticketInfo, ticketAvailableTicketsText);
                BindingAdapters.showHide(ticketInfo, ticketInfoVisible);
                TextViewBindingAdapter.setText(ticketName, contractName);
                com.calberio.android.eticketing.binding.BindingAdapters.displayLockedMessage(ticketOngoing, contract);
        }
        if ((dirtyFlags & 0x5bL) != 0) {
                BindingAdapters.showHide(this.mboundView2, mboundView2Visible);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.mboundView8.setOnClickListener(ticketSelectCallbackOnClickListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {
                BindingAdapters.showHide(this.mboundView9, mboundView9Visible);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                    // View.setAlpha needs API 11, hence the guard; enabled state and quantity text
                    // are applied on every version.
                    if(getBuildSdkInt() >= 11) {

                            minusButton.setAlpha(ticketMinusAlpha);
                            plusButton.setAlpha(ticketPlusAlpha);
                    }
                minusButton.setEnabled(ticketMinusEnabled);
                plusButton.setEnabled(ticketPlusEnabled);
                TextViewBindingAdapter.setText(quantity, quantityText);
        }
        // The text comes from a fixed string resource that depends on no variable, so only a full
        // invalidation sets it.
        if ((dirtyFlags & 0x40L) != 0) {
                com.calberio.android.eticketing.binding.BindingAdapters.setText(nbPassengers, nbPassengers.getResources().getString(R.string.mTicket_selected_for_validation_number_of_tickets));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calberio.sdk.tools.ButtonCallback value;
        /**
         * Returning null for a null callback lets the caller pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.calberio.sdk.tools.ButtonCallback value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the callback last passed to setValue.
            this.value.onClick(arg0);
        }
    }
}

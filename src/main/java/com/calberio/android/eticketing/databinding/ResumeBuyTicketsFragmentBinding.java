/*
 * Declares the views and variables of a screen that lists products and saved credit cards, with a
 * total price, a terms checkbox and a bottom button. Two included layouts are exposed as their own
 * binding objects, so callers reach their inner views through those fields. The variables are two
 * list adapters, a divider decoration and a view model. The subclass stores each one, marks its
 * dirty bit and requests a rebind.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.ui.resumes.CreditCardListAdapter;
import com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel;
import com.calberio.android.eticketing.ui.resumes.ResumeProductsListAdapter;
import com.calberio.android.mticket.commons.ui.DividerItemDecoration;

public abstract class ResumeBuyTicketsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView acceptConditionsText;
    /**
     * Included layout held as its binding rather than as a plain view; the subclass switches its
     * visibility through getRoot().
     */
    @NonNull
    public final LineBillingAddressBinding billingAddress;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView buyWarning;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier creditCardBarrier;
    @NonNull
    public final com.google.android.material.card.MaterialCardView creditCardLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noCreditCardLayout;
    /**
     * Included layout bound as its own binding; its root sits inside noCreditCardLayout.
     */
    @NonNull
    public final RegisterPaymentMeansBinding registerCardContainer;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView registerDataInfoText;
    @NonNull
    public final android.widget.TextView registerOneclickText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout resumeProductsListContainer;
    @NonNull
    public final android.view.View separatorProductsList;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView totalPriceLabel;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView totalPriceText;
    /**
     * The subclass adds this decoration to creditCardsList, not to productsList.
     */
    protected DividerItemDecoration mListSeparator;
    protected ResumeProductsListAdapter mResumeProductAdapter;
    protected CreditCardListAdapter mCreditCardAdapter;
    /**
     * Source of the loading flag, total price, form validity and terms state read during a binding
     * pass. When it is null, those reads give null or false.
     */
    protected ResumePaymentViewModel mViewModel;
    /**
     * Arguments arrive in the order of the layout's view mapping. The constructor only stores them
     * and touches no view.
     */
    public ResumeBuyTicketsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox acceptConditionsCheckbox, com.google.android.material.textview.MaterialTextView acceptConditionsText, LineBillingAddressBinding billingAddress, com.google.android.material.button.MaterialButton btnBottomScan, com.google.android.material.textview.MaterialTextView buyWarning, androidx.constraintlayout.widget.Barrier creditCardBarrier, com.google.android.material.card.MaterialCardView creditCardLayout, androidx.recyclerview.widget.RecyclerView creditCardsList, androidx.constraintlayout.widget.ConstraintLayout noCreditCardLayout, androidx.recyclerview.widget.RecyclerView productsList, RegisterPaymentMeansBinding registerCardContainer, com.google.android.material.textview.MaterialTextView registerDataInfoText, android.widget.TextView registerOneclickText, androidx.constraintlayout.widget.ConstraintLayout resumeProductsListContainer, android.view.View separatorProductsList, com.google.android.material.textview.MaterialTextView totalPriceLabel, com.google.android.material.textview.MaterialTextView totalPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptConditionsCheckbox = acceptConditionsCheckbox;
        this.acceptConditionsText = acceptConditionsText;
        this.billingAddress = billingAddress;
        this.btnBottomScan = btnBottomScan;
        this.buyWarning = buyWarning;
        this.creditCardBarrier = creditCardBarrier;
        this.creditCardLayout = creditCardLayout;
        this.creditCardsList = creditCardsList;
        this.noCreditCardLayout = noCreditCardLayout;
        this.productsList = productsList;
        this.registerCardContainer = registerCardContainer;
        this.registerDataInfoText = registerDataInfoText;
        this.registerOneclickText = registerOneclickText;
        this.resumeProductsListContainer = resumeProductsListContainer;
        this.separatorProductsList = separatorProductsList;
        this.totalPriceLabel = totalPriceLabel;
        this.totalPriceText = totalPriceText;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind rather than applying it
     * at once.
     */
    public abstract void setListSeparator(@Nullable DividerItemDecoration listSeparator);

    public abstract void setResumeProductAdapter(@Nullable ResumeProductsListAdapter resumeProductAdapter);

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox acceptConditionsCheckbox;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnBottomScan;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView creditCardsList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productsList;

    /**
     * The adapter is set on creditCardsList during the next binding pass.
     */
    public abstract void setCreditCardAdapter(@Nullable CreditCardListAdapter creditCardAdapter);

}

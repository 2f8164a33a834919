package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;
import com.calberio.android.eticketing.data.OngoingContractItem;
import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel;

/**
 * Base binding for the ongoing-tickets screen. It exposes twenty views, including the included
 * loading-state binding, and the variables viewModel and currentContract.
 */
public abstract class OngoingTicketsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View bottomShadow;
    @NonNull
    public final CoordinatorLayout coordinatorContainer;
    @NonNull
    public final View fade;
    @NonNull
    public final TextView header;
    @NonNull
    public final ImageView hourglass;
    @NonNull
    public final MaterialButton howToValidate;
    /**
     * This is the included loading_state binding, not a plain view; its refreshes are driven by
     * the implementation.
     */
    @NonNull
    public final LoadingStateBinding include;
    @NonNull
    public final Barrier infoButtonsBarrier;
    @NonNull
    public final MaterialButton infoCorrespondence;
    @NonNull
    public final ConstraintLayout ongoingTicketsContainer;
    @NonNull
    public final MaterialButton openDoorButton;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final Barrier qrcCodeBarrier;
    @NonNull
    public final MaterialTextView remainingValidations;
    @NonNull
    public final MaterialButton showQrcode;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialButton validateButton;
    @NonNull
    public final LinearLayout validationsContainer;
    @NonNull
    public final RecyclerView validationsList;
    /**
     * Declared here but given no setter in this class; only the implementation assigns it.
     */
    protected OngoingTicketsViewModel mViewModel;
    /**
     * Stored for callers through getCurrentContract; setting it in the implementation triggers no
     * rebind.
     */
    protected OngoingContractItem mCurrentContract;

    public OngoingTicketsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bottomShadow, CoordinatorLayout coordinatorContainer, View fade, TextView header,
        ImageView hourglass, MaterialButton howToValidate, LoadingStateBinding include,
        Barrier infoButtonsBarrier, MaterialButton infoCorrespondence,
        ConstraintLayout ongoingTicketsContainer, MaterialButton openDoorButton, ViewPager2 pager,
        Barrier qrcCodeBarrier, MaterialTextView remainingValidations, MaterialButton showQrcode,
        TabLayout tabLayout, MaterialTextView title, MaterialButton validateButton,
        LinearLayout validationsContainer, RecyclerView validationsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomShadow = bottomShadow;
        this.coordinatorContainer = coordinatorContainer;
        this.fade = fade;
        this.header = header;
        this.hourglass = hourglass;
        this.howToValidate = howToValidate;
        this.include = include;
        this.infoButtonsBarrier = infoButtonsBarrier;
        this.infoCorrespondence = infoCorrespondence;
        this.ongoingTicketsContainer = ongoingTicketsContainer;
        this.openDoorButton = openDoorButton;
        this.pager = pager;
        this.qrcCodeBarrier = qrcCodeBarrier;
        this.remainingValidations = remainingValidations;
        this.showQrcode = showQrcode;
        this.tabLayout = tabLayout;
        this.title = title;
        this.validateButton = validateButton;
        this.validationsContainer = validationsContainer;
        this.validationsList = validationsList;
    }

    /**
     * Implementations only store the value; no view depends on it.
     */
    public abstract void setCurrentContract(@Nullable OngoingContractItem currentContract);

    @Nullable
    public OngoingContractItem getCurrentContract() {
        return mCurrentContract;
    }

    @NonNull
    public static OngoingTicketsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<OngoingTicketsFragmentBinding>inflateInternal(inflater, R.layout.ongoing_tickets_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the data-binding contract for the bottom_sheet_detail_modular layout. The base class
 * exposes typed references to its child views and a DetailViewInfoDefault data slot, while a
 * concrete subclass supplied through the data-binding machinery does the actual binding. The
 * static inflate methods create the view tree and return that subclass typed as this class.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.R;
import com.calberio.core.data.transport.ModeView;
import com.calberio.core.ui.DetailViewInfoDefault;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Abstract because setData and the binding logic live in the concrete implementation; the view
 * fields are final and set once by the constructor.
 */
public abstract class BottomSheetDetailModularBinding extends ViewDataBinding {
    public final ImageView addAsFavoriteButton;
    public final TextView address;
    public final Barrier barrier;
    public final MaterialCardView cardView;
    public final ConstraintLayout constraintLayout;
    public final TextView description;
    public final TextView distance;
    /**
     * Protected slot for the bound DetailViewInfoDefault, readable by subclasses; this class
     * itself never writes it.
     */
    protected DetailViewInfoDefault mData;
    public final FlowLayout flowLayoutBlocks;
    public final FlowLayout flowLayoutLines;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final View headerDivider;
    public final HorizontalScrollView horizontalScrollView;
    public final ModeView icon;
    public final RecyclerView lineDetailRecycler;
    public final ImageView moreInfoButton;
    public final View moreInfoClickZone;
    public final ProgressBar progress;
    public final View secondaryButtonsDivider;
    public final LinearLayout secondaryButtonsLayout;
    public final TextView title;
    public final TextView type;

    /**
     * Subclasses decide how a new data object is stored and pushed into the views.
     */
    public abstract void setData(DetailViewInfoDefault data);

    public BottomSheetDetailModularBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addAsFavoriteButton, TextView address, Barrier barrier, MaterialCardView cardView, ConstraintLayout constraintLayout, TextView description, TextView distance, FlowLayout flowLayoutBlocks, FlowLayout flowLayoutLines, Guideline guidelineEnd, Guideline guidelineStart, View headerDivider, HorizontalScrollView horizontalScrollView, ModeView icon, RecyclerView lineDetailRecycler, ImageView moreInfoButton, View moreInfoClickZone, ProgressBar progress, View secondaryButtonsDivider, LinearLayout secondaryButtonsLayout, TextView title, TextView type) {
        // ViewDataBinding receives the binding component, the root view and the count of
        // observable local fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.addAsFavoriteButton = addAsFavoriteButton;
        this.address = address;
        this.barrier = barrier;
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.description = description;
        this.distance = distance;
        this.flowLayoutBlocks = flowLayoutBlocks;
        this.flowLayoutLines = flowLayoutLines;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.headerDivider = headerDivider;
        this.horizontalScrollView = horizontalScrollView;
        this.icon = icon;
        this.lineDetailRecycler = lineDetailRecycler;
        this.moreInfoButton = moreInfoButton;
        this.moreInfoClickZone = moreInfoClickZone;
        this.progress = progress;
        this.secondaryButtonsDivider = secondaryButtonsDivider;
        this.secondaryButtonsLayout = secondaryButtonsLayout;
        this.title = title;
        this.type = type;
    }

    public static BottomSheetDetailModularBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The one-argument overload routes here, so the deprecation applies to direct calls only.
     */
    @Deprecated
    public static BottomSheetDetailModularBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and no attachment, so the root arrives detached and the
        // caller must add it to a hierarchy. The cast holds because the data-binding registry maps
        // this layout to a subclass of this type.
        return (BottomSheetDetailModularBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_detail_modular, null, false, component);
    }
}

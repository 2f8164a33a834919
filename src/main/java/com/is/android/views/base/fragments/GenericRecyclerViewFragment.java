/*
 * Base fragment that shows a RecyclerView together with optional status views: pull-to-refresh,
 * empty view, error image and text, refresh button, spinner and last-updated text. onCreateView
 * inflates getLayout(), then init binds every view, so the setters and buildAdapter work only
 * after onCreateView. buildAdapter attaches the adapter and can add a vertical divider and even dp
 * spacing.
 */
package com.is.android.views.base.fragments;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.model.core.data.type.StringResource;
import com.is.android.R;
import com.is.android.components.itemdecoration.SpaceItemDecoration;
import com.is.android.tools.Tools;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;
import com.ncapdevi.fragnav.NavigationFragment;

public abstract class GenericRecyclerViewFragment<T> extends NavigationFragment{
    public Button refreshBtn;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    private View emptyView;
    /**
     * Null selects generic_recyclerview_fragment; setLayout has to run before onCreateView to take
     * effect.
     */
    protected Integer layoutId = null;
    private TextView lastUpdatedText;
    private ProgressBar spinner;
    private LinearLayout llNoTrafficInfo;
    private ImageView errorImageView;
    private TextView errorTextView;

    public GenericRecyclerViewFragment() {
        super();
        setNavigationEventsEnabled(false);
    }

    public void buildAdapter(GenericRecycleViewAdapter<T> adapter) {
        buildAdapter(adapter, true, 0);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public int getLayout() {
        return layoutId != null ? layoutId : R.layout.generic_recyclerview_fragment;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void init(View v) {
        recyclerView = v.findViewById(R.id.recycler_view);
        swipeRefreshLayout = v.findViewById(R.id.refreshLayout);
        // A custom layout may have no refresh layout; when it has one, pull-to-refresh starts
        // disabled until a subclass enables it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
        emptyView = v.findViewById(R.id.emptyview);
        llNoTrafficInfo = v.findViewById(R.id.ll_no_traffic_info);
        errorImageView = v.findViewById(R.id.errorImageView);
        errorTextView = v.findViewById(R.id.errorTextView);
        refreshBtn = v.findViewById(R.id.refreshButton);
        spinner = v.findViewById(R.id.progressBar);
        lastUpdatedText = v.findViewById(R.id.last_updated);
        // Unlike the refresh layout, this view gets no null check, so any layout chosen through
        // setLayout must contain last_updated or init throws NullPointerException.
        lastUpdatedText.setVisibility(View.GONE);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayout(), container, false);
        init(v);
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item is reported as handled with no further action; all other items go to
        // the superclass.
        return item.getItemId() == android.R.id.home || super.onOptionsItemSelected(item);
    }

    public void setEmptyView(View emptyView) {
        // The previous empty view is hidden before it is replaced so it does not stay on screen;
        // the new view's visibility is left as it is.
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }

        this.emptyView = emptyView;
    }

    public void setErrorViews(int errorImage, StringResource errorText) {
        // Needs an attached context and a completed init; errorImage is a drawable resource id.
        errorImageView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), errorImage));
        errorTextView.setText(errorText.getString(requireContext()));
    }

    public void setLayout(int id) {
        layoutId = id;
    }

    public void setNoTrafficInfoVisible(boolean visible) {
        llNoTrafficInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setUpdated(String date) {
        if (lastUpdatedText != null) {
            lastUpdatedText.setText(date);
            lastUpdatedText.setVisibility(View.VISIBLE);
            // The background has to be a TransitionDrawable, or this cast fails;
            // startTransition(300) fades from its first layer to its second over 300 ms.
            TransitionDrawable drawable = (TransitionDrawable) lastUpdatedText.getBackground();
            drawable.startTransition(300);
        }
    }

    public void startSpinner() {
        // In layouts without a progress bar, both spinner methods do nothing.
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    public void stopSpinner() {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    public void buildAdapter(GenericRecycleViewAdapter<T> adapter, boolean useDivider) {
        buildAdapter(adapter, useDivider, 0);
    }

    public void buildAdapter(GenericRecycleViewAdapter<T> adapter, boolean useDivider, int dpSpace) {
        // Decorations are added without removing earlier ones, so a second call doubles the
        // dividers and spacing.
        recyclerView.setAdapter(adapter);
        if (useDivider) {
            RecyclerView.ItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(decoration);
        }

        // Tools.convertDpToPixel turns dpSpace into pixels, and that one value serves as the gap
        // between items and as padding on all four sides. clipToPadding false lets items scroll
        // through that padding.
        if (dpSpace != 0) {
            int px = (int) Tools.convertDpToPixel(dpSpace, getContext());
            recyclerView.addItemDecoration(new SpaceItemDecoration(px));
            recyclerView.setPadding(px, px, px, px);
            recyclerView.setClipToPadding(false);
        }
    }
}

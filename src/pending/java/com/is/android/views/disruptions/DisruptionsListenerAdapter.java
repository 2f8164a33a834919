/*
 * A single object that serves as both the row click listener and the pull-to-refresh listener of
 * one DisruptionsFragment. It forwards each event to that fragment's static bridge methods.
 */
package com.is.android.views.disruptions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

public final class DisruptionsListenerAdapter implements GenericRecycleViewAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public DisruptionsListenerAdapter(DisruptionsFragment disruptionsFragment) {
        this.fragment = disruptionsFragment;
    }

    public final DisruptionsFragment fragment;

    @Override // com.is.android.views.base.adapter.GenericRecycleViewAdapter.OnItemClickListener
    public final void onItemClick(int i) {
        // The clicked position is passed on unchanged.
        DisruptionsFragment.onItemClickBridge(this.fragment, i);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        DisruptionsFragment.onRefreshBridge(this.fragment);
    }
}

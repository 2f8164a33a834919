package com.is.android.views.base.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.is.android.views.base.activities.GenericListActivity;

/**
 * Routes item clicks by index. Indexes 0 and 1 need target to be a GenericListFragment, and any
 * other index needs a GenericListActivity, or the cast throws.
 */
public final class GenericListItemClickListener implements AdapterView.OnItemClickListener {

    public final Object target;
    public final int index;

    public GenericListItemClickListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.index) {
            case 0:
                ((GenericListFragment) this.target).onListItemClicked(view, i);
                return;
            case 1:
                ((GenericListFragment) this.target).onListItemClicked(view, i);
                return;
            // The default branch casts to the activity type, so an unexpected index with a
            // fragment target fails at click time.
            default:
                GenericListActivity.dispatchItemClick((GenericListActivity) this.target, adapterView, view, i, j);
                return;
        }
    }
}

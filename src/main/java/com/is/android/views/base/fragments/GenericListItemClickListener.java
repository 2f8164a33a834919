/*
 * Forwards a list item click by an index fixed at construction. Indexes 0 and 1 both cast the
 * target to GenericListFragment and pass it the view and position. Any other index casts it to
 * GenericListActivity and hands all four click arguments to its static dispatchItemClick.
 */
package com.is.android.views.base.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.is.android.views.base.activities.GenericListActivity;

public final class GenericListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Held as Object because its required type depends on index; a mismatch throws
     * ClassCastException only when an item is clicked.
     */
    public final Object target;
    public final int index;

    public GenericListItemClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.index) {
            case 0:
                ((GenericListFragment) this.target).onListItemClicked(view, position);
                return;
            case 1:
                ((GenericListFragment) this.target).onListItemClicked(view, position);
                return;
            default:
                GenericListActivity.dispatchItemClick((GenericListActivity) this.target, adapterView, view, position, id);
                return;
        }
    }
}

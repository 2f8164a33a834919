/*
 * Base list screen that inflates a shared layout with a ListView, pull-to-refresh container, empty
 * view, progress spinner and "last updated" banner, and hands item taps to subclasses through
 * onListItemClicked. Subclasses supply data by passing an UpdatableAdapter to buildAdapter, which
 * also fills the empty view's text from that adapter. EventBus registration is opt-in through
 * register() and is undone in onDestroy, with a flag so each step runs at most once.
 */
package com.is.android.views.base.fragments;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.R;
import com.is.android.views.base.adapter.UpdatableAdapter;
import com.ncapdevi.fragnav.NavigationFragment;

import de.greenrobot.event.EventBus;

public abstract class GenericListFragment<T> extends NavigationFragment  {

    /**
     * Starts disabled in init; subclasses must enable it to allow pull-to-refresh.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;
    private TextView lastUpdatedText;
    private View emptyView;
    private ProgressBar spinner;
    private EventBus bus = EventBus.getDefault();
    private ListView listView;
    /**
     * Tracks bus registration so register() and onDestroy() each act only once.
     */
    private boolean registeredBus = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.generic_list_fragment, container, false);
        init(view);
        return view;
    }

    public void init(View view) {
        listView = (ListView) view.findViewById(android.R.id.list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        if (swipeRefreshLayout != null) {
            // Disabled here so the list does not respond to swipe-to-refresh until a subclass
            // turns it on.
            swipeRefreshLayout.setEnabled(false);
        }
        emptyView = view.findViewById(R.id.emptyview);
        spinner = (ProgressBar) view.findViewById(R.id.progressBar);
        lastUpdatedText = (TextView) view.findViewById(R.id.last_updated);
        // Hidden until setUpdated supplies text.
        lastUpdatedText.setVisibility(View.GONE);
        if (listView != null) {
            listView.setOnItemClickListener((parent, itemView, position, id) -> onListItemClicked(itemView, position));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getListView is public and overridable, so the click listener is attached to whatever
        // list it returns.
        listView = getListView();
        if (listView != null) {
            listView.setOnItemClickListener((parent, itemView, position, id) -> onListItemClicked(itemView, position));
        }
    }

    /**
     * Safe to call repeatedly: the flag skips a second bus registration.
     */
    public void register() {
        if (!registeredBus) {
            bus.register(this);
            registeredBus = true;
        }
    }

    @Override
    public void onDestroy() {
        if (registeredBus) {
            bus.unregister(this);
            registeredBus = false;
        }
        super.onDestroy();
    }

    public void buildAdapter(UpdatableAdapter<T> adapter) {
        View emptyView = getEmptyView();
        // Only a TextView empty view can show the adapter's message; other views are attached
        // unchanged.
        if (emptyView instanceof TextView) {
            ((TextView) emptyView).setText(adapter.getEmptyListMessage());
        }
        // The ListView then shows this view on its own whenever the adapter reports no items.
        getListView().setEmptyView(emptyView);
        getListView().setAdapter(adapter);
    }

    public abstract void onListItemClicked(View view, int position);

    @Override
    public boolean getNavigationEventsEnabled() {
        return false;
    }

    public void startSpinner() {
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    public void stopSpinner() {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    public void setUpdated(String text) {
        if (lastUpdatedText != null) {
            lastUpdatedText.setText(text);
            lastUpdatedText.setVisibility(View.VISIBLE);
            // Requires the banner's background to be a TransitionDrawable; the transition runs
            // over 300 ms.
            TransitionDrawable drawable = (TransitionDrawable) lastUpdatedText.getBackground();
            drawable.startTransition(300);
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Consumes the home/up action so the superclass never handles it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setEmptyView(View emptyView) {
        // hide the previous empty view before replacing it
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
        // The new view reaches the ListView only on the next buildAdapter call.
        this.emptyView = emptyView;
    }
}

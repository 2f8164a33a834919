/*
 * Base activity for screens that show one ListView fed by an UpdatableAdapter, with optional
 * pull-to-refresh, a last-updated label and a strip of message views above the list. onCreate sets
 * the shared layout and then init looks up each view by id, so a subclass that calls init itself
 * must first set a layout with the same ids. Subclasses hand in their adapter through buildAdapter
 * and receive taps through onListItemClicked, reached via the static dispatchItemClick.
 * startRefreshing and stopRefreshing toggle the swipe spinner, and the default onRefresh only
 * stops it.
 */
package com.is.android.views.base.activities;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.adapter.UpdatableAdapter;
import com.is.android.views.base.fragments.GenericListItemClickListener;

import java.util.ArrayList;

public abstract class GenericListActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

   /**
    * Null when the layout has no swipe_refresh_layout; each use in this class checks for that
    * before touching it.
    */
   @SuppressWarnings("all") public SwipeRefreshLayout swipeRefreshLayout;
   private ListView           listView;
   private View               emptyView;
   private TextView           lastUpdatedText;
   private LinearLayout       messagesContainer;
   private Toolbar            mToolbar;

   /**
    * Called with the tapped row view and its adapter position for every item click on the list.
    */
   public abstract void onListItemClicked(View view, int position);

   /**
    * Static entry that forwards a click to the given activity's private handler; the adapter view
    * and row id are dropped, so only the view and position reach onListItemClicked.
    */
   public static void dispatchItemClick(GenericListActivity act, AdapterView<?> l, View v, int position, long id) {
      act.handleItemClick(l, v, position, id);
   }

   private void handleItemClick(AdapterView<?> l, View v, int position, long id) {
      onListItemClicked(v, position);
   }

   /**
    * Set the adapter on the list view
    **/
   @SuppressWarnings("all")
   public void buildAdapter(UpdatableAdapter<T> adapter) {
      // Only a TextView empty view can show the adapter's message; any other view type is attached
      // unchanged.
      if (getEmptyView() instanceof TextView) ((TextView) getEmptyView()).setText(adapter.getEmptyListMessage());
      // The empty view is attached before the adapter, so the list already knows what to show if
      // the first data set is empty.
      this.getListView().setEmptyView(getEmptyView());
      this.getListView().setAdapter(adapter);
   }

   /**
    * @return the emptyView
    */
   public View getEmptyView() {
      return emptyView;
   }

   /**
    * @return the listView
    */
   public ListView getListView() {
      return listView;
   }

   public Toolbar getToolbar() {
      return mToolbar;
   }

   public void init() {
      // Runs after setContentView; the layout must contain android.R.id.list, because listView is
      // used further down without a null check.
      listView = (ListView) findViewById(android.R.id.list);
      swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout != null) {
         swipeRefreshLayout.setOnRefreshListener(this);
         swipeRefreshLayout.setColorSchemeColors(getResources().getColor(com.calberio.design.R.color.networkPrimaryColor));
      }

      emptyView = findViewById(R.id.emptyview);

      lastUpdatedText = (TextView) findViewById(R.id.last_updated);
      // The label stays hidden until setUpdated supplies a time.
      if (lastUpdatedText != null) lastUpdatedText.setVisibility(View.GONE);

      messagesContainer = ((LinearLayout) findViewById(R.id.messages_container));
      listView.setOnItemClickListener(new GenericListItemClickListener(this, 2));
      mToolbar = (Toolbar) findViewById(R.id.toolbar);
      Tools.configureToolbar(this, R.id.toolbar);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before init, which finds every view by id inside it.
      setContentView(R.layout.generic_list_activity);
      init();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
         case android.R.id.home:
            finish();
            return true;
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onRefresh() {
      // The default refresh loads nothing and only clears the spinner; a subclass that fetches
      // data overrides this and calls stopRefreshing when the load ends.
      stopRefreshing();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onStop() {
      super.onStop();
   }

   public void setEmptyView(View emptyView) {
      this.emptyView = emptyView;
   }

   public void setListView(ListView listView) {
      this.listView = listView;
   }

   /**
    * A null list hides the message strip, while any non-null list, even an empty one, replaces the
    * strip's views and shows it. Each added view whose background is a TransitionDrawable plays a
    * 400 ms transition. messages_container must have been found by init.
    */
   public void setMessageViews(ArrayList<View> messageViews) {
      if (messageViews != null) {
         messagesContainer.removeAllViews();
         for (View v : messageViews) {
            messagesContainer.addView(v);
            Drawable d = v.getBackground();
            if (d instanceof TransitionDrawable) ((TransitionDrawable) d).startTransition(400);
         }
         messagesContainer.setVisibility(View.VISIBLE);
      }
      else {
         messagesContainer.setVisibility(View.GONE);
      }
   }

   public void setUpdated(String updateTime) {
      if (lastUpdatedText != null) {
         // The label's background must be a TransitionDrawable, since it is cast to one below to
         // play a 300 ms transition each time a time is set.
         lastUpdatedText.setText(updateTime);
         lastUpdatedText.setVisibility(View.VISIBLE);
         ((TransitionDrawable) lastUpdatedText.getBackground()).startTransition(300);
      }
   }

   public void startRefreshing() {
      if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
   }

   public void stopRefreshing() {
      if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
   }
}

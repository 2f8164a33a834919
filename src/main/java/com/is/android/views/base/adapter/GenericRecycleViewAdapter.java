/*
 * Base RecyclerView adapter over a list held in data, with a position-based click listener kept
 * for subclasses' holders. Subclasses choose a layout per view type and wrap the inflated view in
 * their holder; onCreateViewHolder joins the two, inflating without attaching so the RecyclerView
 * can add the view itself.
 */
package com.is.android.views.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericRecycleViewAdapter<T>
      extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
   protected List<T> data = new ArrayList<>();
   protected       OnItemClickListener listener;

   @SuppressWarnings("all")
   public interface OnItemClickListener {
      void onItemClick(int position);
   }

   /**
    * Construct a new adapter
    **/
   public GenericRecycleViewAdapter(OnItemClickListener listener) {
      this.listener = listener;
   }


   @SuppressWarnings("all")
   public abstract int getEmptyListMessage();

   public List<T> getData() {
      return data;
   }

   public T getItem(int position) { return data.get(position); }

   public abstract RecyclerView.ViewHolder getHolderView(View view);

   public abstract int getLayoutItem(int viewType);

   @Override public int getItemCount() { return data.size(); }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return getHolderView(LayoutInflater.from(parent.getContext())
            .inflate(getLayoutItem(viewType), parent, false));
   }

   /**
    * Swaps the list without notifying the view; update is the call to use when the screen must
    * redraw.
    */
   public void setData(List<T> data) {
      this.data = data;
   }

   /**
    * Update the adapter
    **/
   @SuppressWarnings("all")
   public void update(List<T> data) {
      this.data = data;
      // Every change is reported as a whole data set change, so the RecyclerView rebinds all rows
      // without per-item animations.
      if (data != null) notifyDataSetChanged();
   }
}

/*
 * ListView adapter base that keeps a Context and a list supplied through update, leaving row views
 * to subclasses. getCount treats a null list as empty, and getItem returns null outside 0 to count
 * minus one instead of throwing. update reports the data as invalidated when the list is null or
 * empty and as changed otherwise.
 */
package com.is.android.views.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public abstract class UpdatableAdapter<T> extends BaseAdapter {

   private Context  context;
   private List<T> data;

   /**
    * Construct a new UpdatableAdapter
    **/
   @SuppressWarnings("all")
   public UpdatableAdapter(Context context) {
      this.context = context;
   }

   public Activity getActivity() {
      // Returns null when the adapter was built with a non-activity context such as the
      // application context.
      if (context instanceof Activity) {
         return (Activity) context;
      }
      return null;
   }

   public AppCompatActivity getAppCompatActivity() {
      if (context instanceof AppCompatActivity) {
         return (AppCompatActivity) context;
      }
      return null;
   }

   public Context getContext() {
      return context;
   }

   @SuppressWarnings("all")
   public abstract String getEmptyListMessage();

   @Override
   public int getCount() {
      return (data == null ? 0 : data.size());
   }

   public List<T> getData() {
      return data;
   }

   /**
    * Because contains has already found a match, the loop stops on it before pos reaches the end;
    * for [a, b, a] searching a it returns 0. The list must be non-null here, unlike in getCount.
    */
   public int getFirstPosition(T searched) {
      int pos = 0;
      if (data.contains(searched)) {
         while (!data.get(pos).equals(searched) && pos < getCount()) {
            pos++;
         }
         if (pos < getCount()) {
            return pos;
         }
      }
      return -1;
   }

   @Override
   public T getItem(int position) {
      if ((position < getCount()) && (position >= 0)) {
         return data.get(position);
      }
      return null;
   }

   @Override
   public long getItemId(int position) {
      // The row id is the position itself, so ids shift whenever items are inserted or removed.
      return position;
   }

   // Return the position of item
   // Can return -1 if item is not in the list
   public int getItemPosition(T item) {
      if (item == null) {
         return -1;
      }
      if (data == null) {
         return -1;
      }
      return data.indexOf(item);
   }

   public LayoutInflater getLayoutInflater() {
      return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   public void removeAll() {
      // Clears the list object in place, so any other holder of the same list reference sees it
      // emptied too; update must have supplied a non-null list first.
      data.clear();
      notifyDataSetChanged();
   }

   /**
    * Update the adapter
    **/
   @SuppressWarnings("all")
   public void update(List<T> data) {
      this.data = data;
      // Invalidated tells the ListView the data is no longer valid, while changed makes it re-read
      // the rows from the new list.
      if (data == null || data.isEmpty()) {
         notifyDataSetInvalidated();
      }else {
         notifyDataSetChanged();
      }
   }
}

/*
 * On each click, passes the item the given adapter-delegate view holder holds at that moment to
 * the callback. The item is read at click time, not when the listener is created, so a rebound
 * holder reports its current item.
 */
package com.calberio.authentication.ui.profile;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.functions.Function1;

public final class ProfileCardClickListener implements View.OnClickListener {
   public final AdapterDelegateViewBindingViewHolder viewHolder;
   public final Function1 callback;

   public ProfileCardClickListener(Function1 callback, AdapterDelegateViewBindingViewHolder viewHolder) {
      this.callback = callback;
      this.viewHolder = viewHolder;
   }

   @Override
   public final void onClick(View view) {
      Function1 callback = this.callback;
      callback.invoke(viewHolder.getItem());
   }

}

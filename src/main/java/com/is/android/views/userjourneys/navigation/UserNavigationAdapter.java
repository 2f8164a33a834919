/*
 * Feeds a RecyclerView with UserNavigation entries, each inflated from user_navigation_item and
 * bound by a UserNavigationViewHolder together with the role string fixed at construction. The
 * list starts with null data, and getItemCount reports 0 until data is set.
 */
package com.is.android.views.userjourneys.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

public class UserNavigationAdapter extends GenericRecycleViewAdapter<UserNavigation> {
    private String rideSharingType;

    public UserNavigationAdapter(String rideSharingType) {
        super(null);
        this.rideSharingType = rideSharingType;
    }

    @Override
    public int getEmptyListMessage() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getHolderView(View v) {
        return new UserNavigationViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getLayoutItem(int viewType) {
        return R.layout.user_navigation_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserNavigation item = getItem(position);
        // The cast relies on getHolderView having built this holder as a UserNavigationViewHolder.
        UserNavigationViewHolder userNavigationViewHolder = (UserNavigationViewHolder) holder;
        userNavigationViewHolder.bindView(holder.itemView.getContext(), item, rideSharingType);
    }
}

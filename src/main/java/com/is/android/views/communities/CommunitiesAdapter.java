/*
 * Supplies community rows to a RecyclerView. Each row is inflated from community_item and filled
 * by CommunityViewHolder.bind from the CommunityModel at its position. Every row gets the one
 * click listener passed in by the owner. The list starts empty and is replaced as a whole through
 * setItems.
 */
package com.is.android.views.communities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

import java.util.ArrayList;
import java.util.List;

public class CommunitiesAdapter extends RecyclerView.Adapter<CommunityViewHolder>  {

    private List<CommunityModel> items;
    private View.OnClickListener onClickCommunity;

    public CommunitiesAdapter(View.OnClickListener onClick) {
        onClickCommunity = onClick;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, not a copy, so the owner can look up a row's model by adapter
     * position.
     */
    public List<CommunityModel> getItems() {
        return items;
    }

    /**
     * Swaps the list reference without notifying; callers must call notifyDataSetChanged
     * afterwards or rows show stale data.
     */
    public void setItems(List<CommunityModel> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CommunityViewHolder holder, int position) {
        CommunityModel communityState = items.get(position);
        if (communityState != null) {
            holder.bind(communityState);
            holder.itemView.setOnClickListener(onClickCommunity);
        }
    }

    @Override
    public CommunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_item, parent, false);
        return new CommunityViewHolder(view);
    }
}

/*
 * Shows one community in a list row: its name, its logo loaded through Coil, and a check mark when
 * the user belongs to it.
 */
package com.is.android.views.communities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import com.is.android.R;

public class CommunityViewHolder extends RecyclerView.ViewHolder {

    TextView communityName;
    ImageView communityLogo;
    ImageView checkButton;

    public CommunityViewHolder(View itemView) {
        super(itemView);

        communityName = itemView.findViewById(R.id.card_community_txt);
        communityLogo = itemView.findViewById(R.id.card_community_img);
        checkButton = itemView.findViewById(R.id.check_button);

    }

    /**
     * Expects a model with a non-null community. Both visibility branches are set, so a recycled
     * row never keeps the previous row's mark.
     */
    public void bind(CommunityModel communityModel) {
        communityName.setText(communityModel.getCommunity().getName());
        ImageRequest request = new ImageRequest.Builder(itemView.getContext())
                .data(communityModel.getCommunity().getImageUrl())
                .target(communityLogo)
                .build();
        // The load is queued and fills the logo view when it completes.
        Coil.imageLoader(request.getContext()).enqueue(request);
        if (communityModel.userHasThisCommunity()) {
            checkButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space, so rows with and without the mark stay aligned.
            checkButton.setVisibility(View.INVISIBLE);
        }
    }


}

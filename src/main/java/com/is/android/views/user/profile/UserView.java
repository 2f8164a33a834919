/*
 * Shows a user's alias next to a round photo, in a RelativeLayout that inflates its own layout
 * when it is built. setUser writes the alias and then either hides the photo or loads the url into
 * it with a circle crop, falling back to a default user drawable on error. setUserTextColor
 * changes only the alias colour.
 */
package com.is.android.views.user.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import com.is.android.R;
import unnamed.ComposeStringHelpers;

/** A user's alias with their round picture (layout user_view), as in the ride-sharing dialogs. */
public class UserView extends RelativeLayout {

    /**
     * This is the two-argument constructor that layout inflation uses when the view is declared in
     * XML.
     */
    public UserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout as children of this view, so the findViewById calls below find the
        // name and photo views.
        inflate(context, R.layout.user_view, this);
    }

    public void setUser(String alias, String imageUrl) {
        ((TextView) findViewById(R.id.user_nom)).setText(alias);
        ImageView photoUser = findViewById(R.id.user_photo);
        // Without a picture the photo view keeps its space but shows nothing, as in UserRatingView.
        if (TextUtils.isEmpty(imageUrl)) {
            photoUser.setVisibility(View.INVISIBLE);
            return;
        }
        // Made visible again because an earlier call with no url may have hidden this same view.
        photoUser.setVisibility(View.VISIBLE);
        ImageRequest request = new ImageRequest.Builder(getContext())
                .data(imageUrl)
                .error(R.drawable.ic_user_image)
                .target(photoUser)
                .transformations(new CircleCropTransformation())
                .build();
        ComposeStringHelpers.enqueueImage(request, request);
    }

    public void setUserTextColor(@ColorInt int textColor) {
        ((TextView) findViewById(R.id.user_nom)).setTextColor(textColor);
    }
}

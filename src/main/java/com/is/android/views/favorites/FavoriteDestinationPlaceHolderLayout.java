/*
 * Inflates one of two placeholder layouts into itself, chosen by `NetworkIds.isStif`, then finds
 * an action button and a star image inside it. The star is shown and its animated vector drawable
 * started only when the `has_empty_favorite_list_with_icon` boolean resource is true; otherwise it
 * is hidden. `restartAnimation` repeats the show-and-start step later, and `setActionButton` wires
 * a click listener onto the button.
 */
package com.is.android.views.favorites;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.is.android.R;
import com.is.android.domain.network.NetworkIds;

public class FavoriteDestinationPlaceHolderLayout extends RelativeLayout{

    private ImageView star;
    private Button actionButton;

    public FavoriteDestinationPlaceHolderLayout(Context context) {
        super(context);
        init(context);
    }

    public FavoriteDestinationPlaceHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteDestinationPlaceHolderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The STIF network gets its own empty-view partial; every other network shares the default
     * no-favorite layout.
     */
    private @LayoutRes int getLayoutId() {
        if (NetworkIds.isStif(getContext())) {
            return R.layout.stif_empty_view_partial;
        }
        return R.layout.favorite_no_favorite_layout;
    }

    /**
     * Called from every constructor after super. Passing this as the root attaches the inflated
     * children directly to this `RelativeLayout`. Either lookup can yield null when the chosen
     * layout lacks that id, hence the null checks.
     */
    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);

        actionButton = findViewById(R.id.buttonEmptyView);
        star = (ImageView) findViewById(R.id.img_star);
        if (star != null) {
            if (context.getResources().getBoolean(R.bool.has_empty_favorite_list_with_icon)) {
                star.setVisibility(View.VISIBLE);
                // Only an `AnimatedVectorDrawable` can be started; any other drawable is just made
                // visible.
                if (star.getDrawable() instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) star.getDrawable()).start();
                }
            } else {
                star.setVisibility(View.GONE);
            }
        }
    }

    public void restartAnimation() {
        // When the resource flag is false, nothing changes here, so a star hidden by init stays
        // GONE.
        star = (ImageView) findViewById(R.id.img_star);
        if (star != null && getContext().getResources().getBoolean(R.bool.has_empty_favorite_list_with_icon)) {
            star.setVisibility(View.VISIBLE);
            if (star.getDrawable() instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) star.getDrawable()).start();
            }
        }
    }

    /**
     * If the inflated layout has no `buttonEmptyView`, the listener is dropped without notice.
     */
    public void setActionButton(OnClickListener onClickListener) {
        if (actionButton != null) {
            actionButton.setOnClickListener(onClickListener);
        }
    }
}

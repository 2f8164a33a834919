/*
 * Lays out a list of MultimodalItem as a wrapping row of icons and line badges, clearing the
 * previous content on each build. Walking the items in order, it starts a new group with a grey
 * dot divider (except before the first view) and an icon whenever the mode changes or the item has
 * a user or an operator, then adds the item's line badge if it has one. Each item supplies its own
 * views through getIconView and getLineInfoView.
 */
package com.is.android.components.layouts.modeline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.tools.Tools;

import java.util.List;
import java.util.Objects;

import org.apmem.tools.layouts.FlowLayout;

public class MultimodalFlowLayout extends FlowLayout {

    private int modeIconSize;

    public MultimodalFlowLayout(Context context) {
        super(context);
        init();
    }

    public MultimodalFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultimodalFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Icons are 30dp tall; addIconView scales their width from this.
     */
    private void init() {
        modeIconSize = (int) Tools.convertDpToPixel(30, getContext());
    }

    private boolean shouldDisplayDivider() {
        return this.getChildCount() > 0;
    }

    public void build(List<MultimodalItem> items) {
        clear();

        Context context = getContext();
        Modes lastTransportType = null;
        // A null list throws NullPointerException here, since only the loop reads it.
        for (int i = 0; i < items.size(); i++) {
            MultimodalItem currentItem = items.get(i);
            Modes transportType = currentItem.getMode();

            // forceAddIconView gives each user or operator item its own divider and icon even when
            // the mode repeats: two consecutive items with the same mode and an operator each get
            // an icon.
            if (!Objects.equals(lastTransportType, transportType) || forceAddIconView(currentItem)) {
                if (shouldDisplayDivider()) {
                    addImageDivider();
                }

                ImageView iconView = currentItem.getIconView(context, currentItem.getRequest());
                // User views are added with default layout params because addIconView drops views
                // whose drawable is still null, as a freshly created ImageView's is; if a user
                // item also has a mode and no operator, getIconView returns the mode icon, which
                // is added this way too.
                if (currentItem.hasUser()) {
                    addView(iconView);
                } else {
                    addIconView(currentItem.getIconView(context, currentItem.getRequest()));
                }
            }

            // Every item with a line adds its badge, whether or not it started a new group.
            LineInfoLayout lineView = currentItem.getLineInfoView(context);
            if (lineView != null) {
                addView(lineView);
            }
            lastTransportType = transportType;
        }
    }

    public void clear() {
        removeAllViews();
    }

    private boolean forceAddIconView(MultimodalItem currentItem) {
        return currentItem.hasUser() || currentItem.hasOperatorId();
    }

    /**
     * Unequal margins, 8dp before and 12dp after, put the dot nearer the previous group.
     */
    private void addImageDivider() {
        Context context = getContext();
        ImageView imageWiew = new ImageView(context);
        imageWiew.setImageResource(R.drawable.ic_grey_dot);

        MarginLayoutParams imageLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int rightMargin = (int) Tools.convertDpToPixel(12, context);
        int leftMargin = (int) Tools.convertDpToPixel(8, context);
        imageLayoutParams.setMargins(leftMargin, 0, rightMargin, 0);

        addView(imageWiew, imageLayoutParams);
    }

    /**
     * Views with no drawable yet are skipped entirely. Width keeps the drawable's aspect ratio
     * at the icon height.
     */
    private void addIconView(ImageView iconView) {
        if (iconView != null) {
            Drawable drawable = iconView.getDrawable();
            if (drawable != null) {
                boolean isSquare = drawable.getIntrinsicWidth() == drawable.getIntrinsicHeight();
                // For a 45x30 drawable at a 30px height, 30f * 45 / 30 gives a width of 45; square
                // drawables skip the division.
                int iconWidth = isSquare ? modeIconSize : (int) ((float) modeIconSize * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
                MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, modeIconSize);
                addView(iconView, layoutParams);
            }
        }
    }
}

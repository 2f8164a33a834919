/*
 * Turns a list of ModeLineItem into a wrapping row of views, rebuilt from scratch by each setItems
 * call. Consecutive items with an equal mode form one section: the section's first item gets a
 * grey dot divider (when anything is already shown) and a mode or operator icon, and each item
 * then adds its line badge inside its own horizontal group. An optional limit set by setLimitItems
 * hides line badges past maxItemsToShow in a section and adds a "..." image for that section. The
 * limit is read during setItems, so it must be set before that call.
 */
package com.is.android.components.layouts.modeline;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.calberio.core.util.LineIconLoader;
import com.calberio.model.core.data.network.AppNetwork;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;
import com.is.android.components.view.OperatorIconView;
import com.is.android.tools.Tools;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apmem.tools.layouts.FlowLayout;

public class ModesLinesFlowLayout extends FlowLayout {

    /**
     * Defaults of false and 0 mean no limit until setLimitItems is called.
     */
    private boolean shouldShowMore;
    private int maxItemsToShow;
    /**
     * Pixel height of every section icon; widths are scaled from it for non-square drawables.
     */
    private int modeIconSize;

    public ModesLinesFlowLayout(Context context) {
        super(context);
        init();
    }

    public ModesLinesFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ModesLinesFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors, so the icon size and gravity are ready before any setItems
     * call.
     */
    private void init() {
        if (getResources().getBoolean(R.bool.is_rtl)) {
            ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_RTL);
        }
        modeIconSize = (int) Tools.convertDpToPixel(32, getContext());
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // In the layout editor, sample items are shown with no limit, since setLimitItems has not
        // been called; the height of 48 is raw pixels.
        if (isInEditMode()) {
            setItems(Arrays.asList(new ModeLineItem(Modes.TRAM), new ModeLineItem(Modes.BIKESHARING), new ModeLineItem(Modes.RIDESHARING, "VELIB")));
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 48));
        }
    }

    /**
     * Wrapping the icon and line badge in one LinearLayout makes them move to a new row together;
     * the 5dp bottom margin spaces wrapped rows.
     */
    private LinearLayout createGroupedView(Context context) {
        LinearLayout groupedView = new LinearLayout(context);
        groupedView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        MarginLayoutParams flowLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        groupedView.setOrientation(LinearLayout.HORIZONTAL);
        flowLayoutParams.setMargins(0, 0, 0, (int) Tools.convertDpToPixel(5, context));
        groupedView.setLayoutParams(flowLayoutParams);
        return groupedView;
    }

    public void clear() {
        removeAllViews();
    }

    /**
     * An empty operator map means operator icons are built with no operator data.
     */
    public void setItems(List<ModeLineItem> items) {
        setItems(items, new HashMap());
    }

    public void setItems(List<ModeLineItem> items, Map<String, AppNetwork.Operator> opIds) {
        // Old views are removed first, so calling this twice never stacks content.
        clear();
        Context context = getContext();
        // A null list is treated as empty and leaves the layout cleared.
        int size = items == null ? 0 : items.size();
        Modes lastMode = null;
        int count = 0;
        for (int i = 0; i < size; i++) {
            ModeLineItem itemForPosition = items.get(i);
            final ViewGroup groupedView = createGroupedView(context);
            // Text items do not touch lastMode or count, so a mode item after a text continues the
            // section that came before the text.
            if (!TextUtils.isEmpty(itemForPosition.getText())) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.modes_lines_flow_layout_text_view, this, false);
                view.setText(itemForPosition.getText());
                addView(view);
            } else {
                // Objects.equals lets null modes compare equal; since lastMode starts null, a
                // first item with a null mode opens no section and gets no icon.
                boolean newTransport = !Objects.equals(lastMode, itemForPosition.getMode());
                String operatorId = itemForPosition.getOperatorId();
                if (newTransport) {
                    // Here count still holds the previous section's size: with a limit of 2 and
                    // three items, count is 3, which is above 2, so "..." is added before the next
                    // divider.
                    if (shouldShowMore && count > maxItemsToShow) {
                        addMoreImage();
                    }
                    // The divider appears only when something is already shown, so the first
                    // section has none; count restarts at 0 for the new section.
                    if (shouldDisplayDivider()) {
                        addImageDivider();
                        count = 0;
                    }
                    AppCompatImageView iconView = null;
                    if (TextUtils.isEmpty(operatorId)) {
                        iconView = new ModeIconView(context);
                        ((ModeIconView) iconView).build(itemForPosition.getMode());
                    } else if (!TextUtils.isEmpty(operatorId)) {
                        iconView = new OperatorIconView(context);
                        ((OperatorIconView) iconView).build(operatorId, opIds);
                    }
                    if (iconView != null) {
                        Drawable drawable = iconView.getDrawable();
                        int iconWidth = modeIconSize;
                        // Non-square drawables keep a height of modeIconSize and scale the width.
                        // Multiplying before dividing keeps the ratio: a 64x128 drawable with a
                        // 32px size gives 64*32/128 = 16.
                        if (drawable != null && drawable.getIntrinsicWidth() != drawable.getIntrinsicHeight()) {
                            iconWidth = drawable.getIntrinsicWidth() * modeIconSize / drawable.getIntrinsicHeight();
                        }
                        MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, modeIconSize);
                        // 4dp end margin separates the section icon from the line badge that
                        // follows it in the group.
                        layoutParams.setMargins(0, 0, (int) Tools.convertDpToPixel(4, context), 0);
                        groupedView.addView(iconView, layoutParams);
                    }
                }

                // Runs for items with an operator that share a mode with the previous one; the
                // first item of a section already got its operator icon above.
                if (!newTransport && !TextUtils.isEmpty(operatorId)) {
                    addOperatorIconView(context, groupedView, operatorId, opIds);
                }

                // Badges are shown while count is below the limit or when there is no limit; with
                // a limit of 2, the third item (count 2) gets none, and its group is still added,
                // holding at most an operator icon.
                if (itemForPosition.getLine() != null && (count < this.maxItemsToShow || !this.shouldShowMore)) {
                    LineInfoLayout lineInfoLayout = new LineInfoLayout(context);
                    lineInfoLayout.build(itemForPosition.getLine(), itemForPosition.getDisruption());
                    groupedView.addView(lineInfoLayout);
                }
                addView(groupedView);
                // The last item closes the final section: count + 1 is that section's size, the
                // same test as the one made when a new section starts.
                if (i == size - 1 && this.shouldShowMore && count + 1 > this.maxItemsToShow) {
                    addMoreImage();
                }
                lastMode = itemForPosition.getMode();
                // Incremented only for mode items, so count equals the number of mode items in the
                // current section.
                count += 1;
            }
        }
    }

    /**
     * Builds the same scaled operator icon as a section's first item, but without the 4dp end
     * margin.
     */
    private void addOperatorIconView(Context context, ViewGroup groupedView, String operatorId, Map<String, AppNetwork.Operator> opIds) {
        OperatorIconView operatorView = new OperatorIconView(context);
        operatorView.build(operatorId, opIds);

        Drawable drawable = operatorView.getDrawable();
        int iconWidth = modeIconSize;
        if (drawable != null && drawable.getIntrinsicWidth() != drawable.getIntrinsicHeight()) {
            iconWidth = drawable.getIntrinsicWidth() * modeIconSize / drawable.getIntrinsicHeight();
        }
        MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, modeIconSize);
        groupedView.addView(operatorView, layoutParams);
    }

    private boolean shouldDisplayDivider() {
        // True once any child exists, including text views, groups, dividers or a "..." image.
        return this.getChildCount() > 0;
    }

    /**
     * Adds a 30dp square, centred badge drawn by LineIconLoader with a dark grey background, white
     * text and the label "..."; it has a 4dp bottom margin.
     */
    private void addMoreImage() {
        Context context = getContext();
        ImageView imageWiew = new ImageView(context);
        Drawable customDrawable = LineIconLoader.getInstance().getLineCustomDrawable(context, ContextCompat.getColor(context, com.calberio.design.R.color.grey_dark), Color.WHITE, "...");
        imageWiew.setImageDrawable(customDrawable);
        int size = (int) Tools.convertDpToPixel(30, context);
        FlowLayout.LayoutParams imageLayoutParams = new FlowLayout.LayoutParams(size, size);
        imageLayoutParams.setMargins(0, 0, 0, (int) Tools.convertDpToPixel(4, context));
        imageLayoutParams.setGravity(Gravity.CENTER);
        addView(imageWiew, imageLayoutParams);
    }

    /**
     * The dot fills the row height and has 4dp on each side.
     */
    private void addImageDivider() {
        Context context = getContext();
        ImageView imageWiew = new ImageView(context);
        imageWiew.setImageResource(R.drawable.ic_grey_dot);
        FlowLayout.LayoutParams imageLayoutParams = new FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        int m = (int) Tools.convertDpToPixel(4, context);
        imageLayoutParams.setMargins(m, 0, m, 0);
        imageLayoutParams.setGravity(Gravity.CENTER);
        addView(imageWiew, imageLayoutParams);
    }

    /**
     * Only stores the values; views already shown are not rebuilt until the next setItems.
     */
    public void setLimitItems(boolean shouldShowMore, int maxItemsToShow) {
        this.shouldShowMore = shouldShowMore;
        this.maxItemsToShow = maxItemsToShow;
    }
}

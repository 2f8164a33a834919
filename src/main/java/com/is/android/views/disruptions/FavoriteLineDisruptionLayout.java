/*
 * Shows an alert toggle for one line, hands add and remove requests to a listener, and records
 * each click as a Mixpanel event. build sets the line, the favorite flag and the favorite id, and
 * picks the icon. setListener supplies the listener and the tag manager and makes the whole layout
 * clickable. updateMenuIcon lets the new state be set from outside, and the next toggle reads the
 * flag it stores.
 */
package com.is.android.views.disruptions;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calberio.instantbase.model.line.Line;
import com.calberio.sdktagmanager.SDKTagManager;
import com.is.android.R;

public class FavoriteLineDisruptionLayout extends LinearLayout {

    /**
     * Set to true on each toggle; nothing in this class sets it back to false.
     */
    public boolean isToggle = false;
    private ImageView favoriteLineDisruptionAdd;
    private FavoriteLineActionListener lineActionListener;
    private Line line;
    private boolean isFavorite;
    private String favoriteId;
    private SDKTagManager tagManager;

    public FavoriteLineDisruptionLayout(Context context) {
        super(context);
        init(context);
    }

    public FavoriteLineDisruptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteLineDisruptionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.favorite_line_disruption_layout, this);
        favoriteLineDisruptionAdd = findViewById(R.id.favorite_disruption_button);
        // A default icon shown until build picks the alert-on or alert-off icon.
        favoriteLineDisruptionAdd.setImageResource(R.drawable.ic_bottom_bar_network_traffic);
    }

    private void onFavoriteButtonOnClick() {
        // Clicks before build, or after build was given a null line, do nothing.
        if (line == null) {
            return;
        }
        toggleFavorite();
    }

    private void tagFavorite(Line line, boolean isCurrentlyFavorite) {
        // The value 1 makes the action build the event on the TrackBuilder; see FavoriteTagAction.
        tagManager.track(new FavoriteTagAction(line, isCurrentlyFavorite, 1));
    }

    /**
     * A null line hides the button and clears the earlier line, flag and id, so a later click does
     * nothing.
     */
    public void build(Line line, boolean isFavorite, String id) {
        if (line == null) {
            favoriteLineDisruptionAdd.setVisibility(View.GONE);
            this.line = null;
            this.isFavorite = false;
            this.favoriteId = null;

            return;
        }

        this.line = line;
        this.isFavorite = isFavorite;
        this.favoriteId = id;

        favoriteLineDisruptionAdd.setVisibility(View.VISIBLE);

        updateMenuIcon(isFavorite);
    }

    /**
     * Walks the chain of wrapped contexts to the first AppCompatActivity. Returns null when the
     * chain ends without one, as with an application context.
     */
    public AppCompatActivity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


    /**
     * Must be called before any click can toggle, because toggleFavorite uses both the listener
     * and the tag manager.
     */
    public void setListener(FavoriteLineActionListener lineActionListener, SDKTagManager tagManager) {
        this.lineActionListener = lineActionListener;
        this.tagManager = tagManager;
        // The click listener is on this layout, not on the image, so a tap anywhere on the layout
        // toggles.
        this.setOnClickListener(v -> onFavoriteButtonOnClick());
    }

    public void toggleFavorite() {
        isToggle = true;
        // Removal passes the stored favorite id; adding does not, because a new favorite has no id
        // yet.
        if (isFavorite) {
            lineActionListener.onFavoriteLineRemove(this, line, favoriteId);
        } else {
            lineActionListener.onFavoriteLineAdd(this, line);
        }
        // isFavorite is read after the listener returns. If the listener called updateMenuIcon
        // synchronously, the tag records the new state; otherwise it records the state from before
        // the click.
        tagFavorite(line, isFavorite);
    }

    /**
     * Also stores the flag, so the next click toggles from this state. The content description
     * names the action a click will take.
     */
    public void updateMenuIcon(boolean isFavorite) {
        this.isFavorite = isFavorite;
        if (isFavorite) {
            favoriteLineDisruptionAdd.setImageResource(com.calberio.design.R.drawable.ic_notifications_on);
            setContentDescription(getContext().getString(com.calberio.core.R.string.disruption_alerte_unsubscribe));
        } else {
            favoriteLineDisruptionAdd.setImageResource(com.calberio.design.R.drawable.ic_notifications_off);
            setContentDescription(getContext().getString(com.calberio.core.R.string.disruption_alerte_subscribe));
        }
    }

    public interface FavoriteLineActionListener {
        void onFavoriteLineAdd(FavoriteLineDisruptionLayout favoriteLineDisruptionLayout, Line line);

        void onFavoriteLineRemove(FavoriteLineDisruptionLayout favoriteLineDisruptionLayout, Line line, String id);
    }
}

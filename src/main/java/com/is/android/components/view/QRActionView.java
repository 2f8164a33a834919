/*
 * View that stands in for one menu item. setMenuData must run before any click, because both
 * listeners use the stored menu and item. It copies the item's id, icon and title, as content
 * description, onto the view.
 */
package com.is.android.components.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Clickable image that triggers a menu item's action on click and shows its title on long click.
 */
public class QRActionView extends AppCompatImageView {

  /**
   * Default style attribute when the view is inflated without one, giving it action-button
   * styling.
   */
  public static final int ATTR_STYLE = android.R.attr.actionButtonStyle;
  private Menu mMenu;
  private MenuItem mMenuItem;

  public QRActionView(Context context) {
    this(context, null);
  }

  public QRActionView(Context context, AttributeSet attrs) {
    this(context, attrs, ATTR_STYLE);
  }

  public QRActionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The click goes through the static dispatchClickToLambda, which forwards to
    // performMenuItemAction.
    setOnClickListener(v -> QRActionView.dispatchClickToLambda(QRActionView.this, v));

    setOnLongClickListener(v -> {
      Toast.makeText(v.getContext(), mMenuItem.getTitle(), Toast.LENGTH_SHORT).show();
      // Returning true consumes the long press, so no click follows it.
      return true;
    });

    // Runs after super has applied the style, so any padding from that style is cleared.
    setPadding(0, 0, 0, 0);

    setScaleType(ImageView.ScaleType.CENTER_INSIDE);
  }

  public static void dispatchClickToLambda(final QRActionView view, final View clicked) {
    view.performMenuItemAction(clicked);
  }

  private void performMenuItemAction(final View clicked) {
    // Flag 0 passes no extra options to performIdentifierAction.
    mMenu.performIdentifierAction(mMenuItem.getItemId(), 0);
  }

  public void setMenuData(Menu menu, int itemId) {
    this.mMenu = menu;
    // itemId must exist in menu, since findItem returns null otherwise and the item is used at
    // once.
    this.mMenuItem = menu.findItem(itemId);

    setId(itemId);
    setImageDrawable(mMenuItem.getIcon());
    setContentDescription(mMenuItem.getTitle());
  }
}

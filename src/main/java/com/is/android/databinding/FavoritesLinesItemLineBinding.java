/*
 * Holds typed references to the twelve child views of the favorites_lines_item_line layout and to
 * its LinearLayout root, so callers reach each view without their own id lookups. The one-argument
 * inflate delegates to the three-argument one, which inflates the layout, optionally attaches it,
 * and passes the root to bind. bind resolves each child by id in a fixed order. It then either
 * builds the instance through the private constructor or throws, naming the first id it could not
 * find. Every field is final and set once, so a binding stays tied to the single view tree it was
 * made from.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.ModeIconView;

public final class FavoritesLinesItemLineBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final LinearLayout disruptionsLayout;

  @NonNull
  public final FrameLayout favoriteHeader;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LineIconViewV2 lineIconView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ModeIconView modeIconView;

  @NonNull
  public final ImageView monitoringIcon;

  @NonNull
  public final TextView monitoringLabel;

  @NonNull
  public final LinearLayout monitoringsLayout;

  @NonNull
  public final TextView schedulesLayout;

  @NonNull
  public final TextView stopName;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private FavoritesLinesItemLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView disruptionIcon, @NonNull LinearLayout disruptionsLayout,
      @NonNull FrameLayout favoriteHeader, @NonNull LinearLayout header,
      @NonNull LineIconViewV2 lineIconView, @NonNull ImageView menu,
      @NonNull ModeIconView modeIconView, @NonNull ImageView monitoringIcon,
      @NonNull TextView monitoringLabel, @NonNull LinearLayout monitoringsLayout,
      @NonNull TextView schedulesLayout, @NonNull TextView stopName) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.disruptionsLayout = disruptionsLayout;
    this.favoriteHeader = favoriteHeader;
    this.header = header;
    this.lineIconView = lineIconView;
    this.menu = menu;
    this.modeIconView = modeIconView;
    this.monitoringIcon = monitoringIcon;
    this.monitoringLabel = monitoringLabel;
    this.monitoringsLayout = monitoringsLayout;
    this.schedulesLayout = schedulesLayout;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesLinesItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesLinesItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the parent supply layout params
    // for the root but leaves attaching to the next step. With attachToParent true, parent must
    // not be null or addView cannot run.
    View root = inflater.inflate(R.layout.favorites_lines_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesLinesItemLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing
    // resource, while a full pass returns from inside it, so the code after the block runs only on
    // failure. The search stops at the first miss: if disruption_icon and disruptions_layout are
    // found but favorite_header is not, id is R.id.favorite_header and the nine later views are
    // never searched.
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruptions_layout;
      LinearLayout disruptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsLayout == null) {
        break missingId;
      }

      id = R.id.favorite_header;
      FrameLayout favoriteHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHeader == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ModeIconView modeIconView = ViewBindings.findChildViewById(rootView, id);
      if (modeIconView == null) {
        break missingId;
      }

      id = R.id.monitoring_icon;
      ImageView monitoringIcon = ViewBindings.findChildViewById(rootView, id);
      if (monitoringIcon == null) {
        break missingId;
      }

      id = R.id.monitoring_label;
      TextView monitoringLabel = ViewBindings.findChildViewById(rootView, id);
      if (monitoringLabel == null) {
        break missingId;
      }

      id = R.id.monitorings_layout;
      LinearLayout monitoringsLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitoringsLayout == null) {
        break missingId;
      }

      id = R.id.schedules_layout;
      TextView schedulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulesLayout == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root of another class fails here
      // with a ClassCastException rather than the missing-view error.
      return new FavoritesLinesItemLineBinding((LinearLayout) rootView, disruptionIcon,
          disruptionsLayout, favoriteHeader, header, lineIconView, menu, modeIconView,
          monitoringIcon, monitoringLabel, monitoringsLayout, schedulesLayout, stopName);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a disruption list row whose views are inflated straight into a parent the caller gives.
 * Unlike the sibling bindings there is no unattached inflate: inflate adds the layout's content to
 * parent and then binds against parent itself, so the parent becomes the binding root. bind
 * resolves seven required views by ID in a fixed order and throws, naming the first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

import org.apmem.tools.layouts.FlowLayout;

public final class LinesDisruptionItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent inflate received or whatever view
   * was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowLayout affectedLinesFlowLayout;

  @NonNull
  public final LinearLayout affectedLinesLayout;

  @NonNull
  public final TextView disruptionDate;

  @NonNull
  public final LinearLayout disruptionInfoLayout;

  @NonNull
  public final ImageView disruptionOnlyIcon;

  @NonNull
  public final TextView disruptionText;

  @NonNull
  public final TextView disruptionTitle;

  private LinesDisruptionItemBinding(@NonNull View rootView,
      @NonNull FlowLayout affectedLinesFlowLayout, @NonNull LinearLayout affectedLinesLayout,
      @NonNull TextView disruptionDate, @NonNull LinearLayout disruptionInfoLayout,
      @NonNull ImageView disruptionOnlyIcon, @NonNull TextView disruptionText,
      @NonNull TextView disruptionTitle) {
    this.rootView = rootView;
    this.affectedLinesFlowLayout = affectedLinesFlowLayout;
    this.affectedLinesLayout = affectedLinesLayout;
    this.disruptionDate = disruptionDate;
    this.disruptionInfoLayout = disruptionInfoLayout;
    this.disruptionOnlyIcon = disruptionOnlyIcon;
    this.disruptionText = disruptionText;
    this.disruptionTitle = disruptionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinesDisruptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException naming the parameter, before
    // any inflation, even though the parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is given
    // parent rather than the returned view.
    inflater.inflate(R.layout.lines_disruption_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LinesDisruptionItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.affected_lines_flow_layout;
      FlowLayout affectedLinesFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (affectedLinesFlowLayout == null) {
        break missingId;
      }

      id = R.id.affected_lines_layout;
      LinearLayout affectedLinesLayout = ViewBindings.findChildViewById(rootView, id);
      if (affectedLinesLayout == null) {
        break missingId;
      }

      id = R.id.disruption_date;
      TextView disruptionDate = ViewBindings.findChildViewById(rootView, id);
      if (disruptionDate == null) {
        break missingId;
      }

      id = R.id.disruption_info_layout;
      LinearLayout disruptionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (disruptionInfoLayout == null) {
        break missingId;
      }

      id = R.id.disruption_only_icon;
      ImageView disruptionOnlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionOnlyIcon == null) {
        break missingId;
      }

      id = R.id.disruption_text;
      TextView disruptionText = ViewBindings.findChildViewById(rootView, id);
      if (disruptionText == null) {
        break missingId;
      }

      id = R.id.disruption_title;
      TextView disruptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (disruptionTitle == null) {
        break missingId;
      }

      // All seven views were found, so every field of the holder is non-null.
      return new LinesDisruptionItemBinding(rootView, affectedLinesFlowLayout, affectedLinesLayout,
          disruptionDate, disruptionInfoLayout, disruptionOnlyIcon, disruptionText,
          disruptionTitle);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_custom layout, exposing its ConstraintLayout root plus three buttons, an icon,
 * a title, a description and two divider views as typed final fields. Both inflate overloads
 * create the view tree and funnel it into bind, the single place the children are looked up and
 * checked. bind resolves the eight ids in a fixed order and stops at the first absent one, so a
 * returned binding never holds a null field.
 */
package com.garlato.navitia.sdk.engine.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.sdk.engine.design.R;

/**
 * View binding for dialog_custom.xml
 */
public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDialogPrimaryLongButton;

  @NonNull
  public final Button buttonDialogPrimaryShortButton;

  @NonNull
  public final Button buttonDialogSecondaryLongButton;

  @NonNull
  public final ImageView imageViewDialogIcon;

  @NonNull
  public final TextView textViewDialogDescription;

  @NonNull
  public final TextView textViewDialogTitle;

  /**
   * Typed as plain View, so the layout can use any view class for this divider without breaking
   * the lookup.
   */
  @NonNull
  public final View viewDialogPrimaryDivider;

  @NonNull
  public final View viewDialogSecondaryDivider;

  /**
   * Private, so every instance passes through bind's checks; the arguments are stored as given
   * with no further validation.
   */
  private DialogCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDialogPrimaryLongButton,
      @NonNull Button buttonDialogPrimaryShortButton,
      @NonNull Button buttonDialogSecondaryLongButton, @NonNull ImageView imageViewDialogIcon,
      @NonNull TextView textViewDialogDescription, @NonNull TextView textViewDialogTitle,
      @NonNull View viewDialogPrimaryDivider, @NonNull View viewDialogSecondaryDivider) {
    this.rootView = rootView;
    this.buttonDialogPrimaryLongButton = buttonDialogPrimaryLongButton;
    this.buttonDialogPrimaryShortButton = buttonDialogPrimaryShortButton;
    this.buttonDialogSecondaryLongButton = buttonDialogSecondaryLongButton;
    this.imageViewDialogIcon = imageViewDialogIcon;
    this.textViewDialogDescription = textViewDialogDescription;
    this.textViewDialogTitle = textViewDialogTitle;
    this.viewDialogPrimaryDivider = viewDialogPrimaryDivider;
    this.viewDialogSecondaryDivider = viewDialogSecondaryDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout attributes are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params; attaching separately keeps
    // the returned value the inflated root, which inflate would replace with parent if it attached
    // itself.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run in field order; when one returns null the break skips the rest and the
    // constructor, landing below with id set to that view. A layout lacking only the title stops
    // at text_view_dialog_title although both dividers exist.
    missingId: {
      id = R.id.button_dialog_primary_long_button;
      Button buttonDialogPrimaryLongButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogPrimaryLongButton == null) {
        break missingId;
      }

      id = R.id.button_dialog_primary_short_button;
      Button buttonDialogPrimaryShortButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogPrimaryShortButton == null) {
        break missingId;
      }

      id = R.id.button_dialog_secondary_long_button;
      Button buttonDialogSecondaryLongButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogSecondaryLongButton == null) {
        break missingId;
      }

      id = R.id.image_view_dialog_icon;
      ImageView imageViewDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDialogIcon == null) {
        break missingId;
      }

      id = R.id.text_view_dialog_description;
      TextView textViewDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogDescription == null) {
        break missingId;
      }

      id = R.id.text_view_dialog_title;
      TextView textViewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_primary_divider;
      View viewDialogPrimaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogPrimaryDivider == null) {
        break missingId;
      }

      id = R.id.view_dialog_secondary_divider;
      View viewDialogSecondaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogSecondaryDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException at
      // this cast.
      return new DialogCustomBinding((ConstraintLayout) rootView, buttonDialogPrimaryLongButton,
          buttonDialogPrimaryShortButton, buttonDialogSecondaryLongButton, imageViewDialogIcon,
          textViewDialogDescription, textViewDialogTitle, viewDialogPrimaryDivider,
          viewDialogSecondaryDivider);
    }
    // getResourceName turns the failing id into its full name for the message; an id unknown to
    // these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

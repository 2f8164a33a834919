/*
 * Binds a general dialog layout with a title, a description, an icon and primary and secondary
 * buttons to typed view references. inflate creates the view tree from the layout and calls bind,
 * which finds the five required views by id in a fixed order and throws NullPointerException
 * naming the first one missing. The binding holds these references only and needs a LinearLayout
 * root.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garlato.navitia.ui.bookticket.R;

public final class DialogCustomBinding implements ViewBinding {
  /**
   * Returned by getRoot(); filled by casting the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDialogPrimaryButton;

  @NonNull
  public final MaterialButton buttonDialogSecondaryButton;

  @NonNull
  public final ImageView imageViewDialogIcon;

  @NonNull
  public final TextView textViewDialogDescription;

  @NonNull
  public final TextView textViewDialogTitle;

  /**
   * Private: only bind creates instances, after confirming every view exists.
   */
  private DialogCustomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDialogPrimaryButton,
      @NonNull MaterialButton buttonDialogSecondaryButton, @NonNull ImageView imageViewDialogIcon,
      @NonNull TextView textViewDialogDescription, @NonNull TextView textViewDialogTitle) {
    this.rootView = rootView;
    this.buttonDialogPrimaryButton = buttonDialogPrimaryButton;
    this.buttonDialogSecondaryButton = buttonDialogSecondaryButton;
    this.imageViewDialogIcon = imageViewDialogIcon;
    this.textViewDialogDescription = textViewDialogDescription;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach step.
   */
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent view, so a layout lacking both buttons reports only the primary one,
   * which is looked up first.
   */
  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_dialog_primary_button;
      // Null here means no view with this id was found under rootView, which sends control to the
      // error path.
      MaterialButton buttonDialogPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogPrimaryButton == null) {
        break missingId;
      }

      id = R.id.button_dialog_secondary_button;
      MaterialButton buttonDialogSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogSecondaryButton == null) {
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

      // Reached only when all five views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogCustomBinding((LinearLayout) rootView, buttonDialogPrimaryButton,
          buttonDialogSecondaryButton, imageViewDialogIcon, textViewDialogDescription,
          textViewDialogTitle);
    }
    // id holds the id whose lookup failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

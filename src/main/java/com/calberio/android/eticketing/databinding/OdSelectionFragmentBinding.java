/*
 * View binding for the od_selection_fragment layout. It covers the origin and destination buttons
 * with their titles and container layouts, a description, a price, an add button and a main
 * layout. It also includes the error panel and loading overlay, each wrapped in its own data
 * binding. bind looks up twelve views in a fixed order inside a labelled block. The first one
 * missing aborts with a NullPointerException naming its id, and the binding is constructed only
 * when all are found.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calberio.android.eticketing.R;

public final class OdSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final Button destination;

  @NonNull
  public final ConstraintLayout destinationLayout;

  @NonNull
  public final TextView destinationTitle;

  /**
   * The error and loading fields are data bindings of included layouts, so their contents are
   * driven by setTicketError and setIsLoading on those objects, not by this class.
   */
  @NonNull
  public final MticketErrorViewBinding error;

  @NonNull
  public final LoadingStateBinding loading;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final Button origin;

  @NonNull
  public final ConstraintLayout originLayout;

  @NonNull
  public final TextView originTitle;

  @NonNull
  public final MaterialTextView price;

  private OdSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAdd, @NonNull MaterialTextView description,
      @NonNull Button destination, @NonNull ConstraintLayout destinationLayout,
      @NonNull TextView destinationTitle, @NonNull MticketErrorViewBinding error,
      @NonNull LoadingStateBinding loading, @NonNull ConstraintLayout mainLayout,
      @NonNull Button origin, @NonNull ConstraintLayout originLayout,
      @NonNull TextView originTitle, @NonNull MaterialTextView price) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.description = description;
    this.destination = destination;
    this.destinationLayout = destinationLayout;
    this.destinationTitle = destinationTitle;
    this.error = error;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.origin = origin;
    this.originLayout = originLayout;
    this.originTitle = originTitle;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which bind casts to ConstraintLayout;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.od_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when the block is left early id always holds the
    // id that just failed.
    missingId: {
      id = R.id.button_add;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.destination;
      Button destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destination_layout;
      ConstraintLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.destination_title;
      TextView destinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (destinationTitle == null) {
        break missingId;
      }

      id = R.id.error;
      // Included layouts are found as plain views, because their type is decided by the included
      // layout, and are then handed to that layout's own bind.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included binding is created as soon as its root is found. A later missing view still
      // throws, and this binding object is then simply discarded.
      MticketErrorViewBinding binding_error = MticketErrorViewBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading overlay is wrapped the same way, so its isLoading value can be set through the
      // loading field.
      LoadingStateBinding binding_loading = LoadingStateBinding.bind(loading);

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.origin;
      Button origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.origin_layout;
      ConstraintLayout originLayout = ViewBindings.findChildViewById(rootView, id);
      if (originLayout == null) {
        break missingId;
      }

      id = R.id.origin_title;
      TextView originTitle = ViewBindings.findChildViewById(rootView, id);
      if (originTitle == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new OdSelectionFragmentBinding((ConstraintLayout) rootView, buttonAdd, description,
          destination, destinationLayout, destinationTitle, binding_error, binding_loading,
          mainLayout, origin, originLayout, originTitle, price);
    }
    // getResourceName converts the numeric id into its full resource name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

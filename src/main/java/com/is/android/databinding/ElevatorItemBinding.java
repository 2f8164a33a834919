/*
 * Binds the elevator_item layout, a LinearLayout root holding one ImageView and four TextViews,
 * into one object with typed fields. inflate builds the view tree and passes its root to bind.
 * bind resolves the five children by id in a fixed order and builds the binding from them. If any
 * child is missing, it throws a NullPointerException naming the first id not found.
 */
package com.is.android.databinding;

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

import com.is.android.R;

public final class ElevatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageElevatorState;

  @NonNull
  public final TextView textElevatorDirection;

  @NonNull
  public final TextView textElevatorSectionDirection;

  @NonNull
  public final TextView textElevatorSituation;

  @NonNull
  public final TextView textElevatorState;

  private ElevatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageElevatorState, @NonNull TextView textElevatorDirection,
      @NonNull TextView textElevatorSectionDirection, @NonNull TextView textElevatorSituation,
      @NonNull TextView textElevatorState) {
    this.rootView = rootView;
    this.imageElevatorState = imageElevatorState;
    this.textElevatorDirection = textElevatorDirection;
    this.textElevatorSectionDirection = textElevatorSectionDirection;
    this.textElevatorSituation = textElevatorSituation;
    this.textElevatorState = textElevatorState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself for bind; addView does the
    // attaching when attachToParent is true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.elevator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every lookup, so breaking out leaves it on the failed view. For
    // example, if only text_elevator_situation is missing, three lookups succeed, the fourth
    // returns null, and that id is reported.
    missingId: {
      id = R.id.image_elevator_state;
      ImageView imageElevatorState = ViewBindings.findChildViewById(rootView, id);
      if (imageElevatorState == null) {
        break missingId;
      }

      id = R.id.text_elevator_direction;
      TextView textElevatorDirection = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorDirection == null) {
        break missingId;
      }

      id = R.id.text_elevator_section_direction;
      TextView textElevatorSectionDirection = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorSectionDirection == null) {
        break missingId;
      }

      id = R.id.text_elevator_situation;
      TextView textElevatorSituation = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorSituation == null) {
        break missingId;
      }

      id = R.id.text_elevator_state;
      TextView textElevatorState = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorState == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups succeed, so a root of another
      // type fails with ClassCastException rather than a missing-id error.
      return new ElevatorItemBinding((LinearLayout) rootView, imageElevatorState,
          textElevatorDirection, textElevatorSectionDirection, textElevatorSituation,
          textElevatorState);
    }
    // The message carries only one id, because the block is left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a single via row: the via's title, a label, the time spent there and an icon to
 * remove the via. There is no one-argument inflate, so callers must give the parent and the attach
 * flag. bind looks up the four views in order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.route.R;

/**
 * Typed access to the views of multivia_step_item, one row of the via list.
 */
public final class MultiviaStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viaDuration;

  @NonNull
  public final TextView viaLabel;

  @NonNull
  public final ImageView viaRemove;

  @NonNull
  public final TextView viaTitle;

  private MultiviaStepItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView viaDuration,
      @NonNull TextView viaLabel, @NonNull ImageView viaRemove, @NonNull TextView viaTitle) {
    this.rootView = rootView;
    this.viaDuration = viaDuration;
    this.viaLabel = viaLabel;
    this.viaRemove = viaRemove;
    this.viaTitle = viaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiviaStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached, with the parent only supplying layout params.
    // Attaching, when asked for, is a separate addView, so the returned binding wraps the row's
    // root and not the parent.
    View root = inflater.inflate(R.layout.multivia_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiviaStepItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names exactly the view that was
    // missing, for example viaRemove when the first two were found.
    missingId: {
      id = R.id.viaDuration;
      TextView viaDuration = ViewBindings.findChildViewById(rootView, id);
      if (viaDuration == null) {
        break missingId;
      }

      id = R.id.viaLabel;
      TextView viaLabel = ViewBindings.findChildViewById(rootView, id);
      if (viaLabel == null) {
        break missingId;
      }

      id = R.id.viaRemove;
      ImageView viaRemove = ViewBindings.findChildViewById(rootView, id);
      if (viaRemove == null) {
        break missingId;
      }

      id = R.id.viaTitle;
      TextView viaTitle = ViewBindings.findChildViewById(rootView, id);
      if (viaTitle == null) {
        break missingId;
      }

      return new MultiviaStepItemBinding((ConstraintLayout) rootView, viaDuration, viaLabel,
          viaRemove, viaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

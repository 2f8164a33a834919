/*
 * View binding for one row of the od_chooser_item layout, exposing a name text, a radio button and
 * the row's root layout. bind looks up the name first and then the radio. The first missing view
 * ends the lookup with a NullPointerException naming its resource, so a binding is only built when
 * both are found.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.android.eticketing.R;

public final class OdChooserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final ConstraintLayout root;

  private OdChooserItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull RadioButton radio, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.name = name;
    this.radio = radio;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdChooserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind receives the row root, and it is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.od_chooser_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdChooserItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if name is found but radio is not, id equals R.id.radio at the break, so the
    // exception message names the radio entry.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The root field is the same object as rootView, exposing the row layout both as the root
      // field and through getRoot.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new OdChooserItemBinding((ConstraintLayout) rootView, name, radio, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the od_chooser_fragment layout that holds its root ConstraintLayout and the
 * odRecycler list. inflate creates the layout without attaching it and optionally adds the root to
 * the parent itself. bind then looks up the recycler and throws a NullPointerException naming the
 * resource if it is absent.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.android.eticketing.R;

public final class OdChooserFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView odRecycler;

  private OdChooserFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView odRecycler) {
    this.rootView = rootView;
    this.odRecycler = odRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdChooserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself rather than
    // the parent, and addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.od_chooser_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdChooserFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still holding the id that was not
    // found. The code after the block turns that id into a resource name for the message.
    missingId: {
      id = R.id.odRecycler;
      RecyclerView odRecycler = ViewBindings.findChildViewById(rootView, id);
      if (odRecycler == null) {
        break missingId;
      }

      return new OdChooserFragmentBinding((ConstraintLayout) rootView, odRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

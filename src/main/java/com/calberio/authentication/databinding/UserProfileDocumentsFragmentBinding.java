/*
 * Holds typed references to the progress indicator and recycler of the
 * user_profile_documents_fragment layout, whose root is a FrameLayout. inflate builds the view
 * without attaching it, adds it to the parent if asked and passes it to bind. bind finds the
 * loader and then the recycler by id, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.calberio.authentication.R;

public final class UserProfileDocumentsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator loader;

  @NonNull
  public final RecyclerView recycler;

  private UserProfileDocumentsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator loader, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.loader = loader;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind needs; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.user_profile_documents_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileDocumentsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception after the labelled block names the
    // absent view.
    int id;
    missingId: {
      id = R.id.loader;
      LinearProgressIndicator loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new UserProfileDocumentsFragmentBinding((FrameLayout) rootView, loader, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

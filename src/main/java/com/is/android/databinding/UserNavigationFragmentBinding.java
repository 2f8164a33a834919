/*
 * Binds the user_navigation_fragment layout, whose RelativeLayout root holds one child view that
 * is wrapped in a UserNavigationItemBinding. bind finds that child by id, hands it to
 * UserNavigationItemBinding.bind, and stores the result. Callers then reach that part of the
 * screen through userNavigationView.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserNavigationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object for the child view, not the view itself.
   */
  @NonNull
  public final UserNavigationItemBinding userNavigationView;

  private UserNavigationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull UserNavigationItemBinding userNavigationView) {
    this.rootView = rootView;
    this.userNavigationView = userNavigationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.user_navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNavigationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_navigation_view;
      // Looked up as a plain View because its typed access comes from the nested binding built
      // next.
      View userNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (userNavigationView == null) {
        break missingId;
      }
      UserNavigationItemBinding binding_userNavigationView = UserNavigationItemBinding.bind(userNavigationView);

      // The root is cast to RelativeLayout, so a different root type fails here with a
      // ClassCastException.
      return new UserNavigationFragmentBinding((RelativeLayout) rootView, binding_userNavigationView
      );
    }
    // Reached only when user_navigation_view is absent, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

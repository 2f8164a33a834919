/*
 * Gives typed access to a WebView and a SwipeRefreshLayout inside a layout whose root is a
 * FrameLayout. inflate builds the layout and passes its root to bind, which looks up both children
 * in order and throws naming the first one it cannot find, so a returned binding always holds both
 * views.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.authentication.R;

public final class KeycloakEditProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Declared as a SwipeRefreshLayout despite its name, so callers use that class's methods on it.
   */
  @NonNull
  public final SwipeRefreshLayout webviewProgress;

  private KeycloakEditProfileFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webView, @NonNull SwipeRefreshLayout webviewProgress) {
    this.rootView = rootView;
    this.webView = webView;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeycloakEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the root receives layout params for parent but is
    // not yet added.
    View root = inflater.inflate(R.layout.keycloak_edit_profile_fragment, parent, false);
    // A non-null parent is required here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeycloakEditProfileFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // A break skips the return and falls to the error code; the block can only end by returning,
    // so that code runs only after a failed lookup.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Example: if webView is found but webview_progress is not, id holds R.id.webview_progress
      // and the message names that resource.
      id = R.id.webview_progress;
      SwipeRefreshLayout webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The lookups match any layout with these two IDs; a root that is not a FrameLayout, such as
      // a ConstraintLayout, fails here with ClassCastException.
      return new KeycloakEditProfileFragmentBinding((FrameLayout) rootView, webView,
          webviewProgress);
    }
    // Converts the numeric ID of the missing view into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the line_plan_fragment layout, or wraps an existing view, holding its RelativeLayout
 * root with an image, a "no plans" layout, a progress bar and a WebView. The inflate overloads
 * delegate to bind. bind checks the four ids in a fixed order and throws NullPointerException
 * naming the first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LinePlanFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout noPlansView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webPage;

  private LinePlanFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout noPlansView, @NonNull ProgressBar progressBar,
      @NonNull WebView webPage) {
    this.rootView = rootView;
    this.img = img;
    this.noPlansView = noPlansView;
    this.progressBar = progressBar;
    this.webPage = webPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinePlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent, so bind receives
    // the RelativeLayout it casts below.
    View root = inflater.inflate(R.layout.line_plan_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one throws NullPointerException when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePlanFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first id not found is reported below.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.no_plans_view;
      RelativeLayout noPlansView = ViewBindings.findChildViewById(rootView, id);
      if (noPlansView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webPage;
      WebView webPage = ViewBindings.findChildViewById(rootView, id);
      if (webPage == null) {
        break missingId;
      }

      // The cast is reached only after all four lookups succeed. A non-RelativeLayout root
      // therefore throws ClassCastException only when every child id is present.
      return new LinePlanFragmentBinding((RelativeLayout) rootView, img, noPlansView, progressBar,
          webPage);
    }
    // Built from the id that caused the break, for example the name of no_plans_view if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

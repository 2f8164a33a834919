/*
 * Binds the line_disruption_view layout, a RelativeLayout root, to four children: a traffic
 * container, a WebView message, a title text and a warning icon. Bind resolves them in that order.
 * It returns a binding only when all four are found; otherwise it throws, naming the first ID that
 * was missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LineDisruptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerTraffic;

  @NonNull
  public final WebView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningIcon;

  private LineDisruptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerTraffic, @NonNull WebView message, @NonNull TextView title,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.containerTraffic = containerTraffic;
    this.message = message;
    this.title = title;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation gets parent only for layout parameters. Attaching is done separately, after which
    // bind runs on the same root in either case.
    View root = inflater.inflate(R.layout.line_disruption_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. If both title and warning_icon were missing, only
    // title would appear in the exception, because it is checked first.
    missingId: {
      id = R.id.container_traffic;
      LinearLayout containerTraffic = ViewBindings.findChildViewById(rootView, id);
      if (containerTraffic == null) {
        break missingId;
      }

      id = R.id.message;
      WebView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null. The RelativeLayout cast fails if the
      // layout's root is of another type.
      return new LineDisruptionViewBinding((RelativeLayout) rootView, containerTraffic, message,
          title, warningIcon);
    }
    // id still holds the ID from the failed step, and its resource name becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

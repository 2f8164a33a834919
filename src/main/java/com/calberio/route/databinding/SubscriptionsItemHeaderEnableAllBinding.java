/*
 * Binds a header row that pairs a title text with a switch, giving callers typed fields for both
 * and for the ConstraintLayout root. Inflate creates and optionally attaches the view, then calls
 * bind; bind locates the switch and the header in that order and fails with a named exception on
 * the first one absent.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calberio.route.R;

/**
 * A view binding class for the layout subscriptions_item_header_enable_all.xml.
 */
public final class SubscriptionsItemHeaderEnableAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly; bind fills it with a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchMaterial enableAll;

  @NonNull
  public final TextView header;

  private SubscriptionsItemHeaderEnableAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SwitchMaterial enableAll,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.container = container;
    this.enableAll = enableAll;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsItemHeaderEnableAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below so that layout params still come from the
    // parent; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.subscriptions_item_header_enable_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsItemHeaderEnableAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before either
      // child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The switch is checked before the header, so when both are missing the exception names
      // enableAll.
      id = R.id.enableAll;
      SwitchMaterial enableAll = ViewBindings.findChildViewById(rootView, id);
      if (enableAll == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new SubscriptionsItemHeaderEnableAllBinding((ConstraintLayout) rootView, container,
          enableAll, header);
    }
    // Reached only through a break; id still holds the view that was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

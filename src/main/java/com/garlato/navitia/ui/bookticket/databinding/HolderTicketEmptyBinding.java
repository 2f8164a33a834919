/*
 * Wraps the holder_ticket_empty layout, whose root is a single TextView, so no child lookups are
 * needed and getRoot returns that text view itself. Both inflate overloads end in bind, which only
 * null-checks and casts the root.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlato.navitia.ui.bookticket.R;

public final class HolderTicketEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HolderTicketEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTicketEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTicketEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and any parent only supplies its layout params; it is
    // attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_ticket_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTicketEmptyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView fails this cast with ClassCastException.
    return new HolderTicketEmptyBinding((TextView) rootView);
  }
}

/*
 * Wraps the registration_item layout, which holds a label, a TextInputLayout and an EditText.
 * Unlike the other bindings here, inflate adds the layout straight into a required parent and then
 * binds the parent itself. getRoot therefore returns that parent, and the three views are looked
 * up among its descendants.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class RegistrationItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextInputLayout layout;

  private RegistrationItemBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView label, @NonNull TextInputLayout layout) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though the parameter is @NonNull, because the layout is always inflated
    // straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the returned view is ignored and the parent
    // is bound instead.
    inflater.inflate(R.layout.registration_item, parent);
    return bind(parent);
  }

  @NonNull
  public static RegistrationItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search beneath the whole root. If it already holds views with these ids, for example
    // from an earlier inflate into the same parent, the first match found is the one bound.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout;
      TextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // No cast is needed because this binding accepts any View as its root.
      return new RegistrationItemBinding(rootView, editText, label, layout);
    }
    // id names whichever of the three lookups failed first, so the message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the clearable_edit_text layout so callers reach its LinearLayout root, text input and
 * clear icon through typed final fields. Both inflate overloads load the layout and pass its root
 * to bind, which finds each child by id and builds the binding only when every one is present.
 */
package com.garlato.navitia.sdk.engine.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.sdk.engine.design.R;

/**
 * View binding for clearable_edit_text.xml
 */
public final class ClearableEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextClearableEditTextInput;

  @NonNull
  public final ImageView imageViewClearableEditTextClear;

  private ClearableEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextClearableEditTextInput,
      @NonNull ImageView imageViewClearableEditTextClear) {
    this.rootView = rootView;
    this.editTextClearableEditTextInput = editTextClearableEditTextInput;
    this.imageViewClearableEditTextClear = imageViewClearableEditTextClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearableEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so the view returned is the layout's own
    // root rather than parent; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.clearable_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearableEditTextBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block with id still naming that view, so reaching the
    // return means both children were found.
    missingId: {
      id = R.id.edit_text_clearable_edit_text_input;
      EditText editTextClearableEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextClearableEditTextInput == null) {
        break missingId;
      }

      id = R.id.image_view_clearable_edit_text_clear;
      ImageView imageViewClearableEditTextClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearableEditTextClear == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here.
      return new ClearableEditTextBinding((LinearLayout) rootView, editTextClearableEditTextInput,
          imageViewClearableEditTextClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example the clear icon's when only that view
    // is absent, so it names the child the tree lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

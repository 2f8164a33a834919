/*
 * Binds a merge-style layout into a caller-supplied parent and exposes its three required child
 * views as typed fields. inflate adds the layout's children straight into the parent, and bind
 * then looks each child up under that same parent, so the parent itself becomes the root. bind
 * fails fast, reporting the resource name of the first child it cannot find, and never returns a
 * binding with a missing view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists. The root is
 * held as a plain View because it is whatever parent the layout was merged into, not a view the
 * layout declares.
 */
public final class GuidingStepCardScrollviewInternalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout guidingStepInternalDumbHeaderSpace;

  @NonNull
  public final CardView guidingStepInternalLayoutCardRoot;

  @NonNull
  public final ConstraintLayout guidingStepInternalParentLayout;

  private GuidingStepCardScrollviewInternalBinding(@NonNull View rootView,
      @NonNull LinearLayout guidingStepInternalDumbHeaderSpace,
      @NonNull CardView guidingStepInternalLayoutCardRoot,
      @NonNull ConstraintLayout guidingStepInternalParentLayout) {
    this.rootView = rootView;
    this.guidingStepInternalDumbHeaderSpace = guidingStepInternalDumbHeaderSpace;
    this.guidingStepInternalLayoutCardRoot = guidingStepInternalLayoutCardRoot;
    this.guidingStepInternalParentLayout = guidingStepInternalParentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingStepCardScrollviewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a clear NullPointerException up front: without a parent there is
    // nothing to merge the layout's children into and nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because inflating into a parent returns that parent, which bind
    // receives directly on the next line.
    inflater.inflate(R.layout.guiding_step_card_scrollview_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static GuidingStepCardScrollviewInternalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guidingStepInternalDumbHeaderSpace;
      LinearLayout guidingStepInternalDumbHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (guidingStepInternalDumbHeaderSpace == null) {
        break missingId;
      }

      id = R.id.guidingStepInternalLayoutCardRoot;
      CardView guidingStepInternalLayoutCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (guidingStepInternalLayoutCardRoot == null) {
        break missingId;
      }

      id = R.id.guidingStepInternalParentLayout;
      ConstraintLayout guidingStepInternalParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidingStepInternalParentLayout == null) {
        break missingId;
      }

      return new GuidingStepCardScrollviewInternalBinding(rootView,
          guidingStepInternalDumbHeaderSpace, guidingStepInternalLayoutCardRoot,
          guidingStepInternalParentLayout);
    }
    // Reached only by breaking out of the labelled block, so id still holds the first missing
    // view's id. For example, if the card root is absent, the message names
    // guidingStepInternalLayoutCardRoot and the parent-layout lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

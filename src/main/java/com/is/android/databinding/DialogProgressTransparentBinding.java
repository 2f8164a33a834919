/*
 * Wraps the dialog_progress_transparent layout, a FrameLayout root holding one progress bar.
 * inflate builds the tree and hands it to bind. bind looks up progressBar1 and throws a
 * NullPointerException with its resource name when it is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * A viewbinding-generated utility class to access layout views in
 * {@code dialog_progress_transparent.xml}.
 *
 * @see DialogProgressTransparentBinding#bind(View)
 * @see DialogProgressTransparentBinding#inflate(LayoutInflater)
 * @see DialogProgressTransparentBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
@SuppressWarnings("ConstantConditions")
public final class DialogProgressTransparentBinding implements ViewBinding {
  /**
   * This is the root of the layout, returned by getRoot. bind requires the passed view to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with the specified id: {@code progressBar1}
   *
   * @see DialogProgressTransparentBinding#bind(View)
   */
  @NonNull
  public final ProgressBar progressBar1;

  private DialogProgressTransparentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the call returns the layout's root. Attaching is done below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressTransparentBinding bind(@NonNull View rootView) {
    // With a single lookup in the block, a break here always leaves id equal to R.id.progressBar1.
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Reached only when progressBar1 was found. The cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new DialogProgressTransparentBinding((FrameLayout) rootView, progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated dialog_progress layout, whose FrameLayout root holds one ProgressBar, so
 * callers get typed references instead of repeated lookups. Callers either call inflate, which
 * creates the views and then delegates to bind, or call bind on an existing root. Both paths end
 * in the private constructor, and the fields never change after that.
 */
package com.garlato.navitia.ui.bookticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.ui.bookticket.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and stores it under both
   * fields.
   */
  @NonNull
  public final FrameLayout frameLayoutDialogProgress;

  @NonNull
  public final ProgressBar progressBarDialog;

  private DialogProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutDialogProgress, @NonNull ProgressBar progressBarDialog) {
    this.rootView = rootView;
    this.frameLayoutDialogProgress = frameLayoutDialogProgress;
    this.progressBarDialog = progressBarDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout parameters without
    // attaching it. The view is added in the next step only on request, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    FrameLayout frameLayoutDialogProgress = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.progress_bar_dialog;
      ProgressBar progressBarDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDialog == null) {
        break missingId;
      }

      return new DialogProgressBinding((FrameLayout) rootView, frameLayoutDialogProgress,
          progressBarDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

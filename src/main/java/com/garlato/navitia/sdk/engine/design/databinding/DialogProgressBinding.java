/*
 * Binds the dialog_progress layout, whose FrameLayout root doubles as the progress frame and holds
 * one required ProgressBar. The inflate overloads load the layout and hand the root to bind, which
 * checks for the bar and fails fast when it is absent.
 */
package com.garlato.navitia.sdk.engine.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.sdk.engine.design.R;

/**
 * View binding for dialog_progress.xml
 */
public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of looking it
   * up.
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
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The root layout itself is the dialog's progress frame.
    FrameLayout frameLayoutDialogProgress = (FrameLayout) rootView;

    // Only one child is looked up, so no labelled block is needed: a missing bar throws right here
    // with its resource name.
    int id = R.id.progress_bar_dialog;
    ProgressBar progressBarDialog = ViewBindings.findChildViewById(rootView, id);
    if (progressBarDialog == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both FrameLayout arguments are the same root view, already cast once above, so a root of
    // another class would have thrown before this line.
    return new DialogProgressBinding((FrameLayout) rootView, frameLayoutDialogProgress,
        progressBarDialog);
  }
}

/*
 * Binds the elevator_fragment layout, a FrameLayout root holding a RecyclerView, a ProgressBar and
 * a status TextView, into one object with typed fields. inflate builds the view tree and passes
 * the root to bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ElevatorFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textElevatorApiStatus;

  private ElevatorFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull TextView textElevatorApiStatus) {
    this.rootView = rootView;
    this.list = list;
    this.progressBar = progressBar;
    this.textElevatorApiStatus = textElevatorApiStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the layout's root is what gets
    // bound; a true attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.elevator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The list is looked up first, then progressBar, then text_elevator_api_status, and that order
    // decides which id is reported if more than one is absent.
    missingId: {
      // This id comes from the platform's android.R rather than the app's R, so the layout must
      // give the RecyclerView the platform list id for this lookup to succeed.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_elevator_api_status;
      TextView textElevatorApiStatus = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorApiStatus == null) {
        break missingId;
      }

      return new ElevatorFragmentBinding((FrameLayout) rootView, list, progressBar,
          textElevatorApiStatus);
    }
    // getResourceName also works for the platform list id, so the message names it whichever R it
    // came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

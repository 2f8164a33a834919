/*
 * Binds a train departure row with a LinearLayout root that nests several containers, text views
 * for the name, train number, first departure and real-time info, and a real-time ImageView. Both
 * inflate overloads inflate the layout and call bind. bind looks up each child by id in a fixed
 * order, aliases the root as containerItem, and returns a binding only when all nine lookups
 * succeed. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class NextdepartureTrainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout nested inside the LinearLayout root. Its id is checked first during binding.
   */
  @NonNull
  public final RelativeLayout containerDeparture;

  @NonNull
  public final LinearLayout containerInfo;

  /**
   * Holds the same LinearLayout as rootView, so it is never looked up and never missing.
   */
  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final LinearLayout containerRealtimeInfo;

  @NonNull
  public final LinearLayout containerTextInfo;

  @NonNull
  public final TextView departure1Text;

  @NonNull
  public final TextView infoRealtime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nbTrain;

  @NonNull
  public final ImageView realtime2;

  private NextdepartureTrainItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerDeparture, @NonNull LinearLayout containerInfo,
      @NonNull LinearLayout containerItem, @NonNull LinearLayout containerRealtimeInfo,
      @NonNull LinearLayout containerTextInfo, @NonNull TextView departure1Text,
      @NonNull TextView infoRealtime, @NonNull TextView name, @NonNull TextView nbTrain,
      @NonNull ImageView realtime2) {
    this.rootView = rootView;
    this.containerDeparture = containerDeparture;
    this.containerInfo = containerInfo;
    this.containerItem = containerItem;
    this.containerRealtimeInfo = containerRealtimeInfo;
    this.containerTextInfo = containerTextInfo;
    this.departure1Text = departure1Text;
    this.infoRealtime = infoRealtime;
    this.name = name;
    this.nbTrain = nbTrain;
    this.realtime2 = realtime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdepartureTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdepartureTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the row root, not the parent, so bind can
    // treat it as the LinearLayout.
    View root = inflater.inflate(R.layout.nextdeparture_train_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdepartureTrainItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: container_departure, container_info, container_realtime_info,
      // container_text_info, departure1_text, info_realtime, name, nb_train, realtime2. Each one
      // sets id first, so a break reports exactly the step that failed.
      id = R.id.container_departure;
      RelativeLayout containerDeparture = ViewBindings.findChildViewById(rootView, id);
      if (containerDeparture == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      // A non-LinearLayout root fails at this cast with ClassCastException. That happens only
      // after container_departure and container_info were found.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.container_realtime_info;
      LinearLayout containerRealtimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRealtimeInfo == null) {
        break missingId;
      }

      id = R.id.container_text_info;
      LinearLayout containerTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerTextInfo == null) {
        break missingId;
      }

      // For example, if departure1_text is missing, id becomes R.id.departure1_text here and the
      // break skips info_realtime, name, nb_train and realtime2. The message then names
      // departure1_text alone.
      id = R.id.departure1_text;
      TextView departure1Text = ViewBindings.findChildViewById(rootView, id);
      if (departure1Text == null) {
        break missingId;
      }

      id = R.id.info_realtime;
      TextView infoRealtime = ViewBindings.findChildViewById(rootView, id);
      if (infoRealtime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nb_train;
      TextView nbTrain = ViewBindings.findChildViewById(rootView, id);
      if (nbTrain == null) {
        break missingId;
      }

      id = R.id.realtime2;
      ImageView realtime2 = ViewBindings.findChildViewById(rootView, id);
      if (realtime2 == null) {
        break missingId;
      }

      // Built only when every lookup succeeded. The cast root fills both the rootView and
      // containerItem slots.
      return new NextdepartureTrainItemBinding((LinearLayout) rootView, containerDeparture,
          containerInfo, containerItem, containerRealtimeInfo, containerTextInfo, departure1Text,
          infoRealtime, name, nbTrain, realtime2);
    }
    // The failing step's numeric id is resolved to a full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

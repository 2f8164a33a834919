/*
 * Binds the general_disruptions_no_general_traffic_layout views: a star image and a summary text
 * inside a RelativeLayout root. The root is also exposed as noUserjourneys. bind resolves the two
 * children by id and builds the instance only when both exist. Otherwise it throws naming the
 * first one missing. The inflate overloads inflate the layout and end in bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GeneralDisruptionsNoGeneralTrafficLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final RelativeLayout noUserjourneys;

  @NonNull
  public final TextView summaryText;

  private GeneralDisruptionsNoGeneralTrafficLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStar, @NonNull RelativeLayout noUserjourneys,
      @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.noUserjourneys = noUserjourneys;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralDisruptionsNoGeneralTrafficLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralDisruptionsNoGeneralTrafficLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens in the next
    // step, and only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.general_disruptions_no_general_traffic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralDisruptionsNoGeneralTrafficLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_star is checked first, so when both children are absent the exception names img_star.
      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // The root view itself serves as noUserjourneys, so this field needs no lookup and can never
      // cause the missing-id exception. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout noUserjourneys = (RelativeLayout) rootView;

      // id is reassigned only here, so a break from the following check reports summaryText rather
      // than img_star.
      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new GeneralDisruptionsNoGeneralTrafficLayoutBinding((RelativeLayout) rootView, imgStar,
          noUserjourneys, summaryText);
    }
    // Only img_star or summaryText can reach this point. For example, a layout lacking summaryText
    // produces an exception naming summaryText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

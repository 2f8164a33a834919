/*
 * Holds typed references to the views of the available-taxi screen, built through the data binding
 * library. The generated subclass fills the fields once, and they are final. groupResults is a
 * ConstraintLayout Group, so changing its visibility shows or hides all the views it references at
 * once, while noTaxi is a separate text view. inflate delegates to inflateInternal with the
 * default component.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.route.R;

/**
 * The views of available_taxi_fragment: the list of drivers under its title, or the no-taxi text.
 */
public abstract class AvailableTaxiFragmentBinding extends ViewDataBinding {
  public final Group groupResults;

  public final TextView noTaxi;

  public final ImageView taxiIcon;

  public final TextView taxiTripTitle;

  public final RecyclerView taxiTripsList;

  protected AvailableTaxiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupResults, TextView noTaxi, ImageView taxiIcon, TextView taxiTripTitle,
      RecyclerView taxiTripsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupResults = groupResults;
    this.noTaxi = noTaxi;
    this.taxiIcon = taxiIcon;
    this.taxiTripTitle = taxiTripTitle;
    this.taxiTripsList = taxiTripsList;
  }

  public static AvailableTaxiFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.available_taxi_fragment, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Gives typed access to the generic_map_fragment layout, whose LinearLayout root also serves as
 * the map container field. inflate builds the tree, and bind resolves eight children by id plus
 * the root itself before the private constructor stores them. A missing child makes bind throw a
 * NullPointerException naming its id, and no binding is created.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.base.fragments.GenericMapTouchableWrapperLayout;

public final class GenericMapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView additionnalInfos;

  @NonNull
  public final LinearLayout additionnalInfosContainer;

  /**
   * The same object as getRoot's result; bind never searches for it by id.
   */
  @NonNull
  public final LinearLayout containerMap;

  @NonNull
  public final RelativeLayout genericMap;

  @NonNull
  public final ImageButton mapNext;

  @NonNull
  public final ImageButton mapPrevious;

  @NonNull
  public final ImageButton recenterButton;

  /**
   * A custom layout class from the app's fragments package. bind's lookup is typed to it, so if
   * the view with that id is another class, the assignment fails with ClassCastException.
   */
  @NonNull
  public final GenericMapTouchableWrapperLayout touchableWrapperContainer;

  /**
   * Receives the root twice, as rootView and as containerMap, because bind passes the same cast
   * root for both.
   */
  private GenericMapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextView additionnalInfos,
      @NonNull LinearLayout additionnalInfosContainer, @NonNull LinearLayout containerMap,
      @NonNull RelativeLayout genericMap, @NonNull ImageButton mapNext,
      @NonNull ImageButton mapPrevious, @NonNull ImageButton recenterButton,
      @NonNull GenericMapTouchableWrapperLayout touchableWrapperContainer) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.additionnalInfos = additionnalInfos;
    this.additionnalInfosContainer = additionnalInfosContainer;
    this.containerMap = containerMap;
    this.genericMap = genericMap;
    this.mapNext = mapNext;
    this.mapPrevious = mapPrevious;
    this.recenterButton = recenterButton;
    this.touchableWrapperContainer = touchableWrapperContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericMapFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.additionnal_infos;
      TextView additionnalInfos = ViewBindings.findChildViewById(rootView, id);
      if (additionnalInfos == null) {
        break missingId;
      }

      id = R.id.additionnal_infos_container;
      LinearLayout additionnalInfosContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionnalInfosContainer == null) {
        break missingId;
      }

      // The root is the map container, so it is cast rather than looked up, and id is left alone
      // since nothing can go missing here. A root that is not a LinearLayout throws
      // ClassCastException at this point, before genericMap and the later views are searched.
      LinearLayout containerMap = (LinearLayout) rootView;

      id = R.id.generic_map;
      RelativeLayout genericMap = ViewBindings.findChildViewById(rootView, id);
      if (genericMap == null) {
        break missingId;
      }

      id = R.id.map_next;
      ImageButton mapNext = ViewBindings.findChildViewById(rootView, id);
      if (mapNext == null) {
        break missingId;
      }

      id = R.id.map_previous;
      ImageButton mapPrevious = ViewBindings.findChildViewById(rootView, id);
      if (mapPrevious == null) {
        break missingId;
      }

      id = R.id.recenterButton;
      ImageButton recenterButton = ViewBindings.findChildViewById(rootView, id);
      if (recenterButton == null) {
        break missingId;
      }

      id = R.id.touchable_wrapper_container;
      GenericMapTouchableWrapperLayout touchableWrapperContainer = ViewBindings.findChildViewById(rootView, id);
      if (touchableWrapperContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; this second cast of the root repeats the one
      // made for containerMap.
      return new GenericMapFragmentBinding((LinearLayout) rootView, actionsContainer,
          additionnalInfos, additionnalInfosContainer, containerMap, genericMap, mapNext,
          mapPrevious, recenterButton, touchableWrapperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

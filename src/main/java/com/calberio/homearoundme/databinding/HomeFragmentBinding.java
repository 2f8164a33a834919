/*
 * Gives typed access to the views of the home screen layout, among them a map, several card-based
 * bottom sheets and a view stub. inflate creates the layout and passes its root to bind, and bind
 * also works on a root inflated elsewhere. bind resolves fifteen children by id in a fixed order,
 * casts the root, and passes everything to the private constructor. Any absent child stops the
 * process with an exception, so a built instance always has every field set.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calberio.homearoundme.R;
import com.is.android.views.base.fragments.GenericMapTouchableWrapperLayout;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot. The public rootView field refers to the same view, because bind passes one root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MaterialCardView aroundMeBottomSheet;

  @NonNull
  public final MaterialCardView aroundMeIndicator;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCardView detailBottomSheet;

  @NonNull
  public final MaterialCardView detailIndicator;

  @NonNull
  public final MaterialButton detailPrimaryActionButton;

  @NonNull
  public final CircularProgressIndicator detailPrimaryActionButtonLoading;

  @NonNull
  public final MaterialCardView homeBottomSheet;

  /**
   * The stub is kept as it was found when bind ran. Once a ViewStub inflates, it leaves the
   * hierarchy and its replacement views are not reachable through this object.
   */
  @NonNull
  public final ViewStub homeButtonsStub;

  @NonNull
  public final RecyclerView homeDisruptionNotificationRecycler;

  @NonNull
  public final MaterialCardView homeIndicator;

  @NonNull
  public final GenericMapTouchableWrapperLayout map;

  @NonNull
  public final ImageView mapCenterPoint;

  /**
   * Same object as rootView_ and the value of getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scope;

  @NonNull
  public final View statusBarBackground;

  /**
   * Because the constructor is private, bind is the only way to build an instance. Its first
   * argument is the view that getRoot later returns.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialCardView aroundMeBottomSheet, @NonNull MaterialCardView aroundMeIndicator,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialCardView detailBottomSheet,
      @NonNull MaterialCardView detailIndicator,
      @NonNull MaterialButton detailPrimaryActionButton,
      @NonNull CircularProgressIndicator detailPrimaryActionButtonLoading,
      @NonNull MaterialCardView homeBottomSheet, @NonNull ViewStub homeButtonsStub,
      @NonNull RecyclerView homeDisruptionNotificationRecycler,
      @NonNull MaterialCardView homeIndicator, @NonNull GenericMapTouchableWrapperLayout map,
      @NonNull ImageView mapCenterPoint, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scope, @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.aroundMeBottomSheet = aroundMeBottomSheet;
    this.aroundMeIndicator = aroundMeIndicator;
    this.coordinator = coordinator;
    this.detailBottomSheet = detailBottomSheet;
    this.detailIndicator = detailIndicator;
    this.detailPrimaryActionButton = detailPrimaryActionButton;
    this.detailPrimaryActionButtonLoading = detailPrimaryActionButtonLoading;
    this.homeBottomSheet = homeBottomSheet;
    this.homeButtonsStub = homeButtonsStub;
    this.homeDisruptionNotificationRecycler = homeDisruptionNotificationRecycler;
    this.homeIndicator = homeIndicator;
    this.map = map;
    this.mapCenterPoint = mapCenterPoint;
    this.rootView = rootView;
    this.scope = scope;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than parent, which keeps bind
    // working on this layout.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the code after this block with id holding the identifier that
    // was searched. Only a run with no failures reaches the return.
    missingId: {
      // Lookups run one after another, and the first missing view ends the search. At most one
      // missing id is reported, even when several are absent.
      id = R.id.aroundMeBottomSheet;
      MaterialCardView aroundMeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeBottomSheet == null) {
        break missingId;
      }

      id = R.id.aroundMeIndicator;
      MaterialCardView aroundMeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeIndicator == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.detailBottomSheet;
      MaterialCardView detailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomSheet == null) {
        break missingId;
      }

      id = R.id.detailIndicator;
      MaterialCardView detailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (detailIndicator == null) {
        break missingId;
      }

      id = R.id.detailPrimaryActionButton;
      MaterialButton detailPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (detailPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.detailPrimaryActionButtonLoading;
      CircularProgressIndicator detailPrimaryActionButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (detailPrimaryActionButtonLoading == null) {
        break missingId;
      }

      id = R.id.homeBottomSheet;
      MaterialCardView homeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomSheet == null) {
        break missingId;
      }

      id = R.id.home_buttons_stub;
      ViewStub homeButtonsStub = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonsStub == null) {
        break missingId;
      }

      id = R.id.homeDisruptionNotificationRecycler;
      RecyclerView homeDisruptionNotificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeDisruptionNotificationRecycler == null) {
        break missingId;
      }

      id = R.id.homeIndicator;
      MaterialCardView homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.map;
      // The declared type is a custom wrapper layout. If the view under this id has another class,
      // the implicit cast at this assignment throws ClassCastException.
      GenericMapTouchableWrapperLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_center_point;
      ImageView mapCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterPoint == null) {
        break missingId;
      }

      // The root is cast only after the thirteen lookups above. A missing child among them is
      // therefore reported before a root of the wrong class could raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scope;
      ConstraintLayout scope = ViewBindings.findChildViewById(rootView, id);
      if (scope == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot and once for the public rootView field.
      return new HomeFragmentBinding((ConstraintLayout) rootView, aroundMeBottomSheet,
          aroundMeIndicator, coordinator, detailBottomSheet, detailIndicator,
          detailPrimaryActionButton, detailPrimaryActionButtonLoading, homeBottomSheet,
          homeButtonsStub, homeDisruptionNotificationRecycler, homeIndicator, map, mapCenterPoint,
          rootLayout, scope, statusBarBackground);
    }
    // For example, if all earlier lookups succeed but statusBarBackground is absent, id still
    // holds R.id.statusBarBackground. The message then ends with a resource name of the form
    // package:id/statusBarBackground.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

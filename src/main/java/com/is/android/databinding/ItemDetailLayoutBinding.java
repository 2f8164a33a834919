/*
 * Holds typed references to the views of the item_detail_layout layout, whose root is a
 * NestedScrollView. Both inflate methods end in bind, and bind can also be called on a root that
 * was inflated elsewhere. bind looks up each required child by id and builds the instance only
 * when every one is found. Otherwise it throws, naming the first missing id. The fields are final
 * and set once in the private constructor, so a binding always refers to the views of the single
 * root it was built from.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.is.android.R;

public final class ItemDetailLayoutBinding implements ViewBinding {

  /**
   * Returned by getRoot; the same object is also exposed through scrollview.
   */
  private final NestedScrollView rootView;

  public final Barrier containerBarrier;

  public final TextView description;

  public final NestedScrollView detailFragmentContainer;

  public final TextView detailedDescription;

  public final TextView detailedDescriptionTitle;

  public final ImageView infoIcon;

  public final UpcomingDepartureView liveRealTimeDescription;

  public final ImageView operatorIcon;

  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so scrollview and getRoot() are
   * the same NestedScrollView.
   */
  public final NestedScrollView scrollview;

  public final TextView title;

  private ItemDetailLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier containerBarrier, @NonNull TextView description,
      @NonNull NestedScrollView detailFragmentContainer, @NonNull TextView detailedDescription,
      @NonNull TextView detailedDescriptionTitle, @NonNull ImageView infoIcon,
      @NonNull UpcomingDepartureView liveRealTimeDescription, @NonNull ImageView operatorIcon,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerBarrier = containerBarrier;
    this.description = description;
    this.detailFragmentContainer = detailFragmentContainer;
    this.detailedDescription = detailedDescription;
    this.detailedDescriptionTitle = detailedDescriptionTitle;
    this.infoIcon = infoIcon;
    this.liveRealTimeDescription = liveRealTimeDescription;
    this.operatorIcon = operatorIcon;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the explicit addView below does the attaching; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. A failed lookup leaves the labeled block with id
    // still set, so the exception names exactly that view. Because lookups run in a fixed order,
    // only the first absent view is reported, e.g. containerBarrier before description.
    int id;
    missingId: {
      id = R.id.containerBarrier;
      Barrier containerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (containerBarrier == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailFragmentContainer;
      NestedScrollView detailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.detailedDescription;
      TextView detailedDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescription == null) {
        break missingId;
      }

      id = R.id.detailedDescriptionTitle;
      TextView detailedDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailedDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.liveRealTimeDescription;
      UpcomingDepartureView liveRealTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (liveRealTimeDescription == null) {
        break missingId;
      }

      id = R.id.operatorIcon;
      ImageView operatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (operatorIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a NestedScrollView fails
      // with ClassCastException instead of the missing-id exception.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDetailLayoutBinding((NestedScrollView) rootView, containerBarrier,
          description, detailFragmentContainer, detailedDescription, detailedDescriptionTitle,
          infoIcon, liveRealTimeDescription, operatorIcon, recyclerView, scrollview, title);
    }
    // Reached only through a break, after some findChildViewById returned null; the resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

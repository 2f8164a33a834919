/*
 * Gives typed access to five child views of a layout that is inflated directly into a caller-given
 * parent. That parent is then passed to bind and kept as the root. bind resolves the children in a
 * fixed order and throws an exception naming the first id it cannot find. No cast is applied to
 * the root, so any view type can serve as the parent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

import java.util.Objects;

public final class RoadmapV2TimelineFooterItemFareDetailsInternalBinding implements ViewBinding {
  /**
   * Holds the parent from inflate, or the view given to bind. It is left as a plain View and is
   * returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout ticketsContainer;

  @NonNull
  public final TextView ticketsInfoLink;

  @NonNull
  public final TextView tvTicketsBottomInfo;

  @NonNull
  public final TextView tvTicketsDetailTitle;

  @NonNull
  public final TextView tvTicketsPricesInfo;

  /**
   * Private so that instances come only from bind, once all five views are known to be non-null.
   */
  private RoadmapV2TimelineFooterItemFareDetailsInternalBinding(@NonNull View rootView,
      @NonNull LinearLayout ticketsContainer, @NonNull TextView ticketsInfoLink,
      @NonNull TextView tvTicketsBottomInfo, @NonNull TextView tvTicketsDetailTitle,
      @NonNull TextView tvTicketsPricesInfo) {
    this.rootView = rootView;
    this.ticketsContainer = ticketsContainer;
    this.ticketsInfoLink = ticketsInfoLink;
    this.tvTicketsBottomInfo = tvTicketsBottomInfo;
    this.tvTicketsDetailTitle = tvTicketsDetailTitle;
    this.tvTicketsPricesInfo = tvTicketsPricesInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsInternalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because the layout is attached to parent and parent is what gets bound; a null
    // parent would leave nothing to search.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, which is why parent, not the return value, goes to
    // bind.
    inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_fare_details_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemFareDetailsInternalBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tickets_container;
      // If this view's class does not match the declared local type, the generic cast throws a
      // ClassCastException instead of the lookup counting as missing.
      LinearLayout ticketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketsContainer == null) {
        break missingId;
      }

      id = R.id.tickets_info_link;
      TextView ticketsInfoLink = ViewBindings.findChildViewById(rootView, id);
      if (ticketsInfoLink == null) {
        break missingId;
      }

      id = R.id.tv_tickets_bottom_info;
      TextView tvTicketsBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsBottomInfo == null) {
        break missingId;
      }

      id = R.id.tv_tickets_detail_title;
      TextView tvTicketsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_tickets_prices_info;
      TextView tvTicketsPricesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketsPricesInfo == null) {
        break missingId;
      }

      return new RoadmapV2TimelineFooterItemFareDetailsInternalBinding(rootView, ticketsContainer,
          ticketsInfoLink, tvTicketsBottomInfo, tvTicketsDetailTitle, tvTicketsPricesInfo);
    }
    // Reached only by a break. For example, if tickets_info_link is absent, the message names that
    // id and the three later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

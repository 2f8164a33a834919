/*
 * Holds typed references to the views of the favorite_widget layout listed below, so callers reach
 * them as fields instead of looking each one up. The two inflate methods build the view tree from
 * the layout resource and hand its root to bind. bind finds each child by id in a fixed order and
 * passes all of them to the private constructor in one call. If any id is absent, bind throws
 * before an instance exists, so every public field of a built binding is set and non-null. getRoot
 * gives back the top RelativeLayout so it can be shown or placed in a parent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. The fields are final, so a binding keeps pointing at the views found in that one call
 * and must be rebuilt for a new view tree.
 */
public final class FavoriteWidgetBinding implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to RelativeLayout; getRoot returns it, and every
   * lookup in bind searches beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first of four numbered rows. destinationText, timeText, vehicleJourneyNameText,
   * realTimeIcon and realtimeLayout each come as separate fields with suffixes 1 to 4, with no
   * array over them, so code that fills rows by index must map each index to the right field
   * itself.
   */
  @NonNull
  public final TextView destinationText1;

  @NonNull
  public final TextView destinationText2;

  @NonNull
  public final TextView destinationText3;

  @NonNull
  public final TextView destinationText4;

  /**
   * The unnumbered divider and divider1 to divider4 are five separate FrameLayouts, bound from the
   * ids divider and divider_1 to divider_4.
   */
  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout divider1;

  @NonNull
  public final FrameLayout divider2;

  @NonNull
  public final FrameLayout divider3;

  @NonNull
  public final FrameLayout divider4;

  @NonNull
  public final ImageView favoriteStopArea;

  /**
   * Bound as an ImageView from line_info_layout. If the layout declares another view class under
   * that id, bind fails with a ClassCastException at the line that assigns it, not with the
   * missing-view message.
   */
  @NonNull
  public final ImageView lineInfoLayout;

  @NonNull
  public final ImageView modeIconView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final RelativeLayout nextDepartures;

  @NonNull
  public final RelativeLayout nextDeparturesContainer;

  @NonNull
  public final RelativeLayout noFavoritesView;

  @NonNull
  public final TextView noSchedules;

  /**
   * The page dots are numbered 0 to 4, while the row fields start at 1. Their container, pageDots,
   * is a LinearLayout bound from its own id, page_dots.
   */
  @NonNull
  public final ImageView pageDot0;

  @NonNull
  public final ImageView pageDot1;

  @NonNull
  public final ImageView pageDot2;

  @NonNull
  public final ImageView pageDot3;

  @NonNull
  public final ImageView pageDot4;

  @NonNull
  public final LinearLayout pageDots;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageView realTimeIcon1;

  @NonNull
  public final ImageView realTimeIcon2;

  @NonNull
  public final ImageView realTimeIcon3;

  @NonNull
  public final ImageView realTimeIcon4;

  @NonNull
  public final RelativeLayout realtimeLayout1;

  @NonNull
  public final RelativeLayout realtimeLayout2;

  @NonNull
  public final RelativeLayout realtimeLayout3;

  @NonNull
  public final RelativeLayout realtimeLayout4;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView refreshDateText;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final TextView timeText1;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView timeText3;

  @NonNull
  public final TextView timeText4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vehicleJourneyNameText1;

  @NonNull
  public final TextView vehicleJourneyNameText2;

  @NonNull
  public final TextView vehicleJourneyNameText3;

  @NonNull
  public final TextView vehicleJourneyNameText4;

  @NonNull
  public final ImageView warningLine;

  /**
   * Only stores the references and does no checks of its own, so the non-null guarantee rests on
   * bind calling it after every lookup has succeeded. The argument order must match the call in
   * bind; many neighbouring parameters share a type, so a swap would still compile and silently
   * bind the wrong view to a field.
   */
  private FavoriteWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView destinationText1, @NonNull TextView destinationText2,
      @NonNull TextView destinationText3, @NonNull TextView destinationText4,
      @NonNull FrameLayout divider, @NonNull FrameLayout divider1, @NonNull FrameLayout divider2,
      @NonNull FrameLayout divider3, @NonNull FrameLayout divider4,
      @NonNull ImageView favoriteStopArea, @NonNull ImageView lineInfoLayout,
      @NonNull ImageView modeIconView, @NonNull ImageButton nextButton,
      @NonNull RelativeLayout nextDepartures, @NonNull RelativeLayout nextDeparturesContainer,
      @NonNull RelativeLayout noFavoritesView, @NonNull TextView noSchedules,
      @NonNull ImageView pageDot0, @NonNull ImageView pageDot1, @NonNull ImageView pageDot2,
      @NonNull ImageView pageDot3, @NonNull ImageView pageDot4, @NonNull LinearLayout pageDots,
      @NonNull ImageButton previousButton, @NonNull ImageView realTimeIcon1,
      @NonNull ImageView realTimeIcon2, @NonNull ImageView realTimeIcon3,
      @NonNull ImageView realTimeIcon4, @NonNull RelativeLayout realtimeLayout1,
      @NonNull RelativeLayout realtimeLayout2, @NonNull RelativeLayout realtimeLayout3,
      @NonNull RelativeLayout realtimeLayout4, @NonNull ImageButton refreshButton,
      @NonNull TextView refreshDateText, @NonNull ImageView star, @NonNull TextView stopName,
      @NonNull TextView timeText1, @NonNull TextView timeText2, @NonNull TextView timeText3,
      @NonNull TextView timeText4, @NonNull TextView title,
      @NonNull TextView vehicleJourneyNameText1, @NonNull TextView vehicleJourneyNameText2,
      @NonNull TextView vehicleJourneyNameText3, @NonNull TextView vehicleJourneyNameText4,
      @NonNull ImageView warningLine) {
    this.rootView = rootView;
    this.destinationText1 = destinationText1;
    this.destinationText2 = destinationText2;
    this.destinationText3 = destinationText3;
    this.destinationText4 = destinationText4;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.favoriteStopArea = favoriteStopArea;
    this.lineInfoLayout = lineInfoLayout;
    this.modeIconView = modeIconView;
    this.nextButton = nextButton;
    this.nextDepartures = nextDepartures;
    this.nextDeparturesContainer = nextDeparturesContainer;
    this.noFavoritesView = noFavoritesView;
    this.noSchedules = noSchedules;
    this.pageDot0 = pageDot0;
    this.pageDot1 = pageDot1;
    this.pageDot2 = pageDot2;
    this.pageDot3 = pageDot3;
    this.pageDot4 = pageDot4;
    this.pageDots = pageDots;
    this.previousButton = previousButton;
    this.realTimeIcon1 = realTimeIcon1;
    this.realTimeIcon2 = realTimeIcon2;
    this.realTimeIcon3 = realTimeIcon3;
    this.realTimeIcon4 = realTimeIcon4;
    this.realtimeLayout1 = realtimeLayout1;
    this.realtimeLayout2 = realtimeLayout2;
    this.realtimeLayout3 = realtimeLayout3;
    this.realtimeLayout4 = realtimeLayout4;
    this.refreshButton = refreshButton;
    this.refreshDateText = refreshDateText;
    this.star = star;
    this.stopName = stopName;
    this.timeText1 = timeText1;
    this.timeText2 = timeText2;
    this.timeText3 = timeText3;
    this.timeText4 = timeText4;
    this.title = title;
    this.vehicleJourneyNameText1 = vehicleJourneyNameText1;
    this.vehicleJourneyNameText2 = vehicleJourneyNameText2;
    this.vehicleJourneyNameText3 = vehicleJourneyNameText3;
    this.vehicleJourneyNameText4 = vehicleJourneyNameText4;
    this.warningLine = warningLine;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so its layout_ size
    // attributes take no effect until it is added to some container; the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets LayoutInflater create layout params that suit
    // that parent without attaching the root. Attaching is done separately below, and only on
    // request.
    View root = inflater.inflate(R.layout.favorite_widget, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view but needs it to be the RelativeLayout root of this layout. A missing id
   * throws NullPointerException. A root of another class passes every lookup and then throws
   * ClassCastException at the final cast.
   */
  @NonNull
  public static FavoriteWidgetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block replaces early returns: each failed check breaks out with id still
    // holding the id just tried, and only a full pass through all checks reaches the return inside
    // it.
    missingId: {
      // Lookup order decides which id is reported. If both destination_text_2 and warning_line are
      // absent, the checks stop at destination_text_2, and the message names only that one.
      id = R.id.destination_text_1;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which is what each null check tests. The generic result is cast to the declared type
      // on assignment.
      TextView destinationText1 = ViewBindings.findChildViewById(rootView, id);
      if (destinationText1 == null) {
        break missingId;
      }

      id = R.id.destination_text_2;
      TextView destinationText2 = ViewBindings.findChildViewById(rootView, id);
      if (destinationText2 == null) {
        break missingId;
      }

      id = R.id.destination_text_3;
      TextView destinationText3 = ViewBindings.findChildViewById(rootView, id);
      if (destinationText3 == null) {
        break missingId;
      }

      id = R.id.destination_text_4;
      TextView destinationText4 = ViewBindings.findChildViewById(rootView, id);
      if (destinationText4 == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_1;
      FrameLayout divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      FrameLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      FrameLayout divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      FrameLayout divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // This id is camelCase in the resource itself, unlike the snake_case ids above; the field
      // name is camelCase either way, so the resource name in an error message may not match the
      // field spelling.
      id = R.id.favoriteStopArea;
      ImageView favoriteStopArea = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStopArea == null) {
        break missingId;
      }

      id = R.id.line_info_layout;
      ImageView lineInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoLayout == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ImageView modeIconView = ViewBindings.findChildViewById(rootView, id);
      if (modeIconView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextDepartures;
      RelativeLayout nextDepartures = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartures == null) {
        break missingId;
      }

      id = R.id.nextDeparturesContainer;
      RelativeLayout nextDeparturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextDeparturesContainer == null) {
        break missingId;
      }

      id = R.id.no_favorites_view;
      RelativeLayout noFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesView == null) {
        break missingId;
      }

      id = R.id.noSchedules;
      TextView noSchedules = ViewBindings.findChildViewById(rootView, id);
      if (noSchedules == null) {
        break missingId;
      }

      id = R.id.page_dot_0;
      ImageView pageDot0 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot0 == null) {
        break missingId;
      }

      id = R.id.page_dot_1;
      ImageView pageDot1 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot1 == null) {
        break missingId;
      }

      id = R.id.page_dot_2;
      ImageView pageDot2 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot2 == null) {
        break missingId;
      }

      id = R.id.page_dot_3;
      ImageView pageDot3 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot3 == null) {
        break missingId;
      }

      id = R.id.page_dot_4;
      ImageView pageDot4 = ViewBindings.findChildViewById(rootView, id);
      if (pageDot4 == null) {
        break missingId;
      }

      // The dots are looked up before their page_dots container. Each search starts from rootView
      // and covers all of its descendants, so the parent-child order between ids does not matter
      // here.
      id = R.id.page_dots;
      LinearLayout pageDots = ViewBindings.findChildViewById(rootView, id);
      if (pageDots == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.real_time_icon_1;
      ImageView realTimeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon1 == null) {
        break missingId;
      }

      id = R.id.real_time_icon_2;
      ImageView realTimeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon2 == null) {
        break missingId;
      }

      id = R.id.real_time_icon_3;
      ImageView realTimeIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon3 == null) {
        break missingId;
      }

      id = R.id.real_time_icon_4;
      ImageView realTimeIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (realTimeIcon4 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_1;
      RelativeLayout realtimeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout1 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_2;
      RelativeLayout realtimeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout2 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_3;
      RelativeLayout realtimeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout3 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_4;
      RelativeLayout realtimeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout4 == null) {
        break missingId;
      }

      // refreshButton and refreshDateText are found independently, like every other view here;
      // finding one says nothing about whether the other exists.
      id = R.id.refreshButton;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshDateText;
      TextView refreshDateText = ViewBindings.findChildViewById(rootView, id);
      if (refreshDateText == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.time_text_1;
      TextView timeText1 = ViewBindings.findChildViewById(rootView, id);
      if (timeText1 == null) {
        break missingId;
      }

      id = R.id.time_text_2;
      TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.time_text_3;
      TextView timeText3 = ViewBindings.findChildViewById(rootView, id);
      if (timeText3 == null) {
        break missingId;
      }

      id = R.id.time_text_4;
      TextView timeText4 = ViewBindings.findChildViewById(rootView, id);
      if (timeText4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_1;
      TextView vehicleJourneyNameText1 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText1 == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_2;
      TextView vehicleJourneyNameText2 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText2 == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_3;
      TextView vehicleJourneyNameText3 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText3 == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_4;
      TextView vehicleJourneyNameText4 = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText4 == null) {
        break missingId;
      }

      // warning_line is checked last, so it is reported only when every view before it was found.
      id = R.id.warning_line;
      ImageView warningLine = ViewBindings.findChildViewById(rootView, id);
      if (warningLine == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast to RelativeLayout is the
      // last check done.
      return new FavoriteWidgetBinding((RelativeLayout) rootView, destinationText1,
          destinationText2, destinationText3, destinationText4, divider, divider1, divider2,
          divider3, divider4, favoriteStopArea, lineInfoLayout, modeIconView, nextButton,
          nextDepartures, nextDeparturesContainer, noFavoritesView, noSchedules, pageDot0, pageDot1,
          pageDot2, pageDot3, pageDot4, pageDots, previousButton, realTimeIcon1, realTimeIcon2,
          realTimeIcon3, realTimeIcon4, realtimeLayout1, realtimeLayout2, realtimeLayout3,
          realtimeLayout4, refreshButton, refreshDateText, star, stopName, timeText1, timeText2,
          timeText3, timeText4, title, vehicleJourneyNameText1, vehicleJourneyNameText2,
          vehicleJourneyNameText3, vehicleJourneyNameText4, warningLine);
    }
    // getResourceName turns the numeric id left by the failed check into its full name in
    // package:type/entry form, so the message shows something like id/warning_line instead of an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull return of bind
    // holds for every caller that gets a result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

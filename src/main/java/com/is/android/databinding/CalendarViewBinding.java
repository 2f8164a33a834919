/*
 * Binds the calendar screen layout rooted at a RelativeLayout: navigation arrows, selection
 * frames, outward and return ride sections with titles, and a row of seven day cells. bind looks
 * up twenty IDs in declaration order. The seven day views, day1 to day7, are each passed to
 * CalendarDayAdPartialBinding.bind, which in turn binds two hour checkboxes per day. The first
 * absent ID ends the lookups and is reported by resource name in a NullPointerException, and the
 * holder is built only when every lookup and nested bind succeeds.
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

public final class CalendarViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; every field below is a view found under it or a binding over such a view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout arrowDown;

  @NonNull
  public final LinearLayout borderSelection;

  /**
   * The field names are camel-case forms of the IDs calendar_arrowleft and calendar_arrowright
   * used in bind.
   */
  @NonNull
  public final ImageButton calendarArrowleft;

  @NonNull
  public final ImageButton calendarArrowright;

  @NonNull
  public final LinearLayout calendarDays;

  /**
   * Each of day1 to day7 is a full CalendarDayAdPartialBinding, so a day's start-hour checkbox is
   * reached as day1.hourStart.checkHour.
   */
  @NonNull
  public final CalendarDayAdPartialBinding day1;

  @NonNull
  public final CalendarDayAdPartialBinding day2;

  @NonNull
  public final CalendarDayAdPartialBinding day3;

  @NonNull
  public final CalendarDayAdPartialBinding day4;

  @NonNull
  public final CalendarDayAdPartialBinding day5;

  @NonNull
  public final CalendarDayAdPartialBinding day6;

  @NonNull
  public final CalendarDayAdPartialBinding day7;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final RelativeLayout outwardRides;

  @NonNull
  public final TextView outwardTitle;

  @NonNull
  public final RelativeLayout returnRides;

  @NonNull
  public final TextView returnTitle;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final LinearLayout selection;

  @NonNull
  public final LinearLayout tableRow1;

  private CalendarViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout arrowDown,
      @NonNull LinearLayout borderSelection, @NonNull ImageButton calendarArrowleft,
      @NonNull ImageButton calendarArrowright, @NonNull LinearLayout calendarDays,
      @NonNull CalendarDayAdPartialBinding day1, @NonNull CalendarDayAdPartialBinding day2,
      @NonNull CalendarDayAdPartialBinding day3, @NonNull CalendarDayAdPartialBinding day4,
      @NonNull CalendarDayAdPartialBinding day5, @NonNull CalendarDayAdPartialBinding day6,
      @NonNull CalendarDayAdPartialBinding day7, @NonNull RelativeLayout first,
      @NonNull RelativeLayout outwardRides, @NonNull TextView outwardTitle,
      @NonNull RelativeLayout returnRides, @NonNull TextView returnTitle,
      @NonNull RelativeLayout second, @NonNull LinearLayout selection,
      @NonNull LinearLayout tableRow1) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.borderSelection = borderSelection;
    this.calendarArrowleft = calendarArrowleft;
    this.calendarArrowright = calendarArrowright;
    this.calendarDays = calendarDays;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.first = first;
    this.outwardRides = outwardRides;
    this.outwardTitle = outwardTitle;
    this.returnRides = returnRides;
    this.returnTitle = returnTitle;
    this.second = second;
    this.selection = selection;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added by addView below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.arrowDown;
      LinearLayout arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.borderSelection;
      LinearLayout borderSelection = ViewBindings.findChildViewById(rootView, id);
      if (borderSelection == null) {
        break missingId;
      }

      id = R.id.calendar_arrowleft;
      ImageButton calendarArrowleft = ViewBindings.findChildViewById(rootView, id);
      if (calendarArrowleft == null) {
        break missingId;
      }

      id = R.id.calendar_arrowright;
      ImageButton calendarArrowright = ViewBindings.findChildViewById(rootView, id);
      if (calendarArrowright == null) {
        break missingId;
      }

      id = R.id.calendar_days;
      LinearLayout calendarDays = ViewBindings.findChildViewById(rootView, id);
      if (calendarDays == null) {
        break missingId;
      }

      id = R.id.day1;
      // Fetched as a plain View, since only the nested binding keeps typed references to its
      // children.
      View day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }
      // A day view that lacks any of its nine required children makes the nested bind throw with
      // the inner ID, for example monthText. That message does not say which of the seven days
      // failed.
      CalendarDayAdPartialBinding binding_day1 = CalendarDayAdPartialBinding.bind(day1);

      id = R.id.day2;
      View day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day2 = CalendarDayAdPartialBinding.bind(day2);

      id = R.id.day3;
      View day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day3 = CalendarDayAdPartialBinding.bind(day3);

      id = R.id.day4;
      View day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day4 = CalendarDayAdPartialBinding.bind(day4);

      id = R.id.day5;
      View day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day5 = CalendarDayAdPartialBinding.bind(day5);

      id = R.id.day6;
      View day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day6 = CalendarDayAdPartialBinding.bind(day6);

      id = R.id.day7;
      View day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }
      // By this point all seven day cells and their fourteen hour checkboxes are bound, so a
      // missing view in the later lookups, such as selection, is reported only after that nested
      // work has run.
      CalendarDayAdPartialBinding binding_day7 = CalendarDayAdPartialBinding.bind(day7);

      id = R.id.first;
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.outwardRides;
      RelativeLayout outwardRides = ViewBindings.findChildViewById(rootView, id);
      if (outwardRides == null) {
        break missingId;
      }

      id = R.id.outwardTitle;
      TextView outwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (outwardTitle == null) {
        break missingId;
      }

      id = R.id.returnRides;
      RelativeLayout returnRides = ViewBindings.findChildViewById(rootView, id);
      if (returnRides == null) {
        break missingId;
      }

      id = R.id.returnTitle;
      TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.selection;
      LinearLayout selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      LinearLayout tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups passed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CalendarViewBinding((RelativeLayout) rootView, arrowDown, borderSelection,
          calendarArrowleft, calendarArrowright, calendarDays, binding_day1, binding_day2,
          binding_day3, binding_day4, binding_day5, binding_day6, binding_day7, first, outwardRides,
          outwardTitle, returnRides, returnTitle, second, selection, tableRow1);
    }
    // id holds the last ID assigned before the break. For example, if first through returnTitle
    // were found but second was not, id is R.id.second and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

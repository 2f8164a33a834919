/*
 * Resolves Android layout resource ids to binding classes for the data binding library's
 * DataBinderMapper contract. A static SparseIntArray turns each R.layout id into a private index
 * from 1 to 45. getDataBinder switches on that index, checks the root view's tag against the
 * expected tag string, and constructs the matching binding implementation. The reverse path,
 * getLayoutId, goes from a tag string to an R.layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a small integer id into a name through InnerBrLookup.
 * collectDependencies returns eight further mappers, and all tables are filled once in static
 * initializers and only read by the code shown here.
 */
package com.is.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.databinding.AirportsFragmentBindingImpl;
import com.is.android.databinding.BikeStationAvailableItemBindingImpl;
import com.is.android.databinding.BikeStationDetailFragmentBindingImpl;
import com.is.android.databinding.BikeStationUnavailableItemBindingImpl;
import com.is.android.databinding.ChargingStationDetailFragmentBindingImpl;
import com.is.android.databinding.ChargingStationDockItemBindingImpl;
import com.is.android.databinding.ChargingStationDockSocketItemBindingImpl;
import com.is.android.databinding.DisruptionsBoardsFragmentBindingImpl;
import com.is.android.databinding.FlightScheduleArrivalItemBindingImpl;
import com.is.android.databinding.FlightScheduleDepartureItemBindingImpl;
import com.is.android.databinding.FlightsDetailFragmentBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemActiveTripBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemActiveTripsBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemDisruptionsBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemFavoriteBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemGuidingRoadmapBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemHeaderBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemInfoBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemJourneyBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemJourneyV2BindingImpl;
import com.is.android.databinding.HomeBottomSheetItemProposedTripBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemProposedTripsBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemRecentBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemUnsetFavoriteBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemUserJourneyLiveTodBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemUserJourneyTodBindingImpl;
import com.is.android.databinding.KickscooterStationAvailableItemBindingImpl;
import com.is.android.databinding.KickscooterStationDetailFragmentBindingImpl;
import com.is.android.databinding.KickscooterStationUnavailableItemBindingImpl;
import com.is.android.databinding.LoadingLayoutBindingImpl;
import com.is.android.databinding.MaasRidesharingAdItemBindingImpl;
import com.is.android.databinding.PasswordChangedFragmentBindingImpl;
import com.is.android.databinding.RealTimeFragmentBindingImpl;
import com.is.android.databinding.ResetPasswordFragmentBindingImpl;
import com.is.android.databinding.ResetPasswordLoadingBindingImpl;
import com.is.android.databinding.RidesharingFragmentBindingImpl;
import com.is.android.databinding.RidesharingMenuItemBindingImpl;
import com.is.android.databinding.RoadmapFragmentBindingImpl;
import com.is.android.databinding.RoadmapFragmentBindingLandImpl;
import com.is.android.databinding.RoadmapV2BikeSharingStationViewBindingImpl;
import com.is.android.databinding.RoadmapV2TimelineItemStepNextDepartureItemBindingImpl;
import com.is.android.databinding.ThematicMapFragmentBindingImpl;
import com.is.android.databinding.UsefulLinkItemListBindingImpl;
import com.is.android.databinding.UsefulLinkListFragmentBindingImpl;
import com.is.android.databinding.UserPreferencesViewBindingImpl;
import com.is.android.databinding.UserUpdateFieldsViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ComposeStringHelpers;

/**
 * Each layout has one index constant, one entry in INTERNAL_LAYOUT_ID_LOOKUP, one switch case and
 * at least one tag in InnerLayoutIdLookup, and all four must change together. A layout missing
 * from the lookup makes getDataBinder return null, and an index with no case leaves the switch,
 * which has no default, and also ends at return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept free
   * to mean "not handled here". The values run without gaps up to 45 and are used only as switch
   * labels.
   */
  private static final int LAYOUT_AIRPORTSFRAGMENT = 1;
  private static final int LAYOUT_BIKESTATIONAVAILABLEITEM = 2;
  private static final int LAYOUT_BIKESTATIONDETAILFRAGMENT = 3;
  private static final int LAYOUT_BIKESTATIONUNAVAILABLEITEM = 4;
  private static final int LAYOUT_CHARGINGSTATIONDETAILFRAGMENT = 5;
  private static final int LAYOUT_CHARGINGSTATIONDOCKITEM = 6;
  private static final int LAYOUT_CHARGINGSTATIONDOCKSOCKETITEM = 7;
  private static final int LAYOUT_DISRUPTIONSBOARDSFRAGMENT = 8;
  private static final int LAYOUT_FLIGHTSCHEDULEARRIVALITEM = 9;
  private static final int LAYOUT_FLIGHTSCHEDULEDEPARTUREITEM = 10;
  private static final int LAYOUT_FLIGHTSDETAILFRAGMENT = 11;
  /**
   * Indexes 12 to 26 cover the fifteen home bottom sheet item layouts. The whole numbering follows
   * the alphabetical order of the layout names, which is why flight_schedule_* comes before
   * flights_detail_fragment: '_' sorts before 's'.
   */
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP = 12;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIPS = 13;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMDISRUPTIONS = 14;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMFAVORITE = 15;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMGUIDINGROADMAP = 16;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMHEADER = 17;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMINFO = 18;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY = 19;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMJOURNEYV2 = 20;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIP = 21;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIPS = 22;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMRECENT = 23;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMUNSETFAVORITE = 24;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYLIVETOD = 25;
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYTOD = 26;
  private static final int LAYOUT_KICKSCOOTERSTATIONAVAILABLEITEM = 27;
  private static final int LAYOUT_KICKSCOOTERSTATIONDETAILFRAGMENT = 28;
  private static final int LAYOUT_KICKSCOOTERSTATIONUNAVAILABLEITEM = 29;
  private static final int LAYOUT_LOADINGLAYOUT = 30;
  private static final int LAYOUT_MAASRIDESHARINGADITEM = 31;
  private static final int LAYOUT_PASSWORDCHANGEDFRAGMENT = 32;
  private static final int LAYOUT_REALTIMEFRAGMENT = 33;
  private static final int LAYOUT_RESETPASSWORDFRAGMENT = 34;
  private static final int LAYOUT_RESETPASSWORDLOADING = 35;
  private static final int LAYOUT_RIDESHARINGFRAGMENT = 36;
  private static final int LAYOUT_RIDESHARINGMENUITEM = 37;
  /**
   * There is one index for roadmap_fragment even though two tags are accepted for it. The choice
   * between the landscape and the default binding is made from the tag inside the switch case.
   */
  private static final int LAYOUT_ROADMAPFRAGMENT = 38;
  private static final int LAYOUT_ROADMAPV2BIKESHARINGSTATIONVIEW = 39;
  private static final int LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTUREITEM = 40;
  private static final int LAYOUT_THEMATICMAPFRAGMENT = 41;
  private static final int LAYOUT_USEFULLINKITEMLIST = 42;
  private static final int LAYOUT_USEFULLINKLISTFRAGMENT = 43;
  private static final int LAYOUT_USERPREFERENCESVIEW = 44;
  /**
   * The highest index, 45, equals the number of entries put into INTERNAL_LAYOUT_ID_LOOKUP and the
   * capacity it is created with.
   */
  private static final int LAYOUT_USERUPDATEFIELDSVIEW = 45;

  /**
   * Keyed by R.layout resource id, with the private index as the value. A lookup that misses
   * yields 0, which getDataBinder treats as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);
  static {
    // Android gives each layout resource its own id, so each put adds a new key rather than
    // overwriting an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.airports_fragment, LAYOUT_AIRPORTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_station_available_item, LAYOUT_BIKESTATIONAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_station_detail_fragment, LAYOUT_BIKESTATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bike_station_unavailable_item, LAYOUT_BIKESTATIONUNAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_station_detail_fragment, LAYOUT_CHARGINGSTATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_station_dock_item, LAYOUT_CHARGINGSTATIONDOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_station_dock_socket_item, LAYOUT_CHARGINGSTATIONDOCKSOCKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disruptions_boards_fragment, LAYOUT_DISRUPTIONSBOARDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_schedule_arrival_item, LAYOUT_FLIGHTSCHEDULEARRIVALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_schedule_departure_item, LAYOUT_FLIGHTSCHEDULEDEPARTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flights_detail_fragment, LAYOUT_FLIGHTSDETAILFRAGMENT);
    // Singular and plural layouts such as active_trip and active_trips are separate resources,
    // with their own indexes 12 and 13.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_active_trip, LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_active_trips, LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_disruptions, LAYOUT_HOMEBOTTOMSHEETITEMDISRUPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_favorite, LAYOUT_HOMEBOTTOMSHEETITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_guiding_roadmap, LAYOUT_HOMEBOTTOMSHEETITEMGUIDINGROADMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_header, LAYOUT_HOMEBOTTOMSHEETITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_info, LAYOUT_HOMEBOTTOMSHEETITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_journey, LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_journey_v2, LAYOUT_HOMEBOTTOMSHEETITEMJOURNEYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_proposed_trip, LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_proposed_trips, LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_recent, LAYOUT_HOMEBOTTOMSHEETITEMRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_unset_favorite, LAYOUT_HOMEBOTTOMSHEETITEMUNSETFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_user_journey_live_tod, LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYLIVETOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_sheet_item_user_journey_tod, LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYTOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kickscooter_station_available_item, LAYOUT_KICKSCOOTERSTATIONAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kickscooter_station_detail_fragment, LAYOUT_KICKSCOOTERSTATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kickscooter_station_unavailable_item, LAYOUT_KICKSCOOTERSTATIONUNAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maas_ridesharing_ad_item, LAYOUT_MAASRIDESHARINGADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_changed_fragment, LAYOUT_PASSWORDCHANGEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_time_fragment, LAYOUT_REALTIMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_fragment, LAYOUT_RESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_password_loading, LAYOUT_RESETPASSWORDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ridesharing_fragment, LAYOUT_RIDESHARINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ridesharing_menu_item, LAYOUT_RIDESHARINGMENUITEM);
    // The landscape and default variants of roadmap_fragment share this single resource id, so one
    // put covers both. They are told apart later by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roadmap_fragment, LAYOUT_ROADMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roadmap_v2_bike_sharing_station_view, LAYOUT_ROADMAPV2BIKESHARINGSTATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.roadmap_v2_timeline_item_step_next_departure_item, LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thematic_map_fragment, LAYOUT_THEMATICMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.useful_link_item_list, LAYOUT_USEFULLINKITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.useful_link_list_fragment, LAYOUT_USEFULLINKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_preferences_view, LAYOUT_USERPREFERENCESVIEW);
    // After this last put the table holds 45 keys, and nothing in this class changes it
    // afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_update_fields_view, LAYOUT_USERUPDATEFIELDSVIEW);
  }
  /**
   * Resolves a single root view in two steps. The layout id is narrowed to a private index, then
   * the view's tag selects the binding class. For example, R.layout.airports_fragment maps to
   * index 1, and a view tagged "layout/airports_fragment_0" yields a new
   * AirportsFragmentBindingImpl built from component and view. A layout id not in the table
   * returns null without reading the view. A known layout with a missing or unexpected tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId that is not a key, SparseIntArray.get gives 0, and that case ends at the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every index is at least 1, so this test alone separates handled layouts from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of other layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      // A null tag is a hard error for a handled layout, unlike an unknown layout id, which just
      // yields null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case calls equals on the string literal, not on the tag. A tag that is not a String
      // therefore fails the comparison and reaches the throw instead of causing an exception in
      // equals. No case returns null.
      switch(localizedLayoutId) {
        // Pattern shared by every case below: one or more expected tags per layout, a new binding
        // when a tag matches, and otherwise an IllegalArgumentException whose message includes the
        // received tag.
        case  LAYOUT_AIRPORTSFRAGMENT: {
          if ("layout/airports_fragment_0".equals(tag)) {
            return new AirportsFragmentBindingImpl(component, view);
          }
          // The tag is passed to the message as an Object because getTag can return any type, not
          // only a String.
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for airports_fragment is invalid. Received: ", tag));
        }
        // Available and unavailable item layouts have separate indexes and tags. A view tagged for
        // bike_station_unavailable_item, passed with the available layout id, fails this
        // comparison and throws.
        case  LAYOUT_BIKESTATIONAVAILABLEITEM: {
          if ("layout/bike_station_available_item_0".equals(tag)) {
            return new BikeStationAvailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for bike_station_available_item is invalid. Received: ", tag));
        }
        case  LAYOUT_BIKESTATIONDETAILFRAGMENT: {
          if ("layout/bike_station_detail_fragment_0".equals(tag)) {
            return new BikeStationDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for bike_station_detail_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_BIKESTATIONUNAVAILABLEITEM: {
          if ("layout/bike_station_unavailable_item_0".equals(tag)) {
            return new BikeStationUnavailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for bike_station_unavailable_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CHARGINGSTATIONDETAILFRAGMENT: {
          if ("layout/charging_station_detail_fragment_0".equals(tag)) {
            return new ChargingStationDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for charging_station_detail_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CHARGINGSTATIONDOCKITEM: {
          if ("layout/charging_station_dock_item_0".equals(tag)) {
            return new ChargingStationDockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for charging_station_dock_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CHARGINGSTATIONDOCKSOCKETITEM: {
          if ("layout/charging_station_dock_socket_item_0".equals(tag)) {
            return new ChargingStationDockSocketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for charging_station_dock_socket_item is invalid. Received: ", tag));
        }
        case  LAYOUT_DISRUPTIONSBOARDSFRAGMENT: {
          if ("layout/disruptions_boards_fragment_0".equals(tag)) {
            return new DisruptionsBoardsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for disruptions_boards_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FLIGHTSCHEDULEARRIVALITEM: {
          if ("layout/flight_schedule_arrival_item_0".equals(tag)) {
            return new FlightScheduleArrivalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for flight_schedule_arrival_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FLIGHTSCHEDULEDEPARTUREITEM: {
          if ("layout/flight_schedule_departure_item_0".equals(tag)) {
            return new FlightScheduleDepartureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for flight_schedule_departure_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FLIGHTSDETAILFRAGMENT: {
          if ("layout/flights_detail_fragment_0".equals(tag)) {
            return new FlightsDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for flights_detail_fragment is invalid. Received: ", tag));
        }
        // The tags for active_trip and active_trips differ only by the trailing s. equals compares
        // the whole string, so neither tag is accepted in the other's case.
        case  LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP: {
          if ("layout/home_bottom_sheet_item_active_trip_0".equals(tag)) {
            return new HomeBottomSheetItemActiveTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_active_trip is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIPS: {
          if ("layout/home_bottom_sheet_item_active_trips_0".equals(tag)) {
            return new HomeBottomSheetItemActiveTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_active_trips is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMDISRUPTIONS: {
          if ("layout/home_bottom_sheet_item_disruptions_0".equals(tag)) {
            return new HomeBottomSheetItemDisruptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_disruptions is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMFAVORITE: {
          if ("layout/home_bottom_sheet_item_favorite_0".equals(tag)) {
            return new HomeBottomSheetItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_favorite is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMGUIDINGROADMAP: {
          if ("layout/home_bottom_sheet_item_guiding_roadmap_0".equals(tag)) {
            return new HomeBottomSheetItemGuidingRoadmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_guiding_roadmap is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMHEADER: {
          if ("layout/home_bottom_sheet_item_header_0".equals(tag)) {
            return new HomeBottomSheetItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_header is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMINFO: {
          if ("layout/home_bottom_sheet_item_info_0".equals(tag)) {
            return new HomeBottomSheetItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_info is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY: {
          if ("layout/home_bottom_sheet_item_journey_0".equals(tag)) {
            return new HomeBottomSheetItemJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_journey is invalid. Received: ", tag));
        }
        // "layout/home_bottom_sheet_item_journey_0" and the _v2 tag are distinct strings with
        // distinct indexes, 19 and 20. A v2 view passed with the plain journey layout id throws
        // rather than being bound with the older class.
        case  LAYOUT_HOMEBOTTOMSHEETITEMJOURNEYV2: {
          if ("layout/home_bottom_sheet_item_journey_v2_0".equals(tag)) {
            return new HomeBottomSheetItemJourneyV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_journey_v2 is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIP: {
          if ("layout/home_bottom_sheet_item_proposed_trip_0".equals(tag)) {
            return new HomeBottomSheetItemProposedTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_proposed_trip is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIPS: {
          if ("layout/home_bottom_sheet_item_proposed_trips_0".equals(tag)) {
            return new HomeBottomSheetItemProposedTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_proposed_trips is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMRECENT: {
          if ("layout/home_bottom_sheet_item_recent_0".equals(tag)) {
            return new HomeBottomSheetItemRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_recent is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMUNSETFAVORITE: {
          if ("layout/home_bottom_sheet_item_unset_favorite_0".equals(tag)) {
            return new HomeBottomSheetItemUnsetFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_unset_favorite is invalid. Received: ", tag));
        }
        // live_tod and tod are separate cases, 25 and 26, and each accepts only its own tag.
        case  LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYLIVETOD: {
          if ("layout/home_bottom_sheet_item_user_journey_live_tod_0".equals(tag)) {
            return new HomeBottomSheetItemUserJourneyLiveTodBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_user_journey_live_tod is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYTOD: {
          if ("layout/home_bottom_sheet_item_user_journey_tod_0".equals(tag)) {
            return new HomeBottomSheetItemUserJourneyTodBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for home_bottom_sheet_item_user_journey_tod is invalid. Received: ", tag));
        }
        case  LAYOUT_KICKSCOOTERSTATIONAVAILABLEITEM: {
          if ("layout/kickscooter_station_available_item_0".equals(tag)) {
            return new KickscooterStationAvailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for kickscooter_station_available_item is invalid. Received: ", tag));
        }
        case  LAYOUT_KICKSCOOTERSTATIONDETAILFRAGMENT: {
          if ("layout/kickscooter_station_detail_fragment_0".equals(tag)) {
            return new KickscooterStationDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for kickscooter_station_detail_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_KICKSCOOTERSTATIONUNAVAILABLEITEM: {
          if ("layout/kickscooter_station_unavailable_item_0".equals(tag)) {
            return new KickscooterStationUnavailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for kickscooter_station_unavailable_item is invalid. Received: ", tag));
        }
        // The same tag check applies to small shared layouts such as loading_layout: an untagged
        // or wrongly tagged view throws rather than returning null.
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for loading_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_MAASRIDESHARINGADITEM: {
          if ("layout/maas_ridesharing_ad_item_0".equals(tag)) {
            return new MaasRidesharingAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for maas_ridesharing_ad_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PASSWORDCHANGEDFRAGMENT: {
          if ("layout/password_changed_fragment_0".equals(tag)) {
            return new PasswordChangedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for password_changed_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_REALTIMEFRAGMENT: {
          if ("layout/real_time_fragment_0".equals(tag)) {
            return new RealTimeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for real_time_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_RESETPASSWORDFRAGMENT: {
          if ("layout/reset_password_fragment_0".equals(tag)) {
            return new ResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for reset_password_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_RESETPASSWORDLOADING: {
          if ("layout/reset_password_loading_0".equals(tag)) {
            return new ResetPasswordLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for reset_password_loading is invalid. Received: ", tag));
        }
        case  LAYOUT_RIDESHARINGFRAGMENT: {
          if ("layout/ridesharing_fragment_0".equals(tag)) {
            return new RidesharingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for ridesharing_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_RIDESHARINGMENUITEM: {
          if ("layout/ridesharing_menu_item_0".equals(tag)) {
            return new RidesharingMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for ridesharing_menu_item is invalid. Received: ", tag));
        }
        // This is the only case with two accepted tags. Both variants come from the same R.layout
        // id, so the tag decides between RoadmapFragmentBindingLandImpl and
        // RoadmapFragmentBindingImpl. Example: layoutId R.layout.roadmap_fragment gives index 38,
        // and a tag of "layout-land/roadmap_fragment_0" returns the Land binding.
        case  LAYOUT_ROADMAPFRAGMENT: {
          // The two literals differ, so no tag can match both. The order of these checks only
          // decides which comparison runs first, not which binding is returned.
          if ("layout-land/roadmap_fragment_0".equals(tag)) {
            return new RoadmapFragmentBindingLandImpl(component, view);
          }
          if ("layout/roadmap_fragment_0".equals(tag)) {
            return new RoadmapFragmentBindingImpl(component, view);
          }
          // Reached for any tag other than the two roadmap_fragment variants.
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for roadmap_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_ROADMAPV2BIKESHARINGSTATIONVIEW: {
          if ("layout/roadmap_v2_bike_sharing_station_view_0".equals(tag)) {
            return new RoadmapV2BikeSharingStationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for roadmap_v2_bike_sharing_station_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTUREITEM: {
          if ("layout/roadmap_v2_timeline_item_step_next_departure_item_0".equals(tag)) {
            return new RoadmapV2TimelineItemStepNextDepartureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for roadmap_v2_timeline_item_step_next_departure_item is invalid. Received: ", tag));
        }
        case  LAYOUT_THEMATICMAPFRAGMENT: {
          if ("layout/thematic_map_fragment_0".equals(tag)) {
            return new ThematicMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for thematic_map_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_USEFULLINKITEMLIST: {
          if ("layout/useful_link_item_list_0".equals(tag)) {
            return new UsefulLinkItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for useful_link_item_list is invalid. Received: ", tag));
        }
        case  LAYOUT_USEFULLINKLISTFRAGMENT: {
          if ("layout/useful_link_list_fragment_0".equals(tag)) {
            return new UsefulLinkListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for useful_link_list_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_USERPREFERENCESVIEW: {
          if ("layout/user_preferences_view_0".equals(tag)) {
            return new UserPreferencesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for user_preferences_view is invalid. Received: ", tag));
        }
        // Last case. Every index from 1 to 45 has a case above, so with the current table the
        // switch never falls through.
        case  LAYOUT_USERUPDATEFIELDSVIEW: {
          if ("layout/user_update_fields_view_0".equals(tag)) {
            return new UserUpdateFieldsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ComposeStringHelpers.concatObject("The tag for user_update_fields_view is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every handled
    // index has a case that either returns or throws.
    return null;
  }

  /**
   * Overload taking several root views. A null or empty array returns null. Otherwise, for a
   * handled layout, only the first view's tag is checked for null. No binding is constructed here,
   * so every path that does not throw returns null, whether or not the layout is in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
      // This check runs before views[0] is read, so an empty array cannot raise
      // ArrayIndexOutOfBoundsException and a null array cannot raise NullPointerException.
      if(views == null || views.length == 0) {
        return null;
      }
      // Same narrowing as in the single-view overload: 0 means the layout is not handled here.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first element's tag is read; later views in the array are not inspected.
        final Object tag = views[0].getTag();
        if(tag == null) {
          // A handled layout whose first view has no tag fails with the same message as in the
          // single-view overload.
          throw new RuntimeException("view must have a tag");
        }
      }
    // Returned for unknown layouts and also for handled layouts whose first view is tagged.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, returning 0 for a null or unknown tag.
   * Both roadmap_fragment tags map to the same id, so "layout-land/roadmap_fragment_0" and
   * "layout/roadmap_fragment_0" give identical results.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns the same 0 that a failed lookup would give, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a miss gives null, which must be checked before unboxing
    // to avoid a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Android uses 0 as its null resource id, so 0 cannot collide with a real layout and serves as
    // the not-found value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an integer id to its name through InnerBrLookup, for example 10 to "viewModel" and 0 to
   * "_all". Ids outside 0 to 10 give null, because SparseArray.get returns null for an absent key,
   * and there is no fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers used alongside this one: the base adapters mapper from the androidx
   * data binding library first, then seven mappers from other packages. Every call creates fresh
   * instances and a new list, so changing the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the number of add calls below, so the list never has to grow its backing
    // array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Callers receive the mappers in the order of these adds, with the library mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.android.eticketing.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.uicomponents.DataBinderMapperImpl());
    result.add(new com.calberio.search.DataBinderMapperImpl());
    result.add(new com.calberio.menu.DataBinderMapperImpl());
    result.add(new com.calberio.roadmap.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Fixed table from integer id to name, filled once. The ids run from 0 to 10 without gaps, 11
   * entries in all, which matches the capacity given to SparseArray.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 has an entry, so convertBrIdToString(0) returns a name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "fields");
      sKeys.put(3, "hideWhenWebLogin");
      sKeys.put(4, "item");
      sKeys.put(5, "listener");
      sKeys.put(6, "liveService");
      sKeys.put(7, "mapViewModel");
      sKeys.put(8, "mustHide");
      sKeys.put(9, "schedule");
      // 10 is the highest id, so convertBrIdToString(11) finds no key and returns null.
      sKeys.put(10, "viewModel");
    }

    /**
     * The private constructor keeps code outside this class from creating an instance; only the
     * static table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Table from tag string to R.layout id, used by getLayoutId. It holds 46 entries, one more than
   * the 45 layouts, because roadmap_fragment has both a landscape and a default tag. Each key is
   * the same literal that the switch in getDataBinder compares against. Editing one without the
   * other breaks the round trip from tag to layout id and back to a binding.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 46 up to a 64-slot table. Its resize threshold under the
     * default 0.75 load factor is 48, which is above the 46 entries, so filling it causes no
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Keys have the form layout/<name>_0, matching the literals accepted in getDataBinder for
      // the same layout.
      sKeys.put("layout/airports_fragment_0", R.layout.airports_fragment);
      sKeys.put("layout/bike_station_available_item_0", R.layout.bike_station_available_item);
      sKeys.put("layout/bike_station_detail_fragment_0", R.layout.bike_station_detail_fragment);
      sKeys.put("layout/bike_station_unavailable_item_0", R.layout.bike_station_unavailable_item);
      sKeys.put("layout/charging_station_detail_fragment_0", R.layout.charging_station_detail_fragment);
      sKeys.put("layout/charging_station_dock_item_0", R.layout.charging_station_dock_item);
      sKeys.put("layout/charging_station_dock_socket_item_0", R.layout.charging_station_dock_socket_item);
      sKeys.put("layout/disruptions_boards_fragment_0", R.layout.disruptions_boards_fragment);
      sKeys.put("layout/flight_schedule_arrival_item_0", R.layout.flight_schedule_arrival_item);
      sKeys.put("layout/flight_schedule_departure_item_0", R.layout.flight_schedule_departure_item);
      sKeys.put("layout/flights_detail_fragment_0", R.layout.flights_detail_fragment);
      sKeys.put("layout/home_bottom_sheet_item_active_trip_0", R.layout.home_bottom_sheet_item_active_trip);
      sKeys.put("layout/home_bottom_sheet_item_active_trips_0", R.layout.home_bottom_sheet_item_active_trips);
      sKeys.put("layout/home_bottom_sheet_item_disruptions_0", R.layout.home_bottom_sheet_item_disruptions);
      sKeys.put("layout/home_bottom_sheet_item_favorite_0", R.layout.home_bottom_sheet_item_favorite);
      sKeys.put("layout/home_bottom_sheet_item_guiding_roadmap_0", R.layout.home_bottom_sheet_item_guiding_roadmap);
      sKeys.put("layout/home_bottom_sheet_item_header_0", R.layout.home_bottom_sheet_item_header);
      sKeys.put("layout/home_bottom_sheet_item_info_0", R.layout.home_bottom_sheet_item_info);
      sKeys.put("layout/home_bottom_sheet_item_journey_0", R.layout.home_bottom_sheet_item_journey);
      sKeys.put("layout/home_bottom_sheet_item_journey_v2_0", R.layout.home_bottom_sheet_item_journey_v2);
      sKeys.put("layout/home_bottom_sheet_item_proposed_trip_0", R.layout.home_bottom_sheet_item_proposed_trip);
      sKeys.put("layout/home_bottom_sheet_item_proposed_trips_0", R.layout.home_bottom_sheet_item_proposed_trips);
      sKeys.put("layout/home_bottom_sheet_item_recent_0", R.layout.home_bottom_sheet_item_recent);
      sKeys.put("layout/home_bottom_sheet_item_unset_favorite_0", R.layout.home_bottom_sheet_item_unset_favorite);
      sKeys.put("layout/home_bottom_sheet_item_user_journey_live_tod_0", R.layout.home_bottom_sheet_item_user_journey_live_tod);
      sKeys.put("layout/home_bottom_sheet_item_user_journey_tod_0", R.layout.home_bottom_sheet_item_user_journey_tod);
      sKeys.put("layout/kickscooter_station_available_item_0", R.layout.kickscooter_station_available_item);
      sKeys.put("layout/kickscooter_station_detail_fragment_0", R.layout.kickscooter_station_detail_fragment);
      sKeys.put("layout/kickscooter_station_unavailable_item_0", R.layout.kickscooter_station_unavailable_item);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
      sKeys.put("layout/maas_ridesharing_ad_item_0", R.layout.maas_ridesharing_ad_item);
      sKeys.put("layout/password_changed_fragment_0", R.layout.password_changed_fragment);
      sKeys.put("layout/real_time_fragment_0", R.layout.real_time_fragment);
      sKeys.put("layout/reset_password_fragment_0", R.layout.reset_password_fragment);
      sKeys.put("layout/reset_password_loading_0", R.layout.reset_password_loading);
      sKeys.put("layout/ridesharing_fragment_0", R.layout.ridesharing_fragment);
      sKeys.put("layout/ridesharing_menu_item_0", R.layout.ridesharing_menu_item);
      // Both roadmap_fragment tags map to the same resource id. HashMap keeps them as two keys
      // because the strings differ, so each tag resolves on its own.
      sKeys.put("layout-land/roadmap_fragment_0", R.layout.roadmap_fragment);
      sKeys.put("layout/roadmap_fragment_0", R.layout.roadmap_fragment);
      sKeys.put("layout/roadmap_v2_bike_sharing_station_view_0", R.layout.roadmap_v2_bike_sharing_station_view);
      sKeys.put("layout/roadmap_v2_timeline_item_step_next_departure_item_0", R.layout.roadmap_v2_timeline_item_step_next_departure_item);
      sKeys.put("layout/thematic_map_fragment_0", R.layout.thematic_map_fragment);
      sKeys.put("layout/useful_link_item_list_0", R.layout.useful_link_item_list);
      sKeys.put("layout/useful_link_list_fragment_0", R.layout.useful_link_list_fragment);
      sKeys.put("layout/user_preferences_view_0", R.layout.user_preferences_view);
      // Last of the 46 entries; nothing in this class writes to sKeys after this block.
      sKeys.put("layout/user_update_fields_view_0", R.layout.user_update_fields_view);
    }

    /**
     * The private constructor keeps code outside this class from creating an instance of this
     * holder.
     */
    private InnerLayoutIdLookup() {}
  }
}

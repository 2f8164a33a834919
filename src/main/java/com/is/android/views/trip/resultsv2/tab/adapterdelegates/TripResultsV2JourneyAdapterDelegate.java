/*
 * Renders one planned journey as a card in a trip results list, for list items whose type code is
 * 4. The delegate creates a holder per card and works out a title for each bind. The holder then
 * fills in times, durations, a row of mode and line chips with a spoken summary, and a thermometer
 * bar for bike or car legs. The constructor reads a network option into a static flag that every
 * holder uses when it decides whether to show the origin marker.
 */
package com.is.android.views.trip.resultsv2.tab.adapterdelegates;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.FormatTools;
import com.calberio.core.util.date.CoreFormatTools;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.results.ExtendedShape;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.Distances;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.layouts.modeline.ModeLineItem;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.trip.TripExtensionsKt;
import com.is.android.tools.date.DateTools;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;
import com.is.android.views.trip.resultsv2.tab.TripResultV2AdapterItem;

import java.util.ArrayList;
import java.util.List;

public class TripResultsV2JourneyAdapterDelegate extends AdapterDelegate<List<TripResultV2AdapterItem>> {

   private LayoutInflater inflater;
   private View.OnClickListener onJourneyClickListener;
   private int tripResultsTabType;
   /**
    * Static, so each construction of a delegate overwrites it and all holders, from any delegate,
    * read the last value written.
    */
   private static boolean isTripPlannerViaNavigo;

   public TripResultsV2JourneyAdapterDelegate(Activity activity, int tripResultsTabType, View.OnClickListener onClickListener) {
      inflater = activity.getLayoutInflater();
      this.onJourneyClickListener = onClickListener;
      this.tripResultsTabType = tripResultsTabType;
      // Evaluated once per construction, not on each bind.
      isTripPlannerViaNavigo = Contents.get().getNetwork().hasOption("PT_TRIP_PLANNER", "VIANAVIGO");
   }

   private String getCriteriaToDisplay(String criteria) {
      return TripExtensionsKt.getCriteriaToDisplay(criteria);
   }

   /**
    * Returns null when none of the three conditions holds. For example, tab type 1 on a journey
    * that is not Navitia, with isStif false, gives null, and bindView then hides the title view.
    * Otherwise the park name wins, then the park-and-ride name, then the display text for the
    * journey's criterion.
    */
   private String getTitleJourney(Journey journey, Context ctx) {
      if ((NetworkIds.isStif() || journey.isNavitia() || tripResultsTabType != 1)) {
         if (journey.isJourneyPark()) {
            Place park = journey.getPathPark().getPark();
            return String.format(ctx.getString(R.string.viapark), park.getName());
         } else if (journey.isJourneyParkAndRide()) {
            Place parkAndRide = journey.getPathParkAndRide().getParkandride();
            return String.format(ctx.getString(R.string.viaparknride), parkAndRide.getName());
         }
         return getCriteriaToDisplay(journey.getCriterion());
      }
      return null;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
      return new TripResultsV2JourneyHolder(inflater.inflate(R.layout.trip_results_v2_item_journey, parent, false));
   }

   @Override
   public boolean isForViewType(@NonNull List<TripResultV2AdapterItem> items, int position) {
      // Claims only items whose adapter item type is 4, so the other delegates handle every other
      // item type.
      return items.get(position).getTripResultV2AdapterItemType() == 4;
   }

   @Override
   public void onBindViewHolder(@NonNull List<TripResultV2AdapterItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
      TripResultsV2JourneyHolder journeyHolder = (TripResultsV2JourneyHolder) holder;
      Journey journey = items.get(position).getJourney();
      // An item without a journey binds nothing and leaves the holder as it is.
      if (journey == null) {
         return;
      }
      journeyHolder.bindView(journey, getTitleJourney(journey, inflater.getContext()), onJourneyClickListener);
   }

   public static class TripResultsV2JourneyHolder extends RecyclerView.ViewHolder {

      private TextView titleText;
      private TextView departureText;
      private TextView arrivalText;
      private TextView durationText;
      private TextView walkingDurationText;
      private ModesLinesFlowLayout itineraryLayout;
      private View journeyOriginStivo;
      private ViewGroup extendedInfoContainer;
      private TextView extendedInfoText;
      private TextView extendedInfoPercent;
      private ExtendedInfoThermometer extendedInfoThermometer;

      public TripResultsV2JourneyHolder(View itemView) {
         super(itemView);
         titleText = itemView.findViewById(R.id.trip_results_text_title);
         departureText = itemView.findViewById(R.id.trip_results_text_departure);
         arrivalText = itemView.findViewById(R.id.trip_results_text_arrival);
         durationText = itemView.findViewById(R.id.trip_results_text_duration);
         walkingDurationText = itemView.findViewById(R.id.trip_results_text_duration_walking);
         itineraryLayout = itemView.findViewById(R.id.trip_results_layout_itinerary);
         journeyOriginStivo = itemView.findViewById(R.id.trip_result_journey_origin_stivo);
         extendedInfoContainer = itemView.findViewById(R.id.extendedInfo);
         extendedInfoPercent = itemView.findViewById(R.id.extendedInfoPercent);
         extendedInfoText = itemView.findViewById(R.id.extendedInfoText);
         extendedInfoThermometer = itemView.findViewById(R.id.extendedInfoThermo);
      }

      /**
       * Builds the accessibility text for the chip row: the "transports used" label, then each
       * item's spoken mode name and line short name, each followed by a space. Items with neither
       * a mode nor a line add nothing. The text keeps its trailing space.
       */
      public static String contentDescriptionForModeLineItems(List<ModeLineItem> items, Context ctx) {
         StringBuilder result = new StringBuilder();
         result.append(ctx.getString(R.string.transports_use) + " ");
         for (ModeLineItem item : items) {
            if (item.getMode() != null) {
               result.append(item.getMode().getModeForAccessiblity() + " ");
            }

            if (item.getLine() != null) {
               result.append(item.getLine().getSname() + " ");
            }
         }
         return result.toString();
      }

      /**
       * Turns a journey into the chips of the itinerary row, in path order. A journey whose type
       * is not in the accepted set yields an empty list. A shown path adds one chip for its mode
       * and line. Bike sharing, bike, walk, car, scooter and kick-scooter paths also add an
       * operator chip when bike-sharing data exists, and always add a distance chip. One path can
       * therefore add up to three items.
       */
      public static List<ModeLineItem> getModeLineItemsFromJourney(Journey journey) {
         List<ModeLineItem> itineraryItems = new ArrayList<>();

         if (!isJourneyDisplayable(journey)) {
            return itineraryItems;
         }

         List<Path> paths = journey.getPaths();
         for (Path path : paths) {
            Modes mode = Modes.Companion.fromEnum(path.getMode());
            boolean pathIsWalk = isWalkStepNotDisplayable(journey, path);
            // A path is skipped if it is a bike-sharing station or a free-floating vehicle, if it
            // is a walk step that must be hidden, or if its mode has no drawable.
            boolean showMode = !mode.equals(Modes.BIKESHARINGSTATION) && !mode.equals(Modes.FREEFLOATINGVEHICLEINFORMATION) && !pathIsWalk && ModesKt.getDrawable(mode) != null;
            if (showMode) {
               Line line = path.getVehiclejourney() == null ? null : path.getVehiclejourney().getLine();
               if (line != null) {
                  // Copies the vehicle journey's colours onto the line before the chip is built,
                  // so the chip draws with those colours.
                  line.setColor(path.getVehiclejourney().getColor());
                  line.setTextcolor(path.getVehiclejourney().getTextColor());
               }
               itineraryItems.add(new ModeLineItem(mode, line, path.getMaximumPriorityDisruption()));

               if (mode.equals(Modes.BIKESHARING) || mode.equals(Modes.BIKE) || mode.equals(Modes.WALK) || mode.equals(Modes.CAR)  || mode.equals(Modes.SCOOTER) || mode.equals(Modes.KICKSCOOTER)) {

                  if (path.getBikeSharing() != null) {
                     itineraryItems.add(new ModeLineItem(mode, path.getBikeSharing().getOperatorId()));
                  }

                  itineraryItems.add(new ModeLineItem(FormatTools.formatDistance(ISApp.applicationContext, path.getDistance())));
               }
            }
         }
         return itineraryItems;
      }

      /**
       * Twelve journey type codes are accepted. Any other type gives an itinerary row with no
       * chips.
       */
      private static boolean isJourneyDisplayable(Journey journey) {
         return journey.getJourneyType() == 1
                 || journey.getJourneyType() == 2
                 || journey.getJourneyType() == 12
                 || journey.getJourneyType() == 3
                 || journey.getJourneyType() == 10
                 || journey.getJourneyType() == 7
                 || journey.getJourneyType() == 5
                 || journey.getJourneyType() == 6
                 || journey.getJourneyType() == 4
                 || journey.getJourneyType() == 17
                 || journey.getJourneyType() == 18
                 || journey.getJourneyType() == 19;
      }

      /**
       * For type 1, walk paths are hidden unless the journey has exactly one path. A one-path
       * walking journey of type 1 therefore still shows its walk chip, while a type 1 journey with
       * a bus leg and two walks hides both walks. Type 12 never hides a path. Every other type
       * hides all walk paths. A null journey hides nothing.
       */
      private static boolean isWalkStepNotDisplayable(Journey journey, Path path) {
         if (journey == null) {
            return false;
         }

         int type = journey.getJourneyType();
         Modes mode = Modes.Companion.fromEnum(path.getMode());

         switch (type) {
            case 1: {
               List<Path> paths = journey.getPaths();
               return (paths == null || paths.size() != 1) && mode.equals(Modes.WALK);
            }
            case 12:
               return false;
            default:
               return mode.equals(Modes.WALK);
         }
      }

      /**
       * Each field is set on every bind, and each view's visibility is set both ways, because
       * holders are recycled and would otherwise keep another journey's state.
       */
      public void bindView(Journey journey, String title, View.OnClickListener onClickListener) {
         Resources resources = this.itemView.getResources();
         if (journey == null) {
            return;
         }
         titleText.setText(title);
         titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
         // A private bike path is checked before a shared bike path, and both before the car path,
         // so only one thermometer source is used per journey.
         if (journey.getPathPrivateBike() != null || journey.getPathSharedBike() != null) {

            ExtendedShape extendedShape = null;
            if (journey.getPathPrivateBike() != null) {
               extendedShape = journey.getPathPrivateBike().getExtendedShape();
            } else {
               extendedShape = journey.getPathSharedBike().getExtendedShape();
            }

            // The bike thermometer needs a positive total distance, because the total is used as a
            // divisor. With a zero total the whole container is hidden.
            if (extendedShape != null && extendedShape.getDistances().getTotal() > 0) {
               extendedInfoContainer.setVisibility(View.VISIBLE);

               Distances distances = extendedShape.getDistances();

               // Integer division truncates the result. For example, 333 recommended out of 1000
               // total gives 33300 / 1000 = 33 percent.
               int recommendedRoad = (distances.getRecommendedRoads() * 100) / distances.getTotal();

               extendedInfoPercent.setText(this.itemView.getContext().getString(R.string.extended_info_percent, recommendedRoad));
               extendedInfoText.setText(itemView.getContext().getResources().getText(R.string.extended_info_cyclability_text));
               extendedInfoPercent.setVisibility(View.VISIBLE);
               extendedInfoText.setVisibility(View.VISIBLE);

               List<SectionInfo> sectionsInfoList = extendedShape.getSectionInfos();

               for (SectionInfo sectionInfo : sectionsInfoList) {
                  // Stores each section's share of the total on the section object, scaled to 100,
                  // for the thermometer to draw from.
                  sectionInfo.setPercentage((sectionInfo.getDistance() * 100) / distances.getTotal());
               }
               extendedInfoThermometer.initData(sectionsInfoList);
            } else {
               extendedInfoContainer.setVisibility(View.GONE);
            }

         } else if (journey.getPathCar() != null) {

            ExtendedShape extendedShape = journey.getPathCar().getExtendedShape();

            if (extendedShape != null) {
               extendedInfoContainer.setVisibility(View.VISIBLE);

               Distances distances = extendedShape.getDistances();

               // Car journeys show the bar only, without the cyclability percentage or its text.
               extendedInfoPercent.setVisibility(View.GONE);
               extendedInfoText.setVisibility(View.GONE);

               List<SectionInfo> sectionsInfoList = extendedShape.getSectionInfos();

               for (SectionInfo sectionInfo : sectionsInfoList) {
                  // Unlike the bike branch, a zero total still shows the bar. The check here only
                  // skips the division and leaves the section percentages as they are.
                  if (distances.getTotal() > 0) {
                     sectionInfo.setPercentage((sectionInfo.getDistance() * 100) / distances.getTotal());
                  }
               }

               extendedInfoThermometer.initData(sectionsInfoList);
            } else {
               extendedInfoContainer.setVisibility(View.GONE);
            }
         } else {
            extendedInfoContainer.setVisibility(View.GONE);
         }

         // Departure uses the real start time and arrival uses the arrival time. Both are parsed
         // as ISO 8601 and shown as hours in their label templates.
         departureText.setText(String.format(resources.getString(R.string.results_v2_departure_label), DateTools.getHours(DateTools.parseISO8601Date(journey.getRealstartdatetime()))));
         arrivalText.setText(String.format(resources.getString(R.string.results_v2_arrival_label), DateTools.getHours(DateTools.parseISO8601Date(journey.getArrivaldatetime()))));
         durationText.setText(CoreFormatTools.formatDurationToDisplay((long) journey.getTotaltime(), resources));
         // Appends the "travel" word so screen readers announce what the duration is for.
         durationText.setContentDescription(durationText.getText() + " " + this.itemView.getContext().getResources().getString(R.string.travel));

         // Walking time is shown only when it is positive. Zero hides the view rather than showing
         // a zero duration.
         if (journey.getTotaltimewalker() > 0) {
            walkingDurationText.setText(CoreFormatTools.formatDurationToDisplay((long) journey.getTotaltimewalker(), resources));
            walkingDurationText.setVisibility(View.VISIBLE);
            walkingDurationText.setContentDescription(walkingDurationText.getText() + " " + this.itemView.getContext().getResources().getString(R.string.walking));
         } else {
            walkingDurationText.setVisibility(View.GONE);
         }

         // Cleared before new items are set, so a recycled row never adds its chips onto the
         // previous journey's chips.
         itineraryLayout.clear();
         List<ModeLineItem> items = getModeLineItemsFromJourney(journey);
         itineraryLayout.setItems(items);
         // Built from the same list passed to the layout, so the spoken summary matches the chips
         // on screen.
         String contentDescription = contentDescriptionForModeLineItems(items, itemView.getContext());
         itineraryLayout.setContentDescription(contentDescription);
         // The origin marker needs both the network option read in the constructor and journey
         // type 1.
         boolean displayJourneyOrigin = isTripPlannerViaNavigo && journey.getJourneyType() == 1;
         journeyOriginStivo.setVisibility(displayJourneyOrigin ? View.VISIBLE : View.GONE);
         itemView.setOnClickListener(onClickListener);
      }
   }
}

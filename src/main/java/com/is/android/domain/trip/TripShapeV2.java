/*
 * Turns an ordered list of trip steps into map drawing data: marker items, decoded polylines
 * grouped by transport kind, and one flat list of every point of the journey. buildShape walks the
 * steps once and picks a branch by transport type and mode. Each branch decodes the step's encoded
 * route projection through buildPointsForDraw, or builds per-section paths through
 * buildExtendedPointsForDraw, and appends the results to the instance collections and to
 * fullPoints. All results build up in instance fields, and shapeLoaded makes buildShape a no-op
 * until reset clears it. The object crosses process boundaries as a Parcelable, so writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.is.android.domain.trip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.maps.android.PolyUtil;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.data.transport.PoiExtKt;
import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo;
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.log.Timber;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptor;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.network.AppNetwork;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.model.core.data.transport.Poi;
import com.calberio.model.core.data.transport.Transport;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.domain.trip.results.step.AirGateStep;
import com.is.android.domain.trip.results.step.BikeSharingStationStep;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleInformationStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleStep;
import com.is.android.domain.trip.results.step.KickScooterStationStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.ParkStep;
import com.is.android.domain.trip.results.step.TODStep;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.MapBitmapDescriptorTools;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineData;
import com.is.android.tools.Tools;
import com.is.android.tools.MarkerOptionsAndIcon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public class TripShapeV2 implements Parcelable {


	/**
	 * Joins a public-transport line's id and its colour url into one key of pathsPointsTC, so
	 * every step of the same line with the same colour url lands in one entry.
	 */
	public static final String TC_KEY_SEPARATOR = "##";


	public static final Parcelable.Creator<TripShapeV2> CREATOR = new Parcelable.Creator<TripShapeV2>() {
		@Override
		public TripShapeV2 createFromParcel(Parcel in) {
			return new TripShapeV2(in);
		}

		@Override
		public TripShapeV2[] newArray(int size) {
			return new TripShapeV2[size];
		}
	};
	/**
	 * Marker items in the order buildShape adds them: stops, via directions, vehicles, stations,
	 * parks, and the start and end markers added last.
	 */
	private ArrayList<MarkerOptionsAndIcon> pathFullPoints = new ArrayList<>();
	private List<ParcelableArrayListLatLng> pathsPointsFlight;
	private List<ParcelableArrayListLatLng> pathsPointsWalk = new ArrayList<>();
	private List<ParcelableArrayListLatLng> pathsPointsCar;
	private List<ParcelableArrayListLatLng> pathsPointsBike;
	/**
	 * Keyed by line id + TC_KEY_SEPARATOR + colour url; the value is the first PT step's path
	 * list, and later steps with the same key append their paths to it.
	 */
	private HashMap<String, List<ParcelableArrayListLatLng>> pathsPointsTC = new HashMap<>();
	/**
	 * LinkedHashMap keeps sections in the order they were put. Lookups by SectionInfo rely on that
	 * class's equals and hashCode.
	 */
	private LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> extendedPathPoints = new LinkedHashMap<>();
	/**
	 * Section infos of every bike and car step with sections, in step order; buildShape walks this
	 * list to rebuild each step's path list.
	 */
	private List<SectionInfo> extendedPathSectionInfos = new ArrayList<>();
	private ParcelableArrayListLatLng fullPoints;// contain all points of journey (only geoloc)
	private List<ParcelableArrayListLatLng> pathsPointsExitDirection;
	/**
	 * Set at the end of a successful buildShape, cleared only by reset, and carried through the
	 * parcel, so a restored instance also refuses to rebuild.
	 */
	private boolean shapeLoaded;
	private List<PolylineData> pathPointsTOD;

	/**
	 * pathFullPoints, pathsPointsWalk, pathsPointsTC and the two extended collections get their
	 * values at declaration, so after this constructor no collection field is null.
	 */
	public TripShapeV2() {
		super();
		pathsPointsExitDirection = new ArrayList<>();
		pathsPointsBike = new ArrayList<>();
		pathsPointsCar = new ArrayList<>();
		pathsPointsFlight = new ArrayList<>();
		pathPointsTOD = new ArrayList<>();
		fullPoints = new ParcelableArrayListLatLng();
		shapeLoaded = false;
	}

	/**
	 * Passes null for the operators map and the coroutine scope. As a result no operator logo url
	 * is looked up, because that lookup needs both.
	 */
	public void buildShape(Context context, List<Step> steps, boolean displayTimeAndDuration, boolean displayDepartureArrivalPoints) {
		buildShape(context, steps, displayTimeAndDuration, displayDepartureArrivalPoints, null, null);
	}

	/**
	 * Order of steps matters: via markers look at the walk steps just before and after a PT step,
	 * and the start and end markers come from the first step's from and the last step's to.
	 * Results are appended to the fields, never replaced.
	 */
	public void buildShape(Context context, List<Step> steps, boolean displayTimeAndDuration, boolean displayDepartureArrivalPoints, @Nullable Map<String, AppNetwork.Operator> operatorsList, @Nullable CoroutineScope coroutineScope) {
		// Created fresh on each call and handed to getBitmapDescriptor for every PT step, so
		// whatever it holds lives only for this build.
		HashMap<String, BitmapDescriptor> bitmapCaches = new HashMap<>();
		// Null or empty input logs a warning and returns before shapeLoaded is set, so a later
		// call with real steps still builds.
		if (steps == null || steps.isEmpty()) {
			Timber.w(new Exception("steps null"));
			return;
		}

		// A second call without reset, or a call with no context, changes nothing; call reset
		// first to rebuild.
		if(shapeLoaded || context == null){
			return;
		}

		int size = steps.size();
		// Index of the last step, used for the arrival marker; for 3 steps it is 2. Size is at
		// least 1 here because empty input returned above.
		int stepSize = size > 0 ? size - 1 : 0;

		for (int i = 0; i < steps.size(); i++) {
			Step step = steps.get(i);
			// For POI steps only a kick-scooter station adds a marker, and it casts the step to
			// KickScooterStationStep. Other POIs build a bitmap that is not used.
			if (step.getTransport() instanceof Transport.Poi) {
				Poi poi = ((Transport.Poi) step.getTransport()).getPoi();
				Bitmap bitmap = ConvertersKt.toNullableBitmap(PoiExtKt.getDrawableMap(poi, context));
				BitmapDescriptor bitmapDescriptor = null;
				if (bitmap != null) {
					bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
				}
				if (poi == Poi.KICKSCOOTERSTATION) {
					pathFullPoints.add(new MarkerOptionsAndIcon(MapTools
							.getMarkerItemFromBikeInfo(context, ((KickScooterStationStep) step).getKickScooterStation(), bitmapDescriptor)));
				}
			} else if (!(step.getTransport() instanceof Transport.Step) && step.getTransport() instanceof Transport.Mode) {
				LayerDrawable drawable;
				Modes mode = ((Transport.Mode) step.getTransport()).getMode();
				drawable = ModesKt.getDrawableMap(mode, context);

				String operatorLogoUrl = null;
				// The logo url stays null unless the resource flag is true, the scope, the step's
				// operator id and the operators map are all non-null, and the map has that id.
				final boolean displayOperatorInTimeline = context.getResources().getBoolean(R.bool.roadmap_display_operators_in_timeline);
				if (displayOperatorInTimeline) {
					if (coroutineScope != null && step.getStepOperatorId() != null && operatorsList != null) {
						AppNetwork.Operator operator = operatorsList.get(step.getStepOperatorId());
						if (operator != null) {
							operatorLogoUrl = operator.getLogoUrl();
						}
					}
				}

				// Modes not listed in this switch add neither markers nor points.
				switch (mode) {

					case FUNICULAR:
					case COACH:
					case FERRY:
					case TRAIN:
					case LOCALTRAIN:
					case RAILSHUTTLE:
					case BUS:
					case METRO:
					case RAPIDTRANSIT:
					case TRAM:
					case AERIALLIFT: {
						// The decoded path goes into fullPoints for any step with these modes. It
						// reaches pathsPointsTC only when the step is a PTStep.
						List<ParcelableArrayListLatLng> pathPointsTC = buildPointsForDraw(step, step.getRouteProjection());
						for (ParcelableArrayListLatLng pointsTC : pathPointsTC) {
							fullPoints.addAll(pointsTC);
						}

						if (step instanceof PTStep) {
							PTStep pTStep = ((PTStep) step);
							addPathDepartureArrivalStops(context, step, pTStep.getLineColorToDisplay());
							BitmapDescriptor ptDescriptor = MapBitmapDescriptorTools.getBitmapDescriptor(context, bitmapCaches, displayTimeAndDuration, step);
							for (Stop stop : pTStep.getSteps()) {
								LatLng location = LocationExtKt.toModel(stop.getPosition());
								// A stop with latitude or longitude exactly 0 gets no marker and
								// is not added to fullPoints.
								if (location.latitude != 0 && location.longitude != 0) {
									pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromStop(stop, ptDescriptor)));
									fullPoints.add(LocationExtKt.toModel(stop.getPosition()));

									// If there is a VIA for the previous step pathFullPoints.add() with iconFromVia
									if (i >= 1 && steps.get(i - 1) instanceof WalkStep) {
										WalkStep previousStep = (WalkStep) steps.get(i - 1);
										if (previousStep.getVia() != null) {
											pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromViaDirection(context, previousStep)));
										}
									}

									// If there is a VIA for the next step pathFullPoints.add() with iconFromVia
									if (i < steps.size() - 1 && steps.get(i + 1) instanceof WalkStep) {
										WalkStep nextStep = (WalkStep) steps.get(i + 1);
										if (nextStep.getVia() != null) {
											pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromViaDirection(context, nextStep)));
										}
									}
								}
							}
							// Two steps on the same line id with the same colour url share one
							// entry; a different colour url makes a separate entry even on the
							// same line.
							String lineNamesTc = pTStep.getLine().getId() + TC_KEY_SEPARATOR + pTStep.getLine().getColoururl();
							if (pathsPointsTC.containsKey(lineNamesTc)) {
								List<ParcelableArrayListLatLng> tempTCList = pathsPointsTC.get(lineNamesTc);
								tempTCList.addAll(pathPointsTC);
								pathsPointsTC.put(lineNamesTc, tempTCList);
							} else {
								pathsPointsTC.put(lineNamesTc, pathPointsTC);
							}

						}
						break;
					}
					case WALK: {
						addPathDepartureArrivalStops(context, step, Color.BLACK);
						// The local list hides the field of the same name; the field is updated
						// through this. below.
						List<ParcelableArrayListLatLng> pathsPointsWalk = buildPointsForDraw(step, step.getRouteProjection());
						// This holds only when the projection held one encoded shape that decoded
						// to no points. An absent projection gives an empty list and no fallback.
						// The empty path stays first, followed by the two-point from/to line.
						if (pathsPointsWalk.size() == 1 && pathsPointsWalk.get(0).isEmpty()) {
							// Fall back to the step's from/to positions when the route projection is empty
							ParcelableArrayListLatLng pointsWalk = new ParcelableArrayListLatLng();
							pointsWalk.add(LocationExtKt.toModel(step.getFrom().getPosition()));
							pointsWalk.add(LocationExtKt.toModel(step.getTo().getPosition()));
							pathsPointsWalk.add(pointsWalk);
						}
						this.pathsPointsWalk.addAll(pathsPointsWalk);

						for (ParcelableArrayListLatLng walk : pathsPointsWalk) {
							fullPoints.addAll(walk);
						}

						break;
					}
					case SCOOTER:
					case BIKE:
					case KICKSCOOTER:
					case BIKESHARING: {
						List<ParcelableArrayListLatLng> pathsPointBike;
						// With section infos, the step's sections go into extendedPathPoints
						// rather than pathsPointsBike. The local list is rebuilt from every
						// section collected so far in this build, not only this step's, and is
						// used here only to fill fullPoints.
						if (step instanceof ExtendedInfoStep) {
							if (((ExtendedInfoStep) step).getSectionInfos() != null) {
								extendedPathSectionInfos.addAll(((ExtendedInfoStep) step).getSectionInfos());
								extendedPathPoints.putAll(buildExtendedPointsForDraw((ExtendedInfoStep) step));
								pathsPointBike = new ArrayList<>();
								for (SectionInfo sectionInfo : extendedPathSectionInfos) {
									List<ParcelableArrayListLatLng> value = extendedPathPoints.get(sectionInfo);
									if (value != null)
										pathsPointBike.addAll(value);
								}
							} else {
								pathsPointBike = buildPointsForDraw(step, step.getRouteProjection());
								pathsPointsBike.addAll(pathsPointBike);
							}
						} else if (step instanceof FreeFloatingVehicleStep) {
							BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(step.getMode(), context)));
							pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromStop(step
									.getFrom(), bitmapDescriptor), operatorLogoUrl));
							pathsPointBike = buildPointsForDraw(step, step.getRouteProjection());
							pathsPointsBike.addAll(pathsPointBike);
						} else {
							pathsPointBike = buildPointsForDraw(step, step.getRouteProjection());
							pathsPointsBike.addAll(pathsPointBike);
						}

						for (ParcelableArrayListLatLng pointsBike : pathsPointBike) {
							fullPoints.addAll(pointsBike);
						}

						break;
					}
					// A car step without section infos is drawn from its own projection into
					// pathsPointsCar, the same way as RIDESHARING below.
					case VTC:
					case PRIVATETAXI:
					case CARRENTAL:
					case CAR:{
						List<ParcelableArrayListLatLng> pathsPointsCar;
						if (step instanceof CarStep && ((CarStep) step).getSectionInfos() != null) {
							// As in the bike branch, the car step's section infos are appended (its
							// own list stays as it is), and the loop below walks all of them.
							extendedPathSectionInfos.addAll(((CarStep) step).getSectionInfos());
							extendedPathPoints.putAll(buildExtendedPointsForDraw((CarStep) step));
							pathsPointsCar = new ArrayList<>();
							for (SectionInfo sectionInfo : extendedPathSectionInfos) {
								List<ParcelableArrayListLatLng> value = extendedPathPoints.get(sectionInfo);
								if (value != null)
									pathsPointsCar.addAll(value);
							}
						} else {
							pathsPointsCar = buildPointsForDraw(step, step.getRouteProjection());
							this.pathsPointsCar.addAll(pathsPointsCar);
						}
						for (ParcelableArrayListLatLng point : pathsPointsCar) {
							fullPoints.addAll(point);
						}
						break;
					}
					// Casts the step to BikeSharingStationStep and builds the icon from the mode
					// drawable without a null check, unlike the park branches.
					case BIKESHARINGSTATION: {
						BikeSharingStation bikeSharingStation = ((BikeSharingStationStep) step).getBikeSharingStation();
						BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(drawable));
						pathFullPoints.add(new MarkerOptionsAndIcon(MapTools
								.getMarkerItemFromBikeInfo(context, bikeSharingStation, bitmapDescriptor), operatorLogoUrl));
						break;
					}
					case RIDESHARINGPARK:
					case PARKANDRIDE: {
						if (drawable != null) {
							BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(drawable));
							pathFullPoints.add(new MarkerOptionsAndIcon(MapTools
									.getMarkerItemFromStop(step.getFrom(), bitmapDescriptor), operatorLogoUrl));
						}
						break;
					}
					// A park with real-time availability uses its coloured icon, built with
					// ISApp.applicationContext rather than the passed context. If that gives no
					// bitmap, the mode drawable is used, and with neither no marker is added.
					case PARK:
					case AIRPARK: {
						ParkStep parkStep = (ParkStep) step;
						Bitmap parkBitmap = null;
						if (parkStep.getPark().isAvailabilityRealTime()) {
							parkBitmap = parkStep.getPark().getParkIconColor(ISApp.applicationContext);
						}

						if (parkBitmap != null) {
							BitmapDescriptor parkIconDescriptor = BitmapDescriptorFactory.fromBitmap(parkBitmap);
							pathFullPoints.add(new MarkerOptionsAndIcon(MapTools
									.getMarkerItemFromStop(step.getFrom(), parkIconDescriptor), operatorLogoUrl));
						} else if (drawable != null) {
							BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(drawable));
							pathFullPoints.add(new MarkerOptionsAndIcon(MapTools
									.getMarkerItemFromStop(step.getFrom(), bitmapDescriptor), operatorLogoUrl));
						}
						break;
					}
					// Ride-sharing paths share pathsPointsCar with car steps, so both draw from
					// one list.
					case RIDESHARING: {
						List<ParcelableArrayListLatLng> pathsPointsCarpool = buildPointsForDraw(step, step.getRouteProjection());

						for (ParcelableArrayListLatLng pointsCarpool : pathsPointsCarpool) {
							fullPoints.addAll(pointsCarpool);
						}
						pathsPointsCar.addAll(pathsPointsCarpool);
						break;
					}

					// Gate steps are the only ones feeding pathsPointsFlight.
					case GATE: {
						List<ParcelableArrayListLatLng> pathsPointFlight = buildPointsForDraw(step, step.getRouteProjection());

						for (ParcelableArrayListLatLng pointsFlight : pathsPointFlight) {
							fullPoints.addAll(pointsFlight);
						}
						pathsPointsFlight.addAll(pathsPointFlight);
						break;
					}
					// A marker is added only when both the from stop and the mode drawable are
					// non-null.
					case RIDESHARINGCHECKIN: {
						if (step.getFromStop() != null) {
							if (drawable != null) {
								BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(drawable));
								pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromStop(step.getFrom(), bitmapDescriptor), operatorLogoUrl));
							}
						}
						break;
					}
					// Needs the to stop and the drawable to be non-null before a marker is added.
					case RIDESHARINGCHECKOUT: {
						if (step.getToStop() != null) {
							if (drawable != null) {
								BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(drawable));
								pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromStop(step.getFrom(), bitmapDescriptor), operatorLogoUrl));
							}
						}
						break;
					}
					// The icon comes from the vehicle information's own mode, converted by
					// Modes.fromEnum, not from the step's mode.
					case FREEFLOATINGVEHICLEINFORMATION: {
						if (step.getFromStop() != null && step instanceof FreeFloatingVehicleInformationStep) {
							Modes modes = Modes.Companion.fromEnum(((FreeFloatingVehicleInformationStep) step)
										.getFreeFloatingVehicleInformation().getMode());

							BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(modes, context)));
							pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromStop(step.getFrom(), bitmapDescriptor), operatorLogoUrl));
						}
						break;
					}
					// Without a projection, getDirectPath supplies one straight segment from the
					// step's from stop to its to stop. If either stop is missing it supplies
					// nothing, and no TOD path is drawn.
					case TOD: {
						String[] routeProjection = step.getRouteProjection();
						if (routeProjection == null || routeProjection.length == 0) {
							routeProjection = getDirectPath(step);
						}
						List<ParcelableArrayListLatLng> pathPointsTOD = buildPointsForDraw(step, routeProjection);
						for (ParcelableArrayListLatLng pointTOD : pathPointsTOD) {
							fullPoints.addAll(pointTOD);
						}

						// The default TOD colour applies to non-TODStep steps. For a TODStep it is
						// also the fallback passed to parseColor for the line's colour url.
						int color = ContextCompat.getColor(context, com.calberio.design.R.color.mode_tod);
						if (step instanceof TODStep) {
							color = StringsKt.parseColor(((TODStep) step).getLine().getColoururl(), ContextCompat.getColor(context, com.calberio.design.R.color.mode_tod));
						}
						for (ParcelableArrayListLatLng singlePath : pathPointsTOD) {
							// Each decoded path becomes its own PolylineData with the same colour,
							// so a step with 2 shapes adds 2 entries.
							PolylineData Polyline = new PolylineData(color, singlePath);
							this.pathPointsTOD.add(Polyline);
						}
						break;
					}
				}
			}
		}

		// Set even when no step added anything, so input with only unsupported modes still blocks
		// a rebuild until reset.
		shapeLoaded = true;
		if (displayDepartureArrivalPoints) {
			// Passes the first step's from stop and the last step itself (index stepSize), which
			// addDepartureArrivalPoint receives as firstStep.
			addDepartureArrivalPoint(context, steps.get(0).getFrom(), steps.get(stepSize));
		}
	}

	/**
	 * Adds the start and end markers above other markers (zIndex 1) and widens fullPoints at both
	 * ends. The end marker uses an AirGateStep's source airport, but the point added to fullPoints
	 * is always the step's to stop.
	 */
	private void addDepartureArrivalPoint(Context context, Stop launchFrom, Step firstStep) {

		// The dimension resource is rounded to whole pixels for the marker bitmaps.
		int markerStartEndSize = Math.round(context.getResources().getDimension(R.dimen.map_startend_marker_size));

		// Add launchFrom point
		pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromStop(context, launchFrom, com.calberio.design.R.drawable.ic_place_start_legacy,
			markerStartEndSize).zIndex(1)));

		// Add arriveTo point
		Stop arrivalStop = firstStep instanceof AirGateStep ? ((AirGateStep) firstStep).getPathSrc().getAirport() : firstStep.getTo();

		pathFullPoints.add(new MarkerOptionsAndIcon(MapTools
			.getMarkerItemFromStop(context, arrivalStop, com.calberio.design.R.drawable.ic_place_end_legacy, markerStartEndSize)
			.anchor(0.5f, 0.5f)
			.zIndex(1)));

		if (launchFrom != null) {
			// Inserted at index 0 so fullPoints starts at the departure, ahead of every point that
			// buildShape appended.
			fullPoints.add(0, LocationExtKt.toModel(launchFrom.getPosition()));
		}
		if (firstStep.getTo() != null) {
			fullPoints.add(LocationExtKt.toModel(firstStep.getTo().getPosition()));
		}
	}


	/**
	 * Returns one polyline, encoded with PolyUtil, with exactly two points from the from stop's
	 * and to stop's lat/lon. If either stop is null it returns an empty array, which
	 * buildPointsForDraw turns into an empty list for non-PT steps.
	 */
	private String[] getDirectPath(Step step) {
		String polyline[];
		if (step.getFromStop() != null && step.getToStop() != null) {
			LatLng fromLocation = new LatLng(step.getFromStop().getLat(), step.getFromStop().getLon());
			LatLng toLocation = new LatLng(step.getToStop().getLat(), step.getToStop().getLon());
			ArrayList<LatLng> tempPath = new ArrayList<>();
			tempPath.add(fromLocation);
			tempPath.add(toLocation);
			polyline = new String[1];
			polyline[0] = PolyUtil.encode(LocationExtKt.toGoogle(tempPath));
		} else {
			polyline = new String[0];
		}
		return polyline;
	}

	/**
	 * Adds one marker each at the step's from and to stops, both using the same round icon, 18 dp
	 * converted to pixels, tinted with lineColor.
	 */
	private void addPathDepartureArrivalStops(Context context, Step step, @ColorInt int lineColor) {

		if (context == null) {
			return;
		}

		// Walk steps return here, so the WALK case's call with Color.BLACK adds no markers.
		if (step.getTransport() instanceof Transport.Mode && ((Transport.Mode) step.getTransport()).getMode() == Modes.WALK) {
			return;
		}

		int iconSize = (int) Tools.convertDpToPixel(18, context);
		Bitmap bitmap = MapTools.getColoredMarkerBitmap(context.getResources(), lineColor, iconSize);
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

		if (step.getFrom() != null) {
			pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromStop(step.getFrom(), descriptor)));
		}

		if (step.getTo() != null) {
			pathFullPoints.add(new MarkerOptionsAndIcon(MapTools.getMarkerItemFromStop(step.getTo(), descriptor)));
		}
	}

	/**
	 * Returns one point list per encoded string, in order, so a projection of 2 strings gives 2
	 * lists. With no projection, a PTStep gives one single-point list per intermediate stop, and
	 * any other step gives an empty list.
	 */
	private List<ParcelableArrayListLatLng> buildPointsForDraw(Step step, String routeProjection[]) {
		List<ParcelableArrayListLatLng> pathPointsTC = new ArrayList<>();
		if (routeProjection != null && routeProjection.length > 0) {
			for (String shape : routeProjection) {
				ParcelableArrayListLatLng points = new ParcelableArrayListLatLng();
				List<LatLng> decode = MapTools.decode(shape);
				points.addAll(decode);
				pathPointsTC.add(points);
			}
		} else {
			if (step instanceof PTStep) {
				for (Stop stop : ((PTStep) step).getSteps()) {
					ParcelableArrayListLatLng points = new ParcelableArrayListLatLng();
					points.add(LocationExtKt.toModel(stop.getPosition()));
					pathPointsTC.add(points);
				}
			}
		}
		return pathPointsTC;
	}

	/**
	 * Requires non-null section infos; both callers check this first. Each entry maps a section to
	 * a list holding exactly one decoded path, in the step's section order.
	 */
	private LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> buildExtendedPointsForDraw(ExtendedInfoStep step) {
		LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> pointsBySection = new LinkedHashMap<>();
		List<SectionInfo> sectionInfos = step.getSectionInfos();
		for (SectionInfo sectionInfo : sectionInfos) {
			List<ParcelableArrayListLatLng> bikeStep = new ArrayList<>();
			bikeStep.addAll(buildPointsForDraw(step, new String[]{sectionInfo.getShape()}));
			pointsBySection.put(sectionInfo, bikeStep);
		}
		return pointsBySection;
	}

	/**
	 * Empties the drawing collections and clears shapeLoaded so buildShape can run again.
	 */
	public void reset() {
		// Setters can store null, so each field is either cleared or recreated, and no collection
		// field is null after reset.
		if (pathFullPoints != null) {
			pathFullPoints.clear();
		} else {
			pathFullPoints = new ArrayList<>();
		}
		if (pathsPointsExitDirection != null) {
			pathsPointsExitDirection.clear();
		} else {
			pathsPointsExitDirection = new ArrayList<>();
		}
		if (fullPoints != null) {
			fullPoints.clear();
		} else {
			fullPoints = new ParcelableArrayListLatLng();
		}

		if (pathsPointsBike != null) {
			pathsPointsBike.clear();
		} else {
			pathsPointsBike = new ArrayList<>();
		}

		if (pathsPointsTC != null) {
			pathsPointsTC.clear();
		} else {
			pathsPointsTC = new HashMap<>();
		}

		if (pathsPointsWalk != null) {
			pathsPointsWalk.clear();
		} else {
			pathsPointsWalk = new ArrayList<>();
		}

		if (pathsPointsCar != null) {
			pathsPointsCar.clear();
		} else {
			pathsPointsCar = new ArrayList<>();
		}

		if (pathsPointsFlight != null) {
			pathsPointsFlight.clear();
		} else {
			pathsPointsFlight = new ArrayList<>();
		}

		if (extendedPathPoints != null) {
			extendedPathPoints.clear();
		} else {
			extendedPathPoints = new LinkedHashMap<>();
		}

		if (extendedPathSectionInfos != null) {
			extendedPathSectionInfos.clear();
		} else {
			extendedPathSectionInfos = new ArrayList<>();
		}

		// Clearing this flag is what lets the next buildShape run again.
		shapeLoaded = false;
		if (pathPointsTOD != null) {
			pathPointsTOD.clear();
		} else {
			pathPointsTOD = new ArrayList<>();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns the live list, not a copy; changes made by callers change this shape.
	 */
	public List<MarkerOptionsAndIcon> getPathFullPoints() {
		return pathFullPoints;
	}

	public LinkedHashMap<SectionInfo, List<ParcelableArrayListLatLng>> getExtendedPathPoints() {
		return extendedPathPoints;
	}

	public List<SectionInfo> getExtendedPathSectionInfos() {
		return extendedPathSectionInfos;
	}

	public ParcelableArrayListLatLng getFullPoints() {
		return fullPoints;
	}

	public List<ParcelableArrayListLatLng> getPathsPointsWalk() {
		return pathsPointsWalk;
	}

	/**
	 * Replaces the list reference. A later buildShape appends into whatever list was given here.
	 */
	public void setPathsPointsWalk(List<ParcelableArrayListLatLng> pathsPointsWalk) {
		this.pathsPointsWalk = pathsPointsWalk;
	}

	/**
	 * Returns the same list as getPathsPointsCar.
	 */
	public List<ParcelableArrayListLatLng> getPathPointsCar() {
		return pathsPointsCar;
	}

	public List<ParcelableArrayListLatLng> getPathsPointsCar() {
		return pathsPointsCar;
	}

	public void setPathsPointsCar(List<ParcelableArrayListLatLng> pathsPointsCar) {
		this.pathsPointsCar = pathsPointsCar;
	}

	public List<ParcelableArrayListLatLng> getPathsPointsFlight() {
		return pathsPointsFlight;
	}

	public void setPathsPointsFlight(List<ParcelableArrayListLatLng> pathsPointsFlight) {
		this.pathsPointsFlight = pathsPointsFlight;
	}

	/**
	 * Checks against fullPoints, so the result depends on buildShape or unparceling having filled
	 * it.
	 */
	public boolean containsLocation(LatLng latLng) {
		return MapTools.containsLocation(latLng, fullPoints);
	}

	public List<ParcelableArrayListLatLng> getPathsPointsBike() {
		return pathsPointsBike;
	}

	public void setPathsPointsBike(List<ParcelableArrayListLatLng> pathsPointsBike) {
		this.pathsPointsBike = pathsPointsBike;
	}

	/**
	 * Keys can be split on TC_KEY_SEPARATOR to get back the line id and the colour url.
	 */
	public Map<String, List<ParcelableArrayListLatLng>> getPathsPointsTC() {
		return pathsPointsTC;
	}

	/**
	 * Reports the shapeLoaded flag, which is true after a completed buildShape or after restoring
	 * an instance that had one.
	 */
	public boolean shapeLoadedFromJourney() {
		return this.shapeLoaded;
	}

	/**
	 * @param pathPointsTOD The new pathPointsTOD for the Shape
	 */
	public void setPathPointsTOD(List<PolylineData> pathPointsTOD) {
		this.pathPointsTOD = pathPointsTOD;
	}

	/**
	 * @return the list of prepared shapes for TOD
	 */
	public List<PolylineData> getPathPointsTOD() {
		return this.pathPointsTOD;
	}


	/**
	 * Write order must match the read order in the Parcel constructor exactly. shapeLoaded is
	 * written as 1 or 0 because it is a boolean.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(pathFullPoints);
		dest.writeList(pathsPointsFlight);
		dest.writeList(pathsPointsWalk);
		dest.writeList(pathsPointsCar);
		dest.writeList(pathsPointsBike);
		dest.writeMap(pathsPointsTC);
		dest.writeMap(extendedPathPoints);
		dest.writeList(extendedPathSectionInfos);
		dest.writeList(fullPoints);
		dest.writeList(pathsPointsExitDirection);
		dest.writeInt(shapeLoaded ? 1 : 0);
		dest.writeList(pathPointsTOD);
	}

	/**
	 * Reads into containers that already exist: some are created here, and the rest come from
	 * their field initializers. The order must match writeToParcel.
	 */
	private TripShapeV2(Parcel in) {
		super();
		pathsPointsExitDirection = new ArrayList<>();
		pathsPointsBike = new ArrayList<>();
		pathsPointsCar = new ArrayList<>();
		pathsPointsFlight = new ArrayList<>();
		pathPointsTOD = new ArrayList<>();
		fullPoints = new ParcelableArrayListLatLng();
		in.readList(pathFullPoints, MarkerOptionsAndIcon.class.getClassLoader());
		in.readList(pathsPointsFlight, ParcelableArrayListLatLng.class.getClassLoader());
		in.readList(pathsPointsWalk, ParcelableArrayListLatLng.class.getClassLoader());
		in.readList(pathsPointsCar, ParcelableArrayListLatLng.class.getClassLoader());
		in.readList(pathsPointsBike, ParcelableArrayListLatLng.class.getClassLoader());
		in.readMap(pathsPointsTC, ParcelableArrayListLatLng.class.getClassLoader());
		in.readMap(extendedPathPoints, ParcelableArrayListLatLng.class.getClassLoader());
		in.readList(extendedPathSectionInfos, SectionInfo.class.getClassLoader());
		in.readList(fullPoints, ParcelableArrayListLatLng.class.getClassLoader());
		in.readList(pathsPointsExitDirection, ParcelableArrayListLatLng.class.getClassLoader());
		shapeLoaded = in.readInt() == 1;
		in.readList(pathPointsTOD, PolylineData.class.getClassLoader());
	}

	public List<ParcelableArrayListLatLng> getPathsPointsExitDirection() {
		return pathsPointsExitDirection;
	}

}

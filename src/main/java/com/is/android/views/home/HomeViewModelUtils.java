/*
 * Builds the row of mode items shown for a journey. A journey is drawn only when its type code is
 * in the allowed list or display is forced. Each path is then kept unless its mode is excluded,
 * has no drawable, or is a walk step that the journey type hides. Every kept path adds one item
 * with its mode, line and worst disruption, and distance modes also add an operator item and a
 * formatted distance item.
 */
package com.is.android.views.home;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo.BikeSharingInfo;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.components.layouts.modeline.ModeLineItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeViewModelUtils {

	/**
	 * Paths in these modes get two extra items, one for the operator and one for the distance.
	 */
	public static final List<Modes> modesWithDistance = Arrays.asList(Modes.BIKESHARING, Modes.BIKE,
		Modes.WALK, Modes.CAR, Modes.SCOOTER, Modes.KICKSCOOTER, Modes.RIDESHARING);

	// journey type codes whose mode line can be displayed
	public static final List<Integer> displayableJourneyTypes = Arrays.asList(1, 2, 12, 3, 10, 7, 5, 6, 4,
		17, 18, 19, 9);

	/**
	 * Paths in these modes never get an item of their own.
	 */
	public static final List<Modes> nonDisplayableModes = Arrays.asList(Modes.BIKESHARINGSTATION, Modes.FREEFLOATINGVEHICLEINFORMATION,
		Modes.FREEFLOATINGVEHICLECHECKIN, Modes.FREEFLOATINGVEHICLECHECKOUT, Modes.VIASTEP);

	public static List<ModeLineItem> getModeLineItemsFromJourney(Journey journey, Boolean forceDisplay) {
		// forceDisplay is unboxed only when the type check fails, and a null Boolean then throws
		// NullPointerException. A null journey throws at the type lookup.
		boolean canBeDisplayed = isJourneyDisplayable(journey) || forceDisplay;
		List<ModeLineItem> modeLineItems = new ArrayList<>();
		if (!canBeDisplayed) {
			return modeLineItems;
		}

		List<Path> paths = journey.getPaths();
		for (Path path : paths) {
			Modes mode = Modes.Companion.fromEnum(path.getMode());

			// display filters
			final boolean isModeDisplayable = !isModeNotDisplayable(mode);
			final boolean isWalkStepDisplayable = !isWalkStepNotDisplayable(journey, path);
			final boolean displayPath = isModeDisplayable && isWalkStepDisplayable && ModesKt.getDrawable(mode) != null;

			if (displayPath) {
				// Colors are read from the vehicle journey and written onto its line before the
				// item is built.
				Line line = path.getVehiclejourney() == null ? null : path
					.getVehiclejourney().getLine();
				if (line != null) {
					line.setColor(path.getVehiclejourney().getColor());
					line.setTextcolor(path.getVehiclejourney().getTextColor());
				}

				Disruption disruption = path.getMaximumPriorityDisruption();
				modeLineItems.add(new ModeLineItem(mode, line, disruption));

				if (modesWithDistance.contains(mode)) {
					String operatorId = path.getOperatorId();
					// A bike-sharing operator id, when present, overrides the path's own operator
					// id. For example, a kept bike-sharing path adds three items: mode with line
					// and disruption, then mode with operator, then the distance string.
					BikeSharingInfo bikeSharingInfo =  path.getBikeSharing();
					if (bikeSharingInfo != null && bikeSharingInfo.getOperatorId() != null) {
						operatorId = bikeSharingInfo.getOperatorId();
					}
					modeLineItems.add(new ModeLineItem(mode, operatorId));
					modeLineItems.add(new ModeLineItem(FormatTools.formatDistance(ISApp.applicationContext, path.getDistance())));
				}
			}
		}

		return modeLineItems;
	}

	private static boolean isJourneyDisplayable(Journey journey) {
		return displayableJourneyTypes.contains(journey.getJourneyType());
	}

	private static boolean isModeNotDisplayable(Modes mode) {
		return nonDisplayableModes.contains(mode);
	}

	/**
	 * Type 12 keeps every walk path. Type 1 with exactly one path keeps it even if it is a walk.
	 * Type 1 with more paths, or any other type such as 3, drops walk paths. A null journey drops
	 * nothing.
	 */
	private static boolean isWalkStepNotDisplayable(Journey journey, Path path) {
		if (journey == null) {
			return false;
		}

		final int journeyType = journey.getJourneyType();
		final Modes mode = Modes.Companion.fromEnum(path.getMode());

		switch (journeyType) {
			case 12:
				return false;

			case 1:
				List<Path> paths = journey.getPaths();
				if (paths != null && paths.size() == 1) {
					return false;
				}
				// otherwise falls through to the walk check

			default:
				return mode.equals(Modes.WALK);
		}
	}
}

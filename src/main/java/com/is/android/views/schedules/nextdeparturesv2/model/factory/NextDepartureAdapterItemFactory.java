/*
 * Turns a schedules stop-area response into the flat list of adapter items that the
 * next-departures screen shows. getAdapterItems picks one branch by the stop area's type: direct
 * entries, per-line entries or timeboard entries, and a stop area of none of these types yields an
 * empty list. The per-line branch filters by an optional line id and direction, and for each line
 * emits direction sections followed by their times, display entries built into NextDepartures, or
 * bare times. Building display entries also adds lines to the shared line manager and rewrites
 * departure times into one date format, so it changes both the response objects and that shared
 * catalog.
 */
package com.is.android.views.schedules.nextdeparturesv2.model.factory;

import android.text.TextUtils;

import com.calberio.instantbase.model.line.Line;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDirect;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDirections;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDisplays;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesLinesDirections;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesStopArea;
import com.is.android.tools.date.DateTools;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureDisplayTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureTimeboardsAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NextDepartureAdapterItemFactory {

	public NextDepartureAdapterItemFactory() {
	}

	/**
	 * Passes a null line and a null direction, so the per-line branch keeps every line and every
	 * direction.
	 */
	public List<NextDepartureAdapterInterface> getAdapterItems(SchedulesStopArea stopArea, boolean displayLastMinutes) {
		return getAdapterItems(stopArea,
		                       null,
		                       displayLastMinutes,
		                       null);
	}

	/**
	 * Like the timesboard branch of getAdapterItems, null departures yield an empty list,
	 * and displayLastMinutes is not used.
	 */
	public List<NextDepartureAdapterInterface> getAdapterDepartureItems(SchedulesStopArea stopArea, boolean displayLastMinutes) {
		return getNextDeparturesTimeboardItem(stopArea.getDepartures());
	}

	/**
	 * Skips the type check of getAdapterItems and always runs the per-line branch, with no line or
	 * direction filter.
	 */
	public List<NextDepartureAdapterInterface> getAdapterLineItems(SchedulesStopArea stopArea, boolean displayLastMinutes) {
		return getSchedulesFromLine(stopArea,
		                            null,
		                            displayLastMinutes,
		                            null);
	}

	public List<NextDepartureAdapterInterface> getAdapterItems(SchedulesStopArea stopArea,
															   String line,
															   boolean displayLastMinutes,
															   String direction) {
		List<NextDepartureAdapterInterface> items = new ArrayList<>();
		// Only the first type check that is true runs, so at most one branch adds items.
		if (stopArea.isTypeDirect()) {
			Timber.i("NextDepartureAdapterItemFactory #Directs");
			items.addAll(getSchedulesDirect(stopArea.getDirects(), displayLastMinutes));
		} else if (stopArea.isTypeLine()) {
			items.addAll(getSchedulesFromLine(stopArea, line, displayLastMinutes, direction));
		} else if (stopArea.isTypeTimesBoard()) {
			items.addAll(getNextDeparturesTimeboardItem(stopArea.getDepartures()));
		}
		return items;
	}

	/**
	 * Null departures yield an empty list, without the log line, as getSchedulesDirect does for
	 * null directs.
	 */
	private List<NextDepartureAdapterInterface> getNextDeparturesTimeboardItem(List<SchedulesDirect> departures) {
		if (departures == null) {
			return new ArrayList<>();
		}
		Timber.i("NextDepartureAdapterItemFactory #TimesBoard");
		List<NextDepartureAdapterInterface> items = new ArrayList<>();
		for (SchedulesDirect nextDepartures : departures) {
			items.add(new NextDepartureTimeboardsAdapterItem(nextDepartures ));
		}

		return items;
	}

	private List<NextDepartureAdapterInterface> getSchedulesDirect(List<SchedulesDirect> directs, boolean displayLastMinutes) {
		List<NextDepartureAdapterInterface> items = new ArrayList<>();
		// Null or empty directs give an empty list; otherwise each direct becomes one item, in
		// input order.
		if (directs != null && !directs.isEmpty()) {
			for (SchedulesDirect direct : directs) {
				items.add(new NextDepartureDirectAdapterItem(direct, displayLastMinutes));
			}
		}
		return items;
	}

	private List<NextDepartureAdapterInterface> getSchedulesFromLine(SchedulesStopArea stopArea,
																	 String line,
																	 boolean displayLastMinutes,
																	 String direction) {
		List<NextDepartureAdapterInterface> items = new ArrayList<>();
		List<SchedulesLinesDirections> linesDirections = stopArea.getLines();
		boolean lineFound;
		NextDepartureDirectionSectionAdapterItem adapterSection;
		if (linesDirections != null && !linesDirections.isEmpty()) {
			for (SchedulesLinesDirections linesDirection : linesDirections) {
				// Without a requested line every line is kept
				lineFound = line == null || (linesDirection.getLine()!=null && linesDirection.getLine().getId().equals(line));
				// A requested line keeps only entries whose line is non-null and whose id is
				// exactly equal to it, with case counted.
				if (!lineFound) {
					continue;
				}
				if (linesDirection.isTypeDirection()) {
					Timber.i("NextDepartureAdapterItemFactory #Directions");
					List<SchedulesDirections> directionsList = linesDirection.getDirections();
					if (directionsList != null && !directionsList.isEmpty()) {
						for (SchedulesDirections schedulesDirections : directionsList) {
							// An empty or null direction keeps every direction; otherwise names
							// are compared ignoring case, so "north" keeps "North".
							if (TextUtils.isEmpty(direction) ||
								direction.equalsIgnoreCase(schedulesDirections.getDirection().getDirection())) {
								// Directions without times are skipped, so a section header never
								// appears without rows under it.
								if (schedulesDirections.getTimes() != null && !schedulesDirections.getTimes().isEmpty()) {
									// The header carries the first time of this same list and is
									// added just before that list's time rows, so each header
									// directly precedes its own rows.
									adapterSection = new NextDepartureDirectionSectionAdapterItem(schedulesDirections.getDirection(),
									                                                            linesDirection.getLine(),
									                                                            schedulesDirections.getTimes().get(0));
									items.add(adapterSection);
									for (NextDeparture nextDepartureItem : schedulesDirections.getTimes()) {
										// The type is written onto the response's own
										// NextDeparture object before its row is built.
										nextDepartureItem.setNextDepartureType("LINEDIRECTION");
										items.add(new NextDepartureDirectionTimeAdapterItem(nextDepartureItem,
										                                                    schedulesDirections.getDirection(),
										                                                    linesDirection.getLine(),
										                                                    displayLastMinutes));
									}
								}
							}
						}
					}
				} else if (linesDirection.isTypeDisplay()) {
					Timber.i("NextDepartureAdapterItemFactory #Displays");
					Line currentLine = linesDirection.getLine();
					if ( currentLine != null) {
						//Create an unknown line if the line is not known in the catalog
						createUnknownLine(linesDirection);
					}
					List<SchedulesDisplays> displays = linesDirection.getDisplays();
					// The same currentLine, which createUnknownLine may just have stored in the
					// catalog, is used to build every display entry of this line.
					if (currentLine != null && displays != null && !displays.isEmpty()) {
						for (SchedulesDisplays departureItem : displays) {
							// buildNextDeparture dereferences the line, so entries are only built
							// when the line is known.
							NextDepartures nextDepartures = buildNextDeparture(stopArea, currentLine, departureItem);
							items.add(new NextDepartureDisplayTimeAdapterItem(nextDepartures, displayLastMinutes));
						}
					}
				} else if (linesDirection.isTypeTimes()) {
					Timber.i("NextDepartureAdapterItemFactory #Times");
					List<NextDeparture> times = linesDirection.getTimes();
					Line currentLine = linesDirection.getLine();
					// Rows built here carry no direction, and currentLine is passed as it came,
					// even when null.
					if (times != null) {
						for (NextDeparture nextDepartureTime : times) {
							items.add(new NextDepartureDirectionTimeAdapterItem(nextDepartureTime,
							                                                    null,
							                                                    currentLine,
							                                                    displayLastMinutes));
						}
					}
				}
			}
		}
		return items;
	}


	/**
	 * Keeps the shared line manager in step with a line seen in a response. An id absent from the
	 * catalog is added as a line marked unknown, and a catalog entry that is already marked
	 * unknown and has missing info is replaced by the response's line. A known entry not marked
	 * unknown, or with no missing info, is left as is. Nothing happens when the response has no
	 * line or its id is null.
	 */
	public static void createUnknownLine(SchedulesLinesDirections linesDirection) {
		String lineId = linesDirection.getLine() != null ? linesDirection.getLine().getId() : null;
		if (lineId == null) return;
		Line line = Contents.get().getLineManager().getLineById(lineId);
		if (line == null) {
			line = linesDirection.getLine();
			// The flag is set on the response's own Line object, which is the very object then
			// stored in the catalog.
			line.unknownLine = true;
			Contents.get().getLineManager().getLines().add(line);
			return;
		}
		if (line.unknownLine && line.hasMissingInfo()) {
			// The old unknown entry is handed to removeUnknownLine before the response's line is
			// added in its place.
			Contents.get().getLineManager().removeUnknownLine(line);
			line = linesDirection.getLine();
			line.unknownLine = true;
			Contents.get().getLineManager().getLines().add(line);
		}
	}

	/**
	 * @param displays time to check if compatible
	 * @return true if times is compatible or retro compat mode is available
	 */
	public static boolean transformNextDepartureForRetroCompatFormat(SchedulesDisplays displays) {
		// Starts true and turns false only when a time neither matches the pattern nor parses;
		// null times count as compatible.
		boolean compatible = true;
		if (displays.getTimes() != null) {
			for (NextDeparture nextDeparture : displays.getTimes()) {
				// Times already matching the target pattern are left untouched; any other time is
				// parsed as ISO 8601 and rewritten in place.
				if (!DateTools.isValidDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", nextDeparture.getDeparturedatetime())) {
					try {
						//Date is not in the expected format
						Date date = DateTools.parseISO8601Date(nextDeparture.getDeparturedatetime());
						// A null parse result is turned into an exception so it is logged and
						// marks the result incompatible; that time keeps its old text and the loop
						// goes on with the next.
						if (date == null) {
							throw new IllegalStateException("parse date " + nextDeparture.getDeparturedatetime() + " to iso8601");
						}
						// The formatter uses the default time zone, so the new text may show
						// another offset than the one received, written as in +0100, while naming
						// the same instant.
						nextDeparture.setDeparturedatetime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(date));
					} catch (IllegalStateException e) {
						Timber.w(e);
						compatible = false;
					}
				}
			}
		}
		return compatible;
	}

	public static NextDepartures buildNextDeparture(SchedulesStopArea stopArea, Line line, SchedulesDisplays departureItem) {
		// The compatibility result is ignored; times are only normalised in place before being
		// attached below.
		transformNextDepartureForRetroCompatFormat(departureItem);
		// The cast selects the String constructor of NextDepartures for the null argument.
		NextDepartures nextDepartures = new NextDepartures((String) null);
		nextDepartures.setLineid(line.getId());
		nextDepartures.setLineTtsName(line.getTtsName());
		nextDepartures.setStopareaid(stopArea.getStopArea().getId());
		nextDepartures.setSubnetworkname(line.getSubnetworkname());
		nextDepartures.setDestdisplay(departureItem.getDisplay());
		nextDepartures.setNextdepartures(departureItem.getTimes());
		// The times are read back through the getter, and each gets the line-display type plus the
		// line's id, mode, short name and spoken name, so a single time carries its own line
		// details.
		if (nextDepartures.getNextdepartures() != null) {
			for (NextDeparture next : nextDepartures.getNextdepartures()) {
				next.setNextDepartureType("LINEDISPLAY");
				next.setLineid(line.getId());
				next.setLinemode(line.getMode());
				next.setLinesname(line.getSname());
				next.setLinettsname(line.getTtsName());
			}
		}
		// Wheelchair boarding comes from the display entry, not from the line or the stop area.
		nextDepartures.setWheelchairBoarding(departureItem.getWheelchairboarding());

		return nextDepartures;
	}

}

/*
 * Describes one favorite next-departure entry: a line, the stop area it departs from, an optional
 * target stop area or direction, UI flags and the database row id. It extends Place and takes its
 * display name, and in one constructor its coordinates, from the stop area. Several constructors
 * fill different subsets of fields from a Line, a StopArea or raw ids, and any field a constructor
 * skips stays null. getLine resolves the stored line id through the app's line manager. When that
 * id is unknown, it falls back to a line built from this object's own data.
 */
package com.is.android.domain.favorites.schedules.datasource;

import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopArea;
import com.is.android.Contents;
import com.is.android.domain.NextDeparturesResponse;
import com.is.android.domain.network.location.line.LineExtensions;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

import java.util.Collections;

public class FavoriteNextDeparture extends Place {
    /**
     * getLine also uses this field to decide whether a fallback line may be built; when it is
     * null, no fallback is built.
     */
    private FavoriteType favoriteType;
    // general info
    private String lineId;
    private String lineName;
    private String lineColor;
    private String lineMode;

    private String toStopAreaId;
    private String toStopAreaName;

    private String stopAreaId;
    private String stopAreaName;
    private String stopAreaCity;
    private String stopPointId;
    private String stopPointName;
    private String scheduleSearchMode;

    /**
     * -1 means no position in the favorites list has been set yet; no constructor changes it.
     */
    private int positionInFavorites = -1;

    private String direction;
    private String destDisplay;

    // UI
    private boolean checked;
    /**
     * checked and refreshing are UI state only. No constructor sets them, and toString leaves them
     * out.
     */
    private boolean refreshing;

    //bdd table id
    private int idDatabase;

    /**
     * The last departures attached to this entry; it stays null until the setter is called.
     */
    private NextDeparturesResponse nextDeparturesResponse;

    /**
     * contextualStopPoint must be non-null, because its name, id, city and coordinates are read
     * immediately. line and toStopPoint may be null, which leaves their fields null.
     */
    public FavoriteNextDeparture(FavoriteType favoriteType, Line line, StopArea contextualStopPoint, StopArea toStopPoint, String direction, String destDisplay) {
        setName(contextualStopPoint.getName());

        this.favoriteType = favoriteType;

        if (line != null) {
            this.lineId = line.getId();
            this.lineName = line.getSname();
            this.lineColor = line.getColoururl();
            this.lineMode = line.getMode();
        }

        this.direction = direction;

        this.stopAreaId = contextualStopPoint.getId();
        this.stopAreaName = contextualStopPoint.getName();
        this.stopAreaCity = contextualStopPoint.getCity();

        // Copies the stop area's coordinates into the position inherited from Place.
        this.lat = contextualStopPoint.getLat();
        this.lon = contextualStopPoint.getLon();

        if (toStopPoint != null) {
            this.toStopAreaId = toStopPoint.getId();
            this.toStopAreaName = toStopPoint.getName();
        }

        this.destDisplay = destDisplay;
    }

    public String getDestDisplay() {
        return destDisplay;
    }

    public void setDestDisplay(String destDisplay) {
        this.destDisplay = destDisplay;
    }

    public String getStopPointId() {
        return stopPointId;
    }

    public void setStopPointId(String stopPointId) {
        this.stopPointId = stopPointId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public int getIdDatabase() {
        return idDatabase;
    }

    public void setIdDatabase(int idDatabase) {
        this.idDatabase = idDatabase;
    }

    public String getStopAreaId() {
        return stopAreaId;
    }

    public void setStopAreaId(String stopAreaId) {
        this.stopAreaId = stopAreaId;
    }

    public String getStopAreaName() {
        return stopAreaName;
    }

    public void setStopAreaName(String stopAreaName) {
        this.stopAreaName = stopAreaName;
    }

    public String getToStopAreaId() {
        return toStopAreaId;
    }

    public void setToStopAreaId(String toStopAreaId) {
        this.toStopAreaId = toStopAreaId;
    }

    public String getToStopAreaName() {
        return toStopAreaName;
    }

    public void setToStopAreaName(String toStopAreaName) {
        this.toStopAreaName = toStopAreaName;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getLineMode() {
        return lineMode;
    }

    public void setLineMode(String lineMode) {
        this.lineMode = lineMode;
    }

    public int getPositionInFavorites() {
        return positionInFavorites;
    }
    public void setPositionInFavorites(int positionInFavorites) {
        this.positionInFavorites = positionInFavorites;
    }

    public String getStopPointName() {
        return stopPointName;
    }

    public void setStopPointName(String stopPointName) {
        this.stopPointName = stopPointName;
    }

    public FavoriteType getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(FavoriteType favoriteType) {
        this.favoriteType = favoriteType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public NextDeparturesResponse getNextDeparturesResponse() {
        return nextDeparturesResponse;
    }

    public void setNextDeparturesResponse(NextDeparturesResponse nextDeparturesResponse) {
        this.nextDeparturesResponse = nextDeparturesResponse;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getScheduleSearchMode() {
        return scheduleSearchMode;
    }

    public void setScheduleSearchMode(String scheduleSearchMode) {
        this.scheduleSearchMode = scheduleSearchMode;
    }

    public String getStopAreaCity() {
        return stopAreaCity;
    }

    public void setStopAreaCity(String stopAreaCity) {
        this.stopAreaCity = stopAreaCity;
    }

    public FavoriteNextDeparture() {}

    /**
     * Unlike the StopArea constructor, this one requires a non-null line. A null stop area name
     * becomes an empty Place name instead of null, while stopAreaName itself stays null.
     */
    public FavoriteNextDeparture(FavoriteType favoriteType, Line line, String stopAreaId, String stopAreaName) {
        this.favoriteType = favoriteType;

        this.lineId = line.getId();
        this.lineName = line.getSname();
        this.lineColor = line.getColoururl();
        this.lineMode = line.getMode();

        this.stopAreaId = stopAreaId;
        this.stopAreaName = stopAreaName;

        setName(stopAreaName == null ? "" : stopAreaName);
    }

    /**
     * Same as the four-argument form, plus the display text; direction stays null.
     */
    public FavoriteNextDeparture(FavoriteType favoriteType, Line line, String stopAreaId, String stopAreaName, String destDisplay) {
        this.favoriteType = favoriteType;

        this.lineId = line.getId();
        this.lineName = line.getSname();
        this.lineColor = line.getColoururl();
        this.lineMode = line.getMode();

        this.stopAreaId = stopAreaId;
        this.stopAreaName = stopAreaName;

        this.destDisplay = destDisplay;

        setName(stopAreaName == null ? "" : stopAreaName);
    }
    
    /**
     * Takes both the direction and the display text from the ScheduleDirection. A null direction
     * leaves both fields null.
     */
    public FavoriteNextDeparture(FavoriteType favoriteType, Line line, String stopAreaId, String stopAreaName, ScheduleDirection direction) {
        this.favoriteType = favoriteType;

        this.lineId = line.getId();
        this.lineName = line.getSname();
        this.lineColor = line.getColoururl();
        this.lineMode = line.getMode();

        this.stopAreaId = stopAreaId;
        this.stopAreaName = stopAreaName;

        if (direction != null) {
            this.direction = direction.getDirection();
            this.destDisplay = direction.getDisplay();
        }

        setName(stopAreaName == null ? "" : stopAreaName);
    }

    /**
     * Sets only the ids and the display text; the name, line details and favoriteType stay null.
     * Because favoriteType is null, getLine never builds a fallback for such an entry and can
     * return null.
     */
    public FavoriteNextDeparture(String stopPointId, String stopAreaId, String lineId, String destDisplay) {
        this.stopPointId = stopPointId;
        this.stopAreaId = stopAreaId;
        this.lineId = lineId;
        this.destDisplay = destDisplay;
    }
    
    /**
     * An empty id counts as absent, the same as null.
     */
    public boolean hasToStopArea() {
        return toStopAreaId != null && !toStopAreaId.isEmpty();
    }
    public Line getLine() {
        // Looks the line up again on every call through the app-wide line manager reached via
        // Contents; nothing is cached on this object.
        Line line = Contents.get().getLineManager().getLineById(lineId);

        if (line == null && favoriteType != null) { // Fall back to a line built from the stored favorite data.
            // Example: if lineId is unknown and favoriteType is set, a line is built from this
            // entry, and its favorite modes become a one-element list holding the type's enum
            // name. If favoriteType is null, the lookup result, possibly null, is returned
            // unchanged.
            line = LineExtensions.createUnknownLine(this);
            line.setFavoriteModes(Collections.singletonList(favoriteType.name()));
        }

        return line;
    }

    @Override
    public String toString() {
        // Leaves out the line colour, city, direction, display text, search mode, UI flags and
        // departures.
        return "FavoriteNextDeparture{" +
                "idDatabase=" + idDatabase +
                ", stopPointId='" + stopPointId + '\'' +
                ", stopAreaId='" + stopAreaId + '\'' +
                ", lineId='" + lineId + '\'' +
                ", lineName='" + lineName + '\'' +
                ", lineMode='" + lineMode + '\'' +
                ", stopAreaName='" + stopAreaName + '\'' +
                ", stopPointName='" + stopPointName + '\'' +
                ", toStopAreaId='" + toStopAreaId + '\'' +
                ", toStopAreaName='" + toStopAreaName + '\'' +
                ", positionInFavorites=" + positionInFavorites +
                ", favoriteType=" + favoriteType +
                '}';
    }
}

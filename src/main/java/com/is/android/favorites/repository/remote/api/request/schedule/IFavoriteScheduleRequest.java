/*
 * Copies a stored favourite schedule into a request object whose nine fields all carry @Expose, so
 * Gson can write every one of them. The only constructor takes the source schedule and copies
 * order, favourite type, line, three stop areas, stop point, direction and destination name in one
 * pass. The setters let a caller change any field after that copy.
 */
package com.is.android.favorites.repository.remote.api.request.schedule;

import com.google.gson.annotations.Expose;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

public class IFavoriteScheduleRequest {
    @Expose
    private int order;
    @Expose
    private FavoriteType favoriteType;

    @Expose
    private ISLine line;

    @Expose
    private ISStopArea stopArea;

    /**
     * fromStopArea and toStopArea sit beside stopArea as separate fields; the constructor fills
     * all three from the source whatever the favourite type is.
     */
    @Expose
    private ISStopArea fromStopArea;

    @Expose
    private ISStopArea toStopArea;

    @Expose
    private ISStopPoint stopPoint;

    @Expose
    private ISDirection direction;
    @Expose
    private String destinationName;

    /**
     * No check is made by favouriteType; each getter's result is stored as returned, null
     * included, and this class makes no copy of the domain objects.
     */
    public IFavoriteScheduleRequest(IFavoriteSchedule favoriteSchedule) {
        this.order = favoriteSchedule.getOrder();
        this.favoriteType = favoriteSchedule.getFavoriteType();

        // These fields hold whatever objects the source getters return, so the request shares them
        // with the source unless those getters make copies.
        this.line = favoriteSchedule.getLine();
        this.stopArea = favoriteSchedule.getStopArea();
        this.fromStopArea = favoriteSchedule.getFromStopArea();
        this.toStopArea = favoriteSchedule.getToStopArea();
        this.stopPoint = favoriteSchedule.getStopPoint();
        this.direction = favoriteSchedule.getDirection();
        this.destinationName = favoriteSchedule.getDestinationName();
    }

    public String getDestinationName() {
        return destinationName;
    }

    public ISDirection getDirection() {
        return direction;
    }

    public FavoriteType getFavoriteType() {
        return favoriteType;
    }

    public ISStopArea getFromStopArea() {
        return fromStopArea;
    }

    public ISLine getLine() {
        return line;
    }

    public int getOrder() {
        return order;
    }

    public ISStopArea getStopArea() {
        return stopArea;
    }

    public ISStopPoint getStopPoint() {
        return stopPoint;
    }

    public ISStopArea getToStopArea() {
        return toStopArea;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setDirection(ISDirection direction) {
        this.direction = direction;
    }

    public void setFavoriteType(FavoriteType favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setFromStopArea(ISStopArea fromStopArea) {
        this.fromStopArea = fromStopArea;
    }

    public void setLine(ISLine line) {
        this.line = line;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setStopArea(ISStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public void setStopPoint(ISStopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    public void setToStopArea(ISStopArea toStopArea) {
        this.toStopArea = toStopArea;
    }
}

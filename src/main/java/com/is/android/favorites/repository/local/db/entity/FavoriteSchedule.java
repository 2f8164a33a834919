/*
 * Wraps an ISSchedule as a stored favorite, forwarding the stop, line, direction and destination
 * accessors to the wrapped schedule while keeping its FavoriteType on the wrapper. Unlike the line
 * and place favorites, its id is the FavoriteItem favoriteId, so getId and setId never touch the
 * schedule data. The forwarding methods dereference getData() without checks and need data set
 * first. Gson goes through FavoriteScheduleTypeAdapterFactory.
 */
package com.is.android.favorites.repository.local.db.entity;

import com.google.gson.annotations.JsonAdapter;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.domain.schedule.ISSchedule;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.favorites.repository.remote.api.adapter.FavoriteScheduleTypeAdapterFactory;

@JsonAdapter(FavoriteScheduleTypeAdapterFactory.class)
public class FavoriteSchedule extends FavoriteItem<ISSchedule> implements IFavoriteSchedule<ISSchedule> {

    private FavoriteType favoriteType;

    @Override
    public String getDestinationName() {
        return getData().getDestinationName();
    }

    @Override
    public ISDirection getDirection() {
        return getData().getDirection();
    }

    @Override
    public FavoriteType getFavoriteType() {
        return favoriteType;
    }

    @Override
    public ISStopArea getFromStopArea() {
        return getData().getFromStopArea();
    }

    @Override
    public String getId() {
        // Reads favoriteId from FavoriteItem, so it works even when no schedule data has been set.
        return getFavoriteId();
    }

    @Override
    public ISLine getLine() {
        return getData().getLine();
    }

    @Override
    public ISStopArea getStopArea() {
        return getData().getStopArea();
    }

    @Override
    public ISStopPoint getStopPoint() {
        return getData().getStopPoint();
    }

    @Override
    public ISStopArea getToStopArea() {
        return getData().getToStopArea();
    }

    @Override
    public void setDestinationName(String destinationName) {
        getData().setDestinationName(destinationName);
    }

    @Override
    public void setDirection(ISDirection direction) {
        getData().setDirection(direction);
    }

    @Override
    public void setFavoriteType(FavoriteType favoriteType) {
        this.favoriteType = favoriteType;
    }

    @Override
    public void setFromStopArea(ISStopArea fromStopArea) {
        getData().setFromStopArea(fromStopArea);
    }

    @Override
    public void setId(String id) {
        // Writes favoriteId only, so a later getId returns exactly this value whatever the wrapped
        // schedule holds.
        setFavoriteId(id);
    }

    @Override
    public void setLine(ISLine line) {
        getData().setLine(line);
    }

    @Override
    public void setStopArea(ISStopArea stopArea) {
        getData().setStopArea(stopArea);
    }

    @Override
    public void setStopPoint(ISStopPoint stopPoint) {
        getData().setStopPoint(stopPoint);
    }

    @Override
    public void setToStopArea(ISStopArea toStopArea) {
        getData().setToStopArea(toStopArea);
    }
}

/*
 * Wraps an ISLine as a stored favorite. FavoriteItem supplies the favorite id, label, local id and
 * list order, while each IFavoriteLine getter and setter here forwards straight to the wrapped
 * line returned by getData(). No line field is copied into this class, so a setter changes the
 * ISLine object itself, and any other holder of that object sees the change. Every method except
 * getSubnetworkName dereferences getData() without a check, so setData must have been called with
 * a non-null line first. Gson reads and writes the type through FavoriteLineTypeAdapterFactory.
 */
package com.is.android.favorites.repository.local.db.entity;

import com.google.gson.annotations.JsonAdapter;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.remote.api.adapter.FavoriteLineTypeAdapterFactory;

import java.util.List;

/**
 * Line favorite object.
 */
@JsonAdapter(FavoriteLineTypeAdapterFactory.class)
public class FavoriteLine extends FavoriteItem<ISLine> implements IFavoriteLine<ISLine> {

    @Override
    public String getColor() {
        return getData().getColor();
    }

    @Override
    public List<String> getFavoriteModes() {
        return getData().getFavoriteModes();
    }

    @Override
    public boolean getHasTwitter() {
        return getData().getHasTwitter();
    }

    @Override
    public String getId() {
        // Returns the line's own id from the wrapped data, which is separate from the favoriteId
        // kept in FavoriteItem; setId below likewise writes to the line, not to favoriteId.
        return getData().getId();
    }

    @Override
    public String getImageName() {
        return getData().getImageName();
    }

    @Override
    public String getImageTimestamp() {
        return getData().getImageTimestamp();
    }

    @Override
    public List<ISLineMap> getMaps() {
        return getData().getMaps();
    }

    @Override
    public ISMode getMode() {
        return getData().getMode();
    }

    @Override
    public String getOperatorId() {
        return getData().getOperatorId();
    }

    @Override
    public String getOperatorName() {
        return getData().getOperatorName();
    }

    @Override
    public String getScheduleSearchMode() {
        return getData().getScheduleSearchMode();
    }

    @Override
    public String getSubnetworkName() {
        // The only accessor here that tolerates a missing part: a line with no subnetwork yields
        // null instead of throwing, so callers must handle a null name.
        return getData().getSubNetwork() != null ? getData().getSubNetwork().getName() : null;
    }

    @Override
    public String getTextColor() {
        return getData().getTextColor();
    }

    @Override
    public String getTtsName() {
        return getData().getTtsName();
    }

    @Override
    public String getlName() {
        return getData().getlName();
    }

    @Override
    public String getsName() {
        return getData().getsName();
    }

    @Override
    public void setColor(String color) {
        getData().setColor(color);
    }

    @Override
    public void setFavoriteModes(List<String> favoriteModes) {
        getData().setFavoriteModes(favoriteModes);
    }

    @Override
    public void setHasTwitter(boolean hasTwitter) {
        getData().setHasTwitter(hasTwitter);
    }

    @Override
    public void setId(String id) {
        getData().setId(id);
    }

    @Override
    public void setImageName(String imageName) {
        getData().setImageName(imageName);
    }

    @Override
    public void setImageTimestamp(String imageTimestamp) {
        getData().setImageTimestamp(imageTimestamp);
    }

    @Override
    public void setMaps(List<ISLineMap> maps) {
        getData().setMaps(maps);
    }

    @Override
    public void setMode(ISMode mode) {
        getData().setMode(mode);
    }

    @Override
    public void setOperatorId(String operatorId) {
        getData().setOperatorId(operatorId);
    }

    @Override
    public void setOperatorName(String operatorName) {
        getData().setOperatorName(operatorName);
    }

    @Override
    public void setScheduleSearchMode(String scheduleSearchMode) {
        getData().setScheduleSearchMode(scheduleSearchMode);
    }

    @Override
    public void setTextColor(String textColor) {
        getData().setTextColor(textColor);
    }

    @Override
    public void setTtsName(String ttsName) {
        getData().setTtsName(ttsName);
    }

    @Override
    public void setlName(String lName) {
        getData().setlName(lName);
    }

    @Override
    public void setsName(String sName) {
        getData().setsName(sName);
    }

}

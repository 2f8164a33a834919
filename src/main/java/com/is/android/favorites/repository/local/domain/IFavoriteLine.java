/*
 * Declares the accessors that every saved line favorite exposes, whatever its payload type T: its
 * identity, label, position in the list and payload, plus the line's display data such as colors,
 * mode, operator, maps and names. The two default methods map the capitalised Kotlin names onto
 * the lower-case-prefixed accessors, so an implementation only has to supply getlName and
 * getsName.
 */
package com.is.android.favorites.repository.local.domain;

import com.is.android.favorites.domain.ISLineMap;
import com.is.android.favorites.domain.ISMode;

import java.util.List;

/**
 * Common view of a saved line favorite, whatever its payload type T.
 */
public interface IFavoriteLine<T> {
    String getId();
    void setId(String id);
    String getLabel();
    void setLabel(String label);
    String getFavoriteId();
    void setFavoriteId(String favoriteId);
    T getData();
    void setData(T data);
    int getOrder();
    void setOrder(int order);
    String getColor();
    void setColor(String color);
    List<String> getFavoriteModes();
    void setFavoriteModes(List<String> favoriteModes);
    boolean getHasTwitter();
    void setHasTwitter(boolean hasTwitter);
    String getImageName();
    void setImageName(String imageName);
    String getImageTimestamp();
    void setImageTimestamp(String imageTimestamp);
    List<ISLineMap> getMaps();
    void setMaps(List<ISLineMap> maps);
    ISMode getMode();
    void setMode(ISMode mode);
    String getOperatorId();
    void setOperatorId(String operatorId);
    String getOperatorName();
    void setOperatorName(String operatorName);
    String getScheduleSearchMode();
    void setScheduleSearchMode(String scheduleSearchMode);
    /**
     * Only a getter is declared, so code that holds this interface can read the subnetwork name
     * but cannot change it.
     */
    String getSubnetworkName();
    String getTextColor();
    void setTextColor(String textColor);
    String getTtsName();
    void setTtsName(String ttsName);
    String getlName();
    void setlName(String lName);
    String getsName();
    void setsName(String sName);

    /** The names as Kotlin callers read them (`line.lName`, `line.sName`). */
    default String getLName() { return getlName(); }

    /**
     * Delegates in the same way as getLName, so Kotlin callers of sName read whatever the
     * implementation returns from getsName.
     */
    default String getSName() { return getsName(); }
}

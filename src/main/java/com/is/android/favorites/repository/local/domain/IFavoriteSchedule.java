/*
 * Defines a favorite schedule that ties a line to a stop area, a stop point, a direction, a pair
 * of from and to stop areas or a destination name, along with a generic data payload, a label and
 * an order. Two default methods work only through these getters, so each implementation's
 * accessors decide their results. areContentsTheSame compares two favorites field by field
 * according to their shared FavoriteType. findActualStartStopArea picks the stop area the favorite
 * starts from, falling back through the fields that can hold one.
 */
package com.is.android.favorites.repository.local.domain;

import android.text.TextUtils;

import com.is.android.tools.StringTools;
import com.is.android.favorites.domain.ISDirection;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.ISStopArea;
import com.is.android.favorites.domain.ISStopPoint;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;

public interface IFavoriteSchedule<T> {
    String getId();
    void setId(String id);
    String getLabel();
    void setLabel(String label);
    String getFavoriteId();
    void setFavoriteId(String favoriteId);
    FavoriteType getFavoriteType();
    void setFavoriteType(FavoriteType favoriteType);
    ISLine getLine();
    void setLine(ISLine line);
    ISStopArea getStopArea();
    void setStopArea(ISStopArea stopArea);
    ISStopPoint getStopPoint();
    void setStopPoint(ISStopPoint stopPoint);
    ISDirection getDirection();
    void setDirection(ISDirection direction);
    T getData();
    void setData(T data);
    int getOrder();
    void setOrder(int order);
    ISStopArea getFromStopArea();
    void setFromStopArea(ISStopArea fromStopArea);
    ISStopArea getToStopArea();
    void setToStopArea(ISStopArea toStopArea);
    String getDestinationName();
    void setDestinationName(String destinationNam);

    /**
     * Returns true only for the same instance or for two favorites with the same non-null
     * FavoriteType whose fields for that type match; any field that the type needs being missing
     * on either side gives false rather than a match.
     */
    default boolean areContentsTheSame(IFavoriteSchedule newItem) {
        if (this == newItem) return true;
        if (newItem == null)
            return false;

        if (getFavoriteType() != newItem.getFavoriteType())
            return false;
        // Both types are equal at this point, so two favorites that both have a null type still
        // count as different unless they are the same instance.
        if (getFavoriteType() == null)
            return false;
        switch (getFavoriteType()) {
            case LINE_STOPAREA:
                if (getLine() == null || getStopArea() == null || newItem.getLine() == null || newItem.getStopArea() == null)
                    return false;
                if (!getLine().getId().equals(newItem.getLine().getId()))
                    return false;
                // When either stop area id is empty, the break below leads to the final false, so
                // two favorites on the same line with a blank stop area id never match.
                if (!StringTools.isEmpty(getStopArea().getId()) && !StringTools.isEmpty(newItem.getStopArea().getId()))
                    return getStopArea().getId().equals(newItem.getStopArea().getId());
                break;
            case LINE_STOPAREA_DIRECTION:
                if (getLine() == null || getStopArea() == null || getDirection() == null || newItem.getLine() == null || newItem.getStopArea() == null || newItem.getDirection() == null)
                    return false;
                if (!getLine().getId().equals(newItem.getLine().getId()))
                    return false;
                // A null stop area id on this side skips the stop check, so the match then rests
                // on the line and the direction alone.
                if (getStopArea() != null && getStopArea().getId() != null && !getStopArea().getId().equals(newItem.getStopArea().getId()))
                    return false;
                // Differing direction names are rejected, even if the direction types match.
                if (!TextUtils.equals(getDirection().getName(), newItem.getDirection().getName()))
                    return false;
                return getDirection().getType() == newItem.getDirection().getType();
            case LINE_STOPAREA_TO_STOPAREA:
                if (getLine() == null || getFromStopArea() == null || getToStopArea() == null || newItem.getLine() == null || newItem.getFromStopArea() == null || newItem.getToStopArea() == null)
                    return false;
                if (!getLine().getId().equals(newItem.getLine().getId()))
                    return false;
                if (!getFromStopArea().getId().equals(newItem.getFromStopArea().getId()))
                    return false;
                // Same rule as the single stop area case: an empty destination stop area id on
                // either side ends in false through the break.
                if (!StringTools.isEmpty(getToStopArea().getId()) && !StringTools.isEmpty(newItem.getToStopArea().getId()))
                    return getToStopArea().getId().equals(newItem.getToStopArea().getId());
                break;
            case LINE_STOPAREA_DISPLAY:
                if (getLine() == null || getStopArea() == null || TextUtils.isEmpty(getDestinationName()) || newItem.getLine() == null || newItem.getStopArea() == null || TextUtils.isEmpty(newItem.getDestinationName()))
                    return false;
                if (!getLine().getId().equals(newItem.getLine().getId()))
                    return false;
                if (!getStopArea().getId().equals(newItem.getStopArea().getId()))
                    return false;
                // Destination names compare without regard to case, so "Centre" and "CENTRE"
                // match.
                return getDestinationName().equalsIgnoreCase(newItem.getDestinationName());
            case LINE_STOPPOINT_DIRECTION:
                if (getLine() == null || getStopPoint() == null || getDirection() == null || newItem.getLine() == null || newItem.getStopPoint() == null || newItem.getDirection() == null)
                    return false;
                if (!getLine().getId().equals(newItem.getLine().getId()))
                    return false;
                if (!getStopPoint().getId().equals(newItem.getStopPoint().getId()))
                    return false;
                // Unlike the stop area direction case, direction names are not compared here, only
                // the direction types.
                return getDirection().getType() == newItem.getDirection().getType();
            // Any other favorite type never matches, whatever its fields hold.
            default:
                break;
        }
        return false;
    }

    /**
     * Picks the start stop area in order of preference: the favorite's own stop area, then the
     * stop point's parent stop area, then the from stop area, but only for
     * LINE_STOPAREA_TO_STOPAREA. Each candidate needs a non-null id, though an empty one is
     * accepted. Returns null when none qualifies, for example a LINE_STOPAREA favorite whose stop
     * area id is null and that has no stop point.
     */
    default ISStopArea findActualStartStopArea() {
        if (getStopArea() != null) {
            if (getStopArea().getId() != null)
                return getStopArea();
        }
        if (getStopPoint() != null) {
            if (getStopPoint().getStopArea() != null) {
                if (getStopPoint().getStopArea().getId() != null)
                    return getStopPoint().getStopArea();
            }
        }
        if (getFavoriteType() == FavoriteType.LINE_STOPAREA_TO_STOPAREA) {
            if (getFromStopArea() != null) {
                if (getFromStopArea().getId() != null)
                    return getFromStopArea();
            }
        }
        return null;
    }
}

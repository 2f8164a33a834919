/*
 * Declares the accessors that every saved place favorite exposes, whatever its payload type T: its
 * identity, label, order and payload, plus the place's address, modes, icon, position and type,
 * and whether it can be deleted. The icon type comes from the FavoritePlace entity and the
 * position from the request-side GisPoint, so both layers share these types.
 */
package com.is.android.favorites.repository.local.domain;

import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.remote.api.request.GisPoint;

import java.util.List;

/**
 * Common view of a saved place favorite, whatever its payload type T.
 */
public interface IFavoritePlace<T> {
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
    /**
     * Only a getter is declared here; the same holds for getPosition.
     */
    String getAddressName();
    String getCity();
    void setCity(String city);
    String getPostCode();
    void setPostCode(String postcode);
    List<String> getModes();
    void setModes(List<String> modes);
    FavoritePlace.Icon getPicto();
    void setPicto(FavoritePlace.Icon picto);
    GisPoint getPosition();
    ISPlace.Type getType();
    void setType(ISPlace.Type type);
    boolean isCanBeDeleted();
    void setCanBeDeleted(boolean canBeDeleted);
}

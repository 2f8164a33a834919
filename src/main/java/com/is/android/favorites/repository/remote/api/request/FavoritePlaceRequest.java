/*
 * Carries one favourite place as a request body. buildFrom copies the fields of a stored favourite
 * and builds a fresh nested address from its name, city and position. Fields with @Expose are the
 * ones Gson writes when its instance is set to exclude unannotated fields. Three fields have no
 * @Expose: linkedPoiId, linkedPoiSubcategory and type.
 */
package com.is.android.favorites.repository.remote.api.request;

import com.google.gson.annotations.Expose;
import com.is.android.favorites.domain.ISAddress;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;

public class FavoritePlaceRequest {
    @Expose
    private ISAddress address;
    @Expose
    private String favoriteId;
    @Expose
    private String id;
    @Expose
    private String label;
    private String linkedPoiId;
    private String linkedPoiSubcategory;
    @Expose
    private int order;
    @Expose
    private FavoritePlace.Icon picto;
    @Expose
    private GisPoint point;
    private ISPlace.Type type;

    /**
     * favoriteId, linkedPoiId and linkedPoiSubcategory stay null here. getPosition() is read three
     * times: for point, and again for the address latitude and longitude. A null position passes
     * the setPoint step but throws NullPointerException when the latitude is read.
     */
    public static FavoritePlaceRequest buildFrom(IFavoritePlace<?> favoritePlace) {
        FavoritePlaceRequest request = new FavoritePlaceRequest();
        request.setId(favoritePlace.getId());
        request.setLabel(favoritePlace.getLabel());
        request.setOrder(favoritePlace.getOrder());
        request.setPicto(favoritePlace.getPicto());
        request.setPoint(favoritePlace.getPosition());
        request.setType(favoritePlace.getType());

        // The address is assembled field by field from the favourite's flat getters. The stored
        // favourite exposes no address object here, so coordinates are duplicated between point
        // and address.
        ISAddress address = new ISAddress();
        address.setName(favoritePlace.getAddressName());
        address.setCity(favoritePlace.getCity());
        address.setLat(favoritePlace.getPosition().getLatitude());
        address.setLon(favoritePlace.getPosition().getLongitude());
        request.setAddress(address);
        return request;
    }

    public ISAddress getAddress() {
        return address;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLinkedPoiId() {
        return linkedPoiId;
    }

    public String getLinkedPoiSubcategory() {
        return linkedPoiSubcategory;
    }

    public int getOrder() {
        return order;
    }

    public FavoritePlace.Icon getPicto() {
        return picto;
    }

    public GisPoint getPoint() {
        return point;
    }

    public ISPlace.Type getType() {
        return type;
    }

    public void setAddress(ISAddress address) {
        this.address = address;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLinkedPoiId(String linkedPoiId) {
        this.linkedPoiId = linkedPoiId;
    }

    public void setLinkedPoiSubcategory(String linkedPoiSubcategory) {
        this.linkedPoiSubcategory = linkedPoiSubcategory;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPicto(FavoritePlace.Icon picto) {
        this.picto = picto;
    }

    public void setPoint(GisPoint point) {
        this.point = point;
    }

    public void setType(ISPlace.Type type) {
        this.type = type;
    }
}

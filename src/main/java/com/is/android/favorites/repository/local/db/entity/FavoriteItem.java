package com.is.android.favorites.repository.local.db.entity;

import com.google.gson.annotations.Expose;

// Base item class

public class FavoriteItem<T> {
    // The favorite Id
    @Expose
    private String favoriteId = "";
    // The object
    @Expose
    private T data;
    // The favorite local display Label
    @Expose
    private String label;

    // The local Id for the favorite
    private String localId = "";

    // The order of the favorite in its list
    @Expose
    private int order;

    /**
     * Generic base for stored favorites; favoriteId and localId start empty rather than null,
     * while data and label start null.
     */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * Order is the favorite's position in its list; it defaults to 0 until set.
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}

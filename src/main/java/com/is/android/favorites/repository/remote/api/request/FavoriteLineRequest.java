package com.is.android.favorites.repository.remote.api.request;

import com.google.gson.annotations.Expose;

/**
 * Request body for a favorite line: the line's id, its order in the list and the line itself.
 */
public class FavoriteLineRequest<T> {
    @Expose
    private String id;
    @Expose
    private int order;
    @Expose
    private T data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

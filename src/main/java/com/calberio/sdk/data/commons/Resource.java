/*
 * Pairs a value with a load status and, for errors, a message and the API error object. Callers
 * build instances through the three static factories. loading and success leave message and error
 * null, while error takes its message from the API error.
 */
package com.calberio.sdk.data.commons;

import com.calberio.sdk.managers.network.ISApiError;

import java.util.Objects;

/**
 * Wrapper d'état Status {LOADING | SUCCESS | ERROR} autour d'une donnée métier.
 *
 * Factories : success(data), error(apiError, data?), loading(data?). Le `data` peut être non-null
 * même en cas d'erreur — d'où la signature `error(error, data)`.
 *
 * equals/hashCode portent sur status, message et data (pas sur error).
 */
public class Resource<T> {
    public final ISApiError error;
    public final T data;
    public final String message;
    public final Status status;

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(ISApiError error, T data) {
        // A null API error still yields an ERROR resource, with the fixed message "Server error"
        // and a null error field.
        return new Resource<>(Status.ERROR, data, error != null ? error.message : "Server error", error);
    }

    public Resource(Status status, T data, String message) {
        this(status, data, message, null);
    }

    public Resource(Status status, T data, String message, ISApiError error) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.error = error;
    }

    @Override
    public boolean equals(Object it) {
        if (this == it) {
            return true;
        }
        if (it == null || getClass() != it.getClass()) {
            return false;
        }
        Resource resource = (Resource) it;
        if (status != resource.status) {
            return false;
        }
        if (!Objects.equals(message, resource.message)) {
            return false;
        }
        return Objects.equals(data, resource.data);
    }

    @Override
    public int hashCode() {
        // Combines status, message and data with the usual 31 multiplier, the same fields equals
        // compares. A null message or null data adds 0, so status S with both null hashes to
        // S.hashCode() * 961.
        int result = status.hashCode() * 31;
        String str = message;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        T t = data;
        return result2 + (t != null ? t.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The error object is left out of the text.
        return "Resource{status=" + status + ", message='" + message + "', data=" + data + '}';
    }
}

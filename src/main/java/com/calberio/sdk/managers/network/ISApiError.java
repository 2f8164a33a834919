/*
 * Holds an API error's status, code, message, error text and an optional underlying exception as
 * immutable fields.
 */
package com.calberio.sdk.managers.network;

import com.google.gson.annotations.Expose;

/**
 * Représentation typée d'une erreur renvoyée par l'API.
 */
public class ISApiError {
    @Expose
    public final String code;

    @Expose
    public final String error;

    @Expose
    public final String message;

    @Expose
    public final int status;
    public final Throwable exception;

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // The exception is not included.
        return "ISApiError {status=" + this.status + " code=" + this.code + " error=" + this.error + " message=" + this.message + "}";
    }

    public ISApiError(int status, String code, String message, String error, Throwable exception) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.error = error;
        this.exception = exception;
    }

    public ISApiError(int status, String code, String message) {
        // Leaves the error text and the exception null.
        this(status, code, message, null, null);
    }
}

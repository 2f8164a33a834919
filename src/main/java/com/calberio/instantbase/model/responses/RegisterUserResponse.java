/*
 * Holds the token data returned when a user registers: access token, expiry, error fields, scope,
 * refresh token and token type, with field names matching the JSON keys. findUserIdFromHeaders
 * pulls the new user's id from the HTTP response headers instead of the body. The Parcel form
 * writes every field except refresh_token, so that field is null after unparceling.
 */
package com.calberio.instantbase.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import retrofit2.Response;

public class RegisterUserResponse implements Parcelable {

    private String access_token;
    private int expires_in;
    private String error;
    private String error_description;
    private String scope;
    private String refresh_token;
    private String token_type;

    public RegisterUserResponse() {
    }

    /**
     * Matches header names case-insensitively against "user_id", so "User_Id" also matches, and
     * parses the first match as a long. It returns 0 when no such header exists. A non-numeric
     * value makes Long.parseLong throw NumberFormatException.
     */
    public static long findUserIdFromHeaders(Response<RegisterUserResponse> response) {
        for (String s : response.headers().names()) {
            if (s.toLowerCase().equals("user_id")) {
                return Long.parseLong(response.headers().get(s));
            }
        }
        return 0;
    }

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getToken_type() {
        return token_type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeInt(expires_in);
        dest.writeString(error);
        dest.writeString(error_description);
        dest.writeString(scope);
        dest.writeString(token_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterUserResponse> CREATOR = new Creator<RegisterUserResponse>() {
        @Override
        public RegisterUserResponse createFromParcel(Parcel in) {
            return new RegisterUserResponse(in);
        }

        @Override
        public RegisterUserResponse[] newArray(int size) {
            return new RegisterUserResponse[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: token, expiry, error, description, scope and
     * type. refresh_token is never read here.
     */
    public RegisterUserResponse(Parcel in) {
        access_token = in.readString();
        expires_in = in.readInt();
        error = in.readString();
        error_description = in.readString();
        scope = in.readString();
        token_type = in.readString();
    }

}

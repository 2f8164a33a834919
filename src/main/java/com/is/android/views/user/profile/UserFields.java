package com.is.android.views.user.profile;

/**
 * The profile fields that the user update form (user_update_fields_view) can show: each section of
 * the form is shown only when its field is in the list bound to it.
 */
public enum UserFields {
    PICTURE,
    GENDER,
    NAME,
    PHONE,
    EMAIL,
    BIRTHDAY,
    ADDRESS,
    TRANSIT
}

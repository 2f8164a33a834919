package com.calberio.authentication;

/**
 * Holds IDs of array resources, read through Resources calls such as getStringArray. The ints are
 * handles assigned by the resource build, not the array contents.
 */
public final class R$array {
    /**
     * Names the editable profile fields. Read it from resources, never from this int's value.
     */
    public static final int auth_profile_editable_fields = 2130903042;
    /**
     * Lists the registration form fields. required_registration_fields is a separate resource, so
     * editing one array does not update the other.
     */
    public static final int registration_fields = 2130903088;
    public static final int required_registration_fields = 2130903089;
}

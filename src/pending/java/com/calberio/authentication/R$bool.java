package com.calberio.authentication;

/**
 * Holds IDs of boolean resources, resolved with Resources.getBoolean. The field value is an ID,
 * not the flag itself, so never compare it to true or false.
 */
public final class R$bool {
    public static final int authentication_show_app_logo = 2131034125;
    public static final int authentication_show_welcome_text = 2131034126;
    /**
     * The spelling "managment" is part of the resource name. Renaming it here alone would break
     * every reference to it.
     */
    public static final int has_cards_managment_feature = 2131034201;
    public static final int has_deletable_account = 2131034204;
    public static final int has_login_mandatory = 2131034219;
}

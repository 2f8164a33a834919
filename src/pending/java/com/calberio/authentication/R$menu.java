package com.calberio.authentication;

/**
 * Holds IDs of menu resources, inflated with MenuInflater. Item IDs inside the menu come from
 * R$id, not from here.
 */
public final class R$menu {
    public static final int user_menu = 2131689498;
}

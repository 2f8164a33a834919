package com.is.android.domain.user;

/** The user's loyalty balance, as the user service returns it. */
public class UserLoyalty {
    public int points;
}

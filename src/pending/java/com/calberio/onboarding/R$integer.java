package com.calberio.onboarding;

/**
 * Integer resource ID for how many onboarding items to show.
 */
public final class R$integer {
    public static final int on_boarding_items_count = 2131427462;
}

package com.calberio.onboarding;

/**
 * Layout resource IDs inflated by the two onboarding bindings.
 */
public final class R$layout {
    public static final int on_boarding_fragment = 2131558881;
    public static final int on_boarding_item_fragment = 2131558882;
}

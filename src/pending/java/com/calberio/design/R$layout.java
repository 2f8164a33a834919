package com.calberio.design;

/**
 * Layout resource id for inflation.
 */
public final class R$layout {
    public static final int alert_dialog_with_anim_header = 2131558435;
}

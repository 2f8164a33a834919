package com.calberio.design;

/**
 * Raw resource ids for files read as streams, named as animations.
 */
public final class R$raw {
    public static final int anim_account_creation = 2131886080;
    public static final int anim_add_phone = 2131886081;
    public static final int anim_alert = 2131886082;
    public static final int anim_failure = 2131886083;
    public static final int anim_features = 2131886084;
    public static final int anim_link_account = 2131886085;
    /**
     * The plain inline loader and the one with a pill are separate files with separate ids.
     */
    public static final int anim_loader_inline = 2131886087;
    public static final int anim_loader_inline_with_pill = 2131886088;
    public static final int anim_loading_location = 2131886089;
    public static final int anim_success = 2131886090;
}

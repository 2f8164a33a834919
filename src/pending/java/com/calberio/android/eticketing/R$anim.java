package com.calberio.android.eticketing;

/**
 * Holds resource IDs for animation resources. Each value uses the Android resource ID layout
 * 0xPPTTEEEE: package byte, type byte, then entry index. 2130772015 is 0x7F01002F, so package
 * 0x7F, type 0x01, entry 0x002F. Every field here must keep the same package and type bytes.
 */
public final class R$anim {
    /**
     * Because this is assigned in the static block and not in the declaration, it is not a
     * compile-time constant. It cannot be used as a switch case label, and callers read it at run
     * time instead of inlining it.
     */
    public static final int layout_animation_slide;
    public static final int rotate_once_per_second;

    static {
        // Must equal the ID that the packaged resource table gives this animation. A different
        // value makes the lookup fail at run time or resolve to a different resource.
        layout_animation_slide = 2130772015;
        rotate_once_per_second = 2130772025;
    }
}

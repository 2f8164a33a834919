package com.is.android.sharedextensions.sharedextensionsandroid;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int hint_layout_name = 0x7f0a0368;
    }
}

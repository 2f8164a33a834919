package com.is.android.favorites;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int ic_fav_star = 2131231339;

        public static final int ic_fav_home = 2131231334;

        public static final int ic_fav_work = 2131231342;
    }

    public static final class bool {

        private bool() {
        }

        public static final int has_sync_enabled = 2131034238;
    }

}

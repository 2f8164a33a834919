package com.calberio.search;

/**
 * Drawable resource ids used by the search module.
 */
public final class R$drawable {
    public static final int ic_fav_home = 0x7f080266;
    public static final int ic_fav_star = 0x7f08026b;
    public static final int ic_fav_work = 0x7f08026e;
    public static final int ic_search_address_white_24dp = 0x7f08041f;
    public static final int ic_search_city = 0x7f080421;
    public static final int ic_search_company = 0x7f080422;
    public static final int ic_search_site = 0x7f080425;
    public static final int ic_stoparea_circled = 0x7f080446;
}

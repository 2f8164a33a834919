package com.calberio.search;

/**
 * View ids used by the search module's layouts. Each value must match the id in the packaged
 * resources, otherwise a lookup finds the wrong view or none.
 */
public final class R$id {
    public static final int backButton = 0x7f0a00ba;
    public static final int clearButton = 0x7f0a0175;
    public static final int constraint_container = 0x7f0a01c7;
    public static final int description = 0x7f0a0237;
    public static final int divider = 0x7f0a0276;
    public static final int errorImage = 0x7f0a02bd;
    public static final int errorLayout = 0x7f0a02bf;
    public static final int errorRetryButton = 0x7f0a02c1;
    public static final int errorTextView = 0x7f0a02c4;
    public static final int icon = 0x7f0a0395;
    public static final int locateMe = 0x7f0a046d;
    public static final int map = 0x7f0a0483;
    public static final int map_center_point = 0x7f0a0487;
    public static final int message = 0x7f0a04b8;
    public static final int more = 0x7f0a04df;
    public static final int progress = 0x7f0a061b;
    public static final int scope = 0x7f0a069e;
    public static final int searchBackground = 0x7f0a06a9;
    public static final int searchCardView = 0x7f0a06ab;
    public static final int searchContainer = 0x7f0a06ac;
    public static final int searchEditText = 0x7f0a06ad;
    public static final int searchRecyclerView = 0x7f0a06b1;
    public static final int title = 0x7f0a081b;
    public static final int toolbarTitle = 0x7f0a0837;
    public static final int validatePlace = 0x7f0a08b3;
}

package com.is.android.components.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list inside a bottom sheet: it scrolls with the sheet through nested scrolling.
 */
public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context) {
        this(context, null);
    }

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}

// Stand-in for gs.maps.nestedscroll (no registry serves it): the map view whose scrolls a
// scrolling parent tells apart from its own. Here it is the plain SDK map view.
package gs.maps.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollMapView extends com.google.android.gms.maps.MapView {

    public NestedScrollMapView(Context context) {
        super(context);
    }

    public NestedScrollMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

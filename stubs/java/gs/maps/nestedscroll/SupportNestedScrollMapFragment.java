// Stand-in for gs.maps.nestedscroll (no registry serves it): a map fragment that lets a scrolling
// parent scroll while the map is touched. Here it is the plain SDK map fragment.
package gs.maps.nestedscroll;

public class SupportNestedScrollMapFragment extends com.google.android.gms.maps.SupportMapFragment {
}

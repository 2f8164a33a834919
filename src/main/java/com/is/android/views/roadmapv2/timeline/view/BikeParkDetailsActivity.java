/*
 * Shows a bike park's capacity and distance and a map of either one park marker or a highlighted
 * arrival park with its alternatives, start marker and walking path. onCreate reads these objects
 * from the shared Contents store, builds the views and the map fragment, and fills the text.
 * Markers are only added in onMapCreated, once the map exists. Tapping an alternative makes it the
 * highlighted park and recenters the map, and finish clears the objects from Contents.
 */
package com.is.android.views.roadmapv2.timeline.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.maps.android.ui.IconGenerator;
import com.calberio.instantbase.model.aroundme.ArrivalBikePark;
import com.calberio.instantbase.model.locations.BikePark;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.maps.MapKit;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.BitmapDescriptorFactory;
import com.calberio.maps.model.LatLng;
import com.calberio.maps.model.Marker;
import com.calberio.maps.model.MarkerOptions;
import com.calberio.maps.model.Polyline;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.ParcelableArrayListLatLng;
import com.is.android.tools.KToolsKt;
import com.is.android.tools.MapTools;
import com.is.android.tools.PolylineTools;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

import java.util.ArrayList;
import java.util.List;

public class BikeParkDetailsActivity extends BaseActivity implements GenericMapFragment.MapViewCreatedListener, MapKit.OnMarkerClickListener
{
    /**
     * Boolean extra. Only when it is true does onCreate read a step or a bike park from Contents;
     * otherwise no park is loaded.
     */
    public static final String INTENT_OBJECT = "intent_object";
    public static final String INTENT_CHANGE_BIKE_PARK = "intent_change_bike_park";
    public static final int CHANGE_CHANGE_BIKE_PARK_RESULT_CODE = 2601;

    /**
     * Renders marker views to bitmaps. initIcon sets its content view before each makeIcon call,
     * and updateMarker replaces it with a fresh instance.
     */
    IconGenerator iconFactory;
    private BikePark bikePark;
    private GenericMapFragment mapFragment;
    private ArrivalBikePark arrivalBikePark;
    private PrivateBikeStep privateBikeStep;
    private TextView distanceToStand;
    private TextView capacityDescription;
    private TextView parkingCapacity;
    /**
     * Marker of the currently highlighted park; onMarkerClick compares each tap against it so taps
     * on it are ignored.
     */
    private Marker marker;
    /**
     * Positions of every park marker, kept so that each recentering fits all parks and not just
     * the path.
     */
    private List<LatLng> allBikeParkPoints = new ArrayList<>();
    private List<Polyline> currentPath;
    private RelativeLayout capacityContainer;

    /**
     * Only the highlighted park's marker is stored in the marker field; alternatives are added
     * without a kept reference. Every marker carries its ArrivalBikePark as tag, so a tap can
     * recover the park.
     */
    private void addArrivalBikeParkIcon(IconGenerator iconFactory, ArrivalBikePark arrivalBikePark, boolean isOptimumBikePark)
    {
        initIcon(arrivalBikePark.getBikePark(), isOptimumBikePark, arrivalBikePark.getBikePark().getCapacity() != BikePark.NO_CAPACITY);
        Bitmap iconBitmap = iconFactory.makeIcon();
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                .position(arrivalBikePark.getBikePark().getLatLng())
                .anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());

        if(isOptimumBikePark)
        {
            marker = mapFragment.getMapView().addMarker(markerOptions);
            marker.setTag(arrivalBikePark);
        }
        else
        {
            mapFragment.getMapView().addMarker(markerOptions).setTag(arrivalBikePark);
        }
    }

    private void addBikeParkIcon(IconGenerator iconFactory, BikePark bikePark)
    {
        // The park is always drawn as highlighted here, and initIcon shows the capacity inside the
        // layout when it is known.
        initIcon(bikePark, true, bikePark.getCapacity() != BikePark.NO_CAPACITY);
        Bitmap iconBitmap;

        // Both branches render the content view that initIcon just set; the string overload also
        // hands the capacity to the generator as text.
        if (bikePark.getCapacity() == BikePark.NO_CAPACITY)
        {
            iconBitmap = iconFactory.makeIcon();
        }
        else
        {
            iconBitmap = iconFactory.makeIcon(String.valueOf(bikePark.getCapacity()));
        }

        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                .position(bikePark.getLatLng())
                .anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());

        marker = mapFragment.getMapView().addMarker(markerOptions);
        marker.setTag(bikePark);
    }

    private void addStartMarker()
    {
        // Without a shape there is no start point, so no marker is added.
        if (StringTools.isNotEmpty(arrivalBikePark.getShape()))
        {
            List<LatLng> latLngs = MapTools.decode(arrivalBikePark.getShape());

            // The first decoded point of the encoded shape is taken as the start of the walk.
            MarkerOptions startMakerOptions = new MarkerOptions()
                    .position(latLngs.get(0))
                    .title(getResources().getString(com.calberio.core.R.string.start_point))
                    .icon(KToolsKt.fromVectorRes(BikeParkDetailsActivity.this, com.calberio.design.R.drawable.ic_place_end_legacy));

            mapFragment.getMapView().addMarker(startMakerOptions);
        }
    }

    /**
     * @return All path point
     */
    private List<LatLng> displayPathToStand()
    {
        // Earlier polylines are removed first, so that after a tap only the path to the newly
        // highlighted park remains.
        if (currentPath != null)
        {
            for (Polyline polyline : currentPath)
            {
                polyline.remove();
            }
        }

        // Stays empty when the park has no shape, so callers then center on the park positions
        // alone.
        List<LatLng> pathPoints = new ArrayList<>();
        if (StringTools.isNotEmpty(arrivalBikePark.getShape()))
        {
            pathPoints =  MapTools.decode(arrivalBikePark.getShape());
            ParcelableArrayListLatLng parcelableArrayListLatLng = new ParcelableArrayListLatLng();
            parcelableArrayListLatLng.addAll(pathPoints);

            List<ParcelableArrayListLatLng> allPoint = new ArrayList<>();
            allPoint.add(parcelableArrayListLatLng);

            // The decoded points form one segment. The returned polylines are kept so the next
            // call can remove them.
            currentPath = PolylineTools.INSTANCE.drawWalkPolyline(mapFragment.getMapView(), allPoint, BikeParkDetailsActivity.this);
        }

        return pathPoints;
    }

    private void fillCapacity(BikePark bikePark)
    {
        // NO_CAPACITY hides the number and shows the unavailable text. Otherwise the number is
        // shown, and the plural form follows the count (1 and 12 can pick different wording), in a
        // covered or uncovered variant.
        capacityContainer.setVisibility(View.VISIBLE);
        if (bikePark.getCapacity() == BikePark.NO_CAPACITY)
        {
            parkingCapacity.setVisibility(View.GONE);
            capacityDescription.setText(com.calberio.core.R.string.unavailable);
        }
        else
        {
            parkingCapacity.setVisibility(View.VISIBLE);
            parkingCapacity.setText(String.valueOf(bikePark.getCapacity()));
            String capacityDescriptionText;
            if (bikePark.isCovered())
            {
                capacityDescriptionText = getResources().getQuantityString(com.calberio.core.R.plurals.bikepark_station_count_description_covered, bikePark.getCapacity());
            }
            else
            {
                capacityDescriptionText = getResources().getQuantityString(com.calberio.core.R.plurals.bikepark_station_count_description_uncovered, bikePark.getCapacity());
            }
            capacityDescription.setText(capacityDescriptionText);
        }
    }
    private void fillViews()
    {
        // -1 marks no distance. If both parks are set, the arrival park's distance and capacity
        // win because that park is filled last.
        int distance = -1;

        if (bikePark != null)
        {
            distance = bikePark.getDistanceFromPositionInMeters();
            fillCapacity(bikePark);
        }

        if (arrivalBikePark != null)
        {
            distance = arrivalBikePark.getBikePark().getDistanceFromPositionInMeters();
            fillCapacity(arrivalBikePark.getBikePark());
        }

        // Zero or a negative value hides the line; a distance of 250 is shown in the string
        // resource as "250m".
        if (distance > 0)
        {
            distanceToStand.setText(getResources().getString(com.calberio.core.R.string.distance_from_stand_view_details, String.valueOf(distance) + "m"));
            distanceToStand.setVisibility(View.VISIBLE);
        }
        else
        {
            distanceToStand.setVisibility(View.GONE);
        }
    }

    private Drawable getIconDrawable(boolean isOptimumBikePark)
    {
        // mutate gives this drawable its own state, so recoloring one marker does not change other
        // drawables loaded from the same resource.
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.map_stand_custom_marker).mutate();
        GradientDrawable markerOval = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.marker_oval);
        GradientDrawable ovalShadow = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.marker_oval_shadow);

        // The highlighted park gets a tinted oval and a shadow that fades from the line color
        // through alpha 75 to transparent. Other parks get no shadow and a 2 dp outline in the
        // line color.
        if (isOptimumBikePark)
        {
            int lineColor = getResources().getColor(R.color.bike_line_color);
            ovalShadow.setColors(new int[] { lineColor,
                    Color.argb(75, Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor)),
                    Color.argb(0   , Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor))});
            ovalShadow.setAlpha(100);

            markerOval.setColorFilter(getResources().getColor(R.color.bike_line_color), PorterDuff.Mode.SRC_IN);
        }
        else
        {
            ovalShadow.setAlpha(0);
            markerOval.setStroke((int)Tools.convertDpToPixel(2.0F, BikeParkDetailsActivity.this), getResources().getColor(R.color.bike_line_color));
        }

        return layerDrawable;
    }

    private void initIcon(BikePark bikePark, boolean isOptimumBikePark, boolean isCapacityAvailable)
    {
        View v = getLayoutInflater().inflate(R.layout.roadmap_v2_timeline_item_step_stand_marker, null);
        AppCompatTextView text = v.findViewById(R.id.text);
        ImageView img = v.findViewById(R.id.img);
        ImageView stepMarkerImg = v.findViewById(R.id.step_marker_img);

        // A known capacity shows the number, in white on the highlighted marker and in the border
        // color otherwise. An unknown capacity shows the bike image instead, tinted the same way.
        if (isCapacityAvailable)
        {
            text.setTextColor(isOptimumBikePark ? Color.WHITE : getResources().getColor(R.color.extended_shape_border_color));
            text.setVisibility(View.VISIBLE);
            text.setText(String.valueOf(bikePark.getCapacity()));
            img.setVisibility(View.GONE);
        }
        else
        {
            img.setImageResource(com.calberio.core.R.drawable.ic_mode_bike);
            img.setColorFilter(ContextCompat.getColor(BikeParkDetailsActivity.this, isOptimumBikePark ? com.calberio.design.R.color.white : R.color.bike_line_color));
            img.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        }

        iconFactory.setContentView(v);
        stepMarkerImg.setImageDrawable(getIconDrawable(isOptimumBikePark));

        // Clearing the background leaves only the inflated layout in the bitmap, without the
        // generator's default background.
        iconFactory.setBackground(null);
    }

    private void initMapFragment()
    {
        GenericMapFragment.MapOptions mapOptions = new GenericMapFragment.MapOptions();
        mapOptions.setLiteModeActive(false);
        mapOptions.setPinchZoomActive(true);
        mapOptions.setBottomBarActive(false);
        mapOptions.setZoomControlsActive(false);
        mapFragment = GenericMapFragment.newInstance(this, mapOptions);
        // commitNow attaches the fragment synchronously, so mapFragment is set before onCreate
        // continues; markers still wait for onMapCreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.map_fragment_container, mapFragment).commitNow();
    }

    private void initViews()
    {
        capacityContainer = findViewById(R.id.layout_capacity_container);
        distanceToStand = findViewById(R.id.text_stand_distance_from_to);
        parkingCapacity = findViewById(R.id.text_capacity);
        capacityDescription = findViewById(R.id.text_capacity_description);

        // This is only the initial state; fillViews later sets the distance visibility from the
        // actual distance.
        if (privateBikeStep != null)
        {
            distanceToStand.setVisibility(View.VISIBLE);
        }
        else
        {
            distanceToStand.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the given marker and draws arrivalBikePark again, so the caller must first set that
     * field to the park the marker belongs to. When isOptimumStand is true, the new marker also
     * becomes the marker field.
     */
    private void updateMarker(Marker marker, boolean isOptimumStand)
    {
        marker.remove();

        iconFactory = new IconGenerator(this);
        addArrivalBikeParkIcon(iconFactory, arrivalBikePark, isOptimumStand);
    }

    @Override
    public void finish()
    {
        super.finish();

        // Clearing the shared objects keeps a later opening of this screen from showing the
        // previous park.
        Contents.get().setBikePark(null);
        Contents.get().setPrivateBikeStep(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roadmap_v2_bike_park_details_activity);

        // A step takes precedence: its arrival park is used, and the arrival distance is copied
        // onto the park so fillViews can show it. Only when there is no step is the plain bike
        // park read.
        if (getIntent().getBooleanExtra(INTENT_OBJECT , false))
        {
            privateBikeStep = Contents.get().getPrivateBikeStep();

            if (privateBikeStep != null)
            {
                arrivalBikePark = privateBikeStep.getArrivalBikePark();
                arrivalBikePark.getBikePark().setDistanceFromPositionInMeters(arrivalBikePark.getDistance());
            }
            else
            {
                bikePark = Contents.get().getBikePark();
            }
        }

        Tools.configureToolbar(this, R.id.toolbar);
        iconFactory = new IconGenerator(this);

        initViews();
        initMapFragment();

        fillViews();
    }

    @Override
    public void onMapCreated(MapKit mapKit)
    {
        mapFragment.getMapView().setOnMarkerClickListener(this);
        List<LatLng> pathPoints = new ArrayList<>();

        // A single bike park gets one marker and no path. Otherwise the arrival park is
        // highlighted and gets its start marker and path.
        if (bikePark != null)
        {
            addBikeParkIcon(iconFactory, bikePark);
            allBikeParkPoints.add(LocationExtKt.toModel(bikePark.getPosition()));
        }
        else if (arrivalBikePark != null)
        {
            arrivalBikePark.getBikePark().setDistanceFromPositionInMeters(arrivalBikePark.getDistance());

            addArrivalBikeParkIcon(iconFactory, arrivalBikePark, true);
            addStartMarker();
            pathPoints = displayPathToStand();

            // Alternatives whose id matches the highlighted park, ignoring case, get no second
            // marker, but every alternative's position is still added to the points to fit.
            for (ArrivalBikePark arrivalBikePark : arrivalBikePark.getAlternatives())
            {
                if (!arrivalBikePark.getBikePark().getId().equalsIgnoreCase(this.arrivalBikePark.getBikePark().getId()))
                {
                    arrivalBikePark.getBikePark().setDistanceFromPositionInMeters(arrivalBikePark.getDistance());
                    addArrivalBikeParkIcon(iconFactory, arrivalBikePark, false);
                }

                allBikeParkPoints.add(LocationExtKt.toModel(arrivalBikePark.getBikePark().getPosition()));
            }
        }

        // The path points and park points together set the map bounds, with the roadmap padding
        // around them.
        pathPoints.addAll(allBikeParkPoints);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap);

        MapTools.centerMap(pathPoints, mapFragment.getMapView(), true, padding);
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // A tap on the highlighted marker returns false, which leaves it to the map's default
        // handling.
        if (marker.getId().equals(this.marker.getId()))
        {
            return false;
        }

        // Markers without an ArrivalBikePark tag, such as the start marker, return false.
        if (marker.getTag() instanceof ArrivalBikePark)
        {
            // Order matters. The old highlight is redrawn plain while arrivalBikePark still points
            // to its park. Then the field takes the tapped park, the text and path are refreshed,
            // and the tapped marker is redrawn highlighted.
            updateMarker(this.marker, false);

            arrivalBikePark =(ArrivalBikePark) marker.getTag();
            fillViews();
            List<LatLng> pathPoints = displayPathToStand();

            this.marker = marker;
            updateMarker(marker, true);

            pathPoints.addAll(allBikeParkPoints);

            int padding = getResources().getDimensionPixelSize(R.dimen.padding_level_roadmap);
            MapTools.centerMap(pathPoints, mapFragment.getMapView(), true, padding);
            return true;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's home button closes the screen through finish, which also clears the shared
        // objects.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

}

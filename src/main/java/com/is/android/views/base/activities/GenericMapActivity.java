/*
 * Base activity that hosts a map fragment centred on the current network's position and switches
 * the map's my-location layer with the activity lifecycle and permission results. onCreate sets
 * the layout, toolbar and title, builds camera options from zoomLevel, adds a SupportMapFragment
 * and requests the map asynchronously. googleMap stays null until onMapReady, so each later use
 * checks it. The layer is enabled in onResume, after a permission result with code 15 or an
 * activity result with code 16, and disabled in onPause. The activity also serves as the location
 * permission requester, answering with rationale strings loaded in onCreate.
 */
package com.is.android.views.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.calberio.log.Timber;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.infrastructure.location.FusedLocationClient;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.fragments.GenericMapFragment;

public abstract class GenericMapActivity
      extends BaseActivity
      implements OnMapReadyCallback, FusedLocationClient.PermissionRequester
{
   //   CONST
   public static long        TIMEOUT_LOCATION         = 10000L; // 10sec
   //   VIEWS
   private   SupportMapFragment map;
   /**
    * Null until onMapReady delivers the map; subclasses must check it before use.
    */
   protected GoogleMap          googleMap;
   LinearLayout       actionsContainer;
   //   VALUES
   private String     mRationalePermission;
   private String     mRationaleAppSetting;
   private int        zoomLevel;
   private boolean    useLocation = true;
   private boolean    showUserLocationOnNextUpdate = true;
   /**
    * Subclass options from getMapOptions; only isBottomBarActive is read here, to decide whether
    * the actions bar stays visible.
    */
   GenericMapFragment.MapOptions mapOptions;
   private Location location; // User last known location

   public abstract String getTitleToolbar();

   private void initViews() {
      actionsContainer = findViewById(R.id.actions_container);
   }

   /**
    * Turns the my-location layer off while paused; the call can raise SecurityException, which
    * onPause catches and logs.
    */
   private void pauseUseLocation() {
      if (showUserLocation() && googleMap != null && FusedLocationClient.checkLocationPermission(this)) {
         googleMap.setMyLocationEnabled(false);
      }
   }

   /**
    * Counterpart run from onResume, so the layer is re-enabled each time the screen returns to the
    * foreground; SecurityException is caught there.
    */
   private void refreshUseLocation() {
      if (showUserLocation() && googleMap != null && FusedLocationClient.checkPermission(this)) {
         googleMap.setMyLocationEnabled(true);
      }
   }

   /**
    * Reads zoomLevel, so it must run after onCreate sets it; before that the field is 0. The
    * camera starts on the network position from Contents, converted to the Maps SDK type by
    * toGoogle.
    */
   public GoogleMapOptions buildGoogleMapOptions() {
      return new GoogleMapOptions()
            .camera(CameraPosition.fromLatLngZoom(LocationExtKt.toGoogle(Contents.get().getNetwork().getPosition()), zoomLevel))
            .mapToolbarEnabled(false);
   }

   @Override
   public Activity getActivityContext() { return this; }

   /**
    * Copies only latitude and longitude; altitude, accuracy and time are dropped.
    */
   public LatLng getLatLng(Location location) {
      return new LatLng(location.getLatitude(), location.getLongitude());
   }

   public Location getLocation() {
      return location;
   }

   /**
    * The default builds fresh options on each call; a subclass returning null makes onCreate keep
    * the actions bar visible.
    */
   public GenericMapFragment.MapOptions getMapOptions() {
      return new GenericMapFragment.MapOptions();
   }

   public GoogleMap getMapView() { return googleMap; }

   @Override
   public String getPermissionMessage(boolean withPermission) {
      // true selects the message shown before asking for the permission, false the one pointing to
      // app settings; both are null until onCreate loads them.
      return (withPermission ? mRationalePermission : mRationaleAppSetting);
   }

   /**
    * Does nothing before the map is ready, so a call made too early is dropped rather than queued.
    */
   public void goToLatLngPosition(LatLng latLng, int zoomLevel) {
      if (googleMap != null) googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LocationExtKt.toGoogle(latLng), zoomLevel));
   }

   public void goToLocation(Location location, int zoomLevel) {
      this.goToLatLngPosition(getLatLng(location), zoomLevel);
   }

   public void hideActionsContainer() {
      actionsContainer.setVisibility(View.GONE);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request code 16 is the return from the settings screen; googleMap is null-checked, as a
      // result may arrive before onMapReady.
      if (requestCode == 16 && googleMap != null
            && FusedLocationClient.checkLocationPermission(this)) {
         googleMap.setMyLocationEnabled(true);
      }
      super.onActivityResult(requestCode, resultCode, data);
   }


   @Override
   public void onCancel() {

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.generic_map_activity);
      initViews();

      // Set before buildGoogleMapOptions, which reads it for the initial camera zoom.
      this.zoomLevel = 12;

      Tools.configureToolbar(this, R.id.toolbar);
      setTitle(getTitleToolbar());

      // This local holds the fragment's camera options and shadows the field, which keeps the
      // subclass MapOptions instead.
      GoogleMapOptions mapOptions = buildGoogleMapOptions();
      this.mapOptions = getMapOptions();
      if(this.mapOptions != null && !this.mapOptions.isBottomBarActive()) {
         hideActionsContainer();
      }

      map = SupportMapFragment.newInstance(mapOptions);
      // The map arrives later through onMapReady on the main thread; until then googleMap is null.
      map.getMapAsync(this);
      FragmentManager fragmentManager = getSupportFragmentManager();
      fragmentManager.beginTransaction()
            .add(R.id.generic_map, map)
            .commit();
      mRationalePermission = getString(com.calberio.core.R.string.request_location_permission_message);
      mRationaleAppSetting = getString(com.calberio.core.R.string.request_permission_location_settings);

   }

   @Override
   public void onMapReady(GoogleMap googleMap) {
      this.googleMap = googleMap;
      if (googleMap != null) {
         UiSettings settings = googleMap.getUiSettings();
         // Only the zoom buttons are enabled here; the my-location layer is switched on by
         // onResume or the permission callbacks.
         settings.setZoomControlsEnabled(true);
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
         case android.R.id.home:
            finish();
            return true;
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      try {
         pauseUseLocation();
      }
      catch (SecurityException e) {
         Timber.d(e);
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // 15 is the request code this activity handles itself; other codes go to the superclass. The
      // grant is checked again through FusedLocationClient rather than read from grantResults.
      if (requestCode == 15) {
         if (googleMap != null && FusedLocationClient.checkLocationPermission(this)) {
            googleMap.setMyLocationEnabled(true);
         }
      }
      else {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      try {
         refreshUseLocation();
      }
      catch (SecurityException e) {
         Timber.d(e);
      }
   }

   public void setShowUserLocationOnNextUpdate(boolean showUserLocationOnNextUpdate) { this.showUserLocationOnNextUpdate = showUserLocationOnNextUpdate; }

   public void setUseLocation(boolean use) {
      this.useLocation = use;
   }

   /**
    * Always true here, so the location layer is toggled unless a subclass overrides this.
    */
   public boolean showUserLocation() {
      return true;
   }

   public boolean useLocation() {
      return this.useLocation;
   }
}

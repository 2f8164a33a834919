/*
 * Extends Google's SupportMapFragment so it also meets the MapKit fragment interface. getMapAsync
 * hands callers a GoogleMapKit instead of a GoogleMap, and newInstance optionally stores converted
 * map options in the fragment arguments.
 */
package com.calberio.maps.google

import android.os.Bundle
import com.google.android.gms.maps.SupportMapFragment
import com.calberio.maps.MapOptions
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.google.model.toGoogle

class GoogleSupportMapFragment : SupportMapFragment(), com.calberio.maps.SupportMapFragment {
    override fun getMapAsync(map: OnMapReadyCallback) {
        super.getMapAsync(com.google.android.gms.maps.OnMapReadyCallback { gMap ->
            map.onMapReady(GoogleMapKit.wrap(gMap))
        })
    }

    companion object {
        fun newInstance(options: MapOptions?): GoogleSupportMapFragment {
            val fragment = GoogleSupportMapFragment()
            // With null options no arguments are set; otherwise the options are converted and
            // stored under the "MapOptions" key.
            options?.run {
                fragment.arguments = Bundle().apply {
                    putParcelable("MapOptions", options.toGoogle())
                }
            }

            return fragment
        }
    }
}

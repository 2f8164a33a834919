/*
 * Applies the same adapter pattern on top of SupportNestedScrollMapFragment: the ready callback
 * receives the map wrapped in GoogleMapKit, and newInstance optionally stores converted map
 * options in the arguments.
 */
package com.calberio.maps.google

import android.os.Bundle
import com.calberio.maps.MapOptions
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.google.model.toGoogle
import gs.maps.nestedscroll.SupportNestedScrollMapFragment

class GoogleSupportNestedScrollMapFragment : SupportNestedScrollMapFragment(),
    com.calberio.maps.SupportNestedScrollMapFragment {
    override fun getMapAsync(map: OnMapReadyCallback) {
        // The caller's callback runs only after the base fragment delivers its GoogleMap.
        super.getMapAsync(com.google.android.gms.maps.OnMapReadyCallback { gMap ->
            map.onMapReady(GoogleMapKit.wrap(gMap))
        })
    }

    companion object {
        fun newInstance(options: MapOptions?): GoogleSupportNestedScrollMapFragment {
            val fragment = GoogleSupportNestedScrollMapFragment()
            // Null options leave the arguments unset; other options go under the "MapOptions" key.
            options?.run {
                fragment.arguments = Bundle().apply {
                    putParcelable("MapOptions", options.toGoogle())
                }
            }

            return fragment
        }
    }
}

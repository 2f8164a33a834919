package com.`is`.android.views.thematicmap.model

import android.net.Uri
import java.net.URL
import java.net.URLDecoder

internal class ThematicMapRepository(
	private val baseGeoserverUri: Uri,
) {

	/**
	 * Reminder:
	 * *  WMS get map request with GetCapabilities:
	 * *      ?service=WMS&request=GetCapabilities
	 * *  WMS get map request with GetMap:
	 * *      ?SERVICE=WMS&
	 * *      REQUEST=GetMap&
	 * *      LAYERS=layer_query[,layer_query]*&
	 * *      STYLES=stylesLayer[,styleslayer]*&
	 * *      FORMAT=format/type&
	 * *      TRANSPARENT=true&
	 * *      VERSION=1.1.1&
	 * *      WIDTH=width_param&
	 * *      HEIGHT=height_param&
	 * *      BBOX=min_long,min_lat,max_long,max_lat&
	 * *      SRS=EPSG:4326&
	 * *      viewparams=zoom:zoom_value
	 **/
	internal fun buildGeoserverUrl(
		thematicLayer: ThematicLayer,
		bbox: BoundingBox,
		size: MapScreenSize,
	): URL {

		// Query parameter names and values are percent-encoded here. For example, the bbox commas
		// become "%2C".
		val uri = baseGeoserverUri.buildUpon()
			.appendQueryParameter("service", "WMS")
			.appendQueryParameter("request", "GetMap")
			.appendQueryParameter("layers", thematicLayer.name)
			.appendQueryParameter("styles", "")
			.appendQueryParameter("format", "image/png8")
			.appendQueryParameter("transparent", "true")
			.appendQueryParameter("version", "1.1.1")
			.appendQueryParameter("height", size.height.toString())
			.appendQueryParameter("width", size.width.toString())
			.appendQueryParameter("srs", "EPSG:4326")
			.appendQueryParameter("bbox", "${bbox.minLongitude},${bbox.minLatitude},${bbox.maxLongitude},${bbox.maxLatitude}")
			.appendQueryParameter("viewparams", "zoom:${size.zoom};predict=${thematicLayer.timePeriod}")

		// Decoding the whole URL turns the encoded characters back into literals, so the server
		// gets "bbox=1.0,2.0,3.0,4.0" and "viewparams=zoom:12;predict=15". Any encoded reserved
		// character in the base URI is decoded too.
		return URL(uri.build().toString().let { s ->
			URLDecoder.decode(s)
		})
	}

	private fun Uri.Builder.appendEncodedQueryParameter(key: String, value: String) {
	}
}

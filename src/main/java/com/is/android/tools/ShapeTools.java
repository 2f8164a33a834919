/*
 * Encodes a list of coordinates with the Encoded Polyline Algorithm. Each point is rounded to five
 * decimals, scaled to an integer and written as the signed difference from the previous point,
 * starting from 0,0.
 */
package com.is.android.tools;

import com.calberio.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ShapeTools {

	/**
	 * Encodes a sequence of LatLngs using the Encoding Polyline Algorithm
	 *
	 * @param iterator sequence of LatLng objects
	 * @return String representation of encoded sequence
	 */
	public static String encodeGoogle(List<LatLng> iterator) {
		int plat = 0;
		int plng = 0;

		final StringBuilder encoded_points = new StringBuilder();

		for (final LatLng point : iterator) {
			final BigDecimal lat = BigDecimal.valueOf(point.latitude).setScale(5, RoundingMode.HALF_UP);
			final BigDecimal lng = BigDecimal.valueOf(point.longitude).setScale(5, RoundingMode.HALF_UP);

			final int late5 = lat.movePointRight(5).intValue();
			final int lnge5 = lng.movePointRight(5).intValue();

			encoded_points.append(encodeSignedNumber(late5 - plat));
			encoded_points.append(encodeSignedNumber(lnge5 - plng));

			plat = late5;
			plng = lnge5;
		}

		return encoded_points.toString();
	}

	/**
	 * Emits 5-bit groups, low bits first, each plus 63; every group except the last carries the
	 * 0x20 continuation bit. Example: 200 gives (32|8)+63 = 'g', then 6+63 = 'E'.
	 */
	private static StringBuffer encodeNumber(int number) {
		final StringBuffer encoded_points = new StringBuffer();
		while (number >= 0x20) {
			//noinspection NumericCastThatLosesPrecision
			encoded_points.append((char) ((0x20 | (number & 0x1f)) + 63));
			number >>= 5;
		}
		//noinspection NumericCastThatLosesPrecision
		encoded_points.append((char) (number + 63));
		return encoded_points;
	}

	private static StringBuffer encodeSignedNumber(int num) {
		// The left shift frees bit 0 for the sign, and negatives are inverted: 1 gives 2 ('A'),
		// and -1 gives 1 ('@').
		int sgn_num = num << 1;

		if (num < 0) {
			sgn_num = ~sgn_num;
		}

		return (encodeNumber(sgn_num));
	}
}

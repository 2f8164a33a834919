/*
 * A park place, using only the fields inherited from ISBasePlace.
 */
package com.is.android.favorites.domain;

public class ISPark extends ISBasePlace {
}

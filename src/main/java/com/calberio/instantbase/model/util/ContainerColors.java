package com.calberio.instantbase.model.util;

import androidx.annotation.ColorRes;

import com.calberio.core.R;

/**
 * Colours of a station's or park's count on the map: red when nothing is left, orange when few
 * are, green otherwise.
 */
public final class ContainerColors {

    private static final int FEW = 3;

    private ContainerColors() {
    }

    /** Colour of the count of bikes (or vehicles) that can be taken. */
    @ColorRes
    public static int getContainerColorBike(int count) {
        if (count <= 0) return R.color.is_red;
        return count < FEW ? R.color.is_orange : R.color.is_green;
    }

    /** Colour of the count of free places; -1 when the count is unknown (negative). */
    @ColorRes
    public static int getContainerColorPark(int count) {
        if (count < 0) return -1;
        return getContainerColorBike(count);
    }

    /** Colour of the chance, a fraction from 0 to 1, of finding a bike or a stand. */
    @ColorRes
    public static int getAvailableChanceColorBike(double chance) {
        if (chance < 1.0 / 3) return R.color.is_red;
        return chance < 2.0 / 3 ? R.color.is_orange : R.color.is_green;
    }
}

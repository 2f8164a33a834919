package com.is.android.views.disruptions.linedisruptionsv2;

import com.is.android.domain.disruptions.LinesDisruption;

import java.util.List;

/** Told the current and future disruptions of the line each time they are fetched. */
public interface OnLineDisruptionsListener {
    void onLineDisruptionsCallback(List<LinesDisruption> currentDisruptions, List<LinesDisruption> futureDisruptions);
}

package fr.nornetor.core.navigation.utils;

import fr.nornetor.core.navigation.NavigationProgress;

import java.util.List;

public class NavigationProgressUtils {

    /**
     * Speed in km/h from the first to the last progress of the history, 0 when it cannot be told.
     */
    public static double calculateSpeed(List<NavigationProgress> history) {
        if (history == null || history.size() < 2) return 0d;
        NavigationProgress first = history.get(0);
        NavigationProgress last = history.get(history.size() - 1);
        if (first.realLocation == null || last.realLocation == null || first.created == null || last.created == null) return 0d;
        double seconds = (last.created.getTime() - first.created.getTime()) / 1000d;
        if (seconds <= 0) return 0d;
        return first.realLocation.distanceTo(last.realLocation) / seconds * 3.6d;
    }
}

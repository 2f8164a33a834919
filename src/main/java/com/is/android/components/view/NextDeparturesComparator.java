/*
 * Orders NextDepartures by the line name of each one's first departure, ignoring case, when both
 * lists are non-empty and both names are non-empty. In every other case it falls back to the
 * NextDepartures compareTo.
 */
package com.is.android.components.view;

import android.text.TextUtils;

import com.is.android.domain.schedules.nextdepartures.NextDepartures;

import java.util.Comparator;

public class NextDeparturesComparator implements Comparator<NextDepartures> {

  @Override
  public int compare(NextDepartures a, NextDepartures b) {
    if (a.getNextdepartures() != null && a.getNextdepartures().size() > 0
        && b.getNextdepartures() != null && b.getNextdepartures().size() > 0) {
      String linesNameA = a.getNextdepartures().get(0).getLinesname();
      String linesNameB = b.getNextdepartures().get(0).getLinesname();
      if (!TextUtils.isEmpty(linesNameA) && !TextUtils.isEmpty(linesNameB)) {
        return linesNameA.compareToIgnoreCase(linesNameB);
      }
    }

    return a.compareTo(b);
  }
}

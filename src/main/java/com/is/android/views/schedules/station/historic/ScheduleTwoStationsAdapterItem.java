/*
 * Represents one row of the two-station list, either a section title or a history entry, chosen by
 * which constructor is used and recorded in type.
 */
package com.is.android.views.schedules.station.historic;

import androidx.annotation.IntDef;

import com.is.android.domain.schedules.twostation.ScheduleTwoStationsHistory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScheduleTwoStationsAdapterItem {

  public static final int TYPE_HISTORY = 2;
  public static final int TYPE_TITLE = 1;


  /**
   * The source-retained IntDef lets lint check that type only receives the TYPE_ constants.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({TYPE_HISTORY, TYPE_TITLE})
  public @interface SchedulesTwoStationsAdapterType {
  }

  @ScheduleTwoStationsAdapterItem.SchedulesTwoStationsAdapterType
  public int type;                   // Holds one of the TYPE_ constants

  private ScheduleTwoStationsHistory scheduleTwoStationsHistory;
  private String sectionTitle;

  /**
   * Title rows leave the history null, and history rows leave the title null.
   */
  public ScheduleTwoStationsAdapterItem(String sectionTitle) {
    this.type = TYPE_TITLE;
    this.sectionTitle = sectionTitle;
  }


  public ScheduleTwoStationsAdapterItem(ScheduleTwoStationsHistory scheduleTwoStationsHistory) {
    this.type = TYPE_HISTORY;
    this.scheduleTwoStationsHistory = scheduleTwoStationsHistory;
  }


  public ScheduleTwoStationsHistory getHistory() {
    return scheduleTwoStationsHistory;
  }

  public String getSectionTitle() {
    return sectionTitle;
  }

  public int getType() {
    return type;
  }
}

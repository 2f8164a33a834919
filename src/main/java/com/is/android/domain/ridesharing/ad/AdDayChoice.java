/*
 * Holds one day of an ad together with whether the outward leg, the return leg or both were picked
 * for it. The constructor derives a yyyy-MM-dd key and a readable label from the date.
 * getChoiceText joins that label with a localized word for the picked legs, and compareTo orders
 * choices by date.
 */
package com.is.android.domain.ridesharing.ad;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.calberio.core.R;
import com.is.android.ISApp;
import com.is.android.tools.date.DateTools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdDayChoice implements Comparable<AdDayChoice>
{
    @JsonIgnore
    private final Date date;
    @JsonIgnore
    private final String dayForDisplay;

    public AdDayChoice(Date date, boolean choseOutward, boolean choseReturn)
    {
        this.date = date;
        final SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Formatted in the default locale, so day is fixed once at construction and never follows
        // later changes to the date.
        this.day = yyyymmdd.format(date);
        this.dayForDisplay = DateTools.readableDate(date);
        this.choseOutward = choseOutward;
        this.choseReturn = choseReturn;
    }

    public final String day;
    public final boolean choseOutward;
    public final boolean choseReturn;

    private String getTextChose()
    {
        if (choseOutward && choseReturn)
        {
            return ISApp.getAppContext().getResources().getString(R.string.ad_type_choice_roundtrip);
        }
        else
        {
            if (choseOutward)
            {
                return ISApp.getAppContext().getResources().getString(R.string.ad_type_choice_oneway_go);
            }
            else
            {
                if (choseReturn)
                {
                    return ISApp.getAppContext().getResources().getString(R.string.ad_type_choice_oneway_return);
                }
            }
        }
        // When neither leg is picked, getChoiceText shows the label followed by empty parentheses,
        // as in "label ()".
        return "";
    }

    public String getChoiceText()
    {
        return dayForDisplay + " (" + getTextChose() + ")";
    }

    /**
     * Sorts chronologically on the full Date, time of day included, not on the day string.
     */
    @Override
    public int compareTo(AdDayChoice another)
    {
        return date.compareTo(another.date);
    }
}

/*
 * Describes one upcoming departure at a stop: line identity and colors, stop point, scheduled and
 * real-time departure strings, wait, delay and status codes. The @Expose fields are the parsed
 * data, and completeWithLineDeparture and completeWithDestinationTime overwrite line data and
 * destination afterwards. The time getters pass this object to DateTools.getHours as its
 * DateFormatInterface, and getDateFormat picks its pattern from departuredatetime. Not every field
 * goes into the parcel: stop area, coordinates, both colors, precision and departure type come
 * back as null or zero after unparceling.
 */
package com.is.android.domain.schedules.nextdepartures;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.google.gson.annotations.Expose;
import com.calberio.core.R;
import com.calberio.core.util.date.CoreFormatTools;
import com.calberio.instantbase.model.line.Line;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.tools.date.DateTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NextDeparture implements Parcelable, DateFormatInterface
{
    /**
     * Source-only lint annotation that limits a String to the five NextDepartureType values. It
     * has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            NextDepartureType.LINETIME,
            NextDepartureType.LINEDIRECTION,
            NextDepartureType.LINEDISPLAY,
            NextDepartureType.TIMESBOARD,
            NextDepartureType.DIRECT
    })
    public @interface Def
    {
    }

    /**
     * The values accepted by Def. Each constant equals its own name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NextDepartureType
    {
        String LINETIME        = "LINETIME";
        String LINEDIRECTION   = "LINEDIRECTION";
        String LINEDISPLAY     = "LINEDISPLAY";
        String TIMESBOARD      = "TIMESBOARD";
        String DIRECT          = "DIRECT";
    }

    /**
     * Base threshold for isDepartureNow. precision is added to it, and the sum is compared with
     * departurewait in the same unit.
     */
    private static final int EPS = 15;

    /**
     * Status codes for the realtime field. In this class only DISPLAYINFO changes behavior, in
     * getDepartureTimeInfo.
     */
    public static final int THEORIC                      = 0;
    public static final int REALTIME                     = 1;
    public static final int DEVIATION                    = 2;
    public static final int CANCELED                     = 3;
    public static final int ENDSERVICE                   = 4;
    public static final int DISPLAYINFO                  = 5;

    @Expose
    private String operatorId;
    @Expose
    private String businessdate;
    @Expose
    private String vehiclejourneyname;
    @Expose
    private String linemode;
    @Expose
    private String lineid;
    @Expose
    private String linesname;
    @Expose
    private String linelname;
    @Expose
    private String linettsname;

    private String  stopareaid;

    @Expose
    private String  destinationdisplay;
    @Expose
    private double  stoppointlon;
    @Expose
    private double  stoppointlat;

    @Expose
    private String  stoppointid;
    @Expose
    private String  stoppointname;
    /**
     * The format varies between records. getDateFormat chooses among four patterns by testing this
     * string.
     */
    @Expose
    private String  departuredatetime;
    /**
     * Read by isDepartureNow against EPS plus precision, and formatted as a duration in
     * getDepartureTimeInfo.
     */
    @Expose
    private int     departurewait;
    @Expose
    private String  boarding;
    @Expose
    private String  alighting;
    /**
     * Holds one of the status codes above. DISPLAYINFO makes getDepartureTimeInfo return info
     * instead of any time.
     */
    @Expose
    private int     realtime;
    @Expose
    private String  maj;
    @Expose
    private String  departuredet;
    @Expose
    private String  info;
    @Expose
    private int     disruption;
    @Expose
    private int     departureDelay;     // retard

    /**
     * When set, getTheoriticalDepartureHour formats this instead of departuredatetime, still with
     * the pattern chosen from departuredatetime.
     */
    @Expose
    private String          theoreticalDepartureDateTime;
    @Expose
    private String          boardingPoint;
    @Expose
    private String          textcolor;
    @Expose
    private String          color;
    @Expose
    private String  vehiclejourneyid;
    //Internal
    private int     precision;
    /**
     * Not annotated with Def, so setNextDepartureType accepts any string.
     */
    private String nextDepartureType;

    public NextDeparture()
    {
    }

    /**
     * Sets only destinationdisplay from the given string and leaves every time field untouched.
     */
    public void completeWithDestinationTime(String destination)
    {
        this.destinationdisplay = destination;
    }

    /**
     * Overwrites operator, mode, id, long and short names, TTS name, text color and color with the
     * line's values, replacing anything parsed earlier. line must not be null.
     */
    public void completeWithLineDeparture(final Line line)
    {
        this.operatorId = line.getOperatorid();
        this.linemode = line.getMode();
        this.lineid = line.getId();
        this.linelname = line.getLname();
        this.linesname = line.getSname();
        this.linettsname = line.getTtsName();
        this.textcolor = line.getTextcoloururl();
        this.color = line.getColoururl();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor exactly, because values are read back
     * by position. A new field has to be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.operatorId);
        dest.writeString(this.businessdate);
        dest.writeString(this.vehiclejourneyid);
        dest.writeString(this.vehiclejourneyname);
        dest.writeString(this.linemode);
        dest.writeString(this.lineid);
        dest.writeString(this.linesname);
        dest.writeString(this.linelname);
        dest.writeString(this.linettsname);
        dest.writeString(this.destinationdisplay);
        dest.writeString(this.stoppointid);
        dest.writeString(this.stoppointname);
        dest.writeString(this.departuredatetime);
        dest.writeInt(this.departurewait);
        dest.writeString(this.boarding);
        dest.writeString(this.alighting);
        dest.writeInt(this.realtime);
        dest.writeString(this.maj);
        dest.writeString(this.departuredet);
        dest.writeString(this.info);
        dest.writeInt(this.disruption);
        dest.writeString(this.boardingPoint);
        dest.writeInt(this.departureDelay);
        dest.writeString(this.theoreticalDepartureDateTime);
    }

    /**
     * Reads in the same order that writeToParcel writes. Fields that are not parceled stay at Java
     * defaults.
     */
    public NextDeparture(Parcel in)
    {
        this.operatorId = in.readString();
        this.businessdate = in.readString();
        this.vehiclejourneyid = in.readString();
        this.vehiclejourneyname = in.readString();
        this.linemode = in.readString();
        this.lineid = in.readString();
        this.linesname = in.readString();
        this.linelname = in.readString();
        this.linettsname = in.readString();
        this.destinationdisplay = in.readString();
        this.stoppointid = in.readString();
        this.stoppointname = in.readString();
        this.departuredatetime = in.readString();
        this.departurewait = in.readInt();
        this.boarding = in.readString();
        this.alighting = in.readString();
        this.realtime = in.readInt();
        this.maj = in.readString();
        this.departuredet = in.readString();
        this.info = in.readString();
        this.disruption = in.readInt();
        this.boardingPoint = in.readString();
        this.departureDelay = in.readInt();
        this.theoreticalDepartureDateTime = in.readString();
    }

    public static final Creator<NextDeparture> CREATOR = new Creator<NextDeparture>()
    {
        @Override
        public NextDeparture createFromParcel(Parcel source)
        {
            return new NextDeparture(source);
        }

        @Override
        public NextDeparture[] newArray(int size)
        {
            return new NextDeparture[size];
        }
    };

    public String getAlighting()
    {
        return alighting;
    }

    public String getBoarding()
    {
        return boarding;
    }

    public String getBoardingPoint()
    {
        return boardingPoint;
    }

    public String getBusinessdate()
    {
        return businessdate;
    }

    public String getColor()
    {
        return color;
    }

    /**
     * Tests the patterns in this order and returns the first one that DateTools.isValidDateFormat
     * accepts for departuredatetime. The order matters if a string is accepted by more than one
     * pattern, since the earlier pattern wins.
     */
    @Override
    public String getDateFormat()
    {
        if (DateTools.isValidDateFormat("yyyy-MM-dd'T'HH:mm", departuredatetime))
        {
            return "yyyy-MM-dd'T'HH:mm";
        }
        if (DateTools.isValidDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", departuredatetime))
        {
            return "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
        }
        if (DateTools.isValidDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", departuredatetime))
        {
            return "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        }
        // Fallback for any string that none of the three patterns accepts.
        return "yyyy-MM-dd HH:mm:ss";
    }

    public int getDepartureDelay()
    {
        return departureDelay;
    }

    /**
     * Gives the same result as the clock-time branch of getDepartureTimeInfo.
     */
    public String getDepartureHour()
    {
        return DateTools.getHours(departuredatetime, this);
    }

    /**
     * Returns info unchanged for DISPLAYINFO departures. Otherwise it returns either the wait as a
     * duration or the clock time of departure.
     */
    public String getDepartureTimeInfo(boolean isShownAsTime, Context context)
    {
        String timesheetdeparturetime;
        if (realtime == DISPLAYINFO)
        {
            return info;
        }

        // When true, the countdown comes from departurewait through CoreFormatTools. When false,
        // the hour comes from departuredatetime.
        if (isShownAsTime)
        {
            timesheetdeparturetime =
                    CoreFormatTools.formatDurationToDisplay(departurewait, context.getResources())
                            .toString();
            // When CoreFormatTools returns an empty string, the timesheet_min text formatted with
            // 0 is shown instead, so the label is never blank.
            if (timesheetdeparturetime.equals(""))
            {
                timesheetdeparturetime =
                        context.getResources().getString(R.string.timesheet_min, 0);
            }
        }
        else
        {
            timesheetdeparturetime = DateTools.getHours(departuredatetime, this);
        }
        return timesheetdeparturetime;
    }

    public String getDeparturedatetime()
    {
        return departuredatetime;
    }

    public String getDeparturedet()
    {
        return departuredet;
    }

    public int getDeparturewait()
    {
        return departurewait;
    }

    public String getDestinationdisplay()
    {
        return destinationdisplay;
    }

    public int getDisruption()
    {
        return disruption;
    }

    public String getInfo()
    {
        return info;
    }

    public String getLineid()
    {
        return lineid;
    }

    public String getLinelname()
    {
        return linelname;
    }

    public String getLinemode()
    {
        return linemode;
    }

    public String getLinesname()
    {
        return linesname;
    }

    /**
     * Falls back to the short name when the TTS name is null or empty, so speech output keeps a
     * line name whenever linesname is set.
     */
    public String getLinettsname()
    {
        return !TextUtils.isEmpty(linettsname) ? linettsname : linesname;
    }

    public String getMaj()
    {
        return maj;
    }

    public String getNextDepartureType()
    {
        return nextDepartureType;
    }

    public String getOperatorId()
    {
        return operatorId;
    }

    public int getPrecision()
    {
        return precision;
    }

    public int getRealtime()
    {
        return realtime;
    }

    public String getStopareaid()
    {
        return stopareaid;
    }

    public String getStoppointid()
    {
        return stoppointid;
    }

    public double getStoppointlat()
    {
        return stoppointlat;
    }

    public double getStoppointlon()
    {
        return stoppointlon;
    }

    public String getStoppointname()
    {
        return stoppointname;
    }

    public String getTextcolor()
    {
        return textcolor;
    }

    public String getTheoreticalDepartureDateTime()
    {
        return theoreticalDepartureDateTime;
    }

    /**
     * A non-null theoretical string is used even when empty. Only null falls back to the live
     * departuredatetime.
     */
    public String getTheoriticalDepartureHour()
    {
        return theoreticalDepartureDateTime != null
                ? DateTools.getHours(theoreticalDepartureDateTime, this)
                : DateTools.getHours(departuredatetime, this);
    }

    public String getVehiclejourneyid()
    {
        return vehiclejourneyid;
    }

    public String getVehiclejourneyname()
    {
        return vehiclejourneyname;
    }

    /**
     * For example, EPS 15 plus precision 5 gives a threshold of 20, so a wait of 19 counts as now
     * and 20 does not. A negative wait also counts as now.
     */
    public boolean isDepartureNow()
    {
        return departurewait < EPS + precision;
    }

    public void setAlighting(String alighting)
    {
        this.alighting = alighting;
    }

    public void setBoarding(String boarding)
    {
        this.boarding = boarding;
    }

    public void setBusinessdate(String businessdate)
    {
        this.businessdate = businessdate;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setDepartureDelay(int departureDelay)
    {
        this.departureDelay = departureDelay;
    }

    public void setDeparturedatetime(String departuredatetime)
    {
        this.departuredatetime = departuredatetime;
    }

    public void setDeparturedet(String departuredet)
    {
        this.departuredet = departuredet;
    }

    public void setDeparturewait(int departurewait)
    {
        this.departurewait = departurewait;
    }

    public void setDestinationdisplay(String destinationdisplay)
    {
        this.destinationdisplay = destinationdisplay;
    }

    public void setDisruption(int disruption)
    {
        this.disruption = disruption;
    }

    public void setInfo(String info)
    {
        this.info = info;
    }

    public void setLineid(String lineid)
    {
        this.lineid = lineid;
    }

    public void setLinelname(String linelname)
    {
        this.linelname = linelname;
    }

    public void setLinemode(String linemode)
    {
        this.linemode = linemode;
    }

    public void setLinesname(String linesname)
    {
        this.linesname = linesname;
    }

    public void setLinettsname(String linettsname)
    {
        this.linettsname = linettsname;
    }

    public void setMaj(String maj)
    {
        this.maj = maj;
    }

    public void setNextDepartureType(String nextDepartureType)
    {
        this.nextDepartureType = nextDepartureType;
    }

    public void setOperatorId(String operatorId)
    {
        this.operatorId = operatorId;
    }

    /**
     * Widens the isDepartureNow window. Because precision is not parceled, it returns to 0 after
     * unparceling.
     */
    public void setPrecision(int precision)
    {
        this.precision = precision;
    }

    public void setRealtime(int realtime)
    {
        this.realtime = realtime;
    }

    public void setStopareaid(String stopareaid)
    {
        this.stopareaid = stopareaid;
    }

    public void setStoppointid(String stoppointid)
    {
        this.stoppointid = stoppointid;
    }

    public void setStoppointlat(double stoppointlat)
    {
        this.stoppointlat = stoppointlat;
    }

    public void setStoppointlon(double stoppointlon)
    {
        this.stoppointlon = stoppointlon;
    }

    public void setStoppointname(String stoppointname)
    {
        this.stoppointname = stoppointname;
    }

    public void setTextcolor(String textcolor)
    {
        this.textcolor = textcolor;
    }

    public void setTheoreticalDepartureDateTime(String theoreticalDepartureDateTime)
    {
        this.theoreticalDepartureDateTime = theoreticalDepartureDateTime;
    }

    public void setVehiclejourneyid(String vehiclejourneyid)
    {
        this.vehiclejourneyid = vehiclejourneyid;
    }

    public void setVehiclejourneyname(String vehiclejourneyname)
    {
        this.vehiclejourneyname = vehiclejourneyname;
    }
}

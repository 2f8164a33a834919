/*
 * Names the string keys, and a few values, that are used with GenericOptions to switch network
 * features on or off and to set limits. The class adds no fields of its own. All Parcel reading
 * and writing is done by GenericOptions, and this class supplies only its own CREATOR so that
 * parcels rebuild as NetworkOptions. It is marked deprecated.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.GenericOptions;

@Deprecated
public class NetworkOptions extends GenericOptions {

    /**
     * Integer sentinel. Unlike most constants here, it is not a key name.
     */
    public static final int MISSING_PARAMETER = -1;

    /**
     * The key string differs from the constant name, so match on the value rather than the name.
     */
    public static final String ENABLE_TP_WALK = "ENABLE_TPWALKONLY";

    public static final String DISABLE_OPTIONSCHOLAR = "DISABLE_OPTIONSCHOLAR";

    public static final String DISABLE_TPJOURNEYPARK = "DISABLE_TPJOURNEYPARK";

    public static final String DISABLE_TPJOURNEYCAR = "DISABLE_TPJOURNEYCAR";

    public static final String DISABLE_TPBIKESHARING = "DISABLE_TPBIKESHARING";

    /**
     * The value reads "TPPRIVATEBIKE" while the constant name reads "BIKEPRIVATE". Lookups use the
     * value.
     */
    public static final String DISABLE_TPBIKEPRIVATE = "DISABLE_TPPRIVATEBIKE";

    public static final String DISABLE_TPJOURNEYPARKNRIDE = "DISABLE_TPJOURNEYPARKNRIDE";

    public static final String DISABLE_TPRIDESHARING = "DISABLE_TPRIDESHARING";

    public static final String DISABLE_TPJOURNEYPRIVATEBIKE = "DISABLE_TPJOURNEYPRIVATEBIKE";

    public static final String DISABLE_VIEWPARK = "DISABLE_VIEWPARK";

    public static final String DISABLE_VIEWBIKESTATION = "DISABLE_VIEWBIKESTATION";

    /**
     * Lookups use this exact value, which differs from the constant name.
     */
    public static final String DISABLE_VIEWRAILSTATION = "DISABLE_VIEWRAILSATION";

    public static final String ENABLE_AIRPORT = "ENABLE_VIEWAIRPORT";

    public static final String DISABLE_GENERALDISRUPTIONS = "DISABLE_GENERALDISRUPTIONS";

    public static final String DISABLE_WALLET = "DISABLE_WALLET";

    public static final String DISABLE_LINEDISRUPTIONS = "DISABLE_LINEDISRUPTIONS";

    public static final String DISABLE_VIEWRIDESHARINGPARK = "DISABLE_VIEWRIDESHARINGPARK";

    public static final String DISABLE_TPFUTUR = "DISABLE_TPFUTUR";

    public static final String DISABLE_ROADTRAFFIC = "DISABLE_ROADTRAFFIC";

    public static final String DISABLE_ROADDISRUPTIONS = "DISABLE_ROADDISRUPTIONS";

    public static final String DISABLE_VIEWCARSTATION = "DISABLE_VIEWCARSTATION";

    public static final String DISABLE_VIEWRIDESHARINGAD = "DISABLE_VIEWRIDESHARINGAD";

    public static final String ENABLE_COMMUNITIES = "ENABLE_COMMUNITIES";

    public static final String RIDESHARING_IS_FREE = "RIDESHARING_IS_FREE";

    public static final String ENABLE_EVENTS = "ENABLE_EVENTS";

    public static final String ENABLE_LOYALTY_POINTS = "ENABLE_LOYALTY_POINTS";

    public static final String NB_MAXPARK_TP = "TPJOURNEYPARKNRIDE_NBPARK";

    public static final String TIME_PICKER_INTERVAL = "TPJOURNEY_DPICKERINTERVAL";

    /**
     * Numeric default kept beside the TIME_PICKER_INTERVAL key, rather than a key itself.
     */
    public static final int TIME_PICKER_DEFAULT_INTERVAL = 5;

    public static final String NB_DAY_MAX_PAST = "TPJOURNEY_NBDAYPAST";

    public static final String NB_DAY_MAX_FUTUR = "TPJOURNEY_NBDAYFUTUR";

    public static final String PT_TRIP_PLANNER = "PT_TRIP_PLANNER";

    /**
     * Unlike the keys above, this is a value string and not an option name.
     */
    public static final String PT_TRIP_PLANNER_VIANAVIGO = "VIANAVIGO";

    /**
     * Without this static CREATOR, a parcel could not be rebuilt as a NetworkOptions.
     */
    public static final Parcelable.Creator<NetworkOptions> CREATOR = new Parcelable.Creator<NetworkOptions>() {
        @Override
        public NetworkOptions createFromParcel(Parcel source) {
            return new NetworkOptions(source);
        }

        @Override
        public NetworkOptions[] newArray(int size) {
            return new NetworkOptions[size];
        }
    };

    public NetworkOptions() {
    }

    public NetworkOptions(Parcel source) {
        // This class adds no fields, so the superclass reads everything that was written.
        super(source);
    }
}

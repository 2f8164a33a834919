/*
 * Collects the preference key names under which settings and enrolment state are stored, so each
 * key string is written in one place.
 */
package com.gallavik.toolbox.spirtechmodule.utils.constants;

/**
 * All shared preference keys, kept in one place to ensure that there are not multiple entries
 */

public class PrefKeys {
    /**
     * These three reuse literals from IntentExchanges; changing one here does not change the
     * other.
     */
    public static final String PACKAGE           = "package";
    public static final String AUTOUPDATES_ENABLED = "autoupdatesEnabled";
    public static final String VALIDATIONS_ENABLED = "validationsEnabled";
    public static final String DEBUG_STACK = "921c5479c95518d0d4af0793cd257f15592f7e7d";
    public static final String kEnrolmentFinished     = "enrollmentFinished";
    public static final String kPassword = "password";
    public static final String kAppId = "appId";
    public static final String kInitializedAtLeastOnce     = "initAtLOnce";

    public static final String kInternalAid     = "internalAid";
    /**
     * Stored entries are found by the literal, not the constant name, so renaming a constant is
     * harmless but editing a string loses values already saved under it.
     */
    public static final String kNeedToRetryActivation = "corruptedEnrolment"; // needs a new enrolment and not an update

    public static final String kHostAppVersion      = "hostAppVersion";
    public static final String LASTCALL = "lastSuccessfulUageOfAPI";
    public static final String LASTSYNCING_ACTIVITY = "lastSuccessfulSync";
    public static final String LASTGEOLOC = "lastSuccessfulGeoloc";
    public static final String ENROLLEDSTATE = "GallavikEnrolledState";
    public static final String ENROLLEDDATE = "FUBUDUOKNI";
    public static final String LASTALARMID = "lastAlarmId";
    public static final String LASTALARMIDGEO = "lastAlarmIdGeo";

    public static final String CORRUPTION_DIAG_DATE = "corruptionDiagnosticDate";
    public static final String CORRUPTION_DIAG_TAG = "corruptionDiagnosticTag";
}

package com.gallavik.toolbox.spirtechmodule.utils.constants;

/**
 * A place to hide all that error codes.
 */
public class ApiResults {
    /**
     * Every failure code is negative and only OK is 0. The codes are not in numeric order, so
     * check for duplicates before adding one.
     */
    public static class ErrorCodes {
        public static final int OK                                  = 0; // All queries
        public static final int UNKNOWN_EXCEPTION                   = (-1); // All queries
        public static final int SERVICE_BUSY                        = (-2); // Binder refused query
        public static final int PACKAGE_NOT_SET                     = (-3); // Package not set
        public static final int INCORRECT_ARGS                      = (-4); // All queries
        /**
         * -129 sits among the -5 range by position only. Its value belongs with the -12x/-13x
         * group.
         */
        public static final int APDU_ERROR                          = (-129); // APDU exchange failed
        public static final int NOT_ENROLLED_YET                    = (-5); // All queries
        public static final int AUTOUPDATE_DISABLED                 = (-128); // Cannot launch geoloc or read updates when autoupdate disabled
        public static final int SERVER_NOT_AVAILABLE                = (-125); // Server not available at the moment
        public static final int INTERNAL_CLIENT_ERROR               = (-123); // Internal client error
        public static final int GEOLOC_ERROR                        = (-126); // general error, no more specific error exist
        /**
         * -971 and -972 mirror the positive PROCESS_GEOLOC and PROCESS_INFO values in
         * IntentExchanges.
         */
        public static final int GEOLOC_UNAVAILABLE                  = (-971); // Geoloc process is unavailable
        public static final int DEV_ERROR                           = (-972); // Dev or final user is misusing the library
        public static final int TIMEOUT_ERROR                       = (-124); // Timeout on asynchronous api; think about retrying later
        public static final int SERVER_INCOHERENT                   = (-131); // Server did answer incoherently
        public static final int TASK_INCOHERENT_ANSWER              = (-132); // Server did answer with errors however system still OK
        public static final int INCOMPLETE_ENROLMENT                = (-134); // If enrolment has not been performed completely
        public static final int UPDATE_ABORTION_ERROR               = (-130); // Update aborted
        public static final int CALL_UNAUTHORIZED                   = (-133); // Call not allowed

        /**
         * -140 and -141 start a separate block for module config lookups.
         */
        public static final int AID_NOT_FOUND                       = (-140); // AID required but not found in module config
        public static final int AMC_ID_NOT_FOUND                    = (-141); // AMCIdentifier required but not found in module config
    }

}

/*
 * Negative error codes returned as errorCode to the callback. They count down by one from -99 to
 * -126, with no gaps or repeats, and are grouped into connection, end-user, validation,
 * application, personalization and association failures.
 */
package ccm.gallavik.calypsocardmanager.front;

/**
 * List of possible SpiCM error codes returned to the callback function (errorCode)
 */

public class CCMErrorCodes {
    /**
     * SERVER_REFUSAL takes -99, just above the connection group that starts at -100.
     */
    public static final int SERVER_REFUSAL = -99;
    // Connection and communication
    public static final int CONNECTION_UNAVAILABLE = -100;
    public static final int SERVER_TIMEOUT = -101;
    public static final int CARD_LOST = -102;
    public static final int APDU_ERROR = -103;
    public static final int SERVER_ERROR = -104;
    public static final int CONFIRMATION_ERROR = -105;
    public static final int GENERAL_ERROR = -106;
    // End User
    public static final int UNKOWN_AID = -107;

    public static final int LOADING_REFUSAL = -108;
    // Validation
    public static final int UNKNOWN_LOAD_ID = -109;
    public static final int UNKNOWN_PRODUCT = -110;
    public static final int INCORRECT_START_DATE = -111;
    public static final int INCORRECT_AMOUNT = -112;
    public static final int INCORRECT_PARAMETERS = -113;
    public static final int TARGET_UNAVAILABLE = -114;
    public static final int INSUFFICIENT_PERMISSIONS = -115;
    // Application events
    public static final int MANAGER_UNINITIALIZED = -116;
    public static final int INCORRECT_REQUESTS_ORDER = -117;
    public static final int UNIMPLEMENTED_CALL = -118;
    /**
     * WARNING shares this negative code space, so a handler cannot assume that every listed code
     * means a failed action.
     */
    public static final int WARNING = -119;

    public static final int VALIDATION_AMBIGUITY = -120;

    // Personnalization
    public static final int PERSONNALIZATION_ERROR_FAILED = -121;
    public static final int PERSONNALIZATION_ERROR_REFUSAL = -122;

    // Association
    public static final int ASSOCIATION_CLIENT_ERROR = -123;


    // Validation
    public static final int VALIDATION_REFUSAL = -124;

    public static final int CONTROL_REFUSAL = -125;

    /**
     * Last code in the sequence; the next unused value is -127, which keeps every code unique.
     */
    public static final int MISSING_DOCUMENT = -126;
}

/*
 * Constants naming manager actions. The int codes identify the kind of event passed as eventType
 * to CardListener.onEvent, and the String constants name Calypso, debug and instantiation-data
 * operations. Each int value differs from every other, so a listener can switch on eventType
 * without ambiguity.
 */
package ccm.gallavik.calypsocardmanager.front;

/**
 *  List of the various SpiCM actions that may be passed to the callback function (eventType)
 */

public class CCMActions {

    public static final int MANAGER_INFO = 978;

    // AID Management
    public final static int APP_BOUND = 975;
    // Card content reading
    public final static int CARD_CONTENTS = 973;
    public final static int CARD_DETECTED = 972;

    // Cart management
    public final static int FARE_OFFER = 974;
    public final static int PRODUCT_ADD = 982;
    public final static int PRODUCT_DETAILS = 981;
    public final static int PRODUCT_DROP = 984;
    public final static int PRODUCT_PURCHASE = 985;
    public final static int PRODUCT_REMOVE = 983;
    public final static int PRODUCT_LOAD = 986;
    public final static int PRODUCT_GETPAYINFOS = 995;
    /**
     * PRODUCT_EDIT uses 900, outside the 972 to 995 span of the other int codes; any new code must
     * still differ from all existing values.
     */
    public final static int PRODUCT_EDIT = 900;

    // Document creation
    public final static int SENDING_DOC = 993;

    // User profiling
    public static final int PROFILATION = 988;
    public final static int PROFILE_LIST = 989;
    public final static int PROFILE_CREATE = 992;
    public static final int PROFILE_PREPARE = 994;
    public static final int PERSONALIZATION = 987;

    // Card control and validation
    public static final int CONTROL_CARD = 990;
    public static final int VALIDATE_CARD = 991;

    // Calypso

    public final static String
            READ = "READ"
            , LOAD_CONTRACT = "LOAD_CONTRACT"
            , BIND = "BIND"
            , UNBIND = "UNBIND"
            , RELEASE = "RELEASE"
    ;

    // Debug
    public final static String
            SHOWSETTINGS = "SHOWSETTINGS"
            , HIDESETTINGS = "HIDESETTINGS"
    ;

    /**
     * Each String constant's value equals its own name, so a received value maps back to its
     * constant by name.
     */
    public final static String
            DELETE_INSTANTIATION_DATA = "DELETE_INSTANTIATION_DATA"
            , DELETE_INSTANTIATION_DATA_SPEC = "DELETE_INSTANTIATION_DATA_SPEC"
            , UPDATE_INSTANTIATION_DATA = "UPDATE_INSTANTIATION_DATA"
            , AID_REGISTER = "AID_REGISTER"
            ;


}

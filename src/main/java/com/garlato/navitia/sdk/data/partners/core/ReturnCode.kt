/*
 * Collects named failure codes as FailureCode values, each built from a text label and an integer,
 * inside the singleton ReturnCode so callers refer to them as properties such as
 * ReturnCode.TIME_OUT. The codes are grouped by partner into numeric blocks: common errors at 9001
 * to 9007, Mon Compte at 10001 to 10020, Nfc Lib in several 13xxx blocks plus six-digit 132xxx and
 * 134xxx blocks, CCM at 14001 to 14019, HOFund at 15001 to 15015 and HERMAAS at 16001 to 16007.
 * Every integer here is distinct, so a number picks out at most one constant, but the object
 * offers no lookup from a number or label back to its constant. Each property holds one instance,
 * created when ReturnCode is first initialized.
 */
package com.garlato.navitia.sdk.data.partners.core

import com.garlato.navitia.sdk.engine.toolbox.io.FailureCode

/**
 * Define all errors codes returned by TechnicalLayer services.
 */
object ReturnCode {

    /** Commons [9001 - 9007] */
    /** Default Error */
    val UNKNOWN_ERROR = FailureCode("UNKNOWN_ERROR", 9001)
    /** Device has no network */
    val NO_NETWORK = FailureCode("NO_NETWORK", 9002)
    /** An internal error occurred */
    val INTERNAL_ERROR = FailureCode("INTERNAL_ERROR", 9003)
    /** A Time Out occured */
    val TIME_OUT = FailureCode("TIME_OUT", 9004)
    /** Server not responding */
    val SERVER_ERROR = FailureCode("SERVER_ERROR", 9005)
    /** Maximum nb of retry attempt reach (for retryPolicy) */
    val MAX_ATTEMPT_REACHED = FailureCode("MAX_ATTEMPT_REACHED", 9006)
    /** Bad response from server (parsing error)*/
    val BAD_PARSING_RESPONSE = FailureCode("BAD_PARSING_RESPONSE", 9007)

    /**
     * [10000 - 10020] Error range for Mon Compte Partner
     */

    /** Authentication */
    val MON_COMPTE_AUTHENTICATE = FailureCode("MON_COMPTE_AUTHENTICATE", 10001)
    /** Prevent anonymous création */
    val MON_COMPTE_CREATE_ANONYMOUS = FailureCode("MON_COMPTE_CREATE_ANONYMOUS", 10002)
    /** Customer Creation */
    val MON_COMPTE_CREATE_NOMIVATIVE = FailureCode("MON_COMPTE_CREATE_NOMIVATIVE", 10003)
    /** Customer Search */
    val MON_COMPTE_FETCH = FailureCode("MON_COMPTE_FETCH", 10004)
    /** Customer Search, retry allowed */
    val MON_COMPTE_FETCH_DO_RETRY = FailureCode("MON_COMPTE_FETCH_DO_RETRY", 10005)
    /** Check if informations (email or username) are already used by another customer */
    val MON_COMPTE_INFO_ALREADY_USED = FailureCode("MON_COMPTE_INFO_ALREADY_USED", 10006)
    /** Invalid grant */
    val MON_COMPTE_INVALID_GRANT = FailureCode("MON_COMPTE_INVALID_GRANT", 10007)
    /** Not matching accounts */
    val MON_COMPTE_NOT_MATCHING_ACCOUNT = FailureCode("MON_COMPTE_NOT_MATCHING_ACCOUNT", 10008)
    /** Invalid password */
    val MON_COMPTE_PASSWORD_INVALID = FailureCode("MON_COMPTE_PASSWORD_INVALID", 10009)
    /** Token refresh */
    val MON_COMPTE_REFRESH_TOKEN = FailureCode("MON_COMPTE_REFRESH_TOKEN", 10010)
    /** Reset password */
    val MON_COMPTE_RESET_PASSWORD = FailureCode("MON_COMPTE_RESET_PASSWORD", 10011)
    /** Transform customer */
    val MON_COMPTE_TRANSFORM = FailureCode("MON_COMPTE_TRANSFORM", 10012)
    /** Update customer profile */
    val MON_COMPTE_UPDATE = FailureCode("MON_COMPTE_UPDATE", 10013)
    /** Update customer profile, retry allowed */
    val MON_COMPTE_UPDATE_DO_RETRY = FailureCode("MON_COMPTE_UPDATE_DO_RETRY", 10014)
    /** Update email */
    val MON_COMPTE_UPDATE_EMAIL = FailureCode("MON_COMPTE_UPDATE_EMAIL", 10015)
    /** Update email, retry allowed */
    val MON_COMPTE_UPDATE_EMAIL_DO_RETRY = FailureCode("MON_COMPTE_UPDATE_EMAIL_DO_RETRY", 10016)
    /** Update password */
    val MON_COMPTE_UPDATE_PASSWORD = FailureCode("MON_COMPTE_UPDATE_PASSWORD", 10017)
    /** Update password, retry allowed */
    val MON_COMPTE_UPDATE_PASSWORD_DO_RETRY = FailureCode("MON_COMPTE_UPDATE_PASSWORD_DO_RETRY", 10018)
    /** Invalid tokens */
    val MON_COMPTE_INVALID_TOKEN = FailureCode("MON_COMPTE_INVALID_TOKEN", 10019)
    /** Not logged to Mon Compte */
    val MON_COMPTE_NOT_LOGGED = FailureCode("MON_COMPTE_NOT_LOGGED", 10020)

    /**
     * [13000 - 13042] Error range for Nfc Lib
     */
    val NFC_LIB_NETWORK_ERROR = FailureCode("NFC_LIB_NETWORK_ERROR", 13000)
    /**
     * Continues one step at a time from NFC_LIB_NETWORK_ERROR at 13000 up to 13008. These values
     * are separate from the common block, so NFC_LIB_INTERNAL_ERROR (13001) and INTERNAL_ERROR
     * (9003) are different constants even though their labels share words.
     */
    val NFC_LIB_INTERNAL_ERROR = FailureCode("NFC_LIB_INTERNAL_ERROR", 13001)
    val NFC_LIB_SERVER_ERROR = FailureCode("NFC_LIB_SERVER_ERROR", 13002)
    val NFC_LIB_NFC_AGENT_NOT_BOUND = FailureCode("NFC_LIB_NFC_AGENT_NOT_BOUND", 13003)
    val NFC_LIB_NFC_AGENT_NOT_INSTALLED = FailureCode("NFC_LIB_NFC_AGENT_NOT_INSTALLED", 13004)
    val NFC_LIB_NFC_AGENT_BAD_VERSION = FailureCode("NFC_LIB_NFC_AGENT_BAD_VERSION", 13005)
    val NFC_LIB_ANDROID_VERSION_INCOMPATIBLE = FailureCode("NFC_LIB_ANDROID_VERSION_INCOMPATIBLE", 13006)
    val NFC_LIB_UNKNOWN_ERROR = FailureCode("NFC_LIB_UNKNOWN_ERROR", 13007)
    /**
     * 13008 is the single general eligibility code in this block. The detailed eligibility causes
     * have their own block, from 13102 to 13111.
     */
    val NFC_LIB_ELIGIBILITY_ERROR = FailureCode("NFC_LIB_ELIGIBILITY_ERROR", 13008)
    /**
     * No constant in this object uses 13009, so the numbering jumps from 13008 to 13010 here. A
     * new Nfc Lib code placed in that slot would not collide with any existing value.
     */
    val NFC_LIB_AUTHENTICATE_MMI_UNAVAILABLE = FailureCode("NFC_LIB_AUTHENTICATE_MMI_UNAVAILABLE", 13010)
    val NFC_LIB_AUTHENTICATE_SERVICE_NFC_UNAVAILABLE = FailureCode("NFC_LIB_AUTHENTICATE_SERVICE_NFC_UNAVAILABLE", 13011)
    val NFC_LIB_AUTHENTICATE_INTERNAL_SERVER_ERROR = FailureCode("NFC_LIB_AUTHENTICATE_INTERNAL_SERVER_ERROR", 13012)
    val NFC_LIB_AUTHENTICATE_NFC_DEACTIVATED = FailureCode("NFC_LIB_AUTHENTICATE_NFC_DEACTIVATED", 13013)
    val NFC_LIB_AUTHENTICATE_MMI_DEACTIVATED = FailureCode("NFC_LIB_AUTHENTICATE_MMI_DEACTIVATED", 13014)
    val NFC_LIB_AUTHENTICATE_PF_BAD_SIGNATURE = FailureCode("NFC_LIB_AUTHENTICATE_PF_BAD_SIGNATURE", 13015)
    val NFC_LIB_AUTHENTICATE_PF_BAD_CERTIFICATE = FailureCode("NFC_LIB_AUTHENTICATE_PF_BAD_CERTIFICATE", 13016)
    val NFC_LIB_AUTHENTICATE_SERVICE_NFC_INSTANCE_UNAVAILABLE = FailureCode("NFC_LIB_AUTHENTICATE_SERVICE_NFC_INSTANCE_UNAVAILABLE", 13017)
    val NFC_LIB_AUTHENTICATE_ACTION_NOT_AUTHORIZED = FailureCode("NFC_LIB_AUTHENTICATE_ACTION_NOT_AUTHORIZED", 13018)
    /**
     * 13019 closes the consecutive run that began at 13010.
     */
    val NFC_LIB_MISSING_PERMISSION = FailureCode("NFC_LIB_MISSING_PERMISSION", 13019)
    /** Cardlet is in a bad state */
    val NFC_LIB_SERVICE_NFC_INSTANCE_STATUS_INCORRECT = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_STATUS_INCORRECT", 13020)
    /**
     * 13021 is the last value before the jump to 13042, and no constant here takes any of 13022
     * through 13041.
     */
    val NFC_LIB_ICC_ABSENT = FailureCode("NFC_LIB_ICC_ABSENT", 13021)
    /**
     * 13042 equals the upper bound of the range written above NFC_LIB_NETWORK_ERROR, so every code
     * in this block lies between 13000 and 13042.
     */
    val NFC_LIB_PF_NFC_BUSY = FailureCode("NFC_LIB_PF_NFC_BUSY", 13042)

    /**
     * [13102 - 13111] Error range for Nfc Lib Eligibility errors
     */
    val NFC_LIB_ELIGIBLITY_NFC_UNAVAILABLE = FailureCode("NFC_LIB_ELIGIBLITY_NFC_UNAVAILABLE", 13102)
    /**
     * The eligibility block starts at 13102 and runs without gaps up to 13111. No constant here
     * uses 13100 or 13101.
     */
    val NFC_LIB_ELIGIBLITY_OPEN_MOBILE_API_UNSUPPORTED = FailureCode("NFC_LIB_ELIGIBLITY_OPEN_MOBILE_API_UNSUPPORTED", 13103)
    val NFC_LIB_ELIGIBLITY_SE_UNAVAILABLE = FailureCode("NFC_LIB_ELIGIBLITY_SE_UNAVAILABLE", 13104)
    val NFC_LIB_ELIGIBLITY_BLACK_LISTED = FailureCode("NFC_LIB_ELIGIBLITY_BLACK_LISTED", 13105)
    val NFC_LIB_ELIGIBLITY_INCOMPATIBLE_SE = FailureCode("NFC_LIB_ELIGIBLITY_INCOMPATIBLE_SE", 13106)
    val NFC_LIB_ELIGIBLITY_DEACTIVATED_SERVICE = FailureCode("NFC_LIB_ELIGIBLITY_DEACTIVATED_SERVICE", 13107)
    val NFC_LIB_ELIGIBLITY_MOBILE_SUBSCRIPTION_INCOMPATIBLE = FailureCode("NFC_LIB_ELIGIBLITY_MOBILE_SUBSCRIPTION_INCOMPATIBLE", 13108)
    val NFC_LIB_ELIGIBLITY_SE_CAPABILITY = FailureCode("NFC_LIB_ELIGIBLITY_SE_CAPABILITY", 13109)
    val NFC_LIB_ELIGIBLITY_DEVICE_CAPABILITY = FailureCode("NFC_LIB_ELIGIBLITY_DEVICE_CAPABILITY", 13110)
    /**
     * 13111 is the upper bound given in this block's range comment.
     */
    val NFC_LIB_ELIGIBLITY_OTHER_REASONS = FailureCode("NFC_LIB_ELIGIBLITY_OTHER_REASONS", 13111)

    /**
     * [13301 - 13305] Error range for Nfc Lib Open Channel errors
     */
    val NFC_LIB_ANOTHER_SESSION_IN_PROGRESS = FailureCode("NFC_LIB_ANOTHER_SESSION_IN_PROGRESS", 13301)
    /**
     * The Open Channel codes fill 13301 through 13305 with no gaps.
     */
    val NFC_LIB_NO_READER_AVAILABLE = FailureCode("NFC_LIB_NO_READER_AVAILABLE", 13302)
    val NFC_LIB_TRANSMIT_ERROR = FailureCode("NFC_LIB_TRANSMIT_ERROR", 13303)
    val NFC_LIB_OPEN_CHANNEL_ERROR = FailureCode("NFC_LIB_OPEN_CHANNEL_ERROR", 13304)
    val NFC_LIB_AID_NOT_AUTHORIZED = FailureCode("NFC_LIB_AID_NOT_AUTHORIZED", 13305)

    /**
     * [13405 - 13406] Error range for Nfc Lib Mmi errors
     */
    val NFC_LIB_AUTHENTICATE_NO_CIPHERED_KEY_FOUND = FailureCode("NFC_LIB_AUTHENTICATE_NO_CIPHERED_KEY_FOUND", 13405)
    /**
     * 13405 and 13406 are the only codes in this block. It sits between the open-channel block,
     * which ends at 13305, and the network block, which starts at 13713.
     */
    val NFC_LIB_AUTHENTICATE_MMI_UNAUTHORIZED = FailureCode("NFC_LIB_AUTHENTICATE_MMI_UNAUTHORIZED", 13406)

    /**
     * [13713 - 13714] Error range for Nfc Lib Network Connection errors
     */
    val NFC_LIB_GSM_NOT_CONNECTED = FailureCode("NFC_LIB_GSM_NOT_CONNECTED", 13713)
    /**
     * 13713 and 13714 make up the network-connection block. They are the highest five-digit Nfc
     * Lib codes in this object.
     */
    val NFC_LIB_DATA_NOT_CONNECTED = FailureCode("NFC_LIB_DATA_NOT_CONNECTED", 13714)

    /**
     * [132[000-014]] Error range for Nfc Lib Cardlet is badstate errors
     */
    val NFC_LIB_SERVICE_NFC_INSTANCE_INSTALLED = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_INSTALLED", 132000)
    /**
     * The cardlet-state block uses six-digit values made of the prefix 132 and a three-digit index
     * from 000 to 014. For example, 132001 is prefix 132 with index 001, so none of 132000 through
     * 132014 can collide with a five-digit code.
     */
    val NFC_LIB_SERVICE_NFC_INSTANCE_PERSONALIZED = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_PERSONALIZED", 132001)
    val NFC_LIB_SERVICE_NFC_INSTANCE_ACTIVE = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_ACTIVE", 132002)
    val NFC_LIB_SERVICE_NFC_INSTANCE_TERMINATED = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_TERMINATED", 132003)
    val NFC_LIB_SERVICE_NFC_INSTANCE_DEPLOYMENT_ENROLLED = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_DEPLOYMENT_ENROLLED", 132004)
    val NFC_LIB_SERVICE_NFC_INSTANCE_DEPLOYMENT_IN_PROGRESS = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_DEPLOYMENT_IN_PROGRESS", 132005)
    val NFC_LIB_SERVICE_NFC_INSTANCE_DELETING = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_DELETING", 132006)
    val NFC_LIB_SERVICE_NFC_INSTANCE_RETRY_INSTALL = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_RETRY_INSTALL", 132007)
    val NFC_LIB_SERVICE_NFC_INSTANCE_STOLEN = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_STOLEN", 132008)
    val NFC_LIB_SERVICE_NFC_INSTANCE_LOST = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_LOST", 132009)
    val NFC_LIB_SERVICE_NFC_INSTANCE_LOST_OR_STOLEN = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_LOST_OR_STOLEN", 132010)
    val NFC_LIB_SERVICE_NFC_INSTANCE_CREATED = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_CREATED", 132011)
    val NFC_LIB_SERVICE_NFC_INSTANCE_DELETED = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_DELETED", 132012)
    val NFC_LIB_SERVICE_NFC_INSTANCE_DELETING_FOR_UPGRADE = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_DELETING_FOR_UPGRADE", 132013)
    /**
     * 132014 is the last index in this block and matches the upper bound 014 in its range comment.
     */
    val NFC_LIB_SERVICE_NFC_INSTANCE_RETRY_DELETE = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_RETRY_DELETE", 132014)

    /**
     * [134[000-004]] Error range for Nfc Lib Activation MMI errors
     */
    val NFC_LIB_SERVICE_NFC_INSTANCE_NOT_DEPLOYED = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_NOT_DEPLOYED", 134000)
    /**
     * The activation block repeats the six-digit pattern with the prefix 134 and indices 000 to
     * 004, giving the values 134000 through 134004.
     */
    val NFC_LIB_SERVICE_NFC_INSTANCE_INCOMPLETE_DEPLOYMENT = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_INCOMPLETE_DEPLOYMENT", 134001)
    val NFC_LIB_SERVICE_NFC_INSTANCE_SUSPENDED = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_SUSPENDED", 134002)
    val NFC_LIB_SERVICE_NFC_INSTANCE_MISSING_MOBILE_ENVIRONMENT_COMPONENT = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_MISSING_MOBILE_ENVIRONMENT_COMPONENT", 134003)
    /**
     * 134004 closes the activation block. The CCM codes that follow return to five digits,
     * starting at 14001.
     */
    val NFC_LIB_SERVICE_NFC_INSTANCE_INCOMPLETE_TERMINATE = FailureCode("NFC_LIB_SERVICE_NFC_INSTANCE_INCOMPLETE_TERMINATE", 134004)

    /**
     * [14001 - 14019] Error range for CCM functionalities
     */
    val CCM_SVD_NOT_RESPONDING = FailureCode("CCM_SVD_NOT_RESPONDING", 14001)
    /**
     * The CCM codes run consecutively from 14001 to 14019 with no gaps.
     */
    val CCM_SVD_RELOAD = FailureCode("CCM_SVD_RELOAD", 14002)
    val CCM_ASSOCIATION_CLIENT_ERROR = FailureCode("CCM_ASSOCIATION_CLIENT_ERROR", 14003)
    val CCM_PERSONNALIZATION_ERROR_FAILED = FailureCode("CCM_PERSONNALIZATION_ERROR_FAILED", 14004)
    val CCM_REFUSED_PERSONALIZATION = FailureCode("CCM_REFUSED_PERSONALIZATION", 14005)
    val CCM_ADD_TO_CART = FailureCode("CCM_ADD_TO_CART", 14006)
    val CCM_CREATE_PROFILE = FailureCode("CCM_CREATE_PROFILE", 14007)
    val CCM_EDIT_IN_CART = FailureCode("CCM_EDIT_IN_CART", 14008)
    val CCM_GET_CARDLET_INFORMATION = FailureCode("CCM_GET_CARDLET_INFORMATION", 14009)
    val CCM_GET_CURRENT_TARGET = FailureCode("CCM_GET_CURRENT_TARGET", 14010)
    val CCM_GET_FARE_OFFER = FailureCode("CCM_GET_FARE_OFFER", 14011)
    val CCM_GET_PRODUCT_DETAILS = FailureCode("CCM_GET_DETAILS", 14012)
    val CCM_PREPARE_PROFILE = FailureCode("CCM_PREPARE_PROFILE", 14013)
    val CCM_PURCHASE = FailureCode("CCM_PURCHASE", 14014)
    val CCM_READ_CARDLET_CONTENTS = FailureCode("CCM_READ_CARDLET_CONTENTS", 14015)
    val CCM_REMOVE_FROM_CART = FailureCode("CCM_REMOVE_FROM_CART", 14016)
    val CCM_UPLOAD_PROFILE = FailureCode("CCM_UPLOAD_PROFILE", 14017)
    val CCM_UPLOAD_TICKETS = FailureCode("CCM_UPLOAD_TICKETS", 14018)
    /**
     * 14019 is the upper bound stated in the CCM range comment.
     */
    val CCM_GET_PAY_INFOS = FailureCode("CCM_GET_PAY_INFOS", 14019)

    /**
     * [15001 - 15015] Error range for HOFund Authenication & anonymous identification
     */
    val HOFUND_CREATE = FailureCode("HOFUND_CREATE", 15001)
    /**
     * The HOFund codes start at 15001 and rise one step at a time up to 15010.
     */
    val HOFUND_DELETE = FailureCode("HOFUND_DELETE", 15002)
    val HOFUND_FETCH = FailureCode("HOFUND_FETCH", 15003)
    val HOFUND_FORGOT_PASSWORD = FailureCode("HOFUND_FORGOT_PASSWORD", 15004)
    val HOFUND_AUTHENTICATE = FailureCode("HOFUND_AUTHENTICATE", 15005)
    val HOFUND_REFRESH_TOKEN = FailureCode("HOFUND_REFRESH_TOKEN", 15006)
    val HOFUND_UPDATE = FailureCode("HOFUND_UPDATE", 15007)
    val HOFUND_UPDATE_PASSWORD = FailureCode("HOFUND_UPDATE_PASSWORD", 15008)
    val HOFUND_RESET_PASSWORD = FailureCode("HOFUND_RESET_PASSWORD", 15009)
    val HOFUND_INVALID_TOKEN = FailureCode("HOFUND_INVALID_TOKEN", 15010)
    /**
     * No constant uses 15011, so the numbering resumes at 15012 and continues to 15015.
     */
    val HOFUND_CUSTOMER_ID_NOT_FOUND = FailureCode("HOFUND_CUSTOMER_ID_NOT_FOUND", 15012)
    val HOFUND_CREATE_ANONYMOUS = FailureCode("HOFUND_CREATE_ANONYMOUS", 15013)
    val HOFUND_TRANSFORM = FailureCode("HOFUND_TRANSFORM", 15014)
    /**
     * 15015 is the upper bound stated in the HOFund range comment.
     */
    val HOFUND_EXPIRED_TOKEN = FailureCode("HOFUND_EXPIRED_TOKEN", 15015)


    /**
     * [16001 - 16007] Error range for HERMAAS
     */
    val HERMAAS_GET_TICKET_PRICES = FailureCode("HERMAAS_GET_TICKET_PRICES", 16001)
    /**
     * The HERMAAS codes run consecutively from 16001 to 16007.
     */
    val HERMAAS_PURCHASE = FailureCode("HERMAAS_PURCHASE", 16002)
    val HERMAAS_GET_ORDERS = FailureCode("HERMAAS_GET_ORDERS", 16003)
    val HERMAAS_WRONG_PRODUCT_ID = FailureCode("HERMAAS_WRONG_PRODUCT_ID", 16004)
    val HERMAAS_GET_OFFERS = FailureCode("HERMAAS_GET_OFFERS", 16005)
    val HERMAAS_NOT_IN_CART = FailureCode("HERMAAS_NOT_IN_CART", 16006)
    /**
     * 16007 is the highest five-digit value in ReturnCode. Only the 132xxx and 134xxx Nfc Lib
     * codes are larger.
     */
    val HERMAAS_EMPTY_CART = FailureCode("HERMAAS_EMPTY_CART", 16007)
}

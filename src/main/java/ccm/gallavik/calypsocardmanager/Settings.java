/*
 * Holds one constant made of three identifier strings joined by " -&- ", with the concatenated
 * literals placing a space on each side of every separator.
 */
package ccm.gallavik.calypsocardmanager;

public class Settings {

    // server type identifiers, separated by " -&- "
    public static final String TARGET_SERVER_TYPES="aa5e781f30d80864c778cb26bfc3ef2e6024355d -&-"
                                                  +" ce51d2383010f79688b8e4a12083bb6ae04179af -&- "
                                                  +"9947eb2d0a634b383f2d66278e4f486d552cfd2e";
}

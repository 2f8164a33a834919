/*
 * Constants naming each supported server type; getFactory switches on these exact strings, and the
 * chosen value is persisted under SERVER_TYPE_KEY.
 */
package ccm.gallavik.calypsocardmanager.back.configuration;

public interface ServerTypes {

    /// SENSED AGNOSTIC HASH ///

    public final static String SVD_KEOLIS_PROD                 = "9947eb2d0a634b383f2d66278e4f486d552cfd2e";
    public final static String SVD_KEOLIS_PREPROD              = "ce51d2383010f79688b8e4a12083bb6ae04179af";
    /**
     * Default server type used by both factories when no type has been stored.
     */
    public final static String SVD_KEOLIS_INELIGIBLE_SIM       = "aa5e781f30d80864c778cb26bfc3ef2e6024355d";
    
    //TODO hashes
    public final static String ACTV_PALMARI                    = "todohash:ACTV_PALMARI";
    public final static String ACTV_PAX                        = "todohash:ACTV_PAX";
    public final static String DUMMY_PLUG = "fe4dda6afd0a3df795f00c0a06768de297000eee";
}

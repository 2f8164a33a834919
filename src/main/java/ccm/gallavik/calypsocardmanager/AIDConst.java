/*
 * Holds application identifiers as constants, most of them as space-separated hex byte strings and
 * one as a raw byte array.
 */
package ccm.gallavik.calypsocardmanager;

public class AIDConst {

    public static final String AMC_AID = "A0 00 00 02 91 D2 50 08 00 93 01";
    public static final String MPP_AID = "A0 00 00 02 91 D2 50 30 02 93 01";
    public static final String SV_AID  = "A0 00 00 02 91 D2 50 30 02 92 01";
    /**
     * Unlike its neighbours this identifier is a byte array of 10 bytes, so it can be used without
     * parsing a hex string.
     */
    public static final byte[] NAVIGO_AID ={(byte)0xa0,0x00,0x00,0x04,0x04,0x01,0x25,0x09,0x01,0x01};
    /**
     * Each following RT value is the previous one with its last byte dropped, from 10 bytes down
     * to 6; the T2 series shortens the same way, from 11 bytes down to 6.
     */
    public static final String RT_AID=	"A0 00 00 04 04 01 25 00 00 01";
    public static final String RT_AID2=	"A0 00 00 04 04 01 25 00 00";
    public static final String RT_AID3=	"A0 00 00 04 04 01 25 00";
    public static final String RT_AID4=	"A0 00 00 04 04 01 25";
    public static final String RT_AID5=	"A0 00 00 04 04 01";

    public static final String T2_AID=	"A0 00 00 02 91 A0 00 00 01 91 02";
    public static final String T2_AID2=	"A0 00 00 02 91 A0 00 00 01 91";
    public static final String T2_AID3=	"A0 00 00 02 91 A0 00 00 01 ";
    public static final String T2_AID4=	"A0 00 00 02 91 A0 00 00";
    public static final String T2_AID5=	"A0 00 00 02 91 A0 00";
    public static final String T2_AID6=	"A0 00 00 02 91 A0";
}

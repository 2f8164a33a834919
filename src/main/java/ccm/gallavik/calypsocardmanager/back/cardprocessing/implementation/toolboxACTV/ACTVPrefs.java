/*
 * Holds string constants only, with no behavior. They are file names ending in .json, key names
 * for version values of messages, blacklist, QR code validity, lines, stations, profiles and
 * contracts, and storage keys for fares, topography, current year, messages, deferred sale
 * requests and fiscal number.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.toolboxACTV;

public class ACTVPrefs {

        /**
         * Three JSON file names, kept as constants so every reader uses the same spelling.
         */
        public static final  String   kMessagesAssetFileName	        = "messages.json" ;
        public static final  String   kTopographyAssetFileName        	= "topoACTV.json" ;
        public static final  String   kFaresAssetFileName     			= "faresACTV.json" ;


        /**
         * Key names whose values are version stamps, one for each kind of reference data.
         */
        public static final  String   kMessagesVersion                      = "messagesVersion" ;
        public static final  String   kBlackListVersion                     = "blackListVersion" ;
        public static final  String   kQrCodeValidityVersion                = "qrCodeValidityVersion" ;
        public static final  String   kLinesVersion                         = "linesVersion" ;
        public static final  String   kStationsVersion                      = "stationsVersion" ;
        public static final  String   kProfilesVersion                      = "profilesVersion" ;
        public static final  String   kContractsVersion                     = "contractsVersion" ;


        public static final  String   kFaresStoringKey	= "todoHash:kFaresStoringKey" ;
        public static final  String   kTopographyStoringKey = "todoHash:kTopographyStoringKey" ;
        public static final  String   kYearCurrentKey	= "todoHash:kYearCurrentKey" ;
        public static final  String   kMessagesStoringKey 	= "todoHash:kMessagesStoringKey" ;
        public static final  String   kSaleRequestForLaterStoringKey 	= "todoHash:kSaleRequestForLaterStoringKey" ;
        public static final  String   kFiscalNumberKey 	= "todoHash:kFiscalNumberKey" ;

}

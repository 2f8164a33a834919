/*
 * Builds fixed layout descriptions as org.json objects, each holding one "fields" array whose
 * entries give a name, a size, a bitmap flag and a format string, in the order they are written.
 * Every public static method parses its own string literal into a new JSONObject on each call, so
 * callers never share an instance and may change the result without affecting later calls. The
 * methods share no state and need no call order. If parsing throws, a method passes its own name,
 * the class and the exception to D.x and returns null instead of a layout.
 */
package com.gallavik.ybo.androidintercodemanager.datamodel;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

/**
 * Has no fields and no instance methods; every member is a static factory called directly on the
 * class. In each layout, a bitmap entry's size equals the count of the entries right after it,
 * where a nested bitmap together with its own entries counts once. For example, PTCBmp of size 7
 * in contract46h counts Provider, Tariff, SerialNumber, PassengerClass, the two-entry
 * ContractValidityInfoBmp, Status and ContractData. Adding or removing an entry without changing
 * the size of the bitmap before it breaks this match.
 */
public class DefaultIntercodeBDM
{

    /**
     * Returns the simplest layout: one non-bitmap Decimal entry, CounterVal, with size 24. The two
     * other counter layouts split the same total of 24 into three entries, so all three describe
     * spans of equal size divided differently.
     */
    public static JSONObject counterModel() {
        JSONObject counterModel;
        // The literal is a constant, so the parse succeeds or fails the same way on every call.
        // The catch takes any Exception, so a failure of any kind ends in the null path below
        // rather than propagating to the caller.
        try {
            // The field list is a JSON array, which keeps its written order; the keys of a
            // JSONObject carry no order. Even this one-field layout uses the same "fields" array
            // shape, so callers can read every layout from this class the same way.
            counterModel = new JSONObject(
                    "{\"fields\":[" +
                            "{\"name\":\"CounterVal\",\"size\":24,\"bitmap\":false,\"format\":\"Decimal\"}]}"
            );
        }
        catch (Exception e) {
            // Each method passes a different first argument here, its own name, along with the
            // class and the caught exception, so failures from different layouts are reported with
            // different names.
            D.x("counterModel", DefaultIntercodeBDM.class, e);
            // Returning null instead of a partly built object means a caller gets either the whole
            // layout or nothing. Any caller must check for null before reading the "fields" array.
            return null;
        }

        return counterModel;

    }

    /**
     * Splits a span into three non-bitmap entries: a Decimal CounterVal, a Date end-of-validity
     * entry and a Decimal passenger total. No entry is flagged as a bitmap, so there is no
     * bitmap-size rule to keep here.
     */
    public static JSONObject counterModel07h() {
        JSONObject counterModel07h;
        try {
            // Sizes 5, 14 and 5 add to 24, the same total as the single CounterVal entry in
            // counterModel. Changing any one size here without changing another breaks that equal
            // total.
            counterModel07h = new JSONObject(
                    "{\"fields\":[" +
                            "{\"name\":\"CounterVal\",\"size\":5,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"CounterValidityEndDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"CounterPassengerTotal\",\"size\":5,\"bitmap\":false,\"format\":\"Decimal\"}]}"
            );
        }
        catch (Exception e) {
            // Same failure handling as every other method: report through D.x with this method's
            // name, then return null.
            D.x("counterModel07h", DefaultIntercodeBDM.class, e);
            return null;
        }

        return counterModel07h;

    }

    /**
     * Uses the same three-part split as counterModel07h, but the sizes differ and the middle entry
     * has another name and format. The middle entry is CounterRelativeEVD with the
     * ReverseDateRel15 format instead of a Date-format end date. A caller that switches between
     * the two layouts therefore finds a different name for the middle entry and narrower counter
     * and passenger entries.
     */
    public static JSONObject counterModel08h() {
        JSONObject counterModel08h;
        try {
            // Sizes 4, 17 and 3 also add to 24. Compared with counterModel07h, the middle entry
            // grows by 3 while CounterVal shrinks by 1 and the passenger total by 2.
            counterModel08h = new JSONObject(
                    "{\"fields\":[" +
                            "{\"name\":\"CounterVal\",\"size\":4,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"CounterRelativeEVD\",\"size\":17,\"bitmap\":false,\"format\":\"ReverseDateRel15\"},{\"name\":\"CounterPassengerTotal\",\"size\":3,\"bitmap\":false,\"format\":\"Decimal\"}]}"
            );
        }
        catch (Exception e) {
            // A null return here leaves the caller without this layout; the other counter layouts
            // are built from separate literals and are not affected.
            D.x("counterModel08h", DefaultIntercodeBDM.class, e);
            return null;
        }

        return counterModel08h;

    }

    /**
     * The largest contract layout, at 53 entries. It opens with the Contract bitmap of size 20,
     * whose twenty following entries include six nested bitmaps: CCInfoBmp (2), CPassengerInfoBmp
     * (2), ContractRestrictionBmp (7), ContractValidityInfoBmp (9), ContractJourneyDataBmp (8) and
     * ContractSaleDataBmp (4). Unlike the 46h, 17h and 20h layouts, it carries ContractNetworkId
     * and has no PTCBmp.
     */
    public static JSONObject contractFFh() {
        JSONObject contractFFh;
        try {
            // The twentieth entry counted by the Contract bitmap is ContractDataETC, with size 0
            // and the Hexadecimal format. ContractData in contract46h and contract17h and EnvData2
            // in environmentHolder are the other size-0 entries, and all of them are non-bitmap
            // Hexadecimal entries.
            contractFFh = new JSONObject(
                    "{\"fields\":[" +
                            "{\"name\":\"Contract\",\"size\":20,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractNetworkId\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractProvider\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractTariff\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"}," +
                            "{\"name\":\"ContractSerialNumber\",\"size\":32,\"bitmap\":false,\"format\":\"Decimal\"}," +
                            "{\"name\":\"CCInfoBmp\",\"size\":2,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractCustomerProfile\",\"size\":6,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractCustomerNumber\",\"size\":32,\"bitmap\":false,\"format\":\"Decimal\"}," +
                            "{\"name\":\"CPassengerInfoBmp\",\"size\":2,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractPassengerClass\",\"size\":8,\"bitmap\":false,\"format\":\"PassengerClass\"}," +
                            "{\"name\":\"ContractPassengerTotal\",\"size\":8,\"bitmap\":false,\"format\":\"Decimal\"}," +
                            "{\"name\":\"ContractVehicleClassAllowed\",\"size\":6,\"bitmap\":false,\"format\":\"VehicleClass\"}," +
                            "{\"name\":\"ContractPaymentPointer\",\"size\":32,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractPayMethod\",\"size\":11,\"bitmap\":false,\"format\":\"PayMethod\"}," +
                            "{\"name\":\"ContractServices\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractPriceAmount\",\"size\":16,\"bitmap\":false,\"format\":\"Amount\"}," +
                            "{\"name\":\"ContractPriceUnit\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractRestrictionBmp\",\"size\":7,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractRestrictStart\",\"size\":11,\"bitmap\":false,\"format\":\"Hour\"}," +
                            "{\"name\":\"ContractRestrictEnd\",\"size\":11,\"bitmap\":false,\"format\":\"Hour\"}," +
                            "{\"name\":\"ContractRestrictDay\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractRestrictTimeCode\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractRestrictCode\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractRestrictProduct\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractRestrictLocation\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractValidityInfoBmp\",\"size\":9,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractValidityStartDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"ContractValidityStartTime\",\"size\":11,\"bitmap\":false,\"format\":\"Hour\"}," +
                            "{\"name\":\"ContractValidityEndDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"ContractValidityEndTime\",\"size\":11,\"bitmap\":false,\"format\":\"Hour\"}," +
                            "{\"name\":\"ContractValidityDuration\",\"size\":8,\"bitmap\":false,\"format\":\"Decimal\"}," +
                            "{\"name\":\"ContractValidityLimiteDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"ContractValidityZones\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractValidityJourneys\",\"size\":16,\"bitmap\":false,\"format\":\"ValidityJourney\"}," +
                            "{\"name\":\"ContractPeriodJourneys\",\"size\":16,\"bitmap\":false,\"format\":\"PeriodJourney\"}," +
                            "{\"name\":\"ContractJourneyDataBmp\",\"size\":8,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractJourneyOrigin\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractJourneyDestination\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractJourneyRouteNumbers\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractJourneyRouteVariants\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractJourneyRun\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractJourneyVia\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractJourneyDistance\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractJourneyInterchanges\",\"size\":8,\"bitmap\":false,\"format\":\"Decimal\"}," +
                            "{\"name\":\"ContractSaleDataBmp\",\"size\":4,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractSaleDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"ContractSaleTime\",\"size\":11,\"bitmap\":false,\"format\":\"Hour\"}," +
                            "{\"name\":\"ContractSaleAgent\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractSaleDevice\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractStatus\",\"size\":8,\"bitmap\":false,\"format\":\"ContractStatus\"}," +
                            "{\"name\":\"ContractLoyaltyPoints\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"}," +
                            "{\"name\":\"ContractAuthenticator\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"ContractDataETC\",\"size\":0,\"bitmap\":false,\"format\":\"Hexadecimal\"}]}"
            );
        }
        catch (Exception e) {
            // The whole 53-entry layout is one string, so a single malformed entry anywhere in it
            // makes the entire layout null rather than dropping that entry alone.
            D.x("contractFFh", DefaultIntercodeBDM.class, e);
            return null;
        }

        return contractFFh;

    }

    /**
     * PTCBmp of size 7 counts Provider, Tariff, SerialNumber, PassengerClass, the two-entry
     * ContractValidityInfoBmp, Status and the size-0 ContractData. CDEMappingBmp of size 17
     * follows, with seventeen entries from ContractDataOVD1 through ContractDataSaleSecureDevice.
     * Here ContractPassengerClass uses the Hexadecimal format, while contract17h and contract20h
     * give it the PassengerClass format.
     */
    public static JSONObject contract46h() {
        JSONObject contract46h;
        try {
            // ContractDataPeriodicity has size 22 here but 20 in contract20h. The other nine
            // entries the two layouts share, from ContractDataOVD1 to ContractDataLinkedContract,
            // keep the same names, sizes and formats. Each layout has its own literal, so an edit
            // to one is not carried into the other.
            contract46h = new JSONObject(
                    "{\"fields\":[" +
                            "{\"name\":\"PTCBmp\",\"size\":7,\"bitmap\":true,\"format\":\"Hexadecimal\"},{\"name\":\"ContractProvider\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractTariff\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"ContractSerialNumber\",\"size\":32,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"ContractPassengerClass\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractValidityInfoBmp\",\"size\":2,\"bitmap\":true,\"format\":\"Hexadecimal\"},{\"name\":\"ContractValidityStartDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"ContractValidityEndDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"ContractStatus\",\"size\":8,\"bitmap\":false,\"format\":\"ContractStatus\"},{\"name\":\"ContractData\",\"size\":0,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"CDEMappingBmp\",\"size\":17,\"bitmap\":true,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataOVD1\",\"size\":48,\"bitmap\":false,\"format\":\"DataOVD1\"},{\"name\":\"ContractDataOD2\",\"size\":32,\"bitmap\":false,\"format\":\"DataOD2\"},{\"name\":\"ContractDataValidityZones\",\"size\":16,\"bitmap\":false,\"format\":\"ValidityZones\"},{\"name\":\"ContractDataSale\",\"size\":38,\"bitmap\":false,\"format\":\"DataSale\"},{\"name\":\"ContractDataPay\",\"size\":28,\"bitmap\":false,\"format\":\"DataPay\"},{\"name\":\"ContractDataPassengerTotal\",\"size\":6,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"ContractDataPeriodicity\",\"size\":22,\"bitmap\":false,\"format\":\"DataPeriodicity\"},{\"name\":\"ContractDataSold\",\"size\":13,\"bitmap\":false,\"format\":\"DataSold\"},{\"name\":\"ContractDataVehicleAllowed\",\"size\":4,\"bitmap\":false,\"format\":\"VehicleAllowed\"},{\"name\":\"ContractDataLinkedContract\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractValidityStartTime\",\"size\":11,\"bitmap\":false,\"format\":\"Hour\"},{\"name\":\"ContractValidityEndTime\",\"size\":11,\"bitmap\":false,\"format\":\"Hour\"},{\"name\":\"ContractDataEndInhibitionDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"ContractDataValidityLimitDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"ContractDataGeoLine\",\"size\":28,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataValidityJourneys\",\"size\":16,\"bitmap\":false,\"format\":\"DataValidityJourney\"},{\"name\":\"ContractDataSaleSecureDevice\",\"size\":32,\"bitmap\":false,\"format\":\"Decimal\"}]}"
            );
        }
        catch (Exception e) {
            // A failure here affects only this layout; contract17h and contract20h repeat many of
            // the same entries, but in their own literals.
            D.x("contract46h", DefaultIntercodeBDM.class, e);
            return null;
        }

        return contract46h;

    }

    /**
     * Its first ten entries are the same as in contract46h, apart from the PassengerClass format.
     * A 12-entry CDEMappingBmp follows it: journey origin and destination, zone origin and
     * destination, pay method, price amount, sale date, sale agent and sale device, linked
     * contract, ContractDataReceiptDelivered and the vehicle entry.
     */
    public static JSONObject contract17h() {
        JSONObject contract17h;
        try {
            // ContractDataReceiptDelivered, with size 1, is the only entry in any layout here that
            // uses the Boolean format. The other entries in this mapping use existing format names
            // such as PayMethod, Amount, Date and VehicleAllowed.
            contract17h = new JSONObject(
                    "{\"fields\":[" +
                            "{\"name\":\"PTCBmp\",\"size\":7,\"bitmap\":true,\"format\":\"Hexadecimal\"},{\"name\":\"ContractProvider\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractTariff\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"ContractSerialNumber\",\"size\":32,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"ContractPassengerClass\",\"size\":8,\"bitmap\":false,\"format\":\"PassengerClass\"},{\"name\":\"ContractValidityInfoBmp\",\"size\":2,\"bitmap\":true,\"format\":\"Hexadecimal\"},{\"name\":\"ContractValidityStartDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"ContractValidityEndDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"ContractStatus\",\"size\":8,\"bitmap\":false,\"format\":\"ContractStatus\"},{\"name\":\"ContractData\",\"size\":0,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"CDEMappingBmp\",\"size\":12,\"bitmap\":true,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataJourneyOrigin\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataJourneyDestination\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataValidityZoneOrigin\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataValidityZoneDestination\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataPayMethod\",\"size\":11,\"bitmap\":false,\"format\":\"PayMethod\"},{\"name\":\"ContractDataPriceAmount\",\"size\":16,\"bitmap\":false,\"format\":\"Amount\"},{\"name\":\"ContractDataSaleDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"ContractDataSaleAgent\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataSaleDevice\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataLinkedContract\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataReceiptDelivered\",\"size\":1,\"bitmap\":false,\"format\":\"Boolean\"},{\"name\":\"ContractDataVehicleAllowed\",\"size\":4,\"bitmap\":false,\"format\":\"VehicleAllowed\"}]}"
            );
        }
        catch (Exception e) {
            // Same null-on-failure path; callers choosing among the contract layouts must handle
            // null from whichever one they ask for.
            D.x("contract17h", DefaultIntercodeBDM.class, e);
            return null;
        }

        return contract17h;

    }

    /**
     * Unlike contract46h and contract17h, it has no size-0 ContractData entry. Instead, CDataBmp
     * of size 10 is itself the seventh entry counted by PTCBmp, and there is no separate mapping
     * bitmap after the main one. Its total of 20 entries is the smallest of the three PTCBmp
     * contract layouts.
     */
    public static JSONObject contract20h() {
        JSONObject contract20h;
        try {
            // The ten CDataBmp entries match, in order, the first ten entries after CDEMappingBmp
            // in contract46h. The seven later entries there, from ContractValidityStartTime to
            // ContractDataSaleSecureDevice, have no counterpart here.
            contract20h = new JSONObject(
                    "{\"fields\":[" +
                            "{\"name\":\"PTCBmp\",\"size\":7,\"bitmap\":true,\"format\":\"Hexadecimal\"},{\"name\":\"ContractProvider\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"},{\"name\":\"ContractTariff\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"ContractSerialNumber\",\"size\":32,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"ContractPassengerClass\",\"size\":8,\"bitmap\":false,\"format\":\"PassengerClass\"},{\"name\":\"ContractValidityInfoBmp\",\"size\":2,\"bitmap\":true,\"format\":\"Hexadecimal\"},{\"name\":\"ContractValidityStartDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"ContractValidityEndDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"},{\"name\":\"ContractStatus\",\"size\":8,\"bitmap\":false,\"format\":\"ContractStatus\"},{\"name\":\"CDataBmp\",\"size\":10,\"bitmap\":true,\"format\":\"Hexadecimal\"},{\"name\":\"ContractDataOVD1\",\"size\":48,\"bitmap\":false,\"format\":\"DataOVD1\"},{\"name\":\"ContractDataOD2\",\"size\":32,\"bitmap\":false,\"format\":\"DataOD2\"},{\"name\":\"ContractDataValidityZones\",\"size\":16,\"bitmap\":false,\"format\":\"ValidityZones\"},{\"name\":\"ContractDataSale\",\"size\":38,\"bitmap\":false,\"format\":\"DataSale\"},{\"name\":\"ContractDataPay\",\"size\":28,\"bitmap\":false,\"format\":\"DataPay\"},{\"name\":\"ContractDataPassengerTotal\",\"size\":6,\"bitmap\":false,\"format\":\"Decimal\"},{\"name\":\"ContractDataPeriodicity\",\"size\":20,\"bitmap\":false,\"format\":\"DataPeriodicity\"},{\"name\":\"ContractDataSold\",\"size\":13,\"bitmap\":false,\"format\":\"DataSold\"},{\"name\":\"ContractDataVehicleAllowed\",\"size\":4,\"bitmap\":false,\"format\":\"VehicleAllowed\"},{\"name\":\"ContractDataLinkedContract\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}]}"
            );
        }
        catch (Exception e) {
            // Same null-on-failure path as the other contract layouts.
            D.x("contract20h", DefaultIntercodeBDM.class, e);
            return null;
        }

        return contract20h;

    }


    /**
     * Joins environment and holder entries in one array. EnvApplicationVersionNumber, size 6 and
     * not a bitmap, comes first, then BmpGenerale of size 7 and then HolderBmp of size 8.
     * BmpGenerale counts network id, issuer id, validity end date, pay method, authenticator,
     * select list and the two-entry EnvDataBmp. HolderBmp counts the name and birth bitmaps, birth
     * name, id number, country, company, HolderProfiles04Bmp and the 12-entry HolderDataBmp.
     */
    public static JSONObject environmentHolder() {
        JSONObject environmentHolder;
        try {
            // HolderProfiles04Bmp is the only entry with a specialFieldMaxValue key, and that key
            // holds the string "4", not a number. Its size of 4 matches the four profile groups
            // after it. Each group is a size-3 bitmap over network id, profile number and profile
            // date, and the suffixes (none, 2, 3, 4) keep all entry names distinct.
            environmentHolder = new JSONObject(
                    "{\"fields\":[" +
                            "{\"name\":\"EnvApplicationVersionNumber\",\"size\":6,\"bitmap\":false,\"format\":\"Decimal\"}," +
                            "{\"name\":\"BmpGenerale\",\"size\":7,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"EnvNetworkId\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"EnvApplicationIssuerId\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"EnvApplicationValidityEndDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"EnvPayMethod\",\"size\":11,\"bitmap\":false,\"format\":\"PayMethod\"}," +
                            "{\"name\":\"EnvAuthenticator\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"EnvSelectList\",\"size\":32,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"EnvDataBmp\",\"size\":2,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"EnvDataCardStatus\",\"size\":1,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"EnvData2\",\"size\":0,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderBmp\",\"size\":8,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderNameBmp\",\"size\":2,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderSurname\",\"size\":85,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderForename\",\"size\":85,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderBirthBmp\",\"size\":2,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderBirthDate\",\"size\":32,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderBirthPlace\",\"size\":115,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderBirthName\",\"size\":85,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderIdNumber\",\"size\":32,\"bitmap\":false,\"format\":\"Decimal\"}," +
                            "{\"name\":\"HolderCountryAlpha\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderCompany\",\"size\":32,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderProfiles04Bmp\",\"size\":4,\"bitmap\":true,\"format\":\"Hexadecimal\",\"specialFieldMaxValue\":\"4\"}," +
                            "{\"name\":\"HolderProfileBmp\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderNetworkId\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderProfileNumber\",\"size\":8,\"bitmap\":false,\"format\":\"ProfileCode\"}," +
                            "{\"name\":\"HolderProfileDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"HolderProfileBmp2\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderNetworkId2\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderProfileNumber2\",\"size\":8,\"bitmap\":false,\"format\":\"ProfileCode\"}," +
                            "{\"name\":\"HolderProfileDate2\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"HolderProfileBmp3\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderNetworkId3\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderProfileNumber3\",\"size\":8,\"bitmap\":false,\"format\":\"ProfileCode\"}," +
                            "{\"name\":\"HolderProfileDate3\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"HolderProfileBmp4\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderNetworkId4\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderProfileNumber4\",\"size\":8,\"bitmap\":false,\"format\":\"ProfileCode\"}," +
                            "{\"name\":\"HolderProfileDate4\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"HolderDataBmp\",\"size\":12,\"bitmap\":true,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderDataCardStatus\",\"size\":4,\"bitmap\":false,\"format\":\"DataCardStatus\"}," +
                            "{\"name\":\"HolderDataTelereglement\",\"size\":4,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderDataResidence\",\"size\":17,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderDataCommercialID\",\"size\":6,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderDataWorkPlace\",\"size\":17,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderDataStudyPlace\",\"size\":17,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderDataSaleDevice\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderDataAuthenticator\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                            "{\"name\":\"HolderDataProfileStartDate1\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"HolderDataProfileStartDate2\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"HolderDataProfileStartDate3\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                            "{\"name\":\"HolderDataProfileStartDate4\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}]}"
            );
        }
        catch (Exception e) {
            // Environment and holder entries come from one literal, so a failed parse returns null
            // for both together.
            D.x("environmentHolder", DefaultIntercodeBDM.class, e);
            return null;
        }

        return environmentHolder;

    }

    /**
     * Starts with BestContracts, a size-4 Decimal that is not a bitmap, followed by eight groups
     * numbered 1 to 8. Each group is a size-3 bitmap over a size-24 network id, a size-16 entry in
     * the Tariff format and a size-5 pointer. The sizes in one group add to 24 + 16 + 5 = 45, or
     * 48 with the bitmap's own 3. All eight groups add to 384, and the leading 4 brings the total
     * to 388.
     */
    public static JSONObject bestContracts() {
        JSONObject bestContracts;
        try {
            // The spaces after the opening bracket and before the first comma are JSON whitespace
            // and do not change the parsed result. The leading commas on each line only move the
            // separators within the source.
            bestContracts = new JSONObject("{\"fields\":[ " +
                            "{\"name\":\"BestContracts\",\"size\":4,\"bitmap\":false,\"format\":\"Decimal\"} " +
                            ",{\"name\":\"BestContract1\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractNetworkId1\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractTariff1\",\"size\":16,\"bitmap\":false,\"format\":\"Tariff\"}" +
                            ",{\"name\":\"BestContractPointer1\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContract2\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractNetworkId2\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractTariff2\",\"size\":16,\"bitmap\":false,\"format\":\"Tariff\"}" +
                            ",{\"name\":\"BestContractPointer2\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContract3\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractNetworkId3\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractTariff3\",\"size\":16,\"bitmap\":false,\"format\":\"Tariff\"}" +
                            ",{\"name\":\"BestContractPointer3\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContract4\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractNetworkId4\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractTariff4\",\"size\":16,\"bitmap\":false,\"format\":\"Tariff\"}" +
                            ",{\"name\":\"BestContractPointer4\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContract5\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractNetworkId5\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractTariff5\",\"size\":16,\"bitmap\":false,\"format\":\"Tariff\"}" +
                            ",{\"name\":\"BestContractPointer5\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContract6\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractNetworkId6\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractTariff6\",\"size\":16,\"bitmap\":false,\"format\":\"Tariff\"}" +
                            ",{\"name\":\"BestContractPointer6\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContract7\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractNetworkId7\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractTariff7\",\"size\":16,\"bitmap\":false,\"format\":\"Tariff\"}" +
                            ",{\"name\":\"BestContractPointer7\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContract8\",\"size\":3,\"bitmap\":true,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractNetworkId8\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}" +
                            ",{\"name\":\"BestContractTariff8\",\"size\":16,\"bitmap\":false,\"format\":\"Tariff\"}" +
                            ",{\"name\":\"BestContractPointer8\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}]}"
            );
        }
        catch (Exception e) {
            // The whole set of eight groups is lost together on failure, since all of them sit in
            // this single literal.
            D.x("bestContracts", DefaultIntercodeBDM.class, e);
            return null;
        }

        return bestContracts;

    }

    /**
     * Opens with a size-14 Date and a size-11 Hour stamp ahead of any bitmap, then GenBmp of size
     * 28. The twenty-eighth entry counted by GenBmp is the size-5 EventDataBmp, covering
     * first-stamp date and time, simulation, trip and route direction. EventEmployee has size 240,
     * the largest size in any layout in this class.
     */
    public static JSONObject eventModel() {
        JSONObject eventModel;
        try {
            // The literal begins with a space and separates entries with newline characters. Both
            // are JSON whitespace, so the parsed object is the same as it would be without them.
            eventModel = new JSONObject(" {\"fields\":[\n" +
                    "{\"name\":\"EventDateStamp\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}\n" +
                    ",{\"name\":\"EventTimeStamp\",\"size\":11,\"bitmap\":false,\"format\":\"Hour\"}\n" +
                    ",{\"name\":\"GenBmp\",\"size\":28,\"bitmap\":true,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventDisplayData\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventNetworkId\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventCode\",\"size\":8,\"bitmap\":false,\"format\":\"EventCode\"}\n" +
                    ",{\"name\":\"EventResult\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventServiceProvider\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventNotokCounter\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventSerialNumber\",\"size\":24,\"bitmap\":false,\"format\":\"Decimal\"}\n" +
                    ",{\"name\":\"EventDestination\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventLocationId\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventLocationGate\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventDevice\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventRouteNumber\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventRouteVariant\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventRouteJourneyRun\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventVehicleId\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventVehicleClass\",\"size\":8,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventLocationType\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventEmployee\",\"size\":240,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventLocationReference\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventJourneyInterchanges\",\"size\":8,\"bitmap\":false,\"format\":\"Decimal\"}\n" +
                    ",{\"name\":\"EventPeriodJourneys\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"}\n" +
                    ",{\"name\":\"EventTotalJourneys\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"}\n" +
                    ",{\"name\":\"EventJourneyDistance\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"}\n" +
                    ",{\"name\":\"EventPriceAmount\",\"size\":16,\"bitmap\":false,\"format\":\"Amount\"}\n" +
                    ",{\"name\":\"EventPriceUnit\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventContractPointer\",\"size\":5,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventAuthenticator\",\"size\":16,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventDataBmp\",\"size\":5,\"bitmap\":true,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventDataDateFirstStamp\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}\n" +
                    ",{\"name\":\"EventDataTimeFirstStamp\",\"size\":11,\"bitmap\":false,\"format\":\"Hour\"}\n" +
                    ",{\"name\":\"EventDataSimulation\",\"size\":1,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventDataTrip\",\"size\":2,\"bitmap\":false,\"format\":\"Hexadecimal\"}\n" +
                    ",{\"name\":\"EventDataRouteDirection\",\"size\":2,\"bitmap\":false,\"format\":\"RouteDirection\"}\n" +
                    "]}"
            );
        }
        catch (Exception e) {
            // The same null result on failure applies here, so code reading event layouts needs
            // the same null check as for every other layout.
            D.x("eventModel", DefaultIntercodeBDM.class, e);
            return null;
        }

        return eventModel;

    }
}

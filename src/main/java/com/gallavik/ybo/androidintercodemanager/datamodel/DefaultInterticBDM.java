package com.gallavik.ybo.androidintercodemanager.datamodel;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

/**
 * Holds the built-in Intertic layouts (paper and contactless tickets) as JSON, the same shape as
 * DefaultIntercodeBDM: a "fields" array of entries with a name, a size in bits, a bitmap flag and
 * a format name. Each call parses its own literal; null on failure.
 */
public class DefaultInterticBDM
{

    private static JSONObject parse(String method, String fields) {
        try {
            return new JSONObject("{\"fields\":[" + fields + "]}");
        } catch (Exception e) {
            D.x(method, DefaultInterticBDM.class, e);
            return null;
        }
    }

    /** Key index and partition of the ticket, one byte. */
    public static JSONObject keyAndPartition() {
        return parse("keyAndPartition",
                "{\"name\":\"KeyIndex\",\"size\":4,\"bitmap\":false,\"format\":\"Decimal\"}," +
                "{\"name\":\"Partition\",\"size\":4,\"bitmap\":false,\"format\":\"Decimal\"}");
    }

    /** Remaining journeys of the ticket. */
    public static JSONObject counterModel() {
        return parse("counterModel",
                "{\"name\":\"CounterVal\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"}");
    }

    /** Last validation: day since 01/01/1997, time in quarters of an hour, place and journey. */
    public static JSONObject usage() {
        return parse("usage",
                "{\"name\":\"UsageDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                "{\"name\":\"UsageTime\",\"size\":7,\"bitmap\":false,\"format\":\"Time\"}," +
                "{\"name\":\"UsageLocationId\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"}," +
                "{\"name\":\"UsageJourneyInterchanges\",\"size\":3,\"bitmap\":false,\"format\":\"Decimal\"}");
    }

    /** Sale of the ticket: network, product, day of sale and number of journeys sold. */
    public static JSONObject distribution() {
        return parse("distribution",
                "{\"name\":\"DistributionNetworkId\",\"size\":24,\"bitmap\":false,\"format\":\"Hexadecimal\"}," +
                "{\"name\":\"DistributionProductCode\",\"size\":16,\"bitmap\":false,\"format\":\"Decimal\"}," +
                "{\"name\":\"DistributionDate\",\"size\":14,\"bitmap\":false,\"format\":\"Date\"}," +
                "{\"name\":\"DistributionJourneys\",\"size\":8,\"bitmap\":false,\"format\":\"Decimal\"}");
    }
}

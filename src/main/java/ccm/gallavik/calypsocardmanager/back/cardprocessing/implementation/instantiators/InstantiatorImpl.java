/*
 * Keeps per-contract text fields in one JSON object that is stored as a string under a single
 * preference key, nested first by contract number and then by field key. Every read and write
 * reloads the whole object, so each update loads, modifies and saves the full map. The name and
 * description are ordinary fields under two fixed keys.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.instantiators;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Instantiator;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import org.json.JSONObject;

public class InstantiatorImpl extends Instantiator {

    private Context context;
    /**
     * This is the preference key that holds the whole JSON map, while the two keys below are inner
     * field keys used as opaque strings.
     */
    private String storageKey = "7e2dc353df28debd82cebb1ca9e58efcabeb3b5d";
    private String contractNameKey = "3caede2b186653cf1497eedc81b3946f0d2d341b";
    private String contractDescriptionKey = "8b6f8eaa43d3fecc0060c876d59e8d2fb9e06dc9";

    InstantiatorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void updateContractData(String contractNumber, String contractName, String contractDescription) {
        updateOtherData(contractNumber, contractNameKey, contractName);
        updateOtherData(contractNumber, contractDescriptionKey, contractDescription);
    }

    @Override
    public void updateOtherData(String contractNumber, String key, String data) {
        JSONObject offers = loadOffers();

        try {

            // The first write for an unseen contract creates its inner object, so a field can be
            // added without any prior registration.
            if (!offers.has(contractNumber)) {
                offers.put(contractNumber, new JSONObject());
            }

            offers.getJSONObject(contractNumber).put(key, data);

        } catch (Exception e) {
            D.x("updateOtherData", getClass(), e);
        }

        // The save runs even when the put failed, rewriting storage with the map as loaded.
        saveOffers(offers);
    }

    @Override
    public String instantiateContractName(String contractNumber) {
        return instantiateOther(contractNumber, contractNameKey);
    }

    @Override
    public String instantiateContractDescription(String contractNumber) {
        return instantiateOther(contractNumber, contractDescriptionKey);
    }

    @Override
    public String instantiateOther(String contractNumber, String key) {
        JSONObject offers = loadOffers();

        // no data
        if(!offers.has(contractNumber))return "NOCODE-"+contractNumber+" ";

        // This point is reached only for a known contract, and a missing field falls back to a
        // NODATA text, e.g. "NODATA-12 " with a trailing space, distinct from the NOCODE text for
        // an unknown contract.
        JSONObject offer = offers.optJSONObject(contractNumber);
        return offer.optString(key,"NODATA-"+contractNumber+" ");
    }

    @Override
    public String toString() {
        return loadOffers().toString();
    }

    // ---------- private

    private JSONObject loadOffers() {

        JSONObject offers = new JSONObject();

        try {

            // Missing or unparsable stored text leaves the empty object in place, so callers never
            // receive null.
            offers = new JSONObject(sPrefs.getInstance(this.context).getPrefString(storageKey, "{}"));

        } catch (Exception e) {
            D.x("getRegisteredFareOffer", this.getClass(), e);
        }

        return offers;
    }

    private void saveOffers(JSONObject offers) {
        sPrefs.getInstance(this.context).putPrefString(storageKey, offers.toString());
    }

}

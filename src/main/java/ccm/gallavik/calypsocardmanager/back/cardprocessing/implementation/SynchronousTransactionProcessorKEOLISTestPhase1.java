package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation;

import org.json.JSONObject;

/**
 *	This is a slightly modified version of the KEOLIS processor, configured for use in the first phase of testing
 *
 */
public class SynchronousTransactionProcessorKEOLISTestPhase1 extends SynchronousTransactionProcessorKEOLIS{

    /**
     * Load is always refused in this build; callers must expect the exception rather than a JSON
     * result.
     */
    @Override
    public org.json.JSONObject backProductLoad(JSONObject objectForBackTransaction) throws Exception {
        throw new Exception("This version of CCM does not allow you to load");
    }

    /**
     * Purchase is always refused in this build, like load; only the inherited back transactions
     * still work.
     */
    @Override
    public org.json.JSONObject backProductPurchase(JSONObject objectForBackTransaction) throws Exception {
        throw new Exception("This version of CCM does not allow you to purchase");
    }
}

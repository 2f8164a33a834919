package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.svdKEOLIS.ServerHandlerSVDKeolis;
import ccm.gallavik.calypsocardmanager.front.keolis.KeolisDocumentToUpload;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * The profile calls of the KEOLIS processor: the client's state, the profile request with its
 * documents and the loading of the profile onto the card, the upload of documents, and the end of
 * the profile creation. Each online call first initializes the SVD transaction with the card's
 * application id, as the processor's other online calls do.
 */
class ProfileRequestHandler {

    private static final int LOG_LEVEL = 6;

    private final SynchronousTransactionProcessorKEOLIS processor;

    ProfileRequestHandler(SynchronousTransactionProcessorKEOLIS processor) {
        this.processor = processor;
    }

    private ServerHandlerSVDKeolis server() {
        return processor.getServerHandler();
    }

    private void initialize(JSONObject inData) throws Exception {
        if (!inData.has("idApplicatif"))
            throw new Exception("id Applicatif seems to be missing from parameters");
        D.c("PROFILEREQUEST", LOG_LEVEL, "initialize SVD transaction");
        SoapObject initialization = server().getInitialisationAPDUS(inData.getString("idApplicatif"));
        processor.processAPDUExchanges(initialization, true, false);
    }

    private static KeolisDocumentToUpload document(JSONObject inData, String key) throws Exception {
        return inData.has(key) ? new KeolisDocumentToUpload(inData.getJSONObject(key)) : null;
    }

    /** The client data the server holds for the card's application id. */
    JSONObject getClientState(JSONObject inData) throws Exception {
        initialize(inData);
        D.c("PROFILEREQUEST", LOG_LEVEL, "get client data");
        return processor.soapToJSON(server().getClientData());
    }

    /**
     * Asks the server for the profile matching the request, with the documents it requires, and
     * loads the profile it gives onto the card.
     */
    JSONObject getProfile(JSONObject inData) throws Exception {
        initialize(inData);
        D.c("PROFILEREQUEST", LOG_LEVEL, "get the profile configuration, sending the documents");
        SoapObject configuration = server().getProfileCreationConfiguration(
                document(inData, "justificatifDomicile"), document(inData, "justificatifIdentite"),
                document(inData, "justificatifCaf"), inData, inData.optJSONObject("providedDocuments"));
        D.c("PROFILEREQUEST", LOG_LEVEL, "load the profile on the card");
        SoapObject apdus = server().getProfileCreationAPDUS(configuration, inData.optString("pageId", ""));
        processor.processAPDUExchanges(apdus, true, false);
        return new JSONObject().put("profile", processor.soapToJSON(configuration));
    }

    /** Uploads each document and gives back the server's reference of each, by document type. */
    JSONObject sendDocuments(JSONObject inData) throws Exception {
        JSONArray documents = inData.getJSONArray("documents");
        JSONObject references = new JSONObject();
        for (int i = 0; i < documents.length(); i++) {
            KeolisDocumentToUpload document = new KeolisDocumentToUpload(documents.getJSONObject(i));
            String reference = server().sendFile(document).getPrimitivePropertyAsString("Reference");
            document.setReference(reference);
            references.put(document.getType().name(), reference);
        }
        return new JSONObject().put("references", references);
    }

    /** Closes the SVD transaction the profile creation went through. */
    JSONObject finishProfileCreation(JSONObject inData) throws Exception {
        D.c("PROFILEREQUEST", LOG_LEVEL, "close SVD transaction");
        return new JSONObject().put("result", String.valueOf(server().closeSvdTransaction()));
    }
}

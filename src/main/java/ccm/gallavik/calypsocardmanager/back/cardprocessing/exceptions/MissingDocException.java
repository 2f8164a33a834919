package ccm.gallavik.calypsocardmanager.back.cardprocessing.exceptions;

import ccm.gallavik.calypsocardmanager.front.SpiCardManager;

import java.util.List;

/**
 * this exception is thrown when creating a new profile but some documents are missing
 */
public class MissingDocException extends Exception{
    private List<SpiCardManager.DocumentType> missingDocs;
    /**
     * The message is fixed; the list of missing document types is the only variable detail this
     * exception carries.
     */
    public MissingDocException(List<SpiCardManager.DocumentType> missingDocs) {
        super("Missing documents for profile creation ");
        this.missingDocs = missingDocs;
    }

    public List<SpiCardManager.DocumentType> getMissingDocs() {
        return missingDocs;
    }
}

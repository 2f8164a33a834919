/*
 * Holds one document to upload (type, name, contents and a reference) and turns it into and out of
 * a JSONObject with the keys "name", "contents", "type" and "reference". toJSON writes the form
 * that the JSON constructor reads back, and toString shows that same JSON text.
 */
package ccm.gallavik.calypsocardmanager.front.keolis;

import ccm.gallavik.calypsocardmanager.front.SpiCardManager;
import ccm.gallavik.calypsocardmanager.front.SpiCardManager.DocumentType;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

public class KeolisDocumentToUpload implements SpiCardManager.Document
{
    private DocumentType type;
    private String name;
    private String contents;
    private String reference;

    public KeolisDocumentToUpload(DocumentType type, String name, String contents)
    {
        super();
        this.type = type;
        this.name = name;
        this.contents = contents;
    }

    /**
     * Rebuilds a document from JSON in the form toJSON writes. With org.json's optString, a
     * missing name, contents or reference comes back as an empty string, not null.
     */
    public KeolisDocumentToUpload(JSONObject todohash2JsonObj)
    {
        this.name = todohash2JsonObj.optString("name");
        this.contents = todohash2JsonObj.optString("contents");
        String typeTxt = todohash2JsonObj.optString("type","");
        // The type text is checked against four DocumentType names, and case matters: "PHOTO"
        // gives PHOTO, while "photo", an unknown name or a missing key leaves type null without
        // throwing.
        if (typeTxt.equals (DocumentType.PROOF_OF_RESIDENCE.name()))
            type = DocumentType.PROOF_OF_RESIDENCE;
        else if (typeTxt.equals (DocumentType.PROOF_OF_SOCIAL_SITUATION.name()))
            type = DocumentType.PROOF_OF_SOCIAL_SITUATION;
        else if (typeTxt.equals (DocumentType.ID.name()))
            type = DocumentType.ID;
        else if (typeTxt.equals (DocumentType.PHOTO.name()))
            type = DocumentType.PHOTO;
        this.reference = todohash2JsonObj.optString("reference");
    }

    @Override
    public String getContents()
    {
        return contents;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getReference()
    {
        return reference;
    }

    @Override
    public DocumentType getType()
    {
        return type;
    }

    /**
     * This is the only setter, and the three-argument constructor leaves reference null until it
     * is called.
     */
    public void setReference(String reference)
    {
        this.reference = reference;
    }

    /**
     * A null type is left out of the object, so the JSONObject constructor reads it back as null.
     */
    public JSONObject toJSON()
    {
        // A null name, contents or reference is left out the same way as a null type, because
        // org.json's put with a null value drops the key.
        JSONObject todohash2JsonObj = new JSONObject();
        try
        {
            todohash2JsonObj
                .put ("name", getName())
                .put ("contents", getContents())
                .put ("type", getType() == null ? null : getType().name())
                .put ("reference", getReference());
        }
        catch (Exception e)
        {
            // If a put fails, the error goes to D.x and the object is still returned with whatever
            // keys were put before the failure.
            D.x ("toSJON", getClass(), e);
        }

        return todohash2JsonObj;
    }

    @Override
    public String toString()
    {
        // The text includes the full contents, so it can be as large as the document itself.
        return toJSON().toString();
    }
};

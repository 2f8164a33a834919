/*
 * Keeps upload documents in user preferences as one JSON array string. Each public method reloads
 * the whole array from preferences; nothing is cached between calls. Lookups return the first
 * entry matching a document type or a reference, or null. storeFile writes back an array where the
 * new file replaces every entry that shares its type or its non-null reference.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.files;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.FileHolder;
import ccm.gallavik.calypsocardmanager.front.SpiCardManager;
import ccm.gallavik.calypsocardmanager.front.keolis.KeolisDocumentToUpload;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import org.json.JSONArray;

public class FileHolderWithPrefs extends FileHolder{

    /**
     * Preference key holding the serialized array; changing it leaves previously stored files
     * unreachable.
     */
    private final String storageKey = "a1N0YWNrT2ZGaWxlc0tleQ==";

    private android.content.Context context; // this is used to access user preferences (stored)

    public FileHolderWithPrefs(android.content.Context context){
        this.context = context;
    }

    /**
     * Missing preferences yield the default "[]" and an empty array. If parsing throws, the error
     * is logged and the empty array created before the try is returned.
     */
    private JSONArray loadStack(){

        String tempStack = "[]";

        JSONArray arrayOfFiles = new JSONArray();

        try{
            tempStack = sPrefs.getInstance(context).getPrefString(storageKey, tempStack);

            arrayOfFiles = new JSONArray(tempStack);
        }catch(Exception e){
            D.x("getPermanentStackOfFiles", this.getClass(), e);
        }

        return arrayOfFiles;
    }

    /**
     * Overwrites the whole stored array with the given one.
     */
    private void saveStack(JSONArray arrayOfFiles){
        sPrefs.getInstance(context).putPrefString(storageKey, arrayOfFiles.toString());
    }




    /**
     * Returns the first entry whose type matches typeToGet, or null. Since storeFile drops
     * same-type entries before appending, files written through it leave at most one entry per
     * type.
     */
    @Override
    public KeolisDocumentToUpload getFile(SpiCardManager.DocumentType typeToGet) {
        JSONArray arrayOfFiles = loadStack();

        KeolisDocumentToUpload result = null;
        for (int i=0; i < arrayOfFiles.length(); i++) {


            KeolisDocumentToUpload current = new KeolisDocumentToUpload(arrayOfFiles.optJSONObject(i));

            if(current.getType() == typeToGet){
                result = current;
                break;
            }

        }


        D.c("GETFILEBYTYPE", 10, "returning file by type "+result+" ");


        return result;


    }

    @Override
    public KeolisDocumentToUpload getFileByReference(String reference) {
        JSONArray arrayOfFiles = loadStack();

        KeolisDocumentToUpload result = null;
        for (int i=0; i < arrayOfFiles.length(); i++) {

            KeolisDocumentToUpload current = new KeolisDocumentToUpload(arrayOfFiles.optJSONObject(i));


            if(current.getReference().equals(reference)){
                result = current;
                break;
            }

        }


        D.c("GETFILEBYTYPE", 10, "returning file by type "+result+" ");


        return result;


    }



    @Override
    public void storeFile(KeolisDocumentToUpload file){
        D.c("STORING", 10, "storing "+file+" in permanent memory");
        JSONArray arrayOfFiles = loadStack();
        JSONArray keptFiles = new JSONArray();
        for (int i=0; i < arrayOfFiles.length(); i++) {
            KeolisDocumentToUpload current = new KeolisDocumentToUpload(arrayOfFiles.optJSONObject(i));
            // A null reference on the new file never counts as a match, so such a file replaces
            // entries by type only.
            boolean sameReference = file.getReference() != null && file.getReference().equals(current.getReference());
            // An entry survives only if it differs in both type and reference. For example, with
            // stored [ID/r1, PROOF/r2], storing ID/r2 drops both entries and leaves [ID/r2].
            if(current.getType() != file.getType() && !sameReference){
                keptFiles.put(arrayOfFiles.optJSONObject(i));
            }
        }
        // The new file is appended last, after the surviving entries.
        keptFiles.put(file.toJSON());

        saveStack(keptFiles);


    }


}

/*
 * Abstract store for KeolisDocumentToUpload objects, looked up by document type or by reference
 * string, with one lazily created shared FileHolderWithPrefs instance.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.files.FileHolderWithPrefs;
import ccm.gallavik.calypsocardmanager.front.SpiCardManager;
import ccm.gallavik.calypsocardmanager.front.keolis.KeolisDocumentToUpload;

public abstract class FileHolder {
	public static final int V = 10;

	private static FileHolder instance = null;
	
	public abstract void storeFile(KeolisDocumentToUpload file);
	
	public abstract KeolisDocumentToUpload getFile(SpiCardManager.DocumentType reference);
	
	public abstract KeolisDocumentToUpload getFileByReference(String reference);
	
	/**
	 * Not synchronized; the first call fixes the instance and stores the application context, and
	 * later calls ignore their argument.
	 */
	public static FileHolder getInstance(Context applicationContext){
		if(instance == null)
			instance = new FileHolderWithPrefs(applicationContext.getApplicationContext());
		return instance;
	}
	
}

/*
 * Path helpers that map download URLs and names to files in the app's external Documents
 * directory, and test whether those files exist.
 */
package com.is.android.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileTools {

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", while "noext" and ".hidden" (dot
     * at index 0) give an empty string.
     */
    public static String getExtension(String assetName) {
        int pos = assetName.lastIndexOf(".");
        String extension = "";
        if (pos > 0) {
            extension = assetName.substring(pos + 1);
        }
        return extension;
    }

    /**
     * Only the part after the last slash is used, so "a/b/form.pdf" maps to form.pdf; a string
     * with no slash is used whole.
     */
    public static File getFileFromUrl(Context context, String formUrl) {
        return new File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                formUrl.substring(formUrl.lastIndexOf('/') + 1)
        );
    }

    public static File getTimetableSheetFromUrl(Context context, String formUrl) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), formUrl);
    }


    public static boolean pdfExists(Context context, String url) {
        return getFileFromUrl(context, url).exists();
    }

    public static boolean pdfTimeSheetExists(Context context, String url) {
        return getTimetableSheetFromUrl(context, url).exists();
    }
}

/*
 * Opens a local file in an external viewer. A FileTools lookup maps the given name or URL to a
 * File, and FileProvider turns it into a content URI under the authority packageName +
 * ".provider". An ACTION_VIEW intent with a read grant then hands it to an app that handles the
 * MIME type.
 */
package com.is.android.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.calberio.log.Timber;
import com.is.android.ISApp;
import com.is.android.tools.FileTools;

import java.io.File;

public class FileShowHelper {

    public static void show(Activity activity, String fileName, String mineType) {
        File incomingFile = FileTools.getFileFromUrl(activity, fileName);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the viewer open the content URI without any storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException unless that authority is declared and the
        // file lies in one of its configured paths.
        Uri fileURI = FileProvider.getUriForFile(activity, ISApp.getAppContext().getPackageName() + ".provider", incomingFile);
        intent.setDataAndType(fileURI, mineType);
        try {
            if(activity != null && ! activity.isFinishing()) {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException anfe) {
            // With no app for the MIME type the request is only logged and the user sees nothing.
            Timber.d(anfe);
        }
    }

    /**
     * As in show, a missing viewer is only logged, and NEW_TASK lets a
     * non-Activity context start the viewer.
     */
    public static void showTimeSheet(Context activity, String fileUrl, String mineType) {
        File incomingFile = FileTools.getTimetableSheetFromUrl(activity, fileUrl);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        Uri fileURI = FileProvider.getUriForFile(activity, ISApp.getAppContext().getPackageName() + ".provider", incomingFile);
        intent.setDataAndType(fileURI, mineType);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Timber.d(anfe);
        }
    }
}

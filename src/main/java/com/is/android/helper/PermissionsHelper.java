/*
 * Helps request runtime permissions. addPermission collects the permissions not yet granted and
 * reports whether a rationale should come first. The showRationale overloads fill in defaults and
 * lead to one method that shows a non-cancelable dialog. Its OK button either opens the app's
 * system settings page or requests the permissions, through the fragment when one is given and
 * otherwise through the context cast to Activity, so results arrive under the given requestCode.
 */
package com.is.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

public class PermissionsHelper {
    /**
     * Takes the activity path, so context must be an Activity.
     */
    public static boolean addPermission(Context context, List<String> permissionsList, String permission) {
        return addPermission(context, null, permissionsList, permission);
    }

    /**
     * Returns false when a rationale should be shown first, and true otherwise, including after a
     * permanent denial, since the system then reports no rationale. A missing permission is
     * appended to the list in both cases. For example, CAMERA refused once adds CAMERA and returns
     * false, while a granted permission adds nothing and returns true.
     */
    public static boolean addPermission(Context context, Fragment fragment, List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if(fragment==null) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission))
                    return false;
            } else if (fragment.shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    /**
     * The overloads below only fill defaults: fragment is null unless passed, goToSettings false
     * unless passed, cancelListener null unless passed, and all of them reach the seven-argument
     * method.
     */
    public static void showRationale(Context context, String permission, final int requestCode, String message){
        showRationale(context, null, permission, requestCode, message);
    }

    public static void showRationale(Context context, String permission, final int requestCode, String message, boolean goToSettings){
        showRationale(context, null, permission, requestCode, message, goToSettings);
    }

    public static void showRationale(Context context, String permission, final int requestCode, String message, DialogInterface.OnClickListener cancelListener){
        showRationale(context, null, new String[]{permission}, requestCode, message, false, cancelListener);
    }

    public static void showRationale(Context context, String permission, final int requestCode, String message, boolean goToSettings, DialogInterface.OnClickListener cancelListener){
        showRationale(context, null, new String[]{permission}, requestCode, message, goToSettings, cancelListener);
    }

    public static void showRationale(Context context, String[] permissions, final int requestCode, String message){
        showRationale(context, null, permissions, requestCode, message);
    }

    public static void showRationale(Context context, String[] permissions, final int requestCode, String message, boolean goToSettings){
        showRationale(context, null, permissions, requestCode, message, goToSettings);
    }

    public static void showRationale(Context context, Fragment fragment, String permission, final int requestCode, String message){
        showRationale(context, fragment, permission, requestCode, message, false);
    }

    public static void showRationale(Context context, Fragment fragment, String[] permissions, final int requestCode, String message){
        showRationale(context, fragment, permissions, requestCode, message, false);
    }

    public static void showRationale(Context context, Fragment fragment, String permission, final int requestCode, String message, boolean goToSettings){
        showRationale(context, fragment, new String[]{permission}, requestCode, message, goToSettings);
    }

    public static void showRationale(Context context, Fragment fragment, String[] permissions, final int requestCode, String message, boolean goToSettings){
        showRationale(context, fragment, permissions, requestCode, message, goToSettings, null);
    }

    /**
     * setCancelable(false) stops back presses and outside taps from dismissing it, so the user
     * must choose; Cancel with a null listener only closes the dialog.
     */
    public static void showRationale(Context context, Fragment fragment, final String[] permissions, final int requestCode, String message, boolean goToSettings, DialogInterface.OnClickListener cancelListener){
        new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Need Rationale
                        if (fragment == null) {
                            // The settings page is the only route left after a permanent denial;
                            // its outcome arrives in onActivityResult with requestCode, not in the
                            // permission callback.
                            if (goToSettings) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                ((Activity) context).startActivityForResult(intent, requestCode);
                            } else {
                                // Results go to the activity's onRequestPermissionsResult with
                                // requestCode.
                                ActivityCompat.requestPermissions((Activity) context,
                                        permissions,
                                        requestCode);
                            }
                        } else {
                            if (goToSettings) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                // A fragment that is no longer added cannot start activities or
                                // request permissions, so the click then does nothing.
                                if(fragment != null && fragment.isAdded()) {
                                    fragment.startActivityForResult(intent, requestCode);
                                }
                            } else {
                                if(fragment != null && fragment.isAdded()) {
                                    fragment.requestPermissions(
                                            permissions,
                                            requestCode);
                                }
                            }
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, cancelListener).setCancelable(false)
                .create()
                .show();
    }
}

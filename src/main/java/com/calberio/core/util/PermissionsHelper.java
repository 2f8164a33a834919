/*
 * Shows a non-cancelable dialog explaining why a permission is needed. Its OK button either opens
 * this app's system settings page or starts the permission request, and Cancel runs the caller's
 * negClick. The single-permission overloads pass no fragment, so their context must be an
 * Activity.
 */
package com.calberio.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

@Deprecated()
public class PermissionsHelper {
	public static void showRationale(final Context context, final String permission, final int requestCode, final String rationale, final DialogInterface.OnClickListener negClick) {
		showRationale(context, null, new String[] {permission}, requestCode, rationale, false, negClick);
	}

	public static void showRationale(final Context context, final String permission, final int requestCode, final String rationale, final boolean appSetting, final DialogInterface.OnClickListener negClick) {
		showRationale(context, null, new String[] {permission}, requestCode, rationale, appSetting, negClick);
	}

	public static void showRationale(final Context context,final Fragment fragment, final String[] permission, final int requestCode, final String rationale, final boolean appSetting, final DialogInterface.OnClickListener negClick) {
		// With setCancelable(false), back presses and outside taps do not dismiss the dialog, so
		// one of the two buttons must be pressed.
		new MaterialAlertDialogBuilder(context)
			.setMessage(rationale)
			.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The same requestCode goes to startActivityForResult or to the permission
					// request, so the caller's result handler sees it either way.
					if(appSetting) {
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", context.getPackageName(), null);
						intent.setData(uri);
						// A fragment is used only while added to its host; otherwise context is
						// cast to Activity, which fails for any other Context.
						if(fragment != null && fragment.isAdded()) {
							fragment.startActivityForResult(intent, requestCode);
						} else {
							((Activity) context).startActivityForResult(intent, requestCode);
						}
					} else {
						if(fragment != null && fragment.isAdded()) {
							fragment.requestPermissions(permission, requestCode);
						} else {
							ActivityCompat.requestPermissions((Activity) context, permission, requestCode);
						}
					}
				}
			})
			.setNegativeButton(android.R.string.cancel, negClick)
			.setCancelable(false)
			.create()
			.show();
	}
}

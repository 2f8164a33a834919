/*
 * Builds the device and SIM description sent as a CapabilityProfile, along with static checks for
 * NFC and Open Mobile API support. getCapabilityProfile calls getSEInfos and getDevicesInfos and
 * wraps their results. getDevicesInfos reads Build fields, the fingerprint and ANDROID_ID.
 * getSEInfos reads the SIM in slot 0, deriving an ICCID and an operator code and falling back to
 * the SIM operator or "00000". Any exception in the SIM path is logged and turns into a null
 * result.
 */
package com.melrodex.nfclib.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.melrodex.nfclib.ws.CapabilityProfile;
import com.melrodex.nfclib.ws.DeviceCapabilityProfileEntity;
import com.melrodex.nfclib.ws.SECapabilityProfileEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EligibilityManager {


    /**
     * True when the platform declares the NFC feature, whether or not NFC is switched on.
     */
    public static boolean isNfcAvailable(Context ctx) {
        return ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public static boolean hasOpenMobileAPI(Context context) {
        // Before Android 9 the answer depends on the shared library being installed; from Android
        // 9 on it is true without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return hasSystemSharedLibraryInstalled(context, "org.simalliance.openmobileapi");
        } else {
            return true;
        }
    }

    /**
     * A null or empty name, or a null library list, gives false.
     */
    public static boolean hasSystemSharedLibraryInstalled(Context context, String libName) {
        if (!TextUtils.isEmpty(libName)) {
            final String[] systemSharedLibs = context.getPackageManager().getSystemSharedLibraryNames();
            if (systemSharedLibs != null) {
                for (String lib : systemSharedLibs) {
                    if (libName.equals(lib)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public DeviceCapabilityProfileEntity getDevicesInfos(Context ctx) {
        DeviceCapabilityProfileEntity deviceInformation = new DeviceCapabilityProfileEntity();

        deviceInformation.setNfcSupport(ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC));

        String buildFingerprint = Build.FINGERPRINT;
        // Greedy matching keeps the last two slash-separated parts before the final colon: for
        // a/b/c:11/ID1/42:user/keys group 2 is ID1 and group 3 is 42. A fingerprint that does not
        // match leaves the firmware build unset.
        Pattern compile = Pattern.compile("^.*/((.*)/(.*)):.*$");
        Matcher matcher = compile.matcher(buildFingerprint);
        if (matcher.matches()) {
            deviceInformation.setOsFirmwareBuild(matcher.group(2));
        }

        deviceInformation.setOsName("Android");
        deviceInformation.setOsVersion(Build.VERSION.RELEASE);
        deviceInformation.setSdkVersion(Build.VERSION.SDK_INT + "");
        // Builds whose codename is not "REL" are reported as not released.
        deviceInformation.setRelease(Build.VERSION.CODENAME.equals("REL"));
        deviceInformation.setManufacturer(Build.MANUFACTURER);
        deviceInformation.setModel(Build.MODEL);
        deviceInformation.setUserAgent(System.getProperty("http.agent"));
        deviceInformation.setDeviceId(Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));

        return deviceInformation;
    }

    public SECapabilityProfileEntity getSEInfos(Context context, boolean hceSupport) {
        // With hceSupport false no SIM is read and the caller gets null.
        if (!hceSupport) {
            return null;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) { // Oreo or greater
                // With a card present but slot 0 not READY, the exception below is caught and the
                // method returns null.
                if (manager.hasIccCard() && manager.getSimState(0) != TelephonyManager.SIM_STATE_READY) {
                    throw new Exception("SIM card is in wrong slot!");
                }
            }

            String iccid = null;
            // "00000" marks "no code yet" and is checked again after the ICCID step.
            String operatorCode = "00000";
            // Without READ_PHONE_STATE the ICCID stays null and only the SIM operator fallback is
            // used.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    SubscriptionManager localSubscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    SubscriptionInfo activeSubscriptionInfoForSimSlotIndex = localSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                    if (activeSubscriptionInfoForSimSlotIndex != null) {
                        iccid = activeSubscriptionInfoForSimSlotIndex.getIccId();
                    }
                } else {
                    iccid = manager.getSimSerialNumber();
                }


                // A trailing "F" pad is dropped first, so "8901260123456789012F" becomes
                // "8901260123456789012".
                if (iccid != null && iccid.toUpperCase().endsWith("F")) {
                    iccid = iccid.substring(0, iccid.length() - 1);
                }
                if (iccid != null && !iccid.isEmpty()) {
                    // Takes characters 2 to 5, giving "0126" for the example above; an ICCID
                    // shorter than six characters throws and the method returns null.
                    operatorCode = iccid.substring(2, 6);
                }
            }

            // Falls back to the SIM operator code, and to "00000" again if that is null or empty.
            if (operatorCode.contentEquals("00000")) {
                operatorCode = manager.getSimOperator();
                if (operatorCode == null || operatorCode.isEmpty()) {
                    operatorCode = "00000";
                }
            }

            String operatorName = manager.getNetworkOperatorName();

            SECapabilityProfileEntity seInfo = new SECapabilityProfileEntity();
            seInfo.setSeType("SIM");
            seInfo.setSeId(iccid);
            seInfo.setOperatorName(operatorName);
            seInfo.setOperatorCode(operatorCode);

            return seInfo;

        } catch (Exception e) {
            // Any failure on this path ends in the null return below.
            Log.i("Melrodex", e.getMessage());
        }
        return null;
    }


    /**
     * When getSEInfos returns null the profile carries an empty SE list rather than null.
     */
    public CapabilityProfile getCapabilityProfile(Context context, boolean hceSupport) {
        List<SECapabilityProfileEntity> seInfos = new ArrayList<>();
        SECapabilityProfileEntity seInfo = getSEInfos(context, hceSupport);
        if (seInfo != null) {
            seInfos.add(seInfo);
        }
        return new CapabilityProfile(getDevicesInfos(context), seInfos);
    }
}

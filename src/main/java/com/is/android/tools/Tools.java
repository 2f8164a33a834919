/*
 * Static helpers shared across the app's screens, grouped around a few flows. All configureToolbar
 * overloads that take a title end in the six-argument version. That version installs the toolbar
 * as the support action bar, colours it through the three-argument configureToolbar for a
 * ToolbarMode, and then writes the title into either a custom title view or the toolbar itself.
 * Other groups cover resource lookup by name, JSON conversion with Jackson first and Gson as
 * fallback, storing transport modes as one string, filtering lines by mode, and small UI chores
 * such as toasts, snackbars, the keyboard and intents. Any shared state lives outside the class:
 * preferences, the application context from ISApp and the Contents singleton.
 */
package com.is.android.tools;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.poi.POI;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.helper.SharedPreferencesHelper;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.views.base.BaseContentWebViewActivity;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.HashSet;
import java.util.List;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Tools {
    /**
     * Name of the private preferences file where getDensity caches the screen density.
     */
    private static final String UI_PREFERENCES = "UI_PREFERENCES";

    /**
     * Copies the values in index order, which for a SparseArray is ascending key order, so keys
     * {7: a, 2: b} give [b, a]. A null input yields an immutable empty list, so callers must not
     * add to the result in that case.
     */
    public static <C> List<C> asList(SparseArray<C> sparseArray) {
        if (sparseArray == null) return Collections.emptyList();
        ArrayList<C> arrayList = new ArrayList<>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            C value = sparseArray.valueAt(i);
            arrayList.add(value);
        }
        return arrayList;
    }

    /**
     * Get the launch intent of the given application or the link to download it on the Play Store if it's not installed.
     *
     * @param packageName
     * @param context
     * @return Intent
     */
    @NonNull
    public static Intent buildIntentWithPackage(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent mIntent = pm.getLaunchIntentForPackage(packageName);
        // If we can't find the package name, it means it's not installed.
        // Fall back to Intent.ACTION_VIEW, so the user can download it from the Market.
        if (mIntent == null) {
            mIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        return mIntent;
    }

    /**
     * Simple method to get color from Getresources.getcolor since the method used to get a color is deprecated
     *
     * @param idColor id color from activity
     * @return a color int
     */
    @SuppressWarnings("deprecation")
    public static int color(int idColor) {
        // Resolved against the application context, so the colour comes from the app's resources
        // rather than from any activity's theme.
        return ISApp.getAppContext().getResources().getColor(idColor);
    }

    /** A dimension of the app's resources, in whole pixels. */
    public static int dimen(int idDimen) {
        return ISApp.getAppContext().getResources().getDimensionPixelSize(idDimen);
    }

    public static void colorImage(ImageView image, int color) {
        // SRC_ATOP paints the colour only where the image already has pixels and keeps its alpha,
        // so transparent areas stay transparent.
        image.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Tints an icon with the network primary colour unless it is a bitmap whose dominant colour is
     * something other than opaque white. Palette returns the default -1 when it finds no dominant
     * swatch, and -1 is also the int for opaque white, so both cases are tinted. Non-bitmap
     * drawables such as vectors are always tinted. A null icon, or a bitmap drawable without a
     * bitmap, is left alone.
     */
    public static void configureIcon(Activity activity, Drawable icon) {
        if (icon != null) {
            if (icon instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                final Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) {
                    // generate() runs synchronously, so the palette is computed on the calling
                    // thread.
                    final Palette palette = Palette.from(bitmap).generate();
                    final int color = palette.getDominantColor(-1);
                    if (color == -1) {
                        // mutate() gives this drawable its own state, so the colour filter does
                        // not spread to other views that share the same drawable resource.
                        Drawable drawable = icon.mutate();
                        drawable.setColorFilter(ContextCompat.getColor(activity, com.calberio.design.R.color.networkPrimaryColor), PorterDuff.Mode.SRC_ATOP);
                    }
                }
            } else {
                Drawable drawable = icon.mutate();
                drawable.setColorFilter(ContextCompat.getColor(activity, com.calberio.design.R.color.networkPrimaryColor), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Acts only when getToolbarMode() reports WHITE. An item with an icon gets that icon tinted.
     * Without an icon, a SearchView action view has its inner icons and text recoloured.
     */
    public static void configureMenuItem(Activity activity, MenuItem menuItem) {
        if (menuItem != null) {
            if (getToolbarMode() == ToolbarMode.WHITE) {
                Drawable icon = menuItem.getIcon();
                if (icon != null) {
                    configureIcon(activity, icon);
                } else {
                    View actionView = menuItem.getActionView();
                    if (actionView instanceof SearchView) {
                        configureSearchActionView(activity, (SearchView) actionView);
                    }
                }
            }
        }
    }

    /**
     * Looks up each AppCompat id inside the SearchView on its own and skips any that is not found,
     * so the views that are present still get recoloured. The query text uses the network primary
     * colour and the hint a light grey.
     */
    public static void configureSearchActionView(Activity activity, SearchView searchView) {
        if (searchView != null) {
            ImageView button = searchView.findViewById(androidx.appcompat.R.id.search_button);
            if (button != null) {
                configureIcon(activity, button.getDrawable());
            }
            ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
            if (closeButton != null) {
                configureIcon(activity, closeButton.getDrawable());
            }
            ImageView magIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            if (magIcon != null) {
                configureIcon(activity, magIcon.getDrawable());
            }
            SearchView.SearchAutoComplete textView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(activity, com.calberio.design.R.color.networkPrimaryColor));
                textView.setHintTextColor(ContextCompat.getColor(activity, com.calberio.design.R.color.grey_400));
            }
        }
    }

    /**
     * Uses the empty-string resource as the title and the current toolbar mode. It goes through
     * the titleRes overload, which resolves the id to a string.
     */
    public static Toolbar configureToolbar(AppCompatActivity context, @IdRes int toolbarRes) {
        return configureToolbar(context, toolbarRes, com.calberio.core.R.string.nothing, getToolbarMode());
    }

    /**
     * Colour schemes for the three-argument configureToolbar. DEFAULT keeps the theme's toolbar
     * colours. TRANSPARENT gives a transparent bar with a white title. WHITE gives a white bar
     * with a dark grey title.
     */
    public enum ToolbarMode {
        DEFAULT, TRANSPARENT, WHITE
    }

    /**
     * convert dp to real pixel
     *
     * @param dp      size in dp
     * @param context the context
     * @return real screen pixels
     */
    public static float convertDpToPixel(float dp, Context context) {
        if (context == null) return 0.0f;
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi divided by the 160 dpi baseline gives the scale: at 480 dpi, 16 dp becomes 16
        // × 3 = 48 px. A null context returns 0.
        return dp * (metrics.densityDpi / 160f);
    }

    public static ProgressDialog createTransparentProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context, com.calberio.design.R.style.MaterialAlertDialogTheme);

        try {
            // The dialog is shown before its content view is set because it builds its own layout
            // when first shown; setting the layout afterwards replaces that default. If the window
            // token is gone, the exception is logged and the dialog is still configured and
            // returned.
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            Timber.e(e);
        }
        // The dialog cannot be cancelled by the user, so the caller is responsible for dismissing
        // it.
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null) {
            // A transparent window background leaves only the progress layout visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.dialog_progress_transparent);
        return progressDialog;
    }

    private static final String STRING_FOLDER = "string";
    /**
     * get a resources ID by his name
     *
     * @param name of the resources
     * @return id of the resource otherwise 0
     */
    public static int getStringResourceByName(String name) {
        Context appContext = ISApp.getAppContext();
        String packageName = appContext.getPackageName();

        // Looks in the string resources of the app's own package and returns 0 when no resource
        // has that name. Callers must check for 0 before calling getString.
        return appContext.getResources().getIdentifier(name, STRING_FOLDER, packageName);
    }

    public static final int defaultImageSize = 500;

    /**
     * Deserialize modes from sharedPreferences user
     *
     * @param serializedModes
     * @return liste des mode
     */
    public static List<Modes> deserializeForStorage(String serializedModes) {
        List<Modes> modes = new ArrayList<>();
        if (serializedModes != null) {
            // split takes a regular expression, but # has no special meaning there, so this splits
            // on the literal text.
            String[] serializedModesArray = serializedModes.split("####");
            if (serializedModesArray != null && serializedModesArray.length > 0) {
                for (String mode : serializedModesArray) {
                    if (!TextUtils.isEmpty(mode)) {
                        modes.add(Modes.Companion.fromEnum(mode));
                    }
                }
            }
        }
        return modes;
    }

    /**
     * Serialise modes for sharePreferences
     *
     * @param modes
     * @return serialized modes
     */
    public static String serializeForStorage(List<Modes> modes) {
        String serializedMode = null;
        if (modes != null && !modes.isEmpty()) {
            StringBuilder serializedModeBuilder = new StringBuilder();
            for (Modes mode : modes) {
                // A separator is written before every piece except the first, so the result has no
                // leading or trailing ####.
                if (serializedModeBuilder.length() != 0) {
                    serializedModeBuilder.append("####");
                }
                serializedModeBuilder.append(mode.getMode());
            }
            serializedMode = serializedModeBuilder.toString();
        }
        return serializedMode;
    }

    public static RequestBody geTypedOutput(String json) {
        // Wraps a JSON string as an OkHttp body with a UTF-8 JSON media type. getBytes() uses the
        // platform default charset, which is UTF-8 on Android, so the bytes match the declared
        // charset.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.getBytes());
    }

    /**
     * Create empty json body
     *
     * @return RequestBody
     */
    public static RequestBody emptyBody() {
        // A body of zero bytes with the JSON media type, for calls that need a content type but
        // have nothing to send.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "".getBytes());
    }

    /**
     * Get a resources ID by his name
     *
     * @param context
     * @param name    of resources
     * @return id of resources otherwise 0
     */
    public static int getResourcesFromName(Context context, String name) {
        // Returns 0 when the app has no drawable with that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Get a resources ID by his name and the current network
     *
     * @param context
     * @param name    of resources
     * @return id of resources otherwise 0
     */
    public static int getResourcesFromModeName(Context context, String name) {
        // Tries a network-specific variant first: the name, an underscore, then the network from
        // Parameters, so icon with network N becomes icon_N. If that drawable is missing (id 0),
        // it falls back to the plain name, and it returns 0 when neither exists.
        String resourceName = name + "_" + Parameters.getNetwork(context);
        Resources res = context.getResources();
        int resId = res.getIdentifier(resourceName, "drawable", context.getPackageName());
        if (resId > 0) {
            return resId;
        }
        return res.getIdentifier(name, "drawable", context.getPackageName());
    }

    // Double calculation
    public static boolean isDoubleEqual(double a, double b) {
        // Treats values less than about 1e-7 apart as equal, instead of comparing computed doubles
        // exactly.
        return Math.abs(a - b) < 1E-7f;
    }

    public static boolean isFloatNotEqual(float a, float b) {
        // The float counterpart: true only when the gap exceeds about 1e-7, so a gap exactly equal
        // to the tolerance counts as equal.
        return Math.abs(a - b) > 1E-07f;
    }

    /**
     * Returns the display density cached under DENSITY in UI_PREFERENCES. On first use with an
     * Activity it reads the display metrics, for example 3.0 on an xxhdpi screen, and stores the
     * value. With a plain Context or null it returns 1 without storing anything, so the lookup
     * repeats on the next call.
     */
    public static float getDensity(Context activity) {
        SharedPreferences preferences = null;
        float density = -1f;

        if (activity != null) {
            preferences = activity.getSharedPreferences(UI_PREFERENCES, Context.MODE_PRIVATE);
            density = preferences.getFloat("DENSITY", -1f);
        }

        // -1 means no density has been stored yet
        if (Math.abs(density + 1.0f) < 1E-07f) {
            if (activity instanceof Activity) {
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) activity).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                density = metrics.density;
                // preferences is non-null here, because an Activity passed the null check above
                // and was used to open them.
                SharedPreferencesHelper.INSTANCE.setFloatPreference(preferences, "DENSITY", density);
            } else {
                density = 1f;
            }
        }

        return density;
    }

    public static PackageInfo getVersion(final Context context) {
        // Starts from an empty PackageInfo, so a package that cannot be found yields an object
        // with unset fields rather than null.
        PackageInfo version = new PackageInfo();
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Serialises with the shared Jackson mapper. If Jackson fails or runs out of memory, it
     * retries with a fresh Gson instance. clazz is used only in the warning log, and Gson errors
     * are not caught, so they reach the caller.
     */
    public static String getJsonStringFromObject(@SuppressWarnings("rawtypes") Class clazz, Object object) {
        String json = null;
        try {
            json = JsonMapper.INSTANCE.mapper().writeValueAsString(object);
        } catch (JsonProcessingException | OutOfMemoryError e) {
            Timber.w(e, "getJsonStringFromObject error parse json class %s", clazz);
            json = new Gson().toJson(object);
        }

        return json;
    }

    /**
     * Parses with Jackson into clazz. Any IOException, which includes Jackson's parse errors,
     * falls back to Gson, and Gson failures propagate. The caller must cast the returned Object.
     */
    public static Object getObjectFromJsonString(@SuppressWarnings("rawtypes") Class clazz, String json) {
        Object result = null;
        try {
            result = JsonMapper.INSTANCE.mapper().readValue(json, clazz);
        } catch (IOException e) {
            Timber.w(e, "getObjectFromJsonString error parse json class %s", clazz);
            result = new Gson().fromJson(json, clazz);
        }

        return result;
    }

    /**
     * Uses Gson only. A null body or any parse failure returns null, and failures are logged, so
     * callers must handle null.
     */
    public static Object getObjectFromRetrofitBody(@SuppressWarnings("rawtypes") Class clazz, String body) {
        Object result = null;
        if (body != null) {
            try {
                result = new Gson().fromJson(body, clazz);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return result;
    }

    public static boolean hasLocationPermission(Context context) {
        if (context != null) {
            // Either fine or coarse location permission counts as granted. A null context counts
            // as not granted.
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    /**
     * Shows a short toast. A null context is ignored, so callers whose screen has already gone
     * need no guard of their own.
     */
    public static void toastShort(Context context, String message) {
        if (context != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Same as toastShort but with the long duration.
     */
    public static void toast(Context context, String message) {
        if (context != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.show();
        }
    }


    /**
     * Reads the school-lines preference, using the value from app resources when it has never been
     * set, and returns it as 1 or 0 instead of a boolean.
     */
    public static int scholar(Context context) {
        boolean booleanPref = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_school_lines_general", context.getResources().getBoolean(com.calberio.core.R.bool.pref_school_lines_general_value));
        return booleanPref ? 1 : 0;
    }

    /**
     * Reads the same preference with the same default as scholar, returned as a boolean.
     */
    public static boolean scholarOption(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_school_lines_general", context.getResources().getBoolean(com.calberio.core.R.bool.pref_school_lines_general_value));
    }

    /**
     * True only when accessibility is enabled and touch exploration is also on. Accessibility
     * enabled without touch exploration returns false.
     */
    public static boolean isAccessibilityOn() {
        AccessibilityManager systemService =
                (AccessibilityManager) ISApp.getAppContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (systemService == null) return false;
        if (!systemService.isEnabled()) return false;
        if (!systemService.isTouchExplorationEnabled()) return false;

        return true;
    }

    /**
     * Builds a place at the address's coordinates, named after the first address line with the
     * second line appended after a space when present. Any further lines are ignored. The place is
     * wrapped in a POI constructed with the value 2.
     */
    public static POI getPlaceFromAddress(Address address) {
        Place place = new Place();
        place.setLat(address.getLatitude());
        place.setLon(address.getLongitude());

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(address.getAddressLine(0));
        if (address.getAddressLine(1) != null) {
            stringBuilder.append(" " + address.getAddressLine(1));
        }

        place.setName(stringBuilder.toString());
        return new POI(2, place);
    }

    public static void keepScreenOn(Activity context) {
        // The flag keeps the screen on while this activity's window is visible. Nothing here
        // clears it.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Shows the up arrow and makes the home button clickable.
     */
    private static void setStyleToolbar(ActionBar windowActionBar) {
        windowActionBar.setDisplayHomeAsUpEnabled(true);
        windowActionBar.setHomeButtonEnabled(true);
    }

    /**
     * Opens the in-app web view activity. The URL goes under INTENT_HTML and the title resource
     * id, which may be null, under INTENT_TITLE. Nothing happens when StringTools.isNotEmpty
     * rejects the URL.
     */
    public static void openInternalViewInBrowser(Context context, String url, Integer title) {
        if (StringTools.isNotEmpty(url)) {
            Intent intent = new Intent(context, BaseContentWebViewActivity.class);
            intent.putExtra("INTENT_HTML", url);
            intent.putExtra("INTENT_TITLE", title);
            context.startActivity(intent);
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no app can, and that is not caught here.
     */
    public static void openExternalViewInBrowser(Context context, String url) {
        if (StringTools.isNotEmpty(url)) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
        }
    }

    /**
     * Launches another app from the application context. The launch intent returned by
     * PackageManager already carries FLAG_ACTIVITY_NEW_TASK, which starting from a non-activity
     * context requires. Returns false when the package has no launch intent or the start throws,
     * and the failure is logged.
     */
    public static boolean openApp(String packageName) {
        Context context = ISApp.getAppContext();
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packageName);
            if (i == null) {
                return false;
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Focuses the view first so the input method attaches to it, then toggles the soft keyboard;
     * if the keyboard is already showing, the toggle can hide it. Any exception is logged, not
     * thrown.
     */
    public static void showKeyboard(Activity activity, View editText) {
        try {
            if (editText != null) {
                editText.requestFocus();
            }
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Uses the decor view's window token, so it works whichever view in the window has focus.
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getApplicationContext() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Provider name that marks a placeholder location, which positionForWs does not report as a
     * position.
     */
    private static final String LOCATION_DEFAULT = "DEFAULT";

    /**
     * Formats the current location as lat,lon, so 1.5 and -2.25 give "1.5,-2.25". Returns an empty
     * string when there is no location or its provider is the DEFAULT placeholder.
     */
    public static String positionForWs() {
        Location location = Contents.get().getLocation();
        if (location != null) {
            if (!location.getProvider().equals(LOCATION_DEFAULT)) {
                return location.getLatitude() + "," + location.getLongitude();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Downloads asynchronously and reports the result to callback on an OkHttp thread. An
     * unparseable URL is only logged, and in that case the callback is never called.
     */
    public static void downloadFile(String url, Callback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            Timber.w(new Exception("Url to download is not valid : " + url));
        } else {
            Request request = new Request.Builder()
                    .url(httpUrl)
                    .build();

            // A new client is built for each download and follows redirects. Enqueueing through
            // FirebasePerfOkHttpClient lets Firebase Performance record the request.
            OkHttpClient client = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .build();

            okhttp3.Call call = client.newCall(request);
            FirebasePerfOkHttpClient.enqueue(call, callback);
        }
    }

    /**
     * Both showSnack overloads differ only in how the message is given (text or resource id) and
     * share the styling in showSnackBar.
     */
    public static void showSnack(View view, String message, int duration) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        showSnackBar(snackbar);
    }

    public static void showSnack(View view, int messageId, int duration) {
        Snackbar snackbar = Snackbar.make(view, messageId, duration);
        showSnackBar(snackbar);
    }

    /**
     * Styled like showSnack, except the background colour is read through the anchor view's
     * resources rather than the application context.
     */
    public static void showErrorSnack(View view, String message, int duration) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        View snackBarView = snackbar.getView();
        ((TextView) snackBarView.findViewById(com.google.android.material.composethemeadapter.R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackBarView.setBackgroundColor(view.getResources().getColor(R.color.snackbar_background));
        snackbar.show();
    }

    /**
     * Shared styling: white message text found through the Material snackbar_text id, on the
     * snackbar_background colour from the application resources.
     */
    private static void showSnackBar(Snackbar snackbar) {
        View view = snackbar.getView();
        int textViewId = com.google.android.material.composethemeadapter.R.id.snackbar_text;
        ((TextView) view.findViewById(textViewId)).setTextColor(Color.WHITE);
        view.setBackgroundColor(color(R.color.snackbar_background));
        snackbar.show();
    }

    /**
     * Colours an existing toolbar for a mode without touching its title or the action bar. DEFAULT
     * keeps the colours from theme attributes, while TRANSPARENT and WHITE replace them with fixed
     * colours. Only DEFAULT and WHITE tint the navigation icon, and only if the toolbar already
     * has one when this runs.
     */
    public static void configureToolbar(AppCompatActivity activity,
                                        Toolbar toolbar,
                                        ToolbarMode toolbarMode) {
        int backgroundColor = CompatsKt.getThemeColor(activity, com.calberio.design.R.attr.toolbarBackgroundColor);
        int titleColor = CompatsKt.getThemeColor(activity, com.calberio.design.R.attr.toolbarForegroundColor);
        switch (toolbarMode) {
            case DEFAULT:
                if (toolbar.getNavigationIcon() != null) {
                    Drawable drawable = toolbar.getNavigationIcon().mutate();
                    drawable.setColorFilter(CompatsKt.getThemeColor(activity, com.calberio.design.R.attr.toolbarForegroundColor), PorterDuff.Mode.SRC_ATOP);
                }
                break;

            case TRANSPARENT:
                backgroundColor = CompatsKt.getCompatColor(activity, com.calberio.design.R.color.transparent);
                titleColor = CompatsKt.getCompatColor(activity, com.calberio.design.R.color.white);
                break;

            case WHITE:
                backgroundColor = CompatsKt.getCompatColor(activity, com.calberio.design.R.color.white);
                titleColor = CompatsKt.getCompatColor(activity, com.calberio.design.R.color.grey_dark);
                if (toolbar.getNavigationIcon() != null) {
                    @ColorRes int colorRes = com.calberio.design.R.color.toolbarIconColor;
                    int actualColor = ContextCompat.getColor(activity, colorRes);
                    // A white icon colour would disappear against the white background, so the
                    // network primary colour is used instead.
                    if (actualColor == ContextCompat.getColor(activity, com.calberio.design.R.color.white)) {
                        colorRes = com.calberio.design.R.color.networkPrimaryColor;
                    }
                    Drawable drawable = toolbar.getNavigationIcon().mutate();
                    drawable.setColorFilter(ContextCompat.getColor(activity, colorRes), PorterDuff.Mode.SRC_ATOP);
                }
                break;
        }
        // The title colour and background are applied after the switch, whatever the mode.
        toolbar.setTitleTextColor(titleColor);
        toolbar.setBackgroundColor(backgroundColor);
    }

    /**
     * Default form: toolbar id R.id.toolbar and the standard go-back description.
     */
    public static void addContentDescriptionOnToolbar(AppCompatActivity activity) {
        addContentDescriptionOnToolbar(activity, null, R.id.toolbar);
    }

    /**
     * Set content description on toolbar
     *
     * @param activity
     */
    public static void addContentDescriptionOnToolbar(AppCompatActivity activity, String contentDescription, int toolbarId) {
        // Also installs the found toolbar as the support action bar. If no action bar results,
        // nothing more is done.
        if (activity == null)
            return;
        activity.setSupportActionBar((Toolbar) activity.findViewById(toolbarId));
        if (activity.getSupportActionBar() != null) {
            addContentDescriptionOnToolbar(activity, activity.getSupportActionBar(), contentDescription);
        }
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, @IdRes int toolbarResId, @StringRes int titleRes) {
        return configureToolbar(activity, toolbarResId, titleRes, getToolbarMode());
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, @IdRes int toolbarResId, ToolbarMode toolbarMode) {
        return configureToolbar(activity, toolbarResId, -1, toolbarMode);
    }

    /**
     * A positive titleRes is resolved to text and passed to the String overload. The -1 sent by
     * the mode-only overload, or 0, skips that step. If the resource is missing, the error is
     * logged and the toolbar is set up with an empty title.
     */
    public static Toolbar configureToolbar(AppCompatActivity activity, @IdRes int toolbarResId, @StringRes int titleRes, ToolbarMode toolbarMode) {
        if (titleRes > 0) {
            try {
                String title = activity.getResources().getString(titleRes);
                return configureToolbar(activity, toolbarResId, title, toolbarMode);
            } catch (Resources.NotFoundException e) {
                Timber.e(e);
            }
        }
        Toolbar toolbar = activity.findViewById(toolbarResId);
        return configureToolbar(activity, toolbar, null, "", R.id.ToolbarTitle, toolbarMode);
    }

    /**
     * A null description falls back to the standard go-back string; any other value is used as
     * given.
     */
    public static void addContentDescriptionOnToolbar(Context context, ActionBar actionBar, String contentDescription) {
        actionBar.setHomeActionContentDescription(contentDescription == null
                ? context.getResources().getString(com.calberio.core.R.string.toolbar_go_back)
                : contentDescription);
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, @IdRes int toolbarResId, String title, ToolbarMode toolbarMode) {
        return configureToolbar(activity, (Toolbar) activity.findViewById(toolbarResId), null, title, toolbarMode);
    }

    /**
     * Passes a null title: a custom title view keeps its current text, while a plain toolbar gets
     * no title and the activity title becomes empty.
     */
    public static Toolbar configureToolbar(AppCompatActivity activity, Toolbar toolbar, int titleId) {
        return configureToolbar(activity, toolbar, null, null, titleId, getToolbarMode());
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, Toolbar toolbar, View.OnClickListener listener, String title) {
        return configureToolbar(activity, toolbar, listener, title, R.id.ToolbarTitle, getToolbarMode());
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, Toolbar toolbar, View.OnClickListener listener, String title, ToolbarMode toolbarMode) {
        return configureToolbar(activity, toolbar, listener, title, R.id.ToolbarTitle, toolbarMode);
    }

    public static Toolbar configureToolbar(AppCompatActivity activity, Toolbar toolbar, View.OnClickListener listener, String title, @IdRes int titleId) {
        return configureToolbar(activity, toolbar, listener, title, titleId, getToolbarMode());
    }

    /**
     * The six-argument setup that the title-bearing overloads reach. The toolbar must become the
     * support action bar first; if AppCompat then provides no action bar, the method returns null
     * without styling anything. Colours come from the three-argument configureToolbar, and the
     * title is placed after that.
     */
    public static Toolbar configureToolbar(AppCompatActivity activity, Toolbar toolbar, View.OnClickListener listener, String title, @IdRes int titleId, ToolbarMode toolbarMode) {
        activity.setSupportActionBar(toolbar);

        if (activity.getSupportActionBar() == null)
            return null;

        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);

        int titleColor;

        // This title colour is used for the text set below. For TRANSPARENT, this dark grey
        // differs from the white that the three-argument configureToolbar applies, and in the
        // plain-toolbar branch the later setTitleTextColor call wins.
        switch (toolbarMode) {
            default:
            case DEFAULT:
                titleColor = CompatsKt.getThemeColor(activity, com.calberio.design.R.attr.toolbarForegroundColor);
                break;
            case WHITE:
                titleColor = CompatsKt.getCompatColor(activity, com.calberio.design.R.color.grey_dark);
                break;
            case TRANSPARENT:
                titleColor = CompatsKt.getCompatColor(activity, com.calberio.design.R.color.grey_dark);
                break;
        }

        Tools.configureToolbar(activity, toolbar, toolbarMode);

        View titleTextView = activity.findViewById(titleId);
        // When a view with titleId exists, the built-in title is hidden and that view shows the
        // text. The lookup searches the whole activity, not only the toolbar.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(titleTextView == null);

        if (titleTextView instanceof TextView) {
            TextView toolbarTitle = (TextView) titleTextView;
            toolbarTitle.setTextColor(titleColor);
            // A null or empty title leaves the custom view's existing text in place.
            if (title != null && !title.isEmpty()) {
                toolbarTitle.setText(title);
            }
        } else {
            toolbar.setTitleTextColor(titleColor);
            toolbar.setTitle(title);
            activity.setTitle((title == null || title.isEmpty()) ? "" : title);
        }
        // Applies the up and home settings again after the title has been handled.
        setStyleToolbar(activity.getSupportActionBar());
        return toolbar;
    }

    /**
     * Any installed package returns true, whether or not it has activities; NameNotFoundException
     * means the package is not installed.
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Drops lines of finalModes whose short name has already been seen, keeping the first one;
     * lines of other modes pass through and the order is kept. Example: target-mode lines named 1,
     * 1 and 2 plus another-mode line named 1 give the first 1, the 2 and the other-mode line.
     */
    public static List<Line> removeDoublonsByMode(List<Line> lines, Modes finalModes) {
        List<Line> filteredLine = new ArrayList<>();
        HashSet<String> usedName = new HashSet<>();
        if (lines != null && !lines.isEmpty()) {
            for (Line line : lines) {
                // HashSet.add returns false for a name already present, which is what drops
                // repeats. The mode test comes first, so names of other modes never enter the set.
                if (!line.getMode().equals(finalModes.getMode()) || usedName.add(line.getSname())) {
                    filteredLine.add(line);
                }
            }
        }
        return filteredLine;
    }

    /**
     * Keeps, in their original order, the lines whose mode equals any of the given modes; lines
     * with an empty mode never match. A null or empty list, or a null mode array, gives an empty
     * list.
     */
    public static List<Line> getLinesWithModes(List<Line> lines, Modes... mode) {
        List<Line> resultlineList = new ArrayList<>();
        if (lines != null && !lines.isEmpty() && mode != null) {
            for (Line l : lines) {
                for (Modes m : mode) {
                    if (!TextUtils.isEmpty(l.getMode()) && l.getMode().equals(m.getMode())) {
                        resultlineList.add(l);
                        // Stops at the first match, so a mode listed twice does not add the same
                        // line twice.
                        break;
                    }
                }
            }
        }
        return resultlineList;
    }

    /**
     * Collects every descendant, at any depth, whose class is clazz or a subclass of it. The root
     * group itself is not tested.
     */
    public static <V extends View> Collection<V> findChildrenByClass(final @NonNull ViewGroup viewGroup, final Class<V> clazz) {
        return gatherChildrenByClass(viewGroup, clazz, new ArrayList<V>());
    }

    /**
     * Walks depth-first in pre-order: a matching group is added before its own matching children,
     * and all results go into the single collection passed down.
     */
    private static <V extends View> Collection<V> gatherChildrenByClass(final @NonNull ViewGroup viewGroup, final Class<V> clazz, final Collection<V> childrenFoundSoFar) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);
            if (clazz.isAssignableFrom(child.getClass())) {
                // noinspection unchecked
                childrenFoundSoFar.add((V) child);
            }
            if (child instanceof ViewGroup) {
                gatherChildrenByClass((ViewGroup) child, clazz, childrenFoundSoFar);
            }
        }
        return childrenFoundSoFar;
    }

    /**
     * The price is in hundredths of the unit, so 250 becomes 2.50. Without a currency code, the
     * default locale's currency format is used. With a code such as EUR, the result is the amount
     * with two decimals and the default locale's decimal separator, then a space and that
     * currency's symbol. Currency.getInstance throws IllegalArgumentException for an unknown code.
     */
    public static String getPrice(String fare_currency, int price) {
        if (TextUtils.isEmpty(fare_currency))
            return NumberFormat.getCurrencyInstance().format(price / 100.0f);

        return String.format("%.2f %s", price / 100.0f, Currency.getInstance(fare_currency).getSymbol());
    }

    /**
     * Integer division truncates: 999 gives "999 m", while 1000 and 1999 both give "1 km".
     */
    public static String formatMeters(int distance) {
        if (distance >= 1000) {
            return (distance / 1000) + " km";
        }
        return distance + " m";
    }

    /**
     * Applies the standard luminance coefficients to the raw 0–255 channels and returns true at
     * 0.8 or above. White gives 1.0, so it is too bright; pure green gives about 0.72, so it is
     * not.
     */
    public static boolean isTooBright(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        // relative luminance normalized to [0, 1]
        return (Color.blue(color) * 0.0722 + (green * 0.7152 + red * 0.2126)) / 255 >= 0.8;
    }

    /**
     * Maps any view inside an item to that item's adapter position. Returns NO_POSITION when an
     * argument or the adapter is missing, when the view is not inside an item, or when the holder
     * has no adapter position.
     */
    public static int getItemPositionForDescendantView(@Nullable RecyclerView recyclerView, @Nullable View descendantView) {
        if (recyclerView == null || descendantView == null || recyclerView.getAdapter() == null)
            return RecyclerView.NO_POSITION;

        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(descendantView);
        if (holder == null)
            return RecyclerView.NO_POSITION;

        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? RecyclerView.NO_POSITION : position;
    }

    /**
     * The mode that configureMenuItem and the configureToolbar overloads without a mode argument
     * use; it is always DEFAULT.
     */
    public static ToolbarMode getToolbarMode() {
        return ToolbarMode.DEFAULT;
    }

    public static SQLiteDatabase getReadableSQLiteDatabase() {
        return Contents.get().getDatabase().getWritableDatabase();
    }

    public static SQLiteDatabase getWritableSQLiteDatabase() {
        // Opened through the database held by the Contents singleton.
        return Contents.get().getDatabase().getWritableDatabase();
    }

    /**
     * Recipients, subject and body are each added as an extra only when non-null, so a null
     * argument leaves that extra absent.
     */
    public static Intent getSendEmailIntent(String[] to, String subject, String bodymsg) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        if (to != null) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        }
        if (subject != null) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (bodymsg != null) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, bodymsg);
        }
        return emailIntent;
    }
}

package com.is.android.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.is.android.ISApp;
import com.is.android.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

/**
 * Various utility methods for Strings
 */
public class StringTools {

    private static final char[] sourceChars = {'é', 'è', 'ê', 'ë', 'à', 'â', 'ô', 'ö', 'î', 'ï'};
    private static final char[] destChars = {'e', 'e', 'e', 'e', 'a', 'a', 'o', 'o', 'i', 'i'};

    /**
     * Compare two strings
     */
    public static boolean alike(final String s1Src, final String s2Src) {
        // Lower-casing before stripping keeps upper-case letters, and the filter drops accented
        // letters, spaces and punctuation, so "Gare-du-Nord" and "gare du nord" both become
        // "garedunord".
        String s1 = s1Src.toLowerCase(Locale.getDefault()).replaceAll("[^a-zA-Z0-9]+", "");
        String s2 = s2Src.toLowerCase(Locale.getDefault()).replaceAll("[^a-zA-Z0-9]+", "");

        // Containment goes both ways, so either string may be the shorter one; an empty string
        // left after filtering matches anything.
        return s1.contains(s2) || s2.contains(s1);
    }

    public static CharSequence capitalizeFirstLetter(String string) {
        if (TextUtils.isEmpty(string))
            return string;
        // The whole string is lower-cased first, so "hELLO" becomes "Hello", not "HELLO".
        StringBuilder stringBuilder = new StringBuilder(string.toLowerCase());
        stringBuilder.setCharAt(0, Character.toUpperCase(stringBuilder.charAt(0)));
        return stringBuilder.toString();
    }

    /**
     * Return a gloss giving accessibility information on this line
     *
     * @return gloss object indicating the accessibility options for the
     * line (null if nothing to show)
     */
    public static CharSequence getAccessibilityInfoAsText(Line line) {
        // Returns null, not an empty string, when the line has no facilities, and callers must
        // handle that.
        if (line.getMobilityfacility() == null) {
            return null;
        }
        return StringTools.getFacilitiesAsText(line.getMobilityfacility(), false);
    }

    /**
     * Creates a new spannableString from a drawable with a mandatory hidden description
     *
     * @param drawable    Drawable to spanify
     * @param description String to be read by Talkback
     * @return SpannableString containing the drawable in a span and the provided description as the spannableString value
     */
    public static SpannableString getDrawableAsSpannableString(
            Drawable drawable, String description) {
        ImageSpan imageSpan = new ImageSpan(drawable);
        SpannableString spannableString = new SpannableString(description);
        // The image covers every character of the description, so the icon is drawn while the
        // description text stays available to Talkback.
        spannableString.setSpan(imageSpan, 0, description.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Return a gloss giving accessibility information on these mobility facilities
     *
     * @param hideUnknownWheelchairs use this if, and only if,
     *                               you don't want to show wheelchair icons when their availability is: NO_INFO
     * @return gloss object indicating the accessibility options
     * (null if nothing to show)
     */
    public static CharSequence getFacilitiesAsText(LineMobilityfacility mobilityFacilities, Boolean hideUnknownWheelchairs) {
        CharSequence glossText = null;

        if (mobilityFacilities.isBikeOnBoardAvailable()) {
            glossText = getIconAsSpannableString(R.drawable.ic_bike_on_board,
                    ISApp.getAppContext().getString(com.calberio.core.R.string.bikes));
        }

        // A wheelchair value outside the three handled cases leaves iconRes at -1, so nothing is
        // added for it.
        if (!TextUtils.isEmpty(mobilityFacilities.getSuitableforwheelchairs())) {
            int iconRes = -1;
            String caption = null;
            switch (mobilityFacilities.getSuitableforwheelchairs()) {
                case ("AVAILABLE"):
                    iconRes = R.drawable.ic_route_wheelchair;
                    caption = ISApp.getAppContext().getString(com.calberio.core.R.string.roadmap_footer_accessibility_caption_wheelchair);
                    break;
                case ("AVAILABLE_W_RAMP"):
                    iconRes = R.drawable.ic_route_wheelchair_with_ramp;
                    caption = ISApp.getAppContext().getString(com.calberio.core.R.string.roadmap_footer_accessibility_caption_wheelchair);
                    break;
                case ("NO_INFO"):
                    // This unboxes the Boolean, so a null hideUnknownWheelchairs throws here, but
                    // only when the value is NO_INFO.
                    if (!hideUnknownWheelchairs) {
                        iconRes = R.drawable.ic_route_wheelchair_partial;
                        caption = "Unknown";
                    }
            }
            if (iconRes != -1) {
                // Each facility is appended only when present, so the order is bike, wheelchair,
                // audio, visual, and the result stays null when none apply.
                glossText = glossText == null ? getIconAsSpannableString(iconRes, caption)
                        : TextUtils.concat(glossText, getIconAsSpannableString(iconRes, caption));
            }
        }

        if (mobilityFacilities.hasAudioInformation()) {
            // add audio
            CharSequence audioText = getIconAsSpannableString(R.drawable.ic_route_sound,
                    ISApp.getAppContext().getString(com.calberio.core.R.string.roadmap_footer_accessibility_caption_sound));
            glossText = glossText != null ? TextUtils.concat(glossText, audioText)
                    : audioText;
        }

        if (mobilityFacilities.hasVisualInformation()) {
            // add visual
            CharSequence visualText = getIconAsSpannableString(R.drawable.ic_route_visual,
                    ISApp.getAppContext().getString(com.calberio.core.R.string.roadmap_footer_accessibility_caption_visual));
            glossText = glossText != null ? TextUtils.concat(glossText, visualText)
                    : visualText;
        }

        return glossText;
    }

    /**
     * Creates a new spannableString from a drawable resource which will have a mandatory hidden description
     *
     * @param iconRes     resource Id of the drawable to spanify
     * @param description String to be read by Talkback
     * @return SpannableString containing the drawable in a span and the provided description as the spannableString value
     */
    public static SpannableString getIconAsSpannableString(
            @DrawableRes int iconRes, String description) {
        // The icon's own intrinsic size is used here, unlike the overload that takes sizePx.
        Drawable icon = ISApp.getAppContext().getResources().getDrawable(iconRes);
        // To properly colorize the icons, we need to apply a color filter.
        icon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        // An ImageSpan draws nothing without bounds, so they must be set before the span is built.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        return getDrawableAsSpannableString(icon, description);
    }

    public static boolean isBlank(String param) {
        // Whitespace-only strings count as blank, so "  " gives true.
        return (param == null || param.trim().length() == 0);
    }

    /**
     * Test string to know if it's a double
     *
     * @param val the string to test
     * @return true if double
     */
    public static boolean isDouble(final String val) {
        try {
            // Double.parseDouble accepts forms such as "NaN", "Infinity" and " 1.5 ", and a null
            // value is caught and gives false.
            Double.parseDouble(val);
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    public static boolean isEmpty(String param) {
        return (param == null || param.trim().length() == 0);
    }

    /**
     * Test string to know if it's a valid Integer
     *
     * @param val the string to test
     * @return true if integer
     */
    public static boolean isInteger(final String val) {
        try {
            // Values beyond the int range fail to parse and give false, as does null.
            Integer.parseInt(val);
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    public static boolean isNotEmpty(String param) {
        return !isEmpty(param);
    }

    public static String join(final List<?> elements, final String delimiter) {
        String result = "";

        if (elements != null) {
            for (final Object o : elements) {
                // Every element, including a null one, is added through string concatenation, so a
                // null element shows up as "null".
                result += o + delimiter;
            }

            if (!result.isEmpty()) {
                // drop the trailing delimiter (a null delimiter was appended as "null")
                result = result.substring(0, result.length() - String.valueOf(delimiter).length());
            }
        }

        return result;
    }

    /**
     * Retourne la chaine entree en aplanissant tous les accents
     */
    public static String normalize(String pString) {
        if (pString == null) {
            return null;
        }
        pString = pString.toLowerCase(Locale.getDefault()).trim();
        // The explicit table runs before the NFD pass and maps only the lower-case forms, which is
        // why the string is lower-cased first.
        for (int i = 0; i < sourceChars.length; i++) {
            pString = pString.replace(sourceChars[i], destChars[i]);
        }
        pString = stripAccents(pString);
        return pString;
    }

    public static String stripAccents(String param) {
        // NFD splits an accented letter into a base letter plus a combining mark, and the marks
        // are removed next, so "ç" becomes "c".
        String s = Normalizer.normalize(param, Normalizer.Form.NFD);
        return s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
    }

    /**
     * Encodage des URLs en UTF-8.
     *
     * @param param a encoder
     * @return parametre encode
     */
    public static String urlEncode(String param) {
        // If encoding throws, the unencoded input is returned unchanged.
        String result = param;
        try {
            result = URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            // UTF-8 est suppose supporte
        }
        return result;
    }

    public static boolean isEmpty(Editable param) {
        // A null Editable is reported as empty here, like isEmpty(String), which treats null
        // as empty.
        return (param == null || isEmpty(param.toString()));
    }

    public static boolean isNotEmpty(Editable param) {
        return (param != null && isNotEmpty(param.toString()));
    }

    /**
     * Creates a new spannableString from a drawable resource
     *
     * @param iconRes resource Id of the drawable to spanify
     * @param sizePx  how big the drawable should be
     * @return SpannableString containing the drawable in a span over a single space
     */
    public static SpannableString getIconAsSpannableString(
            @DrawableRes int iconRes, int sizePx) {
        Drawable icon = ISApp.getAppContext().getResources().getDrawable(iconRes);
        icon.setBounds(0, 0, sizePx, sizePx);
        // To properly colorize the icons, we need to apply a color filter.
        icon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
        // The single space only carries the span, and SPAN_INCLUSIVE_INCLUSIVE keeps it covering
        // the text at both ends.
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

}

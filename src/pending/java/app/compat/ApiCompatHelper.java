/*
 * Static one-line wrappers that forward to content resolver, notification builder, shortcut
 * builder and Linkify calls, passing every argument straight through. The setters change the given
 * builder in place and return nothing, so callers keep using that same builder afterwards to build
 * the result. Each wrapper is independent, with no shared state or required call order.
 */
package app.compat;

import android.app.Notification;
import android.app.Person;
import android.content.ContentResolver;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.util.Linkify;

import com.is.android.sharedextensions.StringFunctionAdapter;

import java.io.FileNotFoundException;

public final class ApiCompatHelper {

    public static AssetFileDescriptor openTypedImageAsset(ContentResolver resolver,
                                                          Uri uri, Bundle opts) throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    /**
     * The boolean goes straight to setContextual on the action builder.
     */
    public static void setActionContextual(Notification.Action.Builder builder, boolean triggerOnComplete) {
        builder.setContextual(triggerOnComplete);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata data) {
        builder.setBubbleMetadata(data);
    }

    public static void setNotificationLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setAllowSystemContextualActions(Notification.Builder builder, boolean allowSystemContextualActions) {
        builder.setAllowSystemGeneratedContextualActions(allowSystemContextualActions);
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    /**
     * Adds link spans to the spannable in place for the link kinds selected by the mask bits,
     * handing the converter to Linkify with them.
     */
    public static void addLinksToText(SpannableString spannable, int mask, StringFunctionAdapter converter) {
        Linkify.addLinks(spannable, mask, converter);
    }
}

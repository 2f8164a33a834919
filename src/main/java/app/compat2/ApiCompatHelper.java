/*
 * Static one-line wrappers that forward to notification, job, rendering and content-receiving
 * setters on platform builders and views. Each method takes the target object as its first
 * argument and returns nothing. The wrappers share no state and can be called in any order.
 */
package app.compat2;

import android.app.Notification;
import android.app.job.JobInfo;
import android.graphics.RenderNode;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

/**
 * Wrappers for newer platform API calls.
 */
public final class ApiCompatHelper {

    public static void setAuthRequired(Notification.Action.Builder builder,
            boolean authRequired) {
        builder.setAuthenticationRequired(authRequired);
    }

    public static void setBigPicture(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }

    public static void setBigPictureDescription(Notification.BigPictureStyle style,
            CharSequence description) {
        style.setContentDescription(description);
    }

    public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle style,
            boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }

    public static void setForegroundBehavior(Notification.Builder builder, int foregroundBehavior) {
        builder.setForegroundServiceBehavior(foregroundBehavior);
    }

    /**
     * Takes no flag: the job is always marked expedited, and no wrapper here clears that setting.
     */
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * Passing null removes any render effect set earlier, so the node draws without one.
     */
    public static void clearNodeRenderEffect(RenderNode node) {
        node.setRenderEffect(null);
    }

    /**
     * The flags go through unchecked; valid values are whatever ContentInfo.Builder accepts.
     */
    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * Same clearing as for RenderNode, applied to a whole view.
     */
    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    public static void setReceiveContentMimeTypes(View view, String[] mimeTypes) {
        // The MIME types are registered with a null listener.
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}

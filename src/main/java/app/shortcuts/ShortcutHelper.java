/*
 * Static pass-throughs that set an editor's accepted content MIME types and hand a list of dynamic
 * shortcuts to the system shortcut manager.
 */
package app.shortcuts;

import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public final class ShortcutHelper {

    public static void setContentMimeTypes(EditorInfo outAttrs, String[] mimeTypes) {
        outAttrs.contentMimeTypes = mimeTypes;
    }

    public static void addDynamicShortcuts(ShortcutManager s, List list) {
        s.addDynamicShortcuts(list);
    }

}

/*
 * Packs up to two objects and an int so that run() can later forward them to one of four static
 * calls, chosen by type: two profile-installer helpers, a banner divider update, or an anchor
 * sheet settling step.
 */
package app.startup.runnables;

import android.view.View;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import com.calberio.homearoundme.databinding.BannersItemBannerBinding;
import com.calberio.homearoundme.ui.home.adapter.BannerAlertDialogKt;
import com.calberio.model.core.data.transport.Banner;
import com.is.android.views.base.behaviour.AnchorSheetBehavior;

public final class StartupRunnable implements Runnable {
    public final int code;
    public final Object target;
    // Selects which call run() forwards to.
    public final int type;
    public final Object data;

    /**
     * Parameter order differs from field order: new StartupRunnable(7, t, 2, d) sets code 7,
     * target t, type 2 and data d, so run() calls updateDividers(t, 7, d).
     */
    public StartupRunnable(int i, Object obj, int i2, Object obj2) {
        this.type = i2;
        this.target = obj;
        this.code = i;
        this.data = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.data;
        int i2 = this.code;
        Object obj2 = this.target;
        // Types 0, 1 and 2 name their targets; any other value goes to startSettling. The casts
        // must match the chosen branch, otherwise ClassCastException is thrown when run()
        // executes.
        switch (i) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) obj2, i2, obj);
                return;
            case 1:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) obj2, i2, obj);
                return;
            case 2:
                BannerAlertDialogKt.updateDividers((BannersItemBannerBinding) obj2, i2, (Banner) obj);
                return;
            default:
                // Unlike the other branches, startSettling takes data before code, so the View
                // comes second and the int last.
                AnchorSheetBehavior.startSettling((AnchorSheetBehavior) obj2, (View) obj, i2);
                return;
        }
    }

    /**
     * Fixes type at 3, which reaches the default startSettling branch, so callers cannot pick a
     * mismatched type for these arguments.
     */
    public StartupRunnable(AnchorSheetBehavior anchorSheetBehavior, View view, int i) {
        this.type = 3;
        this.target = anchorSheetBehavior;
        this.data = view;
        this.code = i;
    }
}

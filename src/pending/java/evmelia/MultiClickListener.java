/*
 * A click listener holding three untyped values that, on click, casts them for one of three static
 * handlers picked by type and calls that handler with the clicked view. Type 0 expects a
 * DefaultStopAreaAroundMeDetailViewProvider, a StopArea and a FragmentActivity; 1 expects a
 * Banner, a Context and an SDKTagManager; any other value expects a MonitoringDaysSectionLayout, a
 * View and an AlertingSchedule.
 */
package evmelia;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calberio.feature.interop.homearoundme.model.StopArea;
import com.calberio.homearoundme.ui.aroundme.aroundmedetailviewproviders.DefaultStopAreaAroundMeDetailViewProvider;
import com.calberio.homearoundme.ui.home.adapter.BannerAlertDialogKt;
import com.calberio.instantbase.model.alerting.AlertingSchedule;
import com.calberio.model.core.data.transport.Banner;
import com.calberio.sdktagmanager.SDKTagManager;
import com.is.android.views.disruptions.monitoring.MonitoringDaysSectionLayout;

public final class MultiClickListener implements View.OnClickListener {
    public final Object value1;
    public final Object value2;
    public final Object value3;
    // Selects which click callback this listener forwards to; the values are cast accordingly.
    public final int type;

    /**
     * type is the second parameter, between value1 and value2, so the argument order differs from
     * the field order.
     */
    public MultiClickListener(Object value1, int type, Object value2, Object value3) {
        this.type = type;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object value3 = this.value3;
        Object value2 = this.value2;
        Object value1 = this.value1;
        // A value of the wrong class for its branch throws ClassCastException only when the view
        // is clicked, not when the listener is built.
        switch (this.type) {
            case 0:
                DefaultStopAreaAroundMeDetailViewProvider.createDetailView$lambda$11$lambda$8$lambda$7((DefaultStopAreaAroundMeDetailViewProvider) value1, (StopArea) value2, (FragmentActivity) value3, view);
                return;
            case 1:
                BannerAlertDialogKt.BannerAlertDialog$lambda$9$lambda$8$lambda$7((Banner) value1, (Context) value2, (SDKTagManager) value3, view);
                return;
            default:
                MonitoringDaysSectionLayout.setTimeList$lambda$5$lambda$4$lambda$3$lambda$2((MonitoringDaysSectionLayout) value1, (View) value2, (AlertingSchedule) value3, view);
                return;
        }
    }
}

/*
 * Adapts four fragment tracking handlers to a single Kotlin Function1 object: the case id fixed at
 * construction picks which static fragment method receives the builder, and that method's return
 * value becomes the result of invoke.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;

import kotlin.jvm.functions.Function1;

// Routes a tracking callback to the fragment according to its case id.
public final class LineDisruptionsV2Dispatcher implements Function1 {
    public final int caseId;
    public final LineDisruptionsV2Fragment fragment;

    public LineDisruptionsV2Dispatcher(LineDisruptionsV2Fragment lineDisruptionsV2Fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = lineDisruptionsV2Fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object builder) {
        int caseId = this.caseId;
        LineDisruptionsV2Fragment lineDisruptionsV2Fragment = this.fragment;
        // The argument is cast to the builder type each handler takes, so a builder of the wrong
        // kind for the case fails with ClassCastException; ids 0 to 2 pick their handlers and any
        // other value, negative ones included, falls to the Twitter handler.
        switch (caseId) {
            case 0:
                return LineDisruptionsV2Fragment.trackXitiCurrentTab(lineDisruptionsV2Fragment, (XitiTrackBuilder) builder);
            case 1:
                return LineDisruptionsV2Fragment.trackLineExtras(lineDisruptionsV2Fragment, (MixpanelTrackBuilder) builder);
            case 2:
                return LineDisruptionsV2Fragment.trackXitiExtras(lineDisruptionsV2Fragment, (TrackBuilder) builder);
            default:
                return LineDisruptionsV2Fragment.trackMixpanelTwitter(lineDisruptionsV2Fragment, (TrackBuilder) builder);
        }
    }
}

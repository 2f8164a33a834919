package com.is.android.views.disruptions.linedisruptionsv2;

import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;

import kotlin.jvm.functions.Function1;

// Routes a tracking callback to the fragment according to its case id.
public final class LineDisruptionsV2Dispatcher implements Function1 {
    /**
     * Selects which fragment callback invoke forwards to; 0, 1 and 2 have their own branch and any
     * other value takes the default branch.
     */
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
        // The argument is cast to the builder type its case expects, so a caller that passes
        // another type for the chosen case gets a ClassCastException.
        switch (caseId) {
            case 0:
                XitiTrackBuilder xitiTrackBuilder = (XitiTrackBuilder) builder;
                return LineDisruptionsV2Fragment.trackXitiCurrentTab(lineDisruptionsV2Fragment, xitiTrackBuilder);
            case 1:
                MixpanelTrackBuilder mixpanelTrackBuilder = (MixpanelTrackBuilder) builder;
                return LineDisruptionsV2Fragment.trackLineExtras(lineDisruptionsV2Fragment, mixpanelTrackBuilder);
            case 2:
                TrackBuilder trackBuilder = (TrackBuilder) builder;
                return LineDisruptionsV2Fragment.trackXitiExtras(lineDisruptionsV2Fragment, trackBuilder);
            default:
                TrackBuilder trackBuilder2 = (TrackBuilder) builder;
                return LineDisruptionsV2Fragment.trackMixpanelTwitter(lineDisruptionsV2Fragment, trackBuilder2);
        }
    }
}

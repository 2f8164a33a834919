package com.is.android.views.disruptions;

import com.calberio.instantbase.model.line.Line;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.tags.BaseTag;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteTagAction implements Function1 {
    public FavoriteTagAction(Line line, boolean isFavorite, int branch) {
        this.branch = branch;
        this.line = line;
        this.isFavorite = isFavorite;
    }

    public final int branch;
    public final boolean isFavorite;
    public final Line line;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object mixpanel) {
        // Branch 1 opens the track event and passes a branch-0 copy that adds the line, mode and
        // on/off state extras.
        switch (branch) {
            case 0:
                MixpanelTrackBuilder builder = (MixpanelTrackBuilder) mixpanel;
                builder.setExtras(Arrays.asList(new BaseTag<?>[]{
                        new BaseTag(Events.LINE.getValue(), this.line.getSname()),
                        new BaseTag(Events.LINE_CATEGORIE.getValue(), this.line.getMode()),
                        new BaseTag(Events.STATE.getValue(), (this.isFavorite ? Events.STATE_ON : Events.STATE_OFF).getValue())}));
                return Unit.INSTANCE;
            default:
                TrackBuilder trackBuilder = (TrackBuilder) mixpanel;
                trackBuilder.mixpanel(Events.SCHEDULES_FAV_LINE.getValue(), new FavoriteTagAction(this.line, this.isFavorite, 0));
                return Unit.INSTANCE;
        }
    }
}

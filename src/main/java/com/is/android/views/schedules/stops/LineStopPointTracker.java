/*
 * Wraps a line and a stop point as a Kotlin one-argument function whose branch is picked by an
 * integer kind. Both branches delegate to static methods of LineStopPointsDirectionFragment.
 */
package com.is.android.views.schedules.stops;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;

import kotlin.jvm.functions.Function1;

public final class LineStopPointTracker implements Function1 {
   private final int kind;
   public final Line line;
   public final StopPoint stopPoint;

   public LineStopPointTracker(Line line, StopPoint stopPoint, int kind) {
      this.kind = kind;
      this.line = line;
      this.stopPoint = stopPoint;
   }

   @Override
   public final Object invoke(Object object) {
      Line line = this.line;
      StopPoint stopPoint = this.stopPoint;
      // Kind 0 requires its argument to be a MixpanelTrackBuilder. Every other kind requires a
      // TrackBuilder, or the cast throws ClassCastException.
      switch (this.kind) {
         case 0:
            return LineStopPointsDirectionFragment.fillStopAreaExtras(line, stopPoint, (MixpanelTrackBuilder) object);
         default:
            return LineStopPointsDirectionFragment.trackStopAreaMixpanel(line, stopPoint, (TrackBuilder) object);
      }
   }
}

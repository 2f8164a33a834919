/*
 * Wraps a line and a stop area as a Kotlin one-argument function whose branch is picked by an
 * integer kind. Kind 0 casts its argument to a MixpanelTrackBuilder and fills stop extras through
 * LineStopsFragment.addMixpanelStopExtras. Any other kind casts it to a TrackBuilder and registers
 * the stop event.
 */
package com.is.android.views.schedules.stops;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;

import kotlin.jvm.functions.Function1;

public final class LineStopAreaTracker implements Function1 {
   private final int kind;
   public final Line line;
   public final StopArea stopArea;

   public LineStopAreaTracker(Line line, StopArea stopArea, int kind) {
      this.kind = kind;
      this.line = line;
      this.stopArea = stopArea;
   }

   @Override
   public final Object invoke(Object object) {
      Line line = this.line;
      StopArea stopArea = this.stopArea;
      // Only 0 is a distinct case, so every other value, such as the 1 used by tagStopArea, takes
      // the default branch and expects a TrackBuilder.
      switch (this.kind) {
         case 0:
            return LineStopsFragment.addMixpanelStopExtras(line, stopArea, (MixpanelTrackBuilder) object);
         default:
            return LineStopsFragment.trackStopAreaForBuilder(line, stopArea, (TrackBuilder) object);
      }
   }
}

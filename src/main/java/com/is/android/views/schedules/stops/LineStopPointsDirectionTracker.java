/*
 * Wraps a LineStopPointsDirectionFragment as a Kotlin one-argument function whose branch is picked
 * by an integer kind. Kind 0 casts the argument to an XitiTrackBuilder for fillXitiPageTags, and
 * any other kind casts it to a TrackBuilder for configureTrackBuilder.
 */
package com.is.android.views.schedules.stops;

import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;

import kotlin.jvm.functions.Function1;

public final class LineStopPointsDirectionTracker implements Function1 {
   private final int kind;
   public final LineStopPointsDirectionFragment fragment;

   public LineStopPointsDirectionTracker(LineStopPointsDirectionFragment lineStopPointsDirectionFragment, int kind) {
      this.kind = kind;
      this.fragment = lineStopPointsDirectionFragment;
   }

   @Override
   public final Object invoke(Object object) {
      LineStopPointsDirectionFragment lineStopPointsDirectionFragment = this.fragment;
      // The cast depends only on kind, so callers must pair kind 0 with Xiti builders and other
      // kinds with general builders.
      switch (this.kind) {
         case 0:
            return LineStopPointsDirectionFragment.fillXitiPageTags(lineStopPointsDirectionFragment, (XitiTrackBuilder) object);
         default:
            return LineStopPointsDirectionFragment.configureTrackBuilder(lineStopPointsDirectionFragment, (TrackBuilder) object);
      }
   }
}

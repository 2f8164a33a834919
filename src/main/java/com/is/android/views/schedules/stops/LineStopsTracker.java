/*
 * Wraps a LineStopsFragment as a Kotlin one-argument function whose kind picks the step of the
 * line page tag. Kind 0 treats the argument as a TrackBuilder for trackLineForBuilder. Any other
 * kind treats it as an XitiTrackBuilder for configureXitiLineTracking.
 */
package com.is.android.views.schedules.stops;

import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;

import kotlin.jvm.functions.Function1;

public final class LineStopsTracker implements Function1 {
   private final int kind;
   public final LineStopsFragment fragment;

   public LineStopsTracker(LineStopsFragment lineStopsFragment, int kind) {
      this.kind = kind;
      this.fragment = lineStopsFragment;
   }

   @Override
   public final Object invoke(Object object) {
      LineStopsFragment lineStopsFragment = this.fragment;
      // trackLine creates kind 0 and trackLineForBuilder creates kind 1, which gives the two-step
      // chain.
      switch (this.kind) {
         case 0:
            return LineStopsFragment.trackLineForBuilder(lineStopsFragment, (TrackBuilder) object);
         default:
            return LineStopsFragment.configureXitiLineTracking(lineStopsFragment, (XitiTrackBuilder) object);
      }
   }
}

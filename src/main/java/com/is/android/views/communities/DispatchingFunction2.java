/*
 * Acts as a two-argument Kotlin function whose behaviour is picked by the index given at
 * construction.
 */
package com.is.android.views.communities;

import coil.request.ImageRequest;
import coil.request.SuccessResult;

import com.is.android.views.roadmapv2.timeline.view.header.TimelineExternalAdAdapterDelegate;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction2 implements Function2 {
    public DispatchingFunction2(int index) {
        this.index = index;
    }

    public final int index;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Index 0 forwards a coroutine context and an error to
        // CommunitiesFragment.handleCoroutineError. Every other index forwards an image request
        // and a success result to TimelineExternalAdAdapterDelegate.noOpImageSuccess. Arguments of
        // other types fail the cast.
        switch (index) {
            case 0:
                return CommunitiesFragment.handleCoroutineError((CoroutineContext) p0, (Throwable) p1);
            default:
                return TimelineExternalAdAdapterDelegate.noOpImageSuccess((ImageRequest) p0, (SuccessResult) p1);
        }
    }
}

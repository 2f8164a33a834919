/*
 * Turns a SeekBar progress change into a call on a shared Listener, tagged with the sourceId fixed
 * at construction, so one Listener can serve several bound seek bars.
 */
package com.is.android.generated.callback;

public final class OnProgressChanged implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged {
    final OnProgressChanged.Listener mListener;
    final int mSourceId;
    public OnProgressChanged(OnProgressChanged.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onProgressChanged(android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // The SeekBar, new progress value and fromUser flag are passed on unchanged after the id;
        // a null Listener throws NullPointerException here.
        this.mListener._internalCallbackOnProgressChanged(this.mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }
    public interface Listener {
        void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2);
    }
}

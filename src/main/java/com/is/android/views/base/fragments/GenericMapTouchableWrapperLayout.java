/*
 * A FrameLayout that reports each press and release inside it to one listener before its children
 * handle the touch; GenericMapFragment hosts its map here and uses the press to mark camera
 * changes as manual.
 */
package com.is.android.views.base.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GenericMapTouchableWrapperLayout extends FrameLayout {

    private OnTouchListener onTouchListener;

    public GenericMapTouchableWrapperLayout(@NonNull Context context) {
        super(context);
    }

    public GenericMapTouchableWrapperLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericMapTouchableWrapperLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP are reported, and moves pass through unreported;
        // reporting comes first, so it happens even when a child consumes the event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onTouchListener != null) {
                    onTouchListener.onTouch();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (onTouchListener != null) {
                    onTouchListener.onRelease();
                }
                break;
        }
        // An IllegalArgumentException from a child is swallowed and the event reported as
        // unhandled.
        try {
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public void setTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public interface OnTouchListener {
        void onTouch();

        void onRelease();
    }

}

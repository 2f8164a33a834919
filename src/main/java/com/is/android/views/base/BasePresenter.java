package com.is.android.views.base;

/**
 * The presenter of a screen's view V, attached to it and told of the screen's lifecycle.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void onStart();

    void onPause();

    void onStop();
}

package com.is.android.views.base;

/**
 * A screen that a {@link BasePresenter} drives.
 */
public interface BaseView {
}

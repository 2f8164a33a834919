package com.is.android.views.disruptions.linedisruptionsv2;

/**
 * The tab of the line disruptions screen: current or future disruptions, or the line's Twitter
 * feed.
 */
public enum ViewType {
    Current,
    Future,
    Twitter
}

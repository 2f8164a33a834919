/*
 * Holds typed references to the placeholder views of a shimmer row layout: a FrameLayout card and
 * three plain views at the name, info and caption positions, all assigned once by the constructor.
 */
package com.calberio.android.eticketing.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ValidTicketItemShimmerBinding extends ViewDataBinding {

public final android.widget.FrameLayout cardView;
public final android.view.View ticketCaption;
public final android.view.View ticketInfo;
public final android.view.View ticketName;
public ValidTicketItemShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout cardView, android.view.View ticketCaption, android.view.View ticketInfo, android.view.View ticketName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ticketCaption = ticketCaption;
        this.ticketInfo = ticketInfo;
        this.ticketName = ticketName;
}

}

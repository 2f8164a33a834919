/*
 * Declares the typed view fields and the line variable for one line row in the stop-point detail
 * sheet. The concrete subclass fills these fields from the mapped layout views and reads mLine
 * each time it rebinds.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.calberio.feature.interop.homearoundme.model.Transport;

import org.apmem.tools.layouts.FlowLayout;

public abstract class AroundMeBottomSheetDetailLineStopPointLinesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton lineCustomIcon;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final FlowLayout lineUpcomingDepartures;

  /**
   * Holds the value most recently passed to setLine in the subclass. It may be null, in which case
   * every string read from it during binding stays null.
   */
  protected Transport.Line mLine;

  public AroundMeBottomSheetDetailLineStopPointLinesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton lineCustomIcon, TextView lineName,
      FlowLayout lineUpcomingDepartures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCustomIcon = lineCustomIcon;
    this.lineName = lineName;
    this.lineUpcomingDepartures = lineUpcomingDepartures;
  }
}

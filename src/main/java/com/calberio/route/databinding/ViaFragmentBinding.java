/*
 * Declares the typed views of the via screen, a validate button and two text views, plus the view
 * model slot that the generated subclass reads when it binds values.
 */
package com.calberio.route.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calberio.route.ui.via.ViaViewModel;

public abstract class ViaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton validate;

  @NonNull
  public final TextView viaDescription;

  @NonNull
  public final TextView viaValue;

  /**
   * Set through setViewModel in the subclass; null leaves the seek bar at 0 and shows nothing from
   * the model.
   */
  protected ViaViewModel mViewModel;

  public ViaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton validate, TextView viaDescription, TextView viaValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.validate = validate;
    this.viaDescription = viaDescription;
    this.viaValue = viaValue;
  }
}

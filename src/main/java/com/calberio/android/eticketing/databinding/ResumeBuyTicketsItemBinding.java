/*
 * Declares the binding for one basket summary line with no public views and a single
 * ResumeProductModelView variable; the subclass reads its name, quantity and price into private
 * text views.
 */
package com.calberio.android.eticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.android.eticketing.R;

/**
 * Binding for resume_buy_tickets_item.xml: one line of the basket summary.
 */
public abstract class ResumeBuyTicketsItemBinding extends ViewDataBinding {
  /**
   * Null until setItem; a null item empties all three texts.
   */
  @Nullable
  protected com.calberio.android.eticketing.ui.resumes.ResumeProductModelView mItem;

  protected ResumeBuyTicketsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations flag the item and request a rebind rather than writing views immediately.
   */
  public abstract void setItem(@Nullable com.calberio.android.eticketing.ui.resumes.ResumeProductModelView item);

  @Nullable
  public com.calberio.android.eticketing.ui.resumes.ResumeProductModelView getItem() {
    return mItem;
  }

  @NonNull
  public static ResumeBuyTicketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; the default component supplies binding
    // adapters.
    return ViewDataBinding.<ResumeBuyTicketsItemBinding>inflateInternal(inflater, R.layout.resume_buy_tickets_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResumeBuyTicketsItemBinding bind(@NonNull View view) {
    return (ResumeBuyTicketsItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.resume_buy_tickets_item);
  }
}
